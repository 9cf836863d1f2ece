package ru.drametra.app.ui.screen

import ru.drametra.app.data.model.Track

// Maps a list index to the content type of the item at that index.
internal class TrackItemContentType(
private val contentType: Function1<Track, Any?>,
private val items: List<Track>
) : Function1<Int, Any?> {
/**
 * Looks up by position; an index outside items throws.
 */
override fun invoke(index: Int): Any? {
return contentType(items[index])
}
}
