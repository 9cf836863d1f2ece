/*
 * Turns an index into the content type of items[index]; an out-of-range index throws.
 */
package ru.drametra.app.ui.screen

internal class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
