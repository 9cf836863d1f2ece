/*
 * Implements a no-argument callback that asks the view model to toggle favourite status of its
 * bound track.
 */
package ru.drametra.app.ui.screen

import ru.drametra.app.data.model.Track
import ru.drametra.app.ui.viewmodel.TrackSelectionViewModel

class ToggleFavoriteAction(
    private val viewModel: TrackSelectionViewModel,
    private val track: Track
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleFavorite(track)
    }
}
