/*
 * Implements a no-argument callback that passes its fixed track to the supplied edit handler.
 */
package ru.drametra.app.ui.screen

import ru.drametra.app.data.model.Track

class EditGroupTrackAction(
    private val onEditTrackClick: (Track) -> Unit,
    private val track: Track
) : () -> Unit {
    override fun invoke() {
        onEditTrackClick(track)
    }
}
