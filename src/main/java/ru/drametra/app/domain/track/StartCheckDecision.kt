/*
 * Start check outcome: start at once, or prompt with the selected track and nearby candidates.
 */
package ru.drametra.app.domain.track

sealed interface StartCheckDecision {
    object StartDirectly : StartCheckDecision
    data class Prompt(
        val selectedTrackId: String,
        val selectedTrackName: String,
        val candidates: List<NearbyTrack>,
    ) : StartCheckDecision
}
