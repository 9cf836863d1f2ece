/*
 * Renders a full-width button in a lazy list that asks the view model to select all laps. It is
 * green while no single lap is selected and gray otherwise.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.drametra.app.R
import ru.drametra.app.ui.theme.AsphaltGray
import ru.drametra.app.ui.theme.GreenDelta
import ru.drametra.app.ui.viewmodel.TrackDetailsUiState
import ru.drametra.app.ui.viewmodel.TrackDetailsViewModel

/**
 * Lap action button
 */
@Composable
internal fun LazyItemScope.LapActionButton(
    viewModel: TrackDetailsViewModel,
    uiState: State<TrackDetailsUiState>
) {
    // Remembered per view model, so the button gets a stable onClick lambda instead of a new one
    // on each recomposition.
    val selectAllLapsAction = remember(viewModel) { { viewModel.selectAllLaps() } }
    // Reading uiState.value here subscribes the button to state changes, so its color follows the
    // selection: a null selectedLap gives GreenDelta.
    Button(
        onClick = selectAllLapsAction,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = if (uiState.value.selectedLap == null) GreenDelta else AsphaltGray
        )
    ) {
        Text(stringResource(R.string.track_details_show_all_track))
    }
}
