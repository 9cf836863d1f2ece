/*
 * Identical index-to-key mapping over items; an index past the list's end throws.
 */
package ru.drametra.app.ui.screen

internal class ItemKeyLookupAlt(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
