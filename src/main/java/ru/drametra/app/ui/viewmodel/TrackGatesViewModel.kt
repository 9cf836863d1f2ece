/*
 * Drives the map editor for a track's gates. Entering edit mode resets the state, keeps the gate
 * list in sync with the repository, and loads reference laps from the track's most recent session
 * to draw under the map. Map taps go through a small state machine over the selected gate, the
 * armed endpoint and a pending new gate. Create, rename, toggle, move and delete calls write to
 * the repository and rely on the collected gate flow to bring the changes back. All screen changes
 * go through the single state flow, and gate lookups use the list held in it, so edits need edit
 * mode to have loaded that list first.
 */
package ru.drametra.app.ui.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDateTime
import javax.inject.Inject
import kotlin.math.cos
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.drametra.app.R
import ru.drametra.app.analytics.ProductAnalytics
import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.data.model.LatLng
import ru.drametra.app.data.model.TrackGate
import ru.drametra.app.data.model.getEffectiveTimestamp
import ru.drametra.app.data.repository.SessionRepository
import ru.drametra.app.data.repository.TrackGateRepository
import ru.drametra.app.util.GeodesyUtils

/**
 * ViewModel for editing track gates on the map.
 *
 * Holds the edit-mode state: [TrackGatesUiState.trackId], the track's gates, the selected gate,
 * a pending new gate, the armed endpoint, and underlay laps drawn from the latest session
 * on the track.
 */
@HiltViewModel
class TrackGatesViewModel @Inject constructor(
    private val trackGateRepository: TrackGateRepository,
    private val sessionRepository: SessionRepository,
    private val productAnalytics: ProductAnalytics,
    @ApplicationContext private val context: Context
) : ViewModel() {
    
    /**
     * Single source of screen state; each update copies the whole immutable snapshot, and leaving
     * edit mode replaces it with defaults.
     */
    private val _uiState = MutableStateFlow(TrackGatesUiState())
    val uiState: StateFlow<TrackGatesUiState> = _uiState.asStateFlow()
    
    /**
     * Holds the collection of the track's gate flow, so switching tracks or leaving edit mode
     * stops updates from the previous track.
     */
    private var gatesJob: Job? = null
    
    /** Holds the underlay load, so switching tracks or leaving edit mode stops the previous one. */
    private var underlayJob: Job? = null
    
    fun enterEditMode(trackId: String) {
        // Re-entering edit mode for the same track while it is active does nothing, which avoids
        // restarting the gate collection and reloading the underlays.
        if (_uiState.value.editModeActive && _uiState.value.trackId == trackId) {
            return
        }
        gatesJob?.cancel()
        underlayJob?.cancel()
        // Replacing the whole state drops the previous track's selection, pending gate, armed
        // endpoint and underlays before the new data arrives.
        _uiState.value = TrackGatesUiState(trackId = trackId, editModeActive = true)
        
        gatesJob = viewModelScope.launch {
            trackGateRepository.getGatesForTrack(trackId).collect { gates ->
                _uiState.update { it.copy(gates = gates) }
            }
        }
        
        // Underlay loading runs in its own coroutine so it does not wait behind the gate
        // collection, which keeps collecting for as long as the flow emits.
        underlayJob = viewModelScope.launch {
            loadUnderlayLaps(trackId)
        }
    }
    
    fun exitEditMode() {
        gatesJob?.cancel()
        gatesJob = null
        underlayJob?.cancel()
        underlayJob = null
        _uiState.value = TrackGatesUiState()
    }
    
    private suspend fun loadUnderlayLaps(trackId: String) {
        _uiState.update { it.copy(isLoadingUnderlay = true) }
        // Takes one snapshot of all sessions and picks the newest by start time among those on
        // this track; later session changes are not observed.
        val latestSession = sessionRepository.getAllSessions()
            .first()
            .filter { it.trackId == trackId }
            .maxByOrNull { it.startTime }
        
        if (latestSession == null) {
            _uiState.update {
                it.copy(underlayLaps = emptyList(), isLoadingUnderlay = false)
            }
            return
        }
        
        val laps = sessionRepository.getLapsForSession(latestSession.id).first()
        if (laps.isEmpty()) {
            _uiState.update {
                it.copy(underlayLaps = emptyList(), isLoadingUnderlay = false)
            }
            return
        }
        
        // Laps without a duration can never be the best lap; the best is the one with the smallest
        // duration.
        val bestLap = laps
            .filter { it.duration != null }
            .minByOrNull { it.duration!! }
        
        // Example: with 14 laps, the 10 newest are kept. If the best lap is among the 4 older
        // ones, the oldest of those 10 is dropped and the best is appended, so there are still 10.
        // With 10 or fewer laps, every lap is already included.
        val selected = laps
            .sortedByDescending { it.startTime }
            .take(MAX_UNDERLAY_LAPS)
            .let { top ->
                // Always include the best lap, even if it's outside the most-recent N.
                if (bestLap != null && top.none { it.id == bestLap.id }) {
                    top.dropLast(1) + bestLap
                } else {
                    top
                }
            }
        
        // Laps whose time window yields fewer than two GPS points are skipped, because one point
        // cannot form a line segment.
        val underlays = selected.mapNotNull { lap ->
            val points = loadLapPoints(latestSession.id, lap.startTime, lap.endTime)
            if (points.size < 2) {
                null
            } else {
                UnderlayLap(
                    sessionId = latestSession.id,
                    lapNumber = lap.lapNumber,
                    isBest = bestLap != null && lap.id == bestLap.id,
                    points = points.map { LatLng(it.latitude, it.longitude) },
                    sessionStartTime = latestSession.startTime,
                    durationMs = lap.duration
                )
            }
        }
        
        _uiState.update {
            it.copy(underlayLaps = underlays, isLoadingUnderlay = false)
        }
    }
    
    /**
     * Returns the session's points whose effective timestamp falls within the lap window,
     * inclusive at both ends, sorted by time. The full point list is fetched again for every lap.
     */
    private suspend fun loadLapPoints(
        sessionId: Long,
        startTime: LocalDateTime,
        endTime: LocalDateTime?
    ): List<GpsPoint> {
        val allPoints = sessionRepository.getAllGpsPointsForSession(sessionId).first()
        if (allPoints.isEmpty()) return emptyList()
        
        // For an open lap, the end falls back to the session end, then to the latest point
        // timestamp, then to the lap start. In that last case, only points stamped exactly at the
        // start remain.
        val effectiveEnd = endTime
            ?: sessionRepository.getSessionById(sessionId)?.endTime
            ?: allPoints.maxOfOrNull { it.getEffectiveTimestamp() }
            ?: startTime
        
        return allPoints
            .filter { point ->
                val ts = point.getEffectiveTimestamp()
                !ts.isBefore(startTime) && !ts.isAfter(effectiveEnd)
            }
            .sortedBy { it.getEffectiveTimestamp() }
    }
    
    // ----- Gate mutations -----
    
    /**
     * Handles a tap on the map while edit mode is active.
     * - Tap while a gate is selected and an endpoint is armed: moves that endpoint there.
     * - Tap while a gate is selected and no endpoint is armed: clears the current selection.
     * - Tap with no selection: stages a 25 m default gate under the cursor for name confirmation.
     */
    fun onMapTap(point: LatLng) {
        val state = _uiState.value
        // Taps outside edit mode are ignored, so no gate can be staged without a track id.
        if (!state.editModeActive) return
        
        // The armed endpoint is cleared right away, before the move, which is launched
        // asynchronously, has been written.
        if (state.selectedGateId != null && state.armedEndpoint != null) {
            moveGateEndpoint(state.selectedGateId, state.armedEndpoint, point)
            _uiState.update { it.copy(armedEndpoint = null) }
            return
        }
        
        if (state.selectedGateId != null) {
            _uiState.update { it.copy(selectedGateId = null) }
            return
        }
        
        // Stage a new gate aligned perpendicular to the nearest underlay segment bearing.
        val segmentBearing = nearestSegmentBearing(
            point = point,
            lapsPoints = state.underlayLaps.map { it.points }
        )
        // Example: a nearest segment with bearing 0° gives 90°, so the endpoints are placed 12.5 m
        // from the tap along bearings 90° and 270°. With no underlay, the same 90° is used
        // directly.
        val perpendicular = segmentBearing?.let { it + DEFAULT_LINE_BEARING_DEGREES }
            ?: DEFAULT_LINE_BEARING_DEGREES
        val a = GeodesyUtils.movePoint(point, perpendicular, GATE_HALF_LENGTH_METERS)
        val b = GeodesyUtils.movePoint(point, perpendicular + 180.0, GATE_HALF_LENGTH_METERS)
        // Any earlier pending gate is overwritten; nothing is saved until confirmPendingGate runs.
        _uiState.update {
            it.copy(pendingNewGate = PendingGate(a, b, referenceBearing = segmentBearing))
        }
    }
    
    fun confirmPendingGate(name: String) {
        val state = _uiState.value
        val trackId = state.trackId ?: return
        val pending = state.pendingNewGate ?: return
        // A blank or whitespace-only name falls back to the default. For example, with three
        // existing gates, the format receives 4.
        val resolvedName = name.trim().ifBlank { defaultGateName() }
        viewModelScope.launch {
            trackGateRepository.createGate(
                trackId = trackId,
                name = resolvedName,
                lat1 = pending.point1.latitude,
                lon1 = pending.point1.longitude,
                lat2 = pending.point2.latitude,
                lon2 = pending.point2.longitude,
                expectedBearing = pending.referenceBearing
            )
            // The pending gate is cleared only after createGate returns; the new gate itself shows
            // up through the collected gate flow.
            _uiState.update { it.copy(pendingNewGate = null) }
        }
    }
    
    fun cancelPendingGate() {
        _uiState.update { it.copy(pendingNewGate = null) }
    }
    
    /**
     * The number is the current gate count plus one, read from the list held in state.
     */
    fun defaultGateName(): String {
        val n = _uiState.value.gates.size + 1
        return context.getString(R.string.track_gates_dialog_default_name_format, n)
    }
    
    fun selectGate(gateId: String) {
        // Selecting clears any pending gate and armed endpoint, so a tap meant for the earlier
        // state cannot move the newly selected gate.
        _uiState.update { it.copy(selectedGateId = gateId, pendingNewGate = null, armedEndpoint = null) }
    }
    
    fun deselectGate() {
        _uiState.update { it.copy(selectedGateId = null, armedEndpoint = null) }
    }
    
    /** Put the selected gate into endpoint-edit mode. The next map tap sets that endpoint. */
    fun armEndpoint(endpoint: GateEndpoint) {
        // Without a selection there is no gate to move, so the call is ignored.
        if (_uiState.value.selectedGateId == null) return
        _uiState.update { it.copy(armedEndpoint = endpoint) }
    }
    
    fun disarmEndpoint() {
        _uiState.update { it.copy(armedEndpoint = null) }
    }
    
    fun renameGate(gateId: String, newName: String) {
        val trimmed = newName.trim()
        // Blank names are rejected here rather than replaced with a default as for new gates.
        if (trimmed.isBlank()) return
        viewModelScope.launch {
            // The gate is looked up in the current state, and an unknown id does nothing. The
            // renamed gate comes back through the gate flow.
            val gate = _uiState.value.gates.firstOrNull { it.id == gateId } ?: return@launch
            trackGateRepository.updateGate(gate.copy(name = trimmed))
        }
    }
    
    fun setShowSpeedAtCrossing(gateId: String, showSpeedAtCrossing: Boolean) {
        viewModelScope.launch {
            val gate = _uiState.value.gates.firstOrNull { it.id == gateId } ?: return@launch
            // Returning early on an unchanged value keeps the analytics event from firing when
            // nothing changed.
            if (gate.showSpeedAtCrossing == showSpeedAtCrossing) return@launch

            trackGateRepository.updateGate(gate.copy(showSpeedAtCrossing = showSpeedAtCrossing))
            if (showSpeedAtCrossing) {
                productAnalytics.trackKeypointCueSpeedEnabled()
            } else {
                productAnalytics.trackKeypointCueSpeedDisabled()
            }
        }
    }
    
    fun deleteGate(gateId: String) {
        viewModelScope.launch {
            val gate = _uiState.value.gates.firstOrNull { it.id == gateId } ?: return@launch
            trackGateRepository.deleteGate(gate)
            // The selection is cleared only if the deleted gate is still selected once the
            // deletion returns.
            if (_uiState.value.selectedGateId == gateId) {
                _uiState.update { it.copy(selectedGateId = null, armedEndpoint = null) }
            }
        }
    }
    
    fun moveGateEndpoint(gateId: String, endpoint: GateEndpoint, newPoint: LatLng) {
        viewModelScope.launch {
            val gate = _uiState.value.gates.firstOrNull { it.id == gateId } ?: return@launch
            
            // Only the chosen endpoint's coordinates change; the name, reference bearing and other
            // fields carry over through copy.
            val updated = when (endpoint) {
                GateEndpoint.FIRST -> gate.copy(
                    lat1 = newPoint.latitude,
                    lon1 = newPoint.longitude
                )
                GateEndpoint.SECOND -> gate.copy(
                    lat2 = newPoint.latitude,
                    lon2 = newPoint.longitude
                )
            }
            trackGateRepository.updateGate(updated)
        }
    }
    
    /** Returns the bearing of the underlay segment closest to [point], or null if none. */
    private fun nearestSegmentBearing(point: LatLng, lapsPoints: List<List<LatLng>>): Double? {
        // The strict comparison keeps the first segment found on ties. Laps with fewer than two
        // points add no segments, and with no segments at all the result is null.
        var bestDist = Double.MAX_VALUE
        var bestBearing: Double? = null
        for (pts in lapsPoints) {
            for (i in 0 until pts.size - 1) {
                val a = pts[i]
                val b = pts[i + 1]
                val dist = pointToSegmentDistanceMeters(point, a, b)
                if (dist < bestDist) {
                    bestDist = dist
                    bestBearing = GeodesyUtils.calculateBearing(a, b)
                }
            }
        }
        return bestBearing
    }
    
    /**
     * Approximate distance from [point] to the segment [a]-[b] in meters.
     * Uses a planar projection at [point]'s latitude.
     */
    private fun pointToSegmentDistanceMeters(point: LatLng, a: LatLng, b: LatLng): Double {
        // Scales longitude by the cosine of the tap's latitude and both axes by about 111,320 m
        // per degree, giving flat local metres. Accuracy drops for points far from the tap.
        val cosLat = cos(Math.toRadians(point.latitude))
        val mPerDeg = 111_320.0
        val px = point.longitude * (mPerDeg * cosLat)
        val py = point.latitude * mPerDeg
        val ax = a.longitude * (mPerDeg * cosLat)
        val ay = a.latitude * mPerDeg
        val bx = b.longitude * (mPerDeg * cosLat)
        val by = b.latitude * mPerDeg
        
        val dx = bx - ax
        val dy = by - ay
        val lenSq = dx * dx + dy * dy
        // A zero-length segment has no direction, so the distance to its single point is returned,
        // which also avoids dividing by zero.
        if (lenSq <= 0.0) {
            val ex = px - ax
            val ey = py - ay
            return kotlin.math.sqrt(ex * ex + ey * ey)
        }
        // t is the tap's projection onto the segment as a fraction of its length, clamped so the
        // nearest point stays between a and b. For example, t = -0.3 becomes 0, so the distance is
        // measured to a.
        val t = (((px - ax) * dx + (py - ay) * dy) / lenSq).coerceIn(0.0, 1.0)
        val projX = ax + t * dx
        val projY = ay + t * dy
        val ex = px - projX
        val ey = py - projY
        return kotlin.math.sqrt(ex * ex + ey * ey)
    }
    
    // ----- State types -----
    
    enum class GateEndpoint {
        FIRST,
        SECOND
    }
    
    /**
     * A temporary 25 m gate drawn at the cursor, awaiting a name before it's persisted.
     * [referenceBearing] is the bearing of the nearest underlay track segment, carried
     * through to the persisted [TrackGate].
     */
    data class PendingGate(
        val point1: LatLng,
        val point2: LatLng,
        val referenceBearing: Double? = null
    )
    
    /**
     * One lap drawn under the map. Its points come from the lap's time window in the newest
     * session, isBest marks the shortest-duration lap, and durationMs is null when the lap has no
     * duration.
     */
    data class UnderlayLap(
        val sessionId: Long,
        val lapNumber: Int,
        val isBest: Boolean,
        val points: List<LatLng>,
        val sessionStartTime: LocalDateTime,
        val durationMs: Long?
    )
    
    /**
     * Snapshot read by onMapTap. armedEndpoint is set only while a gate is selected, and selecting
     * a gate always clears pendingNewGate.
     */
    data class TrackGatesUiState(
        val trackId: String? = null,
        val editModeActive: Boolean = false,
        val gates: List<TrackGate> = emptyList(),
        val underlayLaps: List<UnderlayLap> = emptyList(),
        val isLoadingUnderlay: Boolean = false,
        val selectedGateId: String? = null,
        val pendingNewGate: PendingGate? = null,
        val armedEndpoint: GateEndpoint? = null
    )
    
    companion object {
        /** Maximum number of laps shown as underlay; the best lap is always among them. */
        private const val MAX_UNDERLAY_LAPS = 10
        
        /** Default fixed gate half-length in meters. Total gate length = 2 × this = 25 m. */
        private const val GATE_HALF_LENGTH_METERS = 12.5
        
        /** Offset added to the segment bearing for a perpendicular gate; also the bearing used when no reference segment is found. */
        private const val DEFAULT_LINE_BEARING_DEGREES = 90.0
    }
}
