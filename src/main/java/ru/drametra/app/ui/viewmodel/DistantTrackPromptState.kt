/*
 * Immutable snapshot pairing a selected track's id and name with a list of nearby candidate
 * tracks.
 */
package ru.drametra.app.ui.viewmodel

import ru.drametra.app.domain.track.NearbyTrack

data class DistantTrackPromptState(
    val selectedTrackId: String,
    val selectedTrackName: String,
    val candidates: List<NearbyTrack>
)
