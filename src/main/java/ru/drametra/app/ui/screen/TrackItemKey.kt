package ru.drametra.app.ui.screen

import ru.drametra.app.data.model.Track

// Maps a list index to the key of the item at that index.
internal class TrackItemKey(
private val key: Function1<Track, String>,
private val items: List<Track>
) : Function1<Int, String> {
/**
 * The index must be valid for items, or the lookup throws.
 */
override fun invoke(index: Int): String {
return key(items[index])
}
}
