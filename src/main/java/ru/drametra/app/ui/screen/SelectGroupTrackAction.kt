/*
 * Implements a no-argument callback that asks the view model to select the one track bound at
 * construction.
 */
package ru.drametra.app.ui.screen

import ru.drametra.app.data.model.Track
import ru.drametra.app.ui.viewmodel.TrackSelectionViewModel

class SelectGroupTrackAction(
    private val viewModel: TrackSelectionViewModel,
    private val track: Track
) : () -> Unit {
    override fun invoke() {
        viewModel.selectTrack(track)
    }
}
