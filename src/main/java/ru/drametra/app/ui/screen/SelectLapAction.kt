/*
 * Supplies a remembered click handler that selects one given lap in the view model.
 */
package ru.drametra.app.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import ru.drametra.app.data.model.Lap
import ru.drametra.app.ui.viewmodel.TrackDetailsViewModel

/**
 * Cached select lap action
 */
@Composable
internal fun selectLapAction(
    viewModel: TrackDetailsViewModel,
    lap: Lap
): () -> Unit {
    // Keyed on both arguments, so a different lap creates a fresh lambda.
    return remember(viewModel, lap) {
        { viewModel.selectLap(lap) }
    }
}
