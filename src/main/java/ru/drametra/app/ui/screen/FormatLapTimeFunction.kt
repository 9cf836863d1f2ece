/*
 * Gives composables a remembered lap-time formatter that is bound to the view model.
 */
package ru.drametra.app.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import ru.drametra.app.ui.viewmodel.TrackDetailsViewModel

/**
 * Cached format lap time function
 */
@Composable
internal fun formatLapTimeFunction(
    viewModel: TrackDetailsViewModel
): (Long?) -> String {
    // Keyed on viewModel, so recompositions reuse one function reference.
    return remember(viewModel) {
        viewModel::formatLapTime
    }
}
