/*
 * Maps a list index to the content type that the given lambda derives from that item.
 */
package ru.drametra.app.ui.screen

internal inline fun <T> itemsContentType(
    crossinline contentType: (T) -> Any?,
    items: List<T>
): (Int) -> Any? = { index -> contentType(items[index]) }
