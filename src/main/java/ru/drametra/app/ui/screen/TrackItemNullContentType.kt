/*
 * A content-type function that returns null for every track.
 */
package ru.drametra.app.ui.screen

import ru.drametra.app.data.model.Track

internal object TrackItemNullContentType : Function1<Track, Nothing?> {
override fun invoke(item: Track): Nothing? {
return null
}
}
