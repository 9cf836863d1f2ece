package ru.drametra.app.ui.screen

// Maps a list index to the content type of the item at that index.
internal class SessionReassignTrackItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items throws; contentType receives the element, not the index.
        return contentType(items[index])
    }
}
