package ru.drametra.app.ui.screen

import ru.drametra.app.data.model.Track
import ru.drametra.app.ui.viewmodel.TrackSelectionViewModel

/**
 * Flips the captured track's favorite state through the view model.
 */
private class ToggleFavoriteAction(private val viewModel: TrackSelectionViewModel, private val track: Track) : Function0<Unit> {
override fun invoke() {
        viewModel.toggleFavorite(track)
    }
}
