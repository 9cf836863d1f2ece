package ru.drametra.app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDateTime
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import ru.drametra.app.analytics.ProductAnalytics
import ru.drametra.app.data.auth.storage.AuthStorage
import ru.drametra.app.data.model.CrossingEvent
import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.data.model.Lap
import ru.drametra.app.data.model.Session
import ru.drametra.app.data.model.Track
import ru.drametra.app.data.repository.ActiveTeam
import ru.drametra.app.data.repository.ActiveTeamRepository
import ru.drametra.app.data.repository.BaseSessionSyncRepository
import ru.drametra.app.data.repository.SessionRepository
import ru.drametra.app.data.repository.SubscriptionRepository
import ru.drametra.app.data.repository.TrackFavoritesRepository
import ru.drametra.app.data.repository.TrackGateRepository
import ru.drametra.app.data.repository.TrackRepository
import ru.drametra.app.domain.cta.CtaDecision
import ru.drametra.app.domain.cta.SessionCtaManager
import ru.drametra.app.service.DeltaTimeCalculator
import ru.drametra.app.service.GateCrossingDetector
import ru.drametra.app.service.GpsProviderManager
import ru.drametra.app.service.LapDetectionService
import ru.drametra.app.service.MonotonicTimeProvider
import ru.drametra.app.service.NetworkMonitor
import ru.drametra.app.service.RecordingStateHolder
import ru.drametra.app.service.SensorRecorderService
import ru.drametra.app.service.SpeedExtremaDetector

/**
 * Holds the UI state for the main screen and recording. init starts several long-lived coroutines
 * tied to viewModelScope, which are all cancelled when the ViewModel is cleared.
 */
class MainViewModel @Inject constructor(
    private val trackRepository: TrackRepository,
    private val sessionRepository: SessionRepository,
    private val lapDetectionService: LapDetectionService,
    private val deltaTimeCalculator: DeltaTimeCalculator,
    private val gpsProviderManager: GpsProviderManager,
    private val settingsRepository: SettingsRepository,
    private val monotonicTimeProvider: MonotonicTimeProvider,
    private val authStorage: AuthStorage,
    private val sessionSyncRepository: BaseSessionSyncRepository,
    private val networkMonitor: NetworkMonitor,
    private val sensorRecorderService: SensorRecorderService,
    activeTeamRepository: ActiveTeamRepository,
    private val productAnalytics: ProductAnalytics,
    private val sessionCtaManager: SessionCtaManager,
    private val recordingStateHolder: RecordingStateHolder,
    private val gateCrossingDetector: GateCrossingDetector,
    private val trackGateRepository: TrackGateRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val trackFavoritesRepository: TrackFavoritesRepository,
    private val defaultDispatcher: CoroutineDispatcher
) : ViewModel() {

    private var currentSessionId: Long = 0L
    private var sessionStartTime: LocalDateTime? = null

    // StateFlow для UI
    private val _currentTrack = MutableStateFlow<Track?>(null)
    val currentTrack: StateFlow<Track?> = _currentTrack
    val selectedTrack: StateFlow<Track?> = trackRepository.selectedTrack
    /**
     * WhileSubscribed(5000) keeps the upstream running 5 s after the last subscriber leaves, so a
     * brief resubscribe does not restart it. The value is null until the first emission.
     */
    val activeTeam: StateFlow<ActiveTeam?> = activeTeamRepository.activeTeam.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = null
    )

    /**
     * Показывать ли экранную кнопку Start/Stop записи.
     */
    val showOnScreenSessionButton: StateFlow<Boolean> = combine(
        settingsRepository.volumeDownAction,
        settingsRepository.volumeUpAction,
        settingsRepository.hideOnScreenSessionControl
    ) { down, up, hide ->
        val controlInStack = down == START_STOP_RECORDING || up == START_STOP_RECORDING
        // The button is shown only when one volume key is mapped to start/stop recording and the
        // hide setting is off. Until settings arrive, the initial value is true.
        controlInStack && !hide
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = true
    )

    private val _currentSession = MutableStateFlow<Session?>(null)
    val currentSession: StateFlow<Session?> = _currentSession
    val currentLap: StateFlow<Lap> = lapDetectionService.currentLap
    val lapNumber: StateFlow<Int> = lapDetectionService.lapNumber
    val currentSector: StateFlow<Int> = lapDetectionService.currentSector
    val bestLapTime: StateFlow<Long?> = lapDetectionService.bestLapTime
    val lastLapTime: StateFlow<Long?> = lapDetectionService.lastLapTime

    // Время текущего круга, обновляемое реактивно
    private val _currentLapTime = MutableStateFlow(0L)
    val currentLapTime: StateFlow<Long> = _currentLapTime

    // Дельта-время
    private val _deltaTime = MutableStateFlow<Long?>(null)
    val deltaTime: StateFlow<Long?> = _deltaTime

    internal val _crossings = MutableStateFlow<List<CrossingEvent>>(emptyList())
    val crossings: StateFlow<List<CrossingEvent>> = _crossings

    private val _sectorStatistics = MutableStateFlow<List<ru.drametra.app.data.database.SectorStatistics>>(emptyList())
    val sectorStatistics: StateFlow<List<ru.drametra.app.data.database.SectorStatistics>> = _sectorStatistics

    // Состояние записи берётся из RecordingStateHolder
    val isRecording: StateFlow<Boolean> = recordingStateHolder.isRecording()

    private val _ctaDecision = MutableStateFlow<CtaDecision>(CtaDecision.None)
    val ctaDecision: StateFlow<CtaDecision> = _ctaDecision

    internal val _gateCrossingEvent = MutableStateFlow<GateCrossingUiEvent?>(null)
    val gateCrossingEvent: StateFlow<GateCrossingUiEvent?> = _gateCrossingEvent

    // Сколько показывается событие пересечения ворот, мс
    internal val gateCrossingPopupDurationMs = 4000L

    // Причины блокировки дельты, уже показанные в этой сессии
    private val deltaBlockPresentationsSeenThisSession: MutableSet<DeltaBlockPresentation> = mutableSetOf()

    // ===== Distant track =====

    private val _distantTrackPrompt = MutableStateFlow<DistantTrackPromptState?>(null)
    val distantTrackPrompt: StateFlow<DistantTrackPromptState?> = _distantTrackPrompt

    private val _distantTrackCheckVisible = MutableStateFlow(false)
    val distantTrackCheckVisible: StateFlow<Boolean> = _distantTrackCheckVisible

    // GPS точность
    private val _gpsAccuracy = MutableStateFlow(0f)
    val gpsAccuracy: StateFlow<Float> = _gpsAccuracy

    /** Текущая скорость и локальные min/max скорости. */
    private val _currentSpeed = MutableStateFlow<Float>(0f)
    val currentSpeed: StateFlow<Float> = _currentSpeed
    private val speedExtremaDetector = SpeedExtremaDetector()
    private val _speedExtremaMax = MutableStateFlow<Float?>(null)
    val speedExtremaMax: StateFlow<Float?> = _speedExtremaMax
    private val _speedExtremaMin = MutableStateFlow<Float?>(null)
    val speedExtremaMin: StateFlow<Float?> = _speedExtremaMin

    // Время сессии (с момента начала записи, считается реактивно)
    private val _sessionTime = MutableStateFlow(0L) // в миллисекундах
    val sessionTime: StateFlow<Long> = _sessionTime

    /** Заряд батареи внешнего GPS-приёмника. */
    private val _externalGpsBattery = MutableStateFlow<Int?>(null)
    val externalGpsBattery: StateFlow<Int?> = _externalGpsBattery

    /** Активный источник GPS. */
    val activeGpsSource: StateFlow<GpsProviderManager.ActiveGpsSource> = gpsProviderManager.activeGpsSource

    private val gpsBuffer = ConcurrentLinkedQueue<GpsPoint>()
    private val bufferMutex = Mutex()
    private val maxBufferSize = 50
    private val flushIntervalMs = 2000L // Сохраняем каждые 2 секунды

    init {
        // Восстанавливаем незавершённую сессию из БД при запуске
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val activeSession = sessionRepository.getActiveSession()
                // A session still active in the database is treated as unfinished recording. State
                // is restored so the user can stop it normally.
                if (activeSession != null) {
                    android.util.Log.d("MainViewModel", "Restoring orphan session on startup: id=${activeSession.id}, trackId=${activeSession.trackId}")
                    currentSessionId = activeSession.id
                    _currentSession.value = activeSession
                    monotonicTimeProvider.beginRecording()
                    // Raised after currentSessionId and the session are set, so observers of
                    // isRecording already see the restored session.
                    recordingStateHolder.setRecording(true)
                    sessionStartTime = activeSession.startTime

                    // Загружаем трек для отображения данных
                    val track = trackRepository.getTrackById(activeSession.trackId)
                    _currentTrack.value = track
                    // When the track is not found, currentTrack stays null and no crossings or
                    // gates are loaded. The session still counts as recording.
                    if (track != null) {
                        loadCrossingsData()
                        // Сбрасываем детектор ворот; ворота трека загружаются только для плана pro
                        gateCrossingDetector.reset()
                        if (subscriptionRepository.plan.value == "pro") {
                            val gates = trackGateRepository.getGatesForTrackOnce(track.trackId)
                            gateCrossingDetector.setActiveGates(gates)
                        }
                    }

                    android.util.Log.d("MainViewModel", "Orphan session restored, user can tap Stop to finish it")
                }
            } catch (e: Exception) {
                // An exception here leaves any state already set before it, for example recording
                // on with no track.
                android.util.Log.e("MainViewModel", "Failed to restore active session on startup", e)
            }
        }
        // Обновляем время текущего круга и сессии реактивно
        viewModelScope.launch {
            // Lap time, session time and delta refresh every 100 ms, about 10 times per second, on
            // the scope's default dispatcher. The loop ends only when viewModelScope is cancelled.
            delay(100)
            while (true) {
                updateCurrentLapTime()
                updateSessionTime()
                // Обновляем дельту времени реактивно
                updateDeltaTime()
                delay(100)
            }
        }
        
        // Синхронизируем треки и сессии при первом открытии приложения (сессии — если пользователь авторизован)
        viewModelScope.launch(Dispatchers.IO) {
            android.util.Log.d("MainViewModel", "Startup sync coroutine started")
            try {
                // Небольшая задержка перед синхронизацией
                android.util.Log.d("MainViewModel", "Waiting 3 seconds before sync...")
                // Sync starts 3 s after creation rather than at once.
                delay(3000)
                
                android.util.Log.d("MainViewModel", "Delay complete, checking auth state...")
                
                // Проверяем состояние авторизации
                val authState = authStorage.authState.first()
                val isLoggedIn = authState.isLoggedIn
                val traitsId = authState.traits?.id
                
                android.util.Log.d("MainViewModel", "Auth state: isLoggedIn=$isLoggedIn, traits.id=$traitsId, traits.email=${authState.traits?.email}")
                
                // Синхронизируем треки при запуске приложения (только системные, если не авторизован)
                android.util.Log.d("MainViewModel", "Syncing tracks on startup")
                // Tracks are synced whether or not the user is logged in. Sessions are synced only
                // for a logged-in user.
                trackRepository.syncTracks()
                
                // Синхронизируем сессии только если пользователь авторизован
                val isAuthorized = authState.isLoggedIn
                if (!isAuthorized) {
                    android.util.Log.d("MainViewModel", "User not logged in, only system tracks synced")
                    return@launch
                }
                
                android.util.Log.d("MainViewModel", "Syncing sessions on startup")
                sessionSyncRepository.syncSessions()
                android.util.Log.d("MainViewModel", "Startup sync completed")
            } catch (e: Exception) {
                android.util.Log.e("MainViewModel", "Failed to sync sessions/tracks on startup", e)
            }
        }
        
        // Следим за входом пользователя: после логина синхронизируем треки и сессии
        viewModelScope.launch(Dispatchers.IO) {
            delay(1000)
            // Seeded from the current state before collecting. If the user is already logged in,
            // the first collected value does not count as a login, so only a real logged-out to
            // logged-in change triggers sync.
            var wasLoggedOut = !authStorage.authState.first().isLoggedIn
            authStorage.authState.collect { authState ->
                if (wasLoggedOut && authState.isLoggedIn) {
                    // Sync runs in a child coroutine so a slow sync does not block collection of
                    // later auth changes.
                    launch {
                        try {
                            trackRepository.syncTracks()
                            sessionSyncRepository.syncSessions()
                        } catch (e: Exception) {
                            android.util.Log.e("MainViewModel", "Failed to sync after login", e)
                        }
                    }
                }
                // Updated on every emission, so a repeated logged-in value never triggers a second
                // sync.
                wasLoggedOut = !authState.isLoggedIn
            }
        }
        
        // Автоматически синхронизируем сессии при восстановлении интернета
        // Обрабатываем переход offline -> online
        viewModelScope.launch(Dispatchers.IO) {
            delay(2000)
            // isOnline() is a StateFlow, so collect first replays its current value. That value
            // equals this seed, so startup alone causes no sync.
            var previousOnlineState = networkMonitor.isOnline().value
            networkMonitor.isOnline().collect { isOnline ->
                val wasOffline = !previousOnlineState
                val isNowOnline = isOnline
                previousOnlineState = isOnline
                
                // Sync only on an offline to online change, and only when the network is
                // validated. The sync runs inside collect, so states that change during it are
                // conflated by the StateFlow.
                if (wasOffline && isNowOnline && networkMonitor.isNetworkValidated()) {
                    val authState = authStorage.authState.first()
                    val isAuthorized = authState.isLoggedIn
                    
                    if (isAuthorized) {
                        android.util.Log.d("MainViewModel", "Network restored, syncing tracks and sessions")
                        try {
                            trackRepository.syncTracks()
                            sessionSyncRepository.syncSessions()
                            android.util.Log.d("MainViewModel", "Auto-sync completed after network restored")
                        } catch (e: Exception) {
                            android.util.Log.e("MainViewModel", "Failed to auto-sync after network restored", e)
                        }
                    }
                }
            }
        }
        
        // Периодическая проверка синхронизации треков (каждый час, в назначенное время)
        viewModelScope.launch(Dispatchers.IO) {
            while (true) {
                try {
                    // The first check comes an hour after creation, not at once. The check is made
                    // every hour, and shouldPerformDailySync decides whether the scheduled time
                    // has come.
                    delay(60 * 60 * 1000) // Проверяем каждый час
                    
                    val authState = authStorage.authState.first()
                    val isAuthorized = authState.isLoggedIn
                    
                    // The hourly check requires login, a connection and a validated network.
                    // Otherwise that hour is skipped.
                    if (isAuthorized && networkMonitor.isOnline().value && networkMonitor.isNetworkValidated()) {
                        // Проверяем, нужно ли синхронизировать в назначенное время
                        val shouldSync = trackRepository.shouldPerformDailySync()
                        if (shouldSync) {
                            android.util.Log.d("MainViewModel", "Performing daily track sync (scheduled time reached)")
                            trackRepository.syncTracks()
                        }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    android.util.Log.e("MainViewModel", "Failed to check/perform daily track sync", e)
                }
            }
        }
        
        // Периодическая проверка синхронизации сессий (каждый час, в назначенное время)
        viewModelScope.launch(Dispatchers.IO) {
            while (true) {
                try {
                    delay(60 * 60 * 1000) // Проверяем каждый час
                    
                    val authState = authStorage.authState.first()
                    val isAuthorized = authState.isLoggedIn
                    
                    if (isAuthorized && networkMonitor.isOnline().value && networkMonitor.isNetworkValidated()) {
                        // Проверяем, нужно ли синхронизировать в назначенное время
                        val shouldSync = sessionSyncRepository.shouldPerformDailySync()
                        if (shouldSync) {
                            android.util.Log.d("MainViewModel", "Performing daily session sync (scheduled time reached)")
                            // Проверяем, есть ли несинхронизированные сессии перед синхронизацией
                            val unsyncedCount = sessionSyncRepository.getUnsyncedSessionsCount()
                            // When nothing is unsynced, the daily slot passes without a network
                            // call.
                            if (unsyncedCount > 0) {
                                sessionSyncRepository.syncSessions()
                            } else {
                                android.util.Log.d("MainViewModel", "No unsynced sessions for daily sync")
                            }
                        }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    android.util.Log.e("MainViewModel", "Failed to check/perform daily session sync", e)
                }
            }
        }
        
        // Обновляем дельту при изменении лучшего или последнего круга и типа референса
        viewModelScope.launch {
            val bestLapFlow = bestLapTime
            val lastLapFlow = lastLapTime
            val deltaReferenceFlow = settingsRepository.deltaReferenceType
            // combine emits only after all three flows have a value. Reference types other than
            // best or last lap yield null, which hides the delta.
            combine(bestLapFlow, lastLapFlow, deltaReferenceFlow) { bestLap, lastLap, referenceType ->
                when (referenceType) {
                    DeltaReferenceType.BEST_LAP -> bestLap
                    DeltaReferenceType.LAST_LAP -> lastLap
                    else -> null
                }
            }.collect { referenceLapTime ->
                if (referenceLapTime != null) {
                    updateDeltaTime()
                } else {
                    // Нет референсного времени - скрываем дельту
                    _deltaTime.value = null
                }
            }
        }

        // Показываем событие пересечения ворот и скрываем его через gateCrossingPopupDurationMs
        viewModelScope.launch {
            gateCrossingDetector.crossings.collect { event ->
                val uiEvent = GateCrossingUiEvent(event)
                _gateCrossingEvent.value = uiEvent
                // The hide timer runs in its own child coroutine so that collect is not held up
                // for 4 s. Crossings that arrive meanwhile are shown at once.
                launch {
                    delay(gateCrossingPopupDurationMs)
                    // Clear the popup only if it still shows this same event. When a newer
                    // crossing has replaced it, the newer one keeps its full display time instead
                    // of being hidden by the older timer.
                    if (_gateCrossingEvent.value == uiEvent) {
                        _gateCrossingEvent.value = null
                    }
                }
            }
        }
        viewModelScope.launch {
            // drop(1) skips the value present at subscription, so only a later switch to off
            // clears the extrema. The detector starts empty anyway.
            settingsRepository.showLocalSpeedExtrema.drop(1).collect { enabled ->
                if (!enabled) {
                    speedExtremaDetector.reset()
                    _speedExtremaMax.value = null
                    _speedExtremaMin.value = null
                }
            }
        }
        viewModelScope.launch {
            // drop(1) skips the source present at start. The battery level is cleared only when
            // the source later changes to anything other than EXTERNAL.
            activeGpsSource.drop(1).collect { source ->
                if (source != GpsProviderManager.ActiveGpsSource.EXTERNAL) {
                    _externalGpsBattery.value = null
                }
            }
        }
    }

}
