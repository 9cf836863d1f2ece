package ru.drametra.app.ui.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDateTime
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.drametra.app.data.auth.storage.AuthStorage
import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.data.model.Session
import ru.drametra.app.data.model.Track
import ru.drametra.app.data.repository.SessionRepository
import ru.drametra.app.data.repository.SubscriptionRepository
import ru.drametra.app.data.repository.TrackFavoritesRepository
import ru.drametra.app.data.repository.TrackGateRepository
import ru.drametra.app.data.repository.TrackRepository
import ru.drametra.app.service.GateCrossingDetector
import ru.drametra.app.service.LapDetectionService
import ru.drametra.app.service.MonotonicTimeProvider
import ru.drametra.app.service.RecordingStateHolder
import ru.drametra.app.util.DebugLogger

class MainViewModel(
    private val trackRepository: TrackRepository,
    private val sessionRepository: SessionRepository,
    private val lapDetectionService: LapDetectionService,
    private val monotonicTimeProvider: MonotonicTimeProvider,
    private val authStorage: AuthStorage,
    private val recordingStateHolder: RecordingStateHolder,
    private val gateCrossingDetector: GateCrossingDetector,
    private val trackGateRepository: TrackGateRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val trackFavoritesRepository: TrackFavoritesRepository,
) : ViewModel() {
    private val _currentTrack = MutableStateFlow<Track?>(null)

    private val _distantTrackPrompt = MutableStateFlow<DistantTrackPromptState?>(null)
    private val _currentSession = MutableStateFlow<Session?>(null)
    private val _currentLapTime = MutableStateFlow(0L)
    private val _deltaTime = MutableStateFlow<Long?>(null)

    /**
     * Stays 0 until a session row has been created.
     */
    var currentSessionId: Long = 0L

    private var sessionStartTime: LocalDateTime? = null

    private var previousGpsPoint: GpsPoint? = null

    private var isStartingSession = false // Guard to prevent race conditions

    private var sessionLiveDeltaEventFired = false
    private var localSpeedExtremaFedThisSession = false
    private var startedOnFavoriteTrack = false
    var keypointLivePopupShownThisSession = false
    var keypointCuePopupShownThisSession = false
    private val deltaBlockPresentationsSeenThisSession = mutableSetOf<DeltaBlockPresentation>()

    // Buffering for GPS points
    private val gpsBuffer = ConcurrentLinkedQueue<GpsPoint>()
    private var totalPointsBuffered = 0
    private var totalBatchesWritten = 0

    fun dismissDistantTrackPrompt() {
        _distantTrackPrompt.value = null
    }

    fun startSession(trackId: String? = null) {
        if (isStartingSession) {
            Log.w("MainViewModel", "startSession called but already starting, ignoring")
            return
        }

        viewModelScope.launch {
            // The outer check only avoids launching a coroutine. The flag is set inside the
            // coroutine, so a second call made before the first coroutine sets it passes the outer
            // check, and this check stops it.
            if (isStartingSession) {
                Log.w("MainViewModel", "startSession: already starting in coroutine, ignoring")
                return@launch
            }
            isStartingSession = true

            try {
                Log.d("MainViewModel", "startSession called with trackId: $trackId")
                // Falls back to the selected track when no trackId is given
                val selectedTrackId = trackId ?: trackRepository.selectedTrack.value?.trackId
                Log.d("MainViewModel", "Using trackId: $selectedTrackId")
                if (selectedTrackId == null) {
                    Log.w("MainViewModel", "No track selected, cannot start session")
                    // Reset stale favorite flag
                    startedOnFavoriteTrack = false
                    return@launch
                }

                // Get user ID from auth storage
                val authState = authStorage.authState.first()
                // Null when logged out or when traits are absent. The session then starts without
                // a user.
                val userId = if (authState.isLoggedIn) authState.traits?.id else null

                // Get active team
                val teamId = activeTeam.value?.id

                // Recording mode is ended again only if the session fails to start
                monotonicTimeProvider.beginRecording()
                // beginRecording runs before the database work. If any step up to
                // setRecording(true) throws, recording is ended and the error is rethrown. After
                // that point it stays begun, even if the track is null.
                val track = try {
                    // Start session in database with team info
                    currentSessionId = sessionRepository.startSession(selectedTrackId, userId, teamId = teamId)

                    Log.d("MainViewModel", "Started session with ID: $currentSessionId, userId: $userId, teamId: $teamId")

                    // Load track
                    val loadedTrack = trackRepository.getTrackById(selectedTrackId)
                    _currentTrack.value = loadedTrack
                    _currentSession.value = sessionRepository.getSessionById(currentSessionId)

                    // Mark recording as active
                    recordingStateHolder.setRecording(true)
                    loadedTrack
                } catch (e: Throwable) {
                    monotonicTimeProvider.endRecording()
                    throw e
                }
                // Taken from the monotonic provider only after recording has begun and the session
                // row exists.
                sessionStartTime = monotonicTimeProvider.nowUtc()
                Log.d("MainViewModel", "Track loaded: ${track?.name}")

                if (track != null) {
                    // Start lap detection service
                    val configs = trackRepository.getTrackConfigurations(track)
                    Log.d("MainViewModel", "Found ${configs.size} track configurations")
                    // Only the first configuration is used. With none, the session runs without
                    // lap detection.
                    val config = configs.firstOrNull()
                    if (config != null) {
                        Log.d("MainViewModel", "Initializing LapDetectionService with configuration")
                        lapDetectionService.startSession(currentSessionId, config)
                    } else {
                        Log.w("MainViewModel", "No track configuration found")
                    }
                } else {
                    Log.w("MainViewModel", "Track $selectedTrackId not found — session started without lap detection")
                }

                // Initialize GateCrossingDetector with active gates (Pro only)
                if (track == null) {
                    gateCrossingDetector.reset()
                    resetSpeedExtrema()
                    gateCrossingDetector.setActiveGates(emptyList())
                } else {
                    // Detector state and speed extrema are cleared before new gates are set, so
                    // crossings from the previous session do not carry over.
                    gateCrossingDetector.reset()
                    resetSpeedExtrema()
                    // Only the exact plan value "pro" loads gates. Any other plan, and a missing
                    // track, gets an empty gate list.
                    if (subscriptionRepository.plan.value == "pro") {
                        val gates = trackGateRepository.getGatesForTrackOnce(track.trackId)
                        gateCrossingDetector.setActiveGates(gates)
                    } else {
                        gateCrossingDetector.setActiveGates(emptyList())
                    }
                }

                // Reset live timing-bar state
                _currentLapTime.value = 0L
                _deltaTime.value = null
                previousGpsPoint = null
                clearDeltaReference()
                sessionLiveDeltaEventFired = false
                localSpeedExtremaFedThisSession = false
                // Checked against the selected id even when the track failed to load.
                startedOnFavoriteTrack = trackFavoritesRepository.isFavorite(selectedTrackId)
                keypointLivePopupShownThisSession = false
                keypointCuePopupShownThisSession = false
                deltaBlockPresentationsSeenThisSession.clear()

                // Clear buffer and start session metrics
                gpsBuffer.clear()
                totalPointsBuffered = 0
                totalBatchesWritten = 0

                // Start buffer flush timer
                startBufferFlushScheduler()

                // Load existing crossings
                loadCrossingsData()

                DebugLogger.logVerbose("GPS Buffer", "Started buffering for session $currentSessionId")
            } finally {
                // Runs on every exit, including the early return for a missing track and a
                // rethrown error, so a failed start never blocks later calls.
                isStartingSession = false
            }
        }
    }

}
