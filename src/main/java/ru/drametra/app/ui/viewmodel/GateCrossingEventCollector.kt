/*
 * Publishes a popup state for each gate crossing and clears it after the view model's popup
 * duration, running the timer in the given scope.
 */
package ru.drametra.app.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import ru.drametra.app.service.GateCrossingEvent

/**
 * Handles keypoint/gate crossing popup state and scheduled dismissal.
 */
internal class GateCrossingEventCollector(
    private val viewModel: MainViewModel,
    private val scope: CoroutineScope
) : FlowCollector<GateCrossingEvent> {
    override suspend fun emit(value: GateCrossingEvent) {
        // Cancelling first stops an older timer from clearing this newer popup early.
        viewModel.gateCrossingHideJob?.cancel()
        // The key joins gate id and timestamp, so gate 3 at 1000 gives 3-1000.
        viewModel._gateCrossingEvent.value = GateCrossingUiEvent(
            "${value.gateId}-${value.timestampMillis}",
            value.gateName,
            value.speedKmh,
            value.showSpeedAtCrossing
        )
        viewModel.keypointLivePopupShownThisSession = true
        if (!value.showSpeedAtCrossing) {
            viewModel.keypointCuePopupShownThisSession = true
        }
        viewModel.gateCrossingHideJob = scope.launch {
            delay(viewModel.gateCrossingPopupDurationMs)
            viewModel._gateCrossingEvent.value = null
        }
    }
}
