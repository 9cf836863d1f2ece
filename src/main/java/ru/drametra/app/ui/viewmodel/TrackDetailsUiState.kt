/*
 * Immutable snapshot of the track details screen. By default it starts loading, with no details,
 * no selected lap and empty point, change and marker lists, and it carries any failure as a
 * UiText.
 */
package ru.drametra.app.ui.viewmodel

import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.data.model.Lap
import ru.drametra.app.data.repository.AccelerationPoint
import ru.drametra.app.data.repository.SpeedChange
import ru.drametra.app.data.repository.TrackDetails
import ru.drametra.app.ui.util.UiText

data class TrackDetailsUiState(
    val isLoading: Boolean = true,
    val trackDetails: TrackDetails? = null,
    val selectedLap: Lap? = null,
    val displayedGpsPoints: List<GpsPoint> = emptyList(),
    val speedChanges: List<SpeedChange> = emptyList(),
    val accelerationPoints: List<AccelerationPoint> = emptyList(),
    val crossingMarkers: List<CrossingMarker> = emptyList(),
    val error: UiText? = null
)
