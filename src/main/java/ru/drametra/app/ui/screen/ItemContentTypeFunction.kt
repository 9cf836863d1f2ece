package ru.drametra.app.ui.screen

/** Maps a lazy-list index to the content type of the item at that index. */
class ItemContentTypeFunction(
    private val contentType: Function1<Any, Any?>,
    private val items: List<Any>
) : Function1<Int, Any?> {
    /**
     * Index must be within items, otherwise the list access throws.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
