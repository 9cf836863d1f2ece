/*
 * Same index-to-content-type mapping over items; an index outside the list throws
 * IndexOutOfBoundsException.
 */
package ru.drametra.app.ui.screen

internal class ItemContentTypeLookupAlt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
