package ru.drametra.app.ui.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.drametra.app.analytics.ProductAnalytics
import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.data.model.Session
import ru.drametra.app.data.repository.SessionRepository
import ru.drametra.app.domain.cta.CtaDecision
import ru.drametra.app.domain.cta.SessionCtaManager
import ru.drametra.app.service.GateCrossingDetector
import ru.drametra.app.service.LapDetectionService
import ru.drametra.app.service.MonotonicTimeProvider
import ru.drametra.app.service.NetworkMonitor
import ru.drametra.app.service.RecordingStateHolder
import ru.drametra.app.service.SensorRecorderService
import ru.drametra.app.service.SpeedExtremaDetector

@HiltViewModel
class MainViewModel @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val gpsPointRepository: GpsPointRepository,
    private val sensorDataRepository: SensorDataRepository,
    private val lapDetectionService: LapDetectionService,
    private val authRepository: AuthRepository,
    private val sessionSyncService: SessionSyncService,
    private val monotonicTimeProvider: MonotonicTimeProvider,
    private val activeTrackWriter: ActiveTrackWriter,
    private val localTrackRepository: LocalTrackRepository,
    private val gateCrossingDetector: GateCrossingDetector,
    private val gateCrossingKeypointService: GateCrossingKeypointService,
    private val supabaseKeypointRepository: SupabaseKeypointRepository,
    private val multiLapComparisonCalculator: MultiLapComparisonCalculator,
    private val sessionSyncStarter: SessionSyncStarter,
    private val sensorRecorderService: SensorRecorderService,
    private val networkMonitor: NetworkMonitor,
    private val settingsRepository: SettingsRepository,
    private val productAnalytics: ProductAnalytics,
    private val sessionCtaManager: SessionCtaManager,
    private val autoStartPauseCoordinator: AutoStartPauseCoordinator,
    private val recordingStateHolder: RecordingStateHolder
) : ViewModel() {
    // Текущая сессия

    private var currentSessionId: Long = 0

    private var lastGpsPoint: GpsPoint? = null
    private var previousGpsPoint: GpsPoint? = null
    private var lastKnownGpsPoint: GpsPoint? = null

    private var sessionStartTime: LocalDateTime? = null
    private var lapStartTime: LocalDateTime? = null
    private var isStoppingSession: Boolean = false // Защита от множественных вызовов stopSession
    internal var gateCrossingHideJob: Job? = null
    private var keypointCuePopupShownThisSession: Boolean = false
    private var keypointLivePopupShownThisSession: Boolean = false
    private var startedOnFavoriteTrack: Boolean = false
    private var localSpeedExtremaFedThisSession: Boolean = false

    // Текущее состояние UI
    private val _currentSession = MutableStateFlow<Session?>(null)
    private val _currentLapTime = MutableStateFlow(0L)
    private val _sessionTime = MutableStateFlow(0L)
    private val _currentSpeed = MutableStateFlow(0f)
    private val _gpsAccuracy = MutableStateFlow(0f)
    val isRecording: StateFlow<Boolean> = recordingStateHolder.isRecording
    private val _ctaDecision = MutableStateFlow<CtaDecision>(CtaDecision.None)
    private val speedExtremaDetector = SpeedExtremaDetector()
    private val _speedExtremaMax = MutableStateFlow<Float?>(null)
    private val _speedExtremaMin = MutableStateFlow<Float?>(null)
    /**
     * A set is used so that each mode is reported once at session end, no matter how often it was
     * shown.
     */
    private val deltaBlockPresentationsSeenThisSession = mutableSetOf<DeltaBlockPresentation>()
    internal val _gateCrossingEvent = MutableStateFlow<GateCrossingUiEvent?>(null)

    /** Останавливает запись сессии: сохраняет буфер, завершает сессию в БД и сбрасывает состояние.
     *  Повторные вызовы, пока остановка уже идёт, игнорируются.
     */
    fun stopSession() {
        // The flag is only set inside the coroutine, so a second call made before the first
        // coroutine has run passes this check. The check at the top of the coroutine catches that
        // case.
        if (isStoppingSession) {
            Log.w("MainViewModel", "stopSession called but already stopping, ignoring")
            return
        }
        viewModelScope.launch {
            // Двойная проверка внутри coroutine
            if (isStoppingSession) {
                Log.w("MainViewModel", "stopSession: already stopping in coroutine, ignoring")
                return@launch
            }
            isStoppingSession = true
            // На выходе во всех путях завершаем monotonic-запись и снимаем guard.
            try {
                Log.d("MainViewModel", "stopSession called, currentSessionId=${currentSessionId}")

                // КРИТИЧЕСКИ ВАЖНО: Принудительно сохраняем все данные перед остановкой сессии
                Log.d("MainViewModel", "stopSession: starting forceFlushAllBuffer")
                // Buffered points are flushed before the recorder stops and the session is ended
                // in the database, so points still in memory are stored under this session id.
                forceFlushAllBuffer()
                Log.d("MainViewModel", "stopSession: forceFlushAllBuffer completed")

                sensorRecorderService.stop()

                Log.d("MainViewModel", "stopSession: ending LapDetectionService")
                lapDetectionService.endSession()
                Log.d("MainViewModel", "stopSession: LapDetectionService ended")
                
                // The id is copied here because currentSessionId is reset to 0 at the end of this
                // block.
                val sessionId = currentSessionId
                // An id of 0 means no session is active. The database update and analytics are
                // skipped, but the state below is still reset.
                if (sessionId > 0) {
                    val endTime = monotonicTimeProvider.nowUtc()
                    Log.d("MainViewModel", "Ending session $sessionId at $endTime")
                    sessionRepository.endSession(sessionId, endTime)
                    
                    // Обновляем состояние сессии в UI
                    val updatedSession = sessionRepository.getSessionById(sessionId)
                    // The session is read back from the repository so the UI shows the status and
                    // endTime written by endSession.
                    _currentSession.value = updatedSession
                    Log.d("MainViewModel", "Session stopped: id=$sessionId, status=${updatedSession?.status}, endTime=${updatedSession?.endTime}")
                    productAnalytics.trackSessionRecorded()
                    if (startedOnFavoriteTrack) {
                        productAnalytics.trackLocalTrackFavoriteSessionCompleted()
                    }
                    startedOnFavoriteTrack = false
                    if (localSpeedExtremaFedThisSession) {
                        productAnalytics.trackLocalSpeedExtremaSessionCompleted()
                    }
                    if (keypointLivePopupShownThisSession) {
                        productAnalytics.trackKeypointLiveSessionCompleted()
                    }
                    keypointLivePopupShownThisSession = false
                    if (keypointCuePopupShownThisSession) {
                        productAnalytics.trackKeypointCueSessionCompleted()
                    }
                    keypointCuePopupShownThisSession = false
                    // Режим показа дельт блоков: на завершении сессии один раз на режим, увиденный за сессию.
                    for (presentation in deltaBlockPresentationsSeenThisSession.toList()) {
                        when (presentation) {
                            DeltaBlockPresentation.HIDDEN -> productAnalytics.trackDeltaBlocksHiddenSessionCompleted()
                            DeltaBlockPresentation.START -> productAnalytics.trackDeltaBlocksStartSessionCompleted()
                            DeltaBlockPresentation.CENTER -> productAnalytics.trackDeltaBlocksCenterSessionCompleted()
                        }
                    }
                    deltaBlockPresentationsSeenThisSession.clear()
                    
                    // Если сессия требует синхронизации, запускаем синхронизацию
                    // только если сеть доступна
                    if (updatedSession?.userId != null && updatedSession.needsSync) {
                        // Sync starts only when the network is both connected and validated.
                        // Otherwise the session keeps needsSync set and is not sent here.
                        if (networkMonitor.isOnline.value && networkMonitor.isNetworkValidated()) {
                            Log.d("MainViewModel", "Session needs sync, triggering synchronization")
                            launch {
                                sessionSyncService.syncSession(currentSessionId)
                            }
                        } else {
                            Log.d("MainViewModel", "Session needs sync but network is not available, will sync when network becomes available")
                        }
                    }
                } else {
                    Log.w("MainViewModel", "stopSession called but currentSessionId is 0")
                }
                
                // Сбрасываем состояние
                recordingStateHolder.setRecording(false)
                // Gates are reset and cleared so that no crossing can be detected after the
                // session has stopped.
                gateCrossingDetector.reset()
                gateCrossingDetector.setActiveGates(emptyList())
                // Any pending hide job is cancelled and the event is cleared directly, so a gate
                // banner cannot stay on screen after stopping.
                gateCrossingHideJob?.cancel()
                _gateCrossingEvent.value = null
                resetSpeedExtrema()
                currentSessionId = 0
                sessionStartTime = null
                lapStartTime = null
                previousGpsPoint = null
                _currentLapTime.value = 0L
                _sessionTime.value = 0L
                Log.d("MainViewModel", "stopSession: completed successfully")
            } finally {
                // This runs even if a step above throws. In that case the state reset above is
                // skipped, but the guard is still cleared so stopSession can be called again.
                monotonicTimeProvider.endRecording()
                isStoppingSession = false
            }
        }
    }

    /** Считает CTA-решение вне записи. */
    fun evaluateCta() {
        if (isRecording.value) return // Не показываем CTA во время записи
        viewModelScope.launch {
            _ctaDecision.value = sessionCtaManager.evaluate()
        }
    }

    /** Карточка регистрации была показана — сообщаем менеджеру CTA. */
    fun onRegisterCardShown() = sessionCtaManager.onRegisterCardResolved()

    /** Карточка «Поделиться» была показана. */
    fun onShareCardShown() = sessionCtaManager.onShareCardShown()

    /** Тап по целевому действию в баннере CTA. */
    fun onCtaTargetAction() {
        sessionCtaManager.onTargetAction()
        productAnalytics.trackWebCtaClicked()
    }

    /** Скрывает баннер CTA. */
    fun dismissCta() {
        _ctaDecision.value = CtaDecision.None
    }

    /** Обновляет текущую скорость и точность GPS. */
    fun updateGpsData(gpsPoint: GpsPoint) {
        // Speed, accuracy and lastKnownGpsPoint are updated even when not recording, so the UI
        // shows live values before a session starts.
        _currentSpeed.value = gpsPoint.speed
        _gpsAccuracy.value = gpsPoint.accuracy
        lastKnownGpsPoint = gpsPoint
        // Speed extrema are fed only while recording and only when the setting is on. The flag
        // records that the feature was used during this session.
        if (isRecording.value && settingsRepository.showLocalSpeedExtrema.value) {
            speedExtremaDetector.onSpeedSample(gpsPoint.speed)
            _speedExtremaMax.value = speedExtremaDetector.max
            _speedExtremaMin.value = speedExtremaDetector.min
            localSpeedExtremaFedThisSession = true
        }
        
        if (!isRecording.value) {
            return
        }
        
        // Создаем копию GPS точки с правильным sessionId
        val gpsPointWithSession = gpsPoint.copy(
            sessionId = currentSessionId
        )
        
        // Не фильтруем точки по скорости - все точки принимаются
        
        addGpsPointToBuffer(gpsPointWithSession)
        
        // Обрабатываем GPS точку для обнаружения кругов
        viewModelScope.launch {
            // Lap detection runs in its own coroutine, while gate detection below runs
            // synchronously. Lap detection may therefore finish after the gate check for the same
            // point.
            lapDetectionService.processGpsPoint(gpsPointWithSession)
        }
        
        // Проверяем пересечение активных gates
        gateCrossingDetector.processGpsPoint(gpsPointWithSession)

        // Only points received while recording shift into previous/last. Both hold the original
        // point, not the copy tagged with the session id.
        previousGpsPoint = lastGpsPoint
        lastGpsPoint = gpsPoint
    }

}

/**
 * At session end each value maps to its own analytics event.
 */
enum class DeltaBlockPresentation {
    HIDDEN,
    START,
    CENTER
}
