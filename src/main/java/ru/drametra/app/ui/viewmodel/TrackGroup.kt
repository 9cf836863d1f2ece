package ru.drametra.app.ui.viewmodel

import ru.drametra.app.data.model.Track

/**
 * Group of tracks by type.
 */
data class TrackGroup(
    val type: TrackGroupType,
    val tracks: List<Track>
)
