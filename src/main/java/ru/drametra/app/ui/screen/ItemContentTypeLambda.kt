/*
 * Adapts an item-based content-type function to an index-based one by looking the item up in the
 * list.
 */
package ru.drametra.app.ui.screen

class ItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
