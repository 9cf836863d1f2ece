/*
 * Implements a no-argument callback that passes its fixed track to the supplied key-points
 * handler.
 */
package ru.drametra.app.ui.screen

import ru.drametra.app.data.model.Track

class KeyPointsAction(
    private val onKeyPointsClick: (Track) -> Unit,
    private val track: Track
) : () -> Unit {
    override fun invoke() {
        onKeyPointsClick(track)
    }
}
