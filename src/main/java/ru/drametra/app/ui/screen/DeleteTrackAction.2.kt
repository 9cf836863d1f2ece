package ru.drametra.app.ui.screen

import ru.drametra.app.data.model.Track
import ru.drametra.app.ui.viewmodel.TrackSelectionViewModel

/**
 * Deletes the captured track through the view model when invoked.
 */
private class DeleteTrackAction(private val viewModel: TrackSelectionViewModel, private val track: Track) : Function0<Unit> {
override fun invoke() {
        viewModel.deleteTrack(track)
    }
}
