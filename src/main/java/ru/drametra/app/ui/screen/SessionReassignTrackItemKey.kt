package ru.drametra.app.ui.screen

// Maps a list index to the key of the item at that index.
internal class SessionReassignTrackItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    /**
     * An index outside items throws; key receives the element, not the index.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
