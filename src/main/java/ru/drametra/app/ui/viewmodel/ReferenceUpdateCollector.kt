/*
 * Receives best time, last time and reference type together and either recomputes the delta
 * reference or clears it, depending on whether the view model holds a positive session id.
 */
package ru.drametra.app.ui.viewmodel

import android.util.Log

import kotlinx.coroutines.flow.FlowCollector

/**
 * Updates the delta reference while a session is active and clears it otherwise.
 */
internal class ReferenceUpdateCollector(
    private val viewModel: MainViewModel
) : FlowCollector<Triple<Long?, Long?, DeltaReferenceType>> {
    override suspend fun emit(value: Triple<Long?, Long?, DeltaReferenceType>) {
        val (bestTime, lastTime, referenceType) = value
        Log.d("DEBUG_DELTA", "Reference update triggered: bestTime=$bestTime, lastTime=$lastTime, referenceType=$referenceType, currentSessionId=${viewModel.currentSessionId}")
        // Zero or negative session ids count as inactive, so id 0 clears the reference.
        if (viewModel.currentSessionId > 0) {
            viewModel.updateDeltaReference(referenceType, bestTime, lastTime)
        } else {
            Log.d("DEBUG_DELTA", "Session not active: sessionId=${viewModel.currentSessionId}, clearing reference")
            viewModel.clearDeltaReference()
        }
    }
}
