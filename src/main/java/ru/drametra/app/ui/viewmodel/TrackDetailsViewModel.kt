package ru.drametra.app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.drametra.app.R
import ru.drametra.app.data.model.Lap
import ru.drametra.app.data.model.LatLng
import ru.drametra.app.data.repository.SessionRepository
import ru.drametra.app.data.repository.TrackDetailsRepository
import ru.drametra.app.ui.util.UiText

/**
 * ViewModel for managing track details screen data and state.
 * Handles loading session data, GPS visualization, and lap selection.
 */
@HiltViewModel
class TrackDetailsViewModel @Inject constructor(
    private val trackDetailsRepository: TrackDetailsRepository,
    private val sessionRepository: SessionRepository
) : ViewModel() {

    // Session ID being displayed
    private val _sessionId = MutableStateFlow<Long?>(null)

    // Collection of the current session's track details
    private var loadJob: Job? = null

    // UI state
    private val _uiState = MutableStateFlow(TrackDetailsUiState())
    val uiState: StateFlow<TrackDetailsUiState> = _uiState.asStateFlow()

    /**
     * Load track details for a specific session ID.
     * @param sessionId Session ID to load details for
     */
    fun loadTrackDetails(sessionId: Long) {
        // The ID is stored before loading starts, so repeat calls for the same session return here
        // while loading or after success. After a failure or with a different ID a new load starts.
        if (_sessionId.value == sessionId && _uiState.value.error == null) {
            return // Already loaded for this session
        }

        _sessionId.value = sessionId
        // This drops the previous session's lap, points and error until new data arrives.
        _uiState.value = TrackDetailsUiState(isLoading = true)

        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                // Get track details
                trackDetailsRepository.getTrackDetails(sessionId).collect { details ->
                    if (details == null) {
                        _uiState.value = TrackDetailsUiState(
                            isLoading = false,
                            error = UiText.Res(R.string.error_session_not_found)
                        )
                        // This ends only the current emission. Collection continues, and a later
                        // non-null emission replaces the error.
                        return@collect
                    }

                    // Select best lap by default, otherwise the first lap if available
                    val initialSelectedLap = details.bestLap ?: details.laps.firstOrNull()

                    // GPS points for the selected lap, or the whole session if there is no lap
                    val initialGpsPoints = if (initialSelectedLap != null) {
                        trackDetailsRepository.getLapGpsPoints(sessionId, initialSelectedLap)
                    } else {
                        details.gpsPoints
                    }

                    // Speed and acceleration come from the same points as the map, so all three
                    // stay aligned.
                    val initialSpeedChanges = trackDetailsRepository.calculateSpeedChange(initialGpsPoints)
                    val initialAccelerations = trackDetailsRepository.calculateAcceleration(initialGpsPoints)

                    // Load crossing data for markers
                    val crossings = sessionRepository.getCrossingsForSession(sessionId)

                    // Convert to CrossingMarker with LatLng
                    val crossingMarkers = crossings.map { event ->
                        CrossingMarker(
                            coordinates = LatLng(event.latitude, event.longitude),
                            speed = event.speed,
                            acceleration = event.acceleration,
                            confidence = event.confidence,
                            type = event.sectorType,
                            timestamp = event.timestamp
                        )
                    }

                    // Every emission rebuilds the whole state and resets the selection to the best
                    // or first lap. This replaces any lap the user picked earlier.
                    _uiState.value = TrackDetailsUiState(
                        isLoading = false,
                        trackDetails = details,
                        selectedLap = initialSelectedLap,
                        displayedGpsPoints = initialGpsPoints,
                        speedChanges = initialSpeedChanges,
                        accelerationPoints = initialAccelerations,
                        crossingMarkers = crossingMarkers,
                        error = null
                    )
                }

            } catch (e: Exception) {
                if (e is CancellationException) throw e
                // An exception ends the collection. A null message becomes an empty format
                // argument.
                _uiState.value = TrackDetailsUiState(
                    isLoading = false,
                    error = UiText.Res(R.string.error_loading_data, listOf(e.message ?: ""))
                )
            }
        }
    }

    /**
     * Select a specific lap for detailed visualization.
     * @param lap Lap to select
     */
    fun selectLap(lap: Lap) {
        // This snapshot is taken before the launch. The result is applied to the latest state,
        // so state changes made while the points load are kept.
        val currentState = _uiState.value
        if (currentState.trackDetails == null) return
        val sessionId = _sessionId.value ?: return

        viewModelScope.launch {
            try {
                // Get GPS points for the selected lap
                val gpsPoints = trackDetailsRepository.getLapGpsPoints(sessionId, lap)

                // Calculate visualization data
                val speedChanges = trackDetailsRepository.calculateSpeedChange(gpsPoints)
                val accelerations = trackDetailsRepository.calculateAcceleration(gpsPoints)

                _uiState.value = _uiState.value.copy(
                    selectedLap = lap,
                    displayedGpsPoints = gpsPoints,
                    speedChanges = speedChanges,
                    accelerationPoints = accelerations
                )

            } catch (e: Exception) {
                // On failure only the error is set. The previous lap, points and charts stay
                // shown.
                _uiState.value = _uiState.value.copy(
                    error = UiText.Res(R.string.error_loading_lap_data, listOf(e.message ?: ""))
                )
            }
        }
    }

    /**
     * Select all GPS points for the entire session (overview mode).
     */
    fun selectAllLaps() {
        val currentState = _uiState.value
        val trackDetails = currentState.trackDetails ?: return

        viewModelScope.launch {
            try {
                // Overview mode reuses the session points already loaded and makes no repository
                // call.
                val allGpsPoints = trackDetails.gpsPoints
                val speedChanges = trackDetailsRepository.calculateSpeedChange(allGpsPoints)
                val accelerations = trackDetailsRepository.calculateAcceleration(allGpsPoints)

                _uiState.value = currentState.copy(
                    selectedLap = null,
                    displayedGpsPoints = allGpsPoints,
                    speedChanges = speedChanges,
                    accelerationPoints = accelerations
                )

            } catch (e: Exception) {
                _uiState.value = currentState.copy(
                    error = UiText.Res(R.string.error_loading_track_data, listOf(e.message ?: ""))
                )
            }
        }
    }

    /**
     * Clear error state.
     */
    fun clearError() {
        // Only the error is cleared. All other state stays as it is.
        _uiState.value = _uiState.value.copy(error = null)
    }

    /**
     * Format lap time for display.
     * @param lapTimeMs Lap time in milliseconds
     * @return Formatted lap time string
     */
    fun formatLapTime(lapTimeMs: Long?): String {
        if (lapTimeMs == null) return "--:--.---"

        // For example, 83456 ms gives 83 s, which is 1 min 23 s plus 456 ms, shown as "1:23.456".
        // Minutes are not wrapped into hours.
        val totalSeconds = lapTimeMs / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        val milliseconds = lapTimeMs % 1000

        return String.format("%d:%02d.%03d", minutes, seconds, milliseconds)
    }

    /**
     * Check if a lap is currently selected.
     * @param lap Lap to check
     * @return True if the lap is selected
     */
    fun isLapSelected(lap: Lap): Boolean {
        val currentState = _uiState.value
        // Laps are matched by id, not by object equality.
        return currentState.selectedLap?.id == lap.id
    }
}
