/*
 * Maps a list index to the key that the given lambda derives from that item.
 */
package ru.drametra.app.ui.screen

internal inline fun <T> itemsKey(
    crossinline key: (T) -> Any?,
    items: List<T>
): (Int) -> Any? = { index -> key(items[index]) }
