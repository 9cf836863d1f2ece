/*
 * Wraps a start-check query for one track and position, deferring to the view model's
 * resolveStartCheckDecision.
 */
package ru.drametra.app.ui.viewmodel

import ru.drametra.app.data.model.LatLng
import ru.drametra.app.data.model.Track
import ru.drametra.app.domain.track.StartCheckDecision

/**
 * Track and position are fixed at construction.
 */
internal class StartCheckDecisionRequest(
    private val viewModel: MainViewModel,
    private val selectedTrack: Track,
    private val currentPosition: LatLng
) {
    /**
     * Repeat calls reuse the same track and position.
     */
    suspend operator fun invoke(): StartCheckDecision =
        viewModel.resolveStartCheckDecision(
            selectedTrack,
            currentPosition
        )
}
