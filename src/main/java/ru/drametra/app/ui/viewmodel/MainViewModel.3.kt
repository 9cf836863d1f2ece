package ru.drametra.app.ui.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import ru.drametra.app.analytics.ProductAnalytics
import ru.drametra.app.data.database.SectorStatistics
import ru.drametra.app.data.model.CrossingEvent
import ru.drametra.app.data.model.Lap
import ru.drametra.app.data.model.Session
import ru.drametra.app.data.model.Track
import ru.drametra.app.data.repository.ActiveTeam
import ru.drametra.app.data.repository.SessionRepository
import ru.drametra.app.domain.cta.CtaDecision
import ru.drametra.app.service.DeltaTimeCalculator
import ru.drametra.app.service.GpsProviderManager
import ru.drametra.app.service.SpeedExtremaDetector
import ru.drametra.app.util.DebugLogger

class MainViewModel(
    context: Context,
    private val deltaTimeCalculator: DeltaTimeCalculator,
    private val productAnalytics: ProductAnalytics
) : ViewModel() {

    private val sessionRepository = SessionRepository(context)

    val currentTrack = sessionRepository.currentTrackFlow
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = sessionRepository.getCurrentTrack()
        )

    val selectedTrack = sessionRepository.selectedTrackFlow
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = sessionRepository.getCurrentTrack()
        )

    val activeTeam = sessionRepository.activeTeamFlow
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = sessionRepository.getActiveTeam()
        )

    private val _showOnScreenSessionButton = MutableStateFlow(SessionButtonVisibilityManager.isEnabled(context))
    val showOnScreenSessionButton: StateFlow<Boolean> = _showOnScreenSessionButton.asStateFlow()
    
    private val _currentSession = MutableStateFlow<Session?>(null)
    val currentSession: StateFlow<Session?> = _currentSession.asStateFlow()
    
    private val _currentLap = MutableStateFlow<Lap?>(null)
    val currentLap: StateFlow<Lap?> = _currentLap.asStateFlow()
    
    /**
     * Lap count starts at 0 while the sector index starts at 1.
     */
    private val _lapNumber = MutableStateFlow(0)
    val lapNumber: StateFlow<Int> = _lapNumber.asStateFlow()

    private val _currentSector = MutableStateFlow(1)
    val currentSector: StateFlow<Int> = _currentSector.asStateFlow()
    
    private val _bestLapTime = MutableStateFlow(0L)
    val bestLapTime: StateFlow<Long> = _bestLapTime.asStateFlow()
    
    private val _lastLapTime = MutableStateFlow(0L)
    val lastLapTime: StateFlow<Long> = _lastLapTime.asStateFlow()
    
    private val _currentLapTime = MutableStateFlow(0L)
    val currentLapTime: StateFlow<Long> = _currentLapTime.asStateFlow()
    
    private val _deltaTime = MutableStateFlow(0L)
    val deltaTime: StateFlow<Long> = _deltaTime.asStateFlow()
    
    private val _crossings = MutableStateFlow<List<CrossingEvent>>(emptyList())
    val crossings: StateFlow<List<CrossingEvent>> = _crossings.asStateFlow()
    
    private val _sectorStatistics = MutableStateFlow<List<SectorStatistics>>(emptyList())
    val sectorStatistics: StateFlow<List<SectorStatistics>> = _sectorStatistics.asStateFlow()
    
    private val _isRecording = MutableStateFlow(false)
    val isRecording: StateFlow<Boolean> = _isRecording.asStateFlow()

    /** Текущее call-to-action решение. */
    private val _ctaDecision = MutableStateFlow<CtaDecision>(CtaDecision.None)
    val ctaDecision: StateFlow<CtaDecision> = _ctaDecision.asStateFlow()

    /** Состояние подсказки про «Я не на треке». */
    private val _distantTrackPrompt = MutableStateFlow(DistantTrackPromptState())
    val distantTrackPrompt: StateFlow<DistantTrackPromptState> = _distantTrackPrompt.asStateFlow()

    /** Показывать ли в UI кнопку «Я не на треке». */
    private val _distantTrackCheckVisible = MutableStateFlow(false)
    val distantTrackCheckVisible: StateFlow<Boolean> = _distantTrackCheckVisible.asStateFlow()

    private val _gpsAccuracy = MutableStateFlow(0f)
    val gpsAccuracy: StateFlow<Float> = _gpsAccuracy.asStateFlow()

    private val _currentSpeed = MutableStateFlow(0f)
    val currentSpeed: StateFlow<Float> = _currentSpeed.asStateFlow()

    private val speedExtremaDetector = SpeedExtremaDetector()
    private val _speedExtremaMax = MutableStateFlow(0f)
    val speedExtremaMax: StateFlow<Float> = _speedExtremaMax.asStateFlow()
    private val _speedExtremaMin = MutableStateFlow(0f)
    val speedExtremaMin: StateFlow<Float> = _speedExtremaMin.asStateFlow()

    private val _sessionTime = MutableStateFlow(0L)
    val sessionTime: StateFlow<Long> = _sessionTime.asStateFlow()

    private val _externalGpsBattery = MutableStateFlow(-1)
    val externalGpsBattery: StateFlow<Int> = _externalGpsBattery.asStateFlow()

    private val _activeGpsSource = MutableStateFlow(GpsProviderManager.ActiveGpsSource.NONE)
    val activeGpsSource: StateFlow<GpsProviderManager.ActiveGpsSource> = _activeGpsSource.asStateFlow()

    /** UI-события пересечения ворот. */
    private val _gateCrossingEvent = MutableStateFlow<GateCrossingUiEvent?>(null)
    val gateCrossingEvent: StateFlow<GateCrossingUiEvent?> = _gateCrossingEvent.asStateFlow()

    private fun resetSpeedExtrema() {
        // The flows take the detector's own post-reset values so the UI never disagrees with the
        // detector.
        speedExtremaDetector.reset()
        _speedExtremaMax.value = speedExtremaDetector.max
        _speedExtremaMin.value = speedExtremaDetector.min
    }
    
    /**
     * Stays 0 until a session is assigned. Repository lookups for best and last lap use this value
     * as it stands.
     */
    private var currentSessionId: Long = 0L

    private var previousBestLapId: Long? = null
    private var previousLastLapId: Long? = null

    /** Событие аналитики о сессии с live-дельтой отправляется не более одного раза. */
    private var sessionLiveDeltaEventFired = false

    /**
     * Only the chosen reference type is refreshed. The other one's stored lap ID stays untouched.
     */
    private suspend fun updateDeltaReference(referenceType: DeltaReferenceType, bestTime: Long?, lastTime: Long?) {
        when (referenceType) {
            DeltaReferenceType.BEST_LAP -> updateBestLapReference(bestTime)
            DeltaReferenceType.LAST_LAP -> updateLastLapReference(lastTime)
        }
    }
    
    private suspend fun updateBestLapReference(bestTime: Long?) {
        Log.d("DEBUG_DELTA", "updateBestLapReference: bestTime=$bestTime, currentSessionId=$currentSessionId, previousBestLapId=$previousBestLapId")
        // A null best time means there is no best lap, so any reference built from an earlier best
        // lap is removed.
        if (bestTime == null) {
            Log.d("DEBUG_DELTA", "Best time is null, clearing reference")
            clearDeltaReference()
            return
        }
        val bestLap = sessionRepository.getBestLapForSession(currentSessionId)
        Log.d("DEBUG_DELTA", "updateBestLapReference: bestLap=${bestLap?.lapNumber}, bestLap.id=${bestLap?.id}")
        if (bestLap != null && (previousBestLapId == null || previousBestLapId != bestLap.id)) {
            Log.d("DEBUG_DELTA", "Best lap changed from $previousBestLapId to ${bestLap.id}, setting new reference")
            val ok = setNewReference(bestLap, "best")
            // The ID is stored only on success. A lap whose reference failed, for example because
            // it had no GPS points yet, is retried on the next update instead of being skipped as
            // already applied.
            if (ok) previousBestLapId = bestLap.id
        } else {
            Log.d("DEBUG_DELTA", "Not setting reference: bestLap=${bestLap != null}, previousBestLapId=$previousBestLapId, bestLap.id=${bestLap?.id}")
        }
    }
    
    /**
     * Unlike the best-lap path, a null lastTime keeps the current reference. Only
     * clearDeltaReference drops it.
     */
    private suspend fun updateLastLapReference(lastTime: Long?) {
        Log.d("DEBUG_DELTA", "updateLastLapReference: lastTime=$lastTime, currentSessionId=$currentSessionId, previousLastLapId=$previousLastLapId")
        if (lastTime == null) {
            Log.d("DEBUG_DELTA", "Last time is null, but keeping existing reference (if any) to avoid race conditions")
            // Только при явном сбросе (clearDeltaReference) очищаем
            return
        }
        val lastLap = sessionRepository.getLastLapForSession(currentSessionId)
        Log.d("DEBUG_DELTA", "updateLastLapReference: lastLap=${lastLap?.lapNumber}, lastLap.id=${lastLap?.id}")
        if (lastLap != null && (previousLastLapId == null || previousLastLapId != lastLap.id)) {
            Log.d("DEBUG_DELTA", "Last lap changed from $previousLastLapId to ${lastLap.id}, setting new reference")
            val ok = setNewReference(lastLap, "last")
            // As with the best lap, a failed reference leaves previousLastLapId unchanged so the
            // same lap is retried.
            if (ok) previousLastLapId = lastLap.id
        } else {
            Log.d("DEBUG_DELTA", "Not setting reference: lastLap=${lastLap != null}, previousLastLapId=$previousLastLapId, lastLap.id=${lastLap?.id}")
        }
    }
    
    private suspend fun setNewReference(lap: Lap, type: String): Boolean {
        DebugLogger.logVerbose("DEBUG_DELTA", "New $type lap: lap ${lap.lapNumber}, duration ${lap.duration}ms, ID ${lap.id}")
        // Order matters. The old reference is dropped, buffered GPS points are force-flushed so
        // setReferenceLap can find the lap's points, and only then is the new reference built. If
        // the lap has no points, hasReferenceLap is false and no reference remains.
        deltaTimeCalculator.clearReferenceLap()
        DebugLogger.logVerbose("DEBUG_DELTA", "Cleared old reference lap")
        val flushed = flushGpsBuffer(force = true)
        DebugLogger.logVerbose("DEBUG_DELTA", "Flushed GPS buffer: $flushed points")
        deltaTimeCalculator.setReferenceLap(currentSessionId, lap)
        val hasRef = deltaTimeCalculator.hasReferenceLap()
        if (hasRef) {
            DebugLogger.logVerbose("DEBUG_DELTA", "New reference lap set successfully: lap ${lap.lapNumber}, duration ${lap.duration}ms, ID ${lap.id}")
            // Fires at most once per ViewModel instance, and only while recording. A reference set
            // outside recording does not consume the one-time event.
            if (isRecording.value && !sessionLiveDeltaEventFired) {
                sessionLiveDeltaEventFired = true
                productAnalytics.trackSessionWithLiveDelta()
            }
        } else {
            Log.w("DEBUG_DELTA", "Failed to set reference lap ${lap.lapNumber} - no GPS points found")
        }
        return hasRef
    }
    
    private fun clearDeltaReference() {
        deltaTimeCalculator.clearReferenceLap()
        // Forgetting both IDs makes the next update set a reference again, even for the same lap
        // as before.
        previousBestLapId = null
        previousLastLapId = null
    }
}
