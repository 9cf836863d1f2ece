package ru.drametra.app.ui.screen

import ru.drametra.app.data.model.Track

// Default content type of a list item: none.
internal object TrackItemDefaultKey : Function1<Track, Nothing?> {
/**
 * Returns null for every track, so all items share one value.
 */
override fun invoke(item: Track): Nothing? {
return null
}
}
