/*
 * Builds one lap row from the list item at index. It derives the selected and best-lap flags by id
 * and passes remembered callbacks to LapListItem.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import ru.drametra.app.data.model.Lap
import ru.drametra.app.data.repository.TrackDetails
import ru.drametra.app.ui.viewmodel.TrackDetailsUiState
import ru.drametra.app.ui.viewmodel.TrackDetailsViewModel

/**
 * Helper function for lap item content
 */
@Composable
internal fun LazyItemScope.LapListItemContent(
    items: List<Lap>,
    index: Int,
    trackDetails: TrackDetails,
    viewModel: TrackDetailsViewModel,
    uiState: State<TrackDetailsUiState>
) {
    val lap = items[index]
    // Matches by id rather than by instance; a null selection leaves every row unselected.
    val isSelected = uiState.value.selectedLap?.id == lap.id
    val isBestLap = trackDetails.bestLap?.id == lap.id
    // Both helpers remember their results, so the row gets stable callbacks across recompositions.
    val selectLapAction = selectLapAction(viewModel, lap)
    val formatLapTime = formatLapTimeFunction(viewModel)

    LapListItem(
        lap = lap,
        isSelected = isSelected,
        isBest = isBestLap,
        onLapClick = selectLapAction,
        onFormatTime = formatLapTime
    )
}
