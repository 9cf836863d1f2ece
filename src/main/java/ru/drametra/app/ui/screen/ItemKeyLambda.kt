/*
 * Maps a list index to the key of the item at that index.
 */
package ru.drametra.app.ui.screen

class ItemKeyLambda(
    private val key: (Any?) -> Any?,
    private val items: List<*>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
