package ru.drametra.app.ui.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import ru.drametra.app.analytics.ProductAnalytics
import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.data.model.LatLng
import ru.drametra.app.data.model.Track
import ru.drametra.app.data.repository.TrackRepository
import ru.drametra.app.domain.track.DistantTrackStartCheck
import ru.drametra.app.domain.track.StartCheckDecision
import ru.drametra.app.domain.track.TrackLocation
import ru.drametra.app.domain.track.isValidPosition
import ru.drametra.app.util.GeodesyUtils

// This file shows a part of the MainViewModel class: the distant-track start check,
// the prompt answers and the start of a session on a nearby track.
// Members used here but declared in other parts of the class:
//   val isRecording: StateFlow<Boolean>
//   fun startSession(trackId: String), trackId has a default value
class MainViewModel(
    private val trackRepository: TrackRepository,
    private val productAnalytics: ProductAnalytics,
    private val defaultDispatcher: CoroutineDispatcher
) : ViewModel() {
    private var distantTrackCheckInFlight = false
    private var isStartingSession = false
    private var lastKnownGpsPoint: GpsPoint? = null
    private var nearbyStartPending = false
    private val _distantTrackPrompt = MutableStateFlow<DistantTrackPromptState?>(null)
    private val _distantTrackCheckVisible = MutableStateFlow(false)

    /**
     * Checks whether the selected track is far from the current position before a session
     * starts. Without a valid position or a selected track the session starts directly.
     */
    fun requestStartSession() {
        // Any open prompt, running check or pending nearby start blocks a new request, so a
        // repeated tap cannot start a second check or a duplicate session.
        if (isRecording.value || _distantTrackPrompt.value != null ||
            distantTrackCheckInFlight || nearbyStartPending
        ) return

        // The check runs only when both a valid position and the selected track are present;
        // otherwise the session starts directly.
        val currentGps = lastKnownGpsPoint
        // A position outside the valid range is treated like no position at all, and the session
        // starts directly.
        val currentLatLng = currentGps
            ?.takeIf { isValidPosition(it.latitude, it.longitude) }
            ?.let { LatLng(it.latitude, it.longitude) }
        val selectedTrack = trackRepository.selectedTrack.value
        if (currentLatLng == null || selectedTrack == null) {
            startSession()
            return
        }

        // This is set synchronously, before either coroutine runs, so the guard above sees it
        // immediately.
        distantTrackCheckInFlight = true
        // If the check ends within 150 ms, this job is cancelled during the delay and the spinner
        // never appears.
        val pendingJob = viewModelScope.launch {
            // Delay before showing the spinner, so a fast check shows none.
            // The end of the check cancels this job.
            delay(DISTANT_TRACK_CHECK_SPINNER_DELAY_MS)
            // The flag is checked again in case the check finished but this job resumed before its
            // cancellation took effect.
            if (distantTrackCheckInFlight) {
                _distantTrackCheckVisible.value = true
            }
        }
        viewModelScope.launch {
            try {
                val decision = try {
                    withContext(defaultDispatcher) {
                        resolveStartCheckDecision(selectedTrack, currentLatLng)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // A failed check must not block the start: start directly.
                    Log.e(TAG, "Distant-track start check failed, starting directly", e)
                    StartCheckDecision.StartDirectly
                }
                // A session that started or is starting during the check is left alone.
                if (isRecording.value || isStartingSession) return@launch
                when (decision) {
                    is StartCheckDecision.StartDirectly -> startSession()
                    is StartCheckDecision.Prompt -> {
                        _distantTrackPrompt.value = DistantTrackPromptState(
                            selectedTrackId = decision.selectedTrackId,
                            selectedTrackName = decision.selectedTrackName,
                            candidates = decision.candidates
                        )
                        productAnalytics.trackDistantTrackStartPromptShown()
                    }
                }
            } finally {
                // This runs after success, failure or the early return. The flag is cleared first,
                // then the spinner job is cancelled, then the spinner is hidden, so it cannot
                // reappear.
                distantTrackCheckInFlight = false
                pendingJob.cancel()
                _distantTrackCheckVisible.value = false
            }
        }
    }

    /**
     * Start check: is the selected track far from the current position, and is there
     * another track nearby. Distances are measured to the nearest point of a track's
     * geometry, not to its start point.
     * Input assumptions:
     *
     * - Called only when both arguments are already with real coordinates
     *   (both arrive here only after a successful unwrap in requestStartSession).
     */
    private suspend fun resolveStartCheckDecision(
        selectedTrack: Track,
        currentPosition: LatLng
    ): StartCheckDecision {
        // Only the distance to the nearest geometry point is compared, so a long track passing
        // close by counts as near even when its start is far away.
        val selectedLocation = resolveDistantTrackLocation(selectedTrack, currentPosition)
            // No applicable geometry is treated as "selected track nearby".
            ?: return StartCheckDecision.StartDirectly

        val distanceToSelectedMeters =
            GeodesyUtils.calculateDistance(currentPosition, selectedLocation.point)
        if (!DistantTrackStartCheck.isFar(distanceToSelectedMeters)) {
            return StartCheckDecision.StartDirectly
        }

        // This reads one snapshot of the track list rather than observing it. Tracks without
        // applicable geometry are dropped from the candidates.
        val candidates = trackRepository.getAllTracks().first()
            .asSequence()
            // Excluding the selected track is by id (not by object), so that even an object
            // with such an id in the list is not counted as a nearby suggestion.
            .filter { it.trackId != selectedTrack.trackId }
            .mapNotNull { resolveDistantTrackLocation(it, currentPosition) }
            .toList()

        return DistantTrackStartCheck.evaluate(
            currentPosition = currentPosition,
            selectedTrackLocation = selectedLocation,
            candidates = candidates
        )
    }

    /**
     * The target point relative to which the track's distance from the current position
     * is measured — the nearest point of its geometry. A track without applicable
     * geometry gives null.
     */
    private fun resolveDistantTrackLocation(track: Track, currentPosition: LatLng): TrackLocation? {
        val configurations = trackRepository.getTrackConfigurations(track)
        val nearestPoint = DistantTrackStartCheck.nearestGeometryPoint(
            configurations = configurations,
            currentPosition = currentPosition
        ) ?: return null
        return TrackLocation(track.trackId, track.name, nearestPoint)
    }

    /**
     * Prompt answer: keeps the selected track and starts its session.
     * If a session is already recording, only the prompt is closed.
     * Without an open prompt nothing happens.
     */
    fun keepSelectedTrackAndStart() {
        val prompt = _distantTrackPrompt.value ?: return
        // The prompt is cleared before starting, so a second answer returns early at the null
        // check.
        _distantTrackPrompt.value = null
        if (!isRecording.value) {
            productAnalytics.trackDistantTrackStartKeptSelected()
            startSession(prompt.selectedTrackId)
        }
    }

    /**
     * Prompt answer: starts a session on a nearby track.
     *
     * [trackId] is checked against the suggestions shown in the prompt: a call without
     * an open prompt or with an unknown id is ignored.
     *
     * The track is looked up and selected through the repository, and then its session
     * is started. If the selection did not apply or a session started meanwhile,
     * no session is started.
     */
    fun startOnNearbyTrack(trackId: String) {
        val prompt = _distantTrackPrompt.value ?: return
        if (prompt.candidates.none { it.trackId == trackId }) return

        // This is set before the prompt is cleared, so requestStartSession stays blocked from the
        // moment the prompt closes until the coroutine ends.
        nearbyStartPending = true
        _distantTrackPrompt.value = null

        // While recording, the flag is reset here because no coroutine is launched to reset it.
        if (isRecording.value) {
            // While recording, only the prompt is closed.
            nearbyStartPending = false
            return
        }
        viewModelScope.launch {
            try {
                val track = trackRepository.getTrackById(trackId)
                if (track == null || track.isDeleted) return@launch

                // The selected track is read right after selecting it. A different id means the
                // selection did not apply, and no session starts.
                trackRepository.selectTrackById(trackId)
                // If the selection did not apply, the session is not started.
                if (trackRepository.selectedTrack.value?.trackId == trackId) {
                    // A session may have started meanwhile — not duplicated.
                    if (!isRecording.value && !isStartingSession) {
                        productAnalytics.trackDistantTrackStartNearbySelected()
                        startSession(trackId)
                    }
                }
            } finally {
                // This is reset on every path, including a missing or deleted track. In those
                // cases the prompt is already closed and no session starts.
                nearbyStartPending = false
            }
        }
    }

}

private const val TAG = "MainViewModel"
// Delay before the start-check spinner is shown.
private const val DISTANT_TRACK_CHECK_SPINNER_DELAY_MS = 150L
