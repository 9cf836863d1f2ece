/*
 * Feeds SelectedLapInfo with the current selection from the UI state, the best lap and lap count
 * from the track details, and the shared lap-time formatter.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import ru.drametra.app.data.repository.TrackDetails
import ru.drametra.app.ui.viewmodel.TrackDetailsUiState
import ru.drametra.app.ui.viewmodel.TrackDetailsViewModel

/**
 * Selected lap info item
 */
@Composable
internal fun LazyItemScope.SelectedLapInfoItem(
    trackDetails: TrackDetails,
    viewModel: TrackDetailsViewModel,
    uiState: State<TrackDetailsUiState>
) {
    // Reading uiState.value here makes this item recompose whenever the selection changes.
    SelectedLapInfo(
        selectedLap = uiState.value.selectedLap,
        bestLap = trackDetails.bestLap,
        totalLaps = trackDetails.laps.size,
        onFormatTime = formatLapTimeFunction(viewModel))
}
