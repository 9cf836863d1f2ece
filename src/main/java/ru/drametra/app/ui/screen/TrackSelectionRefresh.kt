/*
 * Awaits the view model's track refresh, then sets the refreshing flag to false.
 */
package ru.drametra.app.ui.screen

import androidx.compose.runtime.MutableState
import ru.drametra.app.ui.viewmodel.TrackSelectionViewModel

internal suspend fun refreshTracks(viewModel: TrackSelectionViewModel, isRefreshing: MutableState<Boolean>) {
    viewModel.refreshTracks()
    isRefreshing.value = false
}
