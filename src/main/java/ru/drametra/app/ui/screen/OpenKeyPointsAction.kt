/*
 * Binds one track to the key-points callback, producing a no-argument action that forwards it.
 */
package ru.drametra.app.ui.screen

import ru.drametra.app.data.model.Track

internal class OpenKeyPointsAction(private val onKeyPointsClick: Function1<Track, Unit>, private val track: Track) : Function0<Unit> {
override fun invoke() {
        onKeyPointsClick(track)
    }
}
