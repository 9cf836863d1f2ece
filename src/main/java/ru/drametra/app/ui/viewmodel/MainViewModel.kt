package ru.drametra.app.ui.viewmodel

import ru.drametra.app.BuildConfig

import android.util.Log
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.drametra.app.analytics.ProductAnalytics
import ru.drametra.app.data.auth.storage.AuthStorage
import ru.drametra.app.data.database.SectorStatistics
import ru.drametra.app.data.model.CrossingEvent
import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.data.model.Lap
import ru.drametra.app.data.model.LatLng
import ru.drametra.app.data.model.SectorType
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
import ru.drametra.app.domain.track.DistantTrackStartCheck
import ru.drametra.app.domain.track.StartCheckDecision
import ru.drametra.app.domain.track.TrackLocation
import ru.drametra.app.domain.track.isValidPosition
import ru.drametra.app.service.DeltaTimeCalculator
import ru.drametra.app.service.GateCrossingDetector
import ru.drametra.app.service.GpsProviderManager
import ru.drametra.app.service.LapDetectionService
import ru.drametra.app.service.NetworkMonitor
import ru.drametra.app.service.RecordingStateHolder
import ru.drametra.app.service.SensorRecorderService
import ru.drametra.app.service.SpeedExtremaDetector
import ru.drametra.app.util.DebugLogger
import ru.drametra.app.util.GeodesyUtils

/**
 * Holds the live session screen state as StateFlows. Flows built with SharingStarted.Eagerly in
 * viewModelScope start collecting at construction and keep their upstream active until the
 * ViewModel is cleared, even with no UI subscribers.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    internal val trackRepository: TrackRepository,
    private val sessionRepository: SessionRepository,
    private val lapDetectionService: LapDetectionService,
    private val deltaTimeCalculator: DeltaTimeCalculator,
    private val gpsProviderManager: GpsProviderManager,
    private val settingsRepository: SettingsRepository,
    private val monotonicTimeProvider: ru.drametra.app.service.MonotonicTimeProvider,
    internal val authStorage: AuthStorage,
    internal val sessionSyncRepository: BaseSessionSyncRepository,
    internal val networkMonitor: NetworkMonitor,
    private val sensorRecorderService: SensorRecorderService,
    activeTeamRepository: ActiveTeamRepository,
    private val productAnalytics: ProductAnalytics,
    private val sessionCtaManager: SessionCtaManager,
    private val recordingStateHolder: RecordingStateHolder,
    private val gateCrossingDetector: GateCrossingDetector,
    private val trackGateRepository: TrackGateRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val trackFavoritesRepository: TrackFavoritesRepository,
    /**
     * Диспетчер для фоновой работы вне главного потока.
     * По умолчанию [Dispatchers.Default].
     */
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ViewModel() {
    /**
     * Internal rather than private, so code elsewhere in the module can write the track directly;
     * outside code reads only currentTrack.
     */
    internal val _currentTrack = MutableStateFlow<Track?>(null)
    /** Текущая трасса. */
    val currentTrack: StateFlow<Track?> = _currentTrack

    /** Трасса, выбранная пользователем. */
    val selectedTrack: StateFlow<Track?> = trackRepository.selectedTrack
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Активная команда. */
    val activeTeam: StateFlow<ActiveTeam?> = activeTeamRepository.activeTeam
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** `true` — показывать экранную кнопку управления сессией. */
    val showOnScreenSessionButton: StateFlow<Boolean> = combine(
        settingsRepository.volumeDownAction,
        settingsRepository.volumeUpAction,
        settingsRepository.hideOnScreenSessionControl
    ) { down, up, hide ->
        val controlInStack = down == VolumeDownAction.START_STOP_SESSION || up == VolumeDownAction.START_STOP_SESSION
        // The button may be hidden only while a volume key starts/stops recording, so a session
        // can always be started. Until settings arrive, the initial value is true.
        !(controlInStack && hide)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = true
    )

    // Сессия
    private val _currentSession = MutableStateFlow<Session?>(null)
    /**
     * isRecording is derived from this flow. It is true only while the session is non-null and
     * endTime is null, so clearing the session or setting endTime ends recording.
     */
    val currentSession: StateFlow<Session?> = _currentSession

    // Текущий круг
    internal val currentLap: StateFlow<Lap?> = lapDetectionService.currentLap

    // ID текущей сессии
    internal var currentSessionId: Long = 0L

    // Номер текущего круга
    val lapNumber: StateFlow<Int> = currentLap
        .map { it?.lapNumber ?: 1 }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 1)

    // Текущий сектор
    val currentSector: StateFlow<Int?> = lapDetectionService.currentSector

    // Время лучшего круга
    val bestLapTime: StateFlow<Long?> = lapDetectionService.bestLapTime
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Время последнего круга
    val lastLapTime: StateFlow<Long?> = lapDetectionService.lastLapTime
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Время текущего круга (в миллисекундах)
    private val _currentLapTime = MutableStateFlow<Long>(0)
    /**
     * Starts at 0 rather than null, so the timer shows zero before the first lap begins.
     */
    val currentLapTime: StateFlow<Long> = _currentLapTime

    // Дельта времени (в миллисекундах)
    private val _deltaTime = MutableStateFlow<Long?>(null)
    /**
     * Null means there is no delta yet. This is kept apart from 0, which is a real zero
     * difference.
     */
    val deltaTime: StateFlow<Long?> = _deltaTime

    // Список всех пересечений, зафиксированных в текущей сессии.
    internal val _crossings = MutableStateFlow<List<CrossingEvent>>(emptyList())
    /**
     * Internal mutable backing, so module code can append crossings. Starts empty for a session
     * with no crossings.
     */
    val crossings: StateFlow<List<CrossingEvent>> = _crossings
    
    // Статистика по секторам для текущей сессии
    private val _sectorStatistics = MutableStateFlow<List<SectorStatistics>>(emptyList())
    val sectorStatistics: StateFlow<List<SectorStatistics>> = _sectorStatistics

    // Состояние записи: сессия открыта и не завершена.
    val isRecording: StateFlow<Boolean> = _currentSession
        .map { session -> session != null && session.endTime == null }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false
        )

    // Решение CTA: какую кнопку показывать.
    private val _ctaDecision = MutableStateFlow<CtaDecision>(
        CtaDecision.None
    )
    /**
     * Until a decision is computed, the UI gets CtaDecision.None (no card).
     */
    val ctaDecision: StateFlow<CtaDecision> = _ctaDecision

    private val _distantTrackPrompt = MutableStateFlow<DistantTrackPromptState?>(null)
    /**
     * Null means no prompt is shown.
     */
    val distantTrackPrompt: StateFlow<DistantTrackPromptState?> = _distantTrackPrompt

    // Показывать ли кнопку проверки дальней трассы.
    private val _distantTrackCheckVisible = MutableStateFlow(false)
    val distantTrackCheckVisible: StateFlow<Boolean> = _distantTrackCheckVisible

    /**
     * Both ids start as null, meaning no lap id has been stored yet.
     */
    private var previousLastLapId: Long? = null
    private var previousBestLapId: Long? = null
    private var nearbyStartPending = false
    /** Идёт проверка дальней трассы. */
    private var distantTrackCheckInFlight = false
    /** Текущая сессия начата на избранной трассе. */
    var startedOnFavoriteTrack: Boolean = false
        /**
         * Only this ViewModel can change the flag; everything else gets a read-only view.
         */
        private set

    /**
     * Plain private flags rather than flows, so the UI never observes them.
     */
    private var isStartingSession = false
    private var isStoppingSession = false

    // Попапы ключевых точек уже показывались в текущей сессии
    internal var keypointCuePopupShownThisSession = false
    /**
     * Tracked separately from the cue popup flag, so each popup can be shown once per session on
     * its own.
     */
    internal var keypointLivePopupShownThisSession = false

    // Точность GPS
    private val _gpsAccuracy = MutableStateFlow<Float?>(null)
    val gpsAccuracy: StateFlow<Float?> = _gpsAccuracy

    // Текущая скорость (км/ч)
    private val _currentSpeed = MutableStateFlow<Float?>(null)
    val currentSpeed: StateFlow<Float?> = _currentSpeed
    private var lastGpsPoint: GpsPoint? = null
    private var previousGpsPoint: GpsPoint? = null
    private var lastKnownGpsPoint: GpsPoint? = null

    /** Детектор локальных экстремумов модуля скорости. */
    private val speedExtremaDetector =
        SpeedExtremaDetector()

    /** В детектор экстремумов уже передавались точки в текущей сессии. */
    private var localSpeedExtremaFedThisSession = false

    /** Текущий максимум модуля скорости за сессию (км/ч). */
    private val _speedExtremaMax = MutableStateFlow<Float?>(null)
    /**
     * Null until the detector reports a maximum for the session.
     */
    val speedExtremaMax: StateFlow<Float?> = _speedExtremaMax

    /** Текущий минимум модуля скорости за сессию (км/ч). */
    private val _speedExtremaMin = MutableStateFlow<Float?>(null)
    /**
     * Null until the detector reports a minimum for the session.
     */
    val speedExtremaMin: StateFlow<Float?> = _speedExtremaMin

    // Время сессии (длительность в миллисекундах)
    private val _sessionTime = MutableStateFlow<Long>(0)
    val sessionTime: StateFlow<Long> = _sessionTime
    
    // Время начала сессии (для вычисления длительности)
    private var sessionStartTime: LocalDateTime? = null
    
    /** В текущей сессии уже фиксировалось событие live_delta. */
    private var sessionLiveDeltaEventFired = false

    /**
     * Kept as a set, so repeated presentations of the same block are stored only once per session.
     */
    private val deltaBlockPresentationsSeenThisSession = mutableSetOf<DeltaBlockPresentation>()

    // Время начала текущего круга
    private var lapStartTime: LocalDateTime? = null

    // Заряд внешнего GPS-приёмника
    internal val _externalGpsBattery = MutableStateFlow<Int?>(null)
    /**
     * Null until a battery level is written. It is internal so module code can update it.
     */
    val externalGpsBattery: StateFlow<Int?> = _externalGpsBattery

    /**
     * Reads BUILTIN until the manager's flow emits its first value.
     */
    val activeGpsSource: StateFlow<GpsProviderManager.ActiveGpsSource> =
        gpsProviderManager.activeGpsSource.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            GpsProviderManager.ActiveGpsSource.BUILTIN
        )

    // Событие пересечения линии для всплывающего уведомления
    internal val _gateCrossingEvent = MutableStateFlow<GateCrossingUiEvent?>(null)
    /**
     * Null means no crossing popup. gateCrossingHideJob clears it after
     * gateCrossingPopupDurationMs.
     */
    val gateCrossingEvent: StateFlow<GateCrossingUiEvent?> = _gateCrossingEvent

    // Задача скрытия уведомления о пересечении
    internal var gateCrossingHideJob: Job? = null

    /** Длительность показа уведомления о пересечении (мс). */
    internal val gateCrossingPopupDurationMs: Long = 4000L

    /** Internal buffer for GPS points */
    private val gpsBuffer = ConcurrentLinkedQueue<GpsPoint>()

    /** Мьютекс, защищающий операции с буфером GPS-точек. */
    private val bufferMutex = kotlinx.coroutines.sync.Mutex()
    /**
     * Null until a flush job has been launched.
     */
    private var bufferFlushJob: Job? = null
    private var totalPointsBuffered = 0
    private var totalBatchesWritten = 0
    
    // Конфигурация буфера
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
            val wasLoggedOut = Ref.BooleanRef()
            wasLoggedOut.element = !authStorage.authState.first().isLoggedIn
            authStorage.authState.collect(AuthSyncCollector(wasLoggedOut, this, this@MainViewModel))
        }
        
        // Автоматически синхронизируем сессии при восстановлении интернета
        // Обрабатываем переход offline -> online
        viewModelScope.launch(Dispatchers.IO) {
            delay(2000)
            // isOnline is a StateFlow, so collect first replays its current value. That value
            // equals this seed, so startup alone causes no sync.
            val wasOffline = Ref.BooleanRef()
            wasOffline.element = !networkMonitor.isOnline.value
            networkMonitor.isOnline.collect(NetworkRetryCollector(wasOffline, this@MainViewModel))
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
                    if (isAuthorized && networkMonitor.isOnline.value && networkMonitor.isNetworkValidated()) {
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
                    
                    if (isAuthorized && networkMonitor.isOnline.value && networkMonitor.isNetworkValidated()) {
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
            // combine emits only after all three flows have a value; the reference is updated while
            // a session is active and cleared otherwise.
            combine(bestLapFlow, lastLapFlow, deltaReferenceFlow, ReferenceTimesCombiner()::invoke)
                .collect(ReferenceUpdateCollector(this@MainViewModel))
        }

        // Показываем событие пересечения ворот и скрываем его через gateCrossingPopupDurationMs
        viewModelScope.launch {
            gateCrossingDetector.crossings.collect(GateCrossingEventCollector(this@MainViewModel, this))
        }
        viewModelScope.launch {
            // drop(1) skips the value present at subscription, so only a later switch of the
            // setting resets the extrema, and only while recording.
            settingsRepository.showLocalSpeedExtrema.drop(1).collect(SpeedResetCollector(this@MainViewModel))
        }
        viewModelScope.launch {
            // drop(1) skips the source present at start. The battery level is cleared only when
            // the source later changes to anything other than an external receiver.
            activeGpsSource.drop(1).collect { source ->
                if (source != GpsProviderManager.ActiveGpsSource.EXTERNAL_BLUETOOTH &&
                    source != GpsProviderManager.ActiveGpsSource.EXTERNAL_TCP
                ) {
                    _externalGpsBattery.value = null
                }
            }
        }
        viewModelScope.launch {
            // Any later change of the GPS source resets the speed extrema.
            activeGpsSource.drop(1).collect(GpsSourceCollector(this@MainViewModel))
        }
    }

    internal fun resetSpeedExtrema() {
        // The flows take the detector's own post-reset values so the UI never disagrees with the
        // detector.
        speedExtremaDetector.reset()
        _speedExtremaMax.value = speedExtremaDetector.max
        _speedExtremaMin.value = speedExtremaDetector.min
    }
    
    /**
     * Only the chosen reference type is refreshed. The other one's stored lap ID stays untouched.
     */
    internal suspend fun updateDeltaReference(referenceType: DeltaReferenceType, bestTime: Long?, lastTime: Long?) {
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
        val flushed = flushGpsBuffer(forceFlush = true)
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
    
    internal fun clearDeltaReference() {
        deltaTimeCalculator.clearReferenceLap()
        // Forgetting both IDs makes the next update set a reference again, even for the same lap
        // as before.
        previousBestLapId = null
        previousLastLapId = null
    }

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
                        StartCheckDecisionRequest(this@MainViewModel, selectedTrack, currentLatLng)()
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
    internal suspend fun resolveStartCheckDecision(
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
        val candidates = trackRepository.allTracks.first()
            .asSequence()
            // Excluding the selected track is by id (not by object), so that even an object
            // with such an id in the list is not counted as a nearby suggestion.
            .filter { it.trackId != selectedTrack.trackId }
            .mapNotNull { resolveDistantTrackLocation(it, currentPosition) }
            .toList()

        return DistantTrackStartCheck.evaluate(
            currentPosition = currentPosition,
            selected = selectedLocation,
            others = candidates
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
                if (BuildConfig.FEATURE_IMU_RECORDING) sensorRecorderService.start(currentSessionId)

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
                                SessionSyncAction(this@MainViewModel)()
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

    private fun addGpsPointToBuffer(gpsPoint: GpsPoint) {
        gpsBuffer.offer(gpsPoint)
        // Points re-queued after a failed flush bypass this counter, so each point is counted
        // once.
        totalPointsBuffered++
        
        // Check buffer size limit
        if (gpsBuffer.size >= maxBufferSize) {
            // Flush immediately to prevent overflow
            viewModelScope.launch {
                // Each offer made at or above the limit launches its own flush. They queue on the
                // mutex, and the later ones find the buffer empty and return 0.
                flushGpsBuffer(forceFlush = true)
            }
        }
    }
    
    
    /**
     * Flush GPS buffer to database.
     *
     * Thread-safety: Uses mutex for coordinated access when needed.
     * The ConcurrentLinkedQueue provides the primary thread-safety.
     */
    private suspend fun flushGpsBuffer(forceFlush: Boolean = false): Int {
        // Use mutex to ensure only one flush operation at a time
        bufferMutex.withLock {
            if (gpsBuffer.isEmpty()) {
                return 0
            }

            // Drain buffer (ConcurrentLinkedQueue is already thread-safe for polling)
            val points = mutableListOf<GpsPoint>()
            // Offers are not blocked by the mutex, so points added while draining join this batch.
            // The loop ends only once the queue is seen empty.
            while (gpsBuffer.isNotEmpty()) {
                gpsBuffer.poll()?.let { points.add(it) }
            }

            if (points.isEmpty()) {
                return 0
            }

            return try {
                // Batch insert to database
                sessionRepository.insertGpsPoints(points)
                // Counts only batches whose insert did not throw.
                totalBatchesWritten++
                points.size
            } catch (e: Exception) {
                // On failure the drained points go back on the tail of the queue, behind any
                // points offered during the insert, so queue order no longer matches arrival
                // order. The next flush retries them.
                Log.e("MainViewModel", "Failed to flush GPS buffer: ${e.message}", e)
                // Re-add points to buffer on failure
                points.forEach { gpsBuffer.offer(it) }
                0
            }
        }
    }
    
    /**
     * Start periodic buffer flush scheduler.
     */
    private fun startBufferFlushScheduler() {
        stopBufferFlushScheduler()
        
        bufferFlushJob = viewModelScope.launch {
            // isRecording is checked only after each delay and flush, so one more flush can run
            // after recording stops unless the job is cancelled.
            while (isRecording.value) {
                delay(flushIntervalMs)
                flushGpsBuffer()
            }
        }
    }
    
    /**
     * Stop buffer flush scheduler.
     */
    private fun stopBufferFlushScheduler() {
        bufferFlushJob?.cancel()
        bufferFlushJob = null
    }
    
    /**
     * Force flush all buffered GPS points.
     */
    private suspend fun forceFlushAllBuffer() {
        // Cancelling first stops further periodic flushes. A flush already holding the mutex still
        // finishes before this one runs.
        stopBufferFlushScheduler()
        flushGpsBuffer(forceFlush = true)
    }
    
    /**
     * Update current lap time.
     */
    private fun updateCurrentLapTime() {
        // When not recording, the last shown lap time is kept rather than cleared.
        if (!isRecording.value) return
        _currentLapTime.value = lapDetectionService.getCurrentLapTime()
    }
    
    /**
     * Update session time
     */
    private fun updateSessionTime() {
        val startTime = sessionStartTime
        if (isRecording.value && startTime != null) {
            val now = monotonicTimeProvider.nowUtc()
            val duration = ChronoUnit.MILLIS.between(startTime, now)
            _sessionTime.value = duration
        }
    }
    
    /**
     * Updates the delta between current lap time and the reference time.
     */
    private fun updateDeltaTime() {
        if (!isRecording.value) {
            _deltaTime.value = null
            return
        }
        
        val currentLap = lapDetectionService.getCurrentLapTime()
        val best = bestLapTime.value
        val last = lastLapTime.value
        val currentGps = lastGpsPoint
        val hasRef = deltaTimeCalculator.hasReferenceLap()
        val refType = settingsRepository.deltaReferenceType.value
        
        DebugLogger.logVerbose("DEBUG_DELTA", "updateDeltaTime: realCurrentLapTime=$currentLap, bestTime=$best, lastTime=$last, hasGps=${currentGps != null}, hasReference=$hasRef, referenceType=$refType")
        
        // Advanced delta needs lap time > 2 seconds, a GPS point and a reference lap
        if (currentLap > 2000L && currentGps != null && hasRef) {
            val autoDelta = deltaTimeCalculator.calculateDelta(currentGps, previousGpsPoint, currentLap)
            
            // A null result clears the delta and records no presentation.
            _deltaTime.value = autoDelta                ?.also {
                    deltaBlockPresentationsSeenThisSession.add(settingsRepository.deltaBlockPresentation.value)
                }
            DebugLogger.logVerbose("DEBUG_DELTA", "Using advanced delta calculation: ${_deltaTime.value}")
        } else {
            val reasons = mutableListOf<String>()
            if (currentLap <= 2000L) reasons.add("lapTime=${currentLap}ms<=2000")
            if (currentGps == null) reasons.add("noGPS")
            if (!hasRef) reasons.add("noReference")
            DebugLogger.logVerbose("DEBUG_DELTA", "Delta not calculated: ${reasons.joinToString(", ")}")
            
            // Any reference type other than BEST_LAP falls back to the last lap.
            val referenceTime = if (refType == DeltaReferenceType.BEST_LAP) best else last
            
            if (referenceTime != null && currentLap > 0) {
                // A zero reference gives infinite progress, which lands in the null branch below.
                // Progress above 1.0 means the current lap already exceeds the reference.
                val progressProportion = currentLap.toDouble() / referenceTime
                if (progressProportion <= 1.0) {
                    val expectedProportionalTime = (referenceTime * progressProportion).toLong()
                    val delta = currentLap - expectedProportionalTime
                    _deltaTime.value = delta
                    deltaBlockPresentationsSeenThisSession.add(settingsRepository.deltaBlockPresentation.value)
                    DebugLogger.logVerbose("DEBUG_DELTA", "Using simple delta calculation: progress=$progressProportion, expectedTime=$expectedProportionalTime, delta=$delta, referenceType=$refType")
                } else {
                    _deltaTime.value = null
                    DebugLogger.logVerbose("DEBUG_DELTA", "Progress > 1.0, no delta")
                }
            } else {
                _deltaTime.value = null
                DebugLogger.logVerbose("DEBUG_DELTA", "No reference time available or no current lap time")
            }
        }
    }
    
    /**
     * Get delta color based on time difference
     */
    fun getDeltaColor(): Color {
        val delta = _deltaTime.value
        return when {
            delta == null -> Color.White
            // Zero counts as not slower, so it shows green.
            delta <= 0L -> Color.Green
            else -> Color.Red
        }
    }
    
    /**
     * Format time for display
     */
    fun formatTime(milliseconds: Long): String {
        // 90_250 ms gives 90.25 s, formatted as "1:30.250". Under a minute, 9_500 gives "9.500".
        val totalSeconds = milliseconds / 1000.0
        val minutes = (totalSeconds / 60.0).toInt()
        val seconds = (totalSeconds % 60.0).toInt()
        val millis = ((totalSeconds % 1) * 1000).toInt()
        
        return if (minutes == 0) {
            String.format("%d.%03d", seconds, millis)
        } else {
            String.format("%d:%02d.%03d", minutes, seconds, millis)
        }
    }

    /**
     * Formats delta with a sign and hundredths of a second.
     *
     * Examples: "+1.50", "-0.08", "+10.20", "+1:10.50"
     */
    fun formatDeltaTime(milliseconds: Long): String {
        val absoluteMilliseconds = kotlin.math.abs(milliseconds)
        val sign = if (milliseconds >= 0) "+" else "-"
        // Truncates rather than rounds. 1_509 gives "+1.50", -80 gives "-0.08", and zero gives
        // "+0.00".
        val hundredths = absoluteMilliseconds / 10

        return if (absoluteMilliseconds < 60_000) {
            String.format("%s%d.%02d", sign, hundredths / 100, hundredths % 100)
        } else {
            val totalSeconds = hundredths / 100
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60
            // 70_509 gives 7050 hundredths, which is 1 min 10 s 50, so "+1:10.50".
            val remainderHundredths = hundredths % 100
            String.format("%s%d:%02d.%02d", sign, minutes, seconds, remainderHundredths)
        }
    }
    
    /**
     * Format session time for display.
     */
    fun formatSessionTime(milliseconds: Long): String {
        // Whole seconds, truncated: 59_999 gives "59" and 125_000 gives "2:05".
        val totalSeconds = milliseconds / 1000
        val minutes = (totalSeconds / 60).toInt()
        val seconds = (totalSeconds % 60).toInt()

        return if (minutes == 0) {
            String.format("%d", seconds)
        } else {
            String.format("%d:%02d", minutes, seconds)
        }
    }

    // ═══════════════════════════════════════════════════════════
    // Жизненный цикл и очистка ресурсов
    // ═══════════════════════════════════════════════════════════

    override fun onCleared() {
        super.onCleared()
        CoroutineScope(defaultDispatcher).launch {
            // Финальная запись буфера только если запись активна
            if (isRecording.value) {
                forceFlushAllBuffer()
            } else {
                // Только если запись остановлена - останавливаем планировщик
                stopBufferFlushScheduler()
            }
        }
        DebugLogger.logVerbose("GPS Buffer", "ViewModel cleared, buffer flushed")
    }

    // ═══════════════════════════════════════════════════════════
    // Логирование состояния GPS буфера
    // ═══════════════════════════════════════════════════════════

    /**
     * Получение статистики GPS буфера для отладки
     */
    fun getGpsBufferStats(connectedLabel: String, disconnectedLabel: String): String {
        // The caller passes in the labels, so this class needs no string resources. Example
        // output: "GPS: <provider> | BT: <connectedLabel> | Buffer: 12, Batches: 3".
        return "GPS: ${gpsProviderManager.getCurrentProviderName()} | BT: ${if (gpsProviderManager.isBluetoothGpsConnected()) connectedLabel else disconnectedLabel} | Buffer: ${gpsBuffer.size}, Batches: $totalBatchesWritten"
    }

    // ═══════════════════════════════════════════════════════════
    // Управление GPS трекингом
    // ═══════════════════════════════════════════════════════════

    /**
     * Принудительно переключить на Bluetooth GPS
     */
    fun forceBluetoothGps() {
        // The log line is written only when debug info is enabled. The provider switch always
        // happens.
        if (settingsRepository.isDebugInfoEnabled.value) {
            android.util.Log.d("DEBUG_GPS_FLOW", "MainViewModel - Принудительное переключение на Bluetooth GPS")
        }
        gpsProviderManager.switchToProvider(GpsProviderManager.GpsProvider.BLUETOOTH)
    }

    /**
     * Принудительно переключить на внутренний GPS
     */
    fun forceInternalGps() {
        if (settingsRepository.isDebugInfoEnabled.value) {
            android.util.Log.d("DEBUG_GPS_FLOW", "MainViewModel - Принудительное переключение на внутренний GPS")
        }
        gpsProviderManager.switchToProvider(GpsProviderManager.GpsProvider.INTERNAL)
    }

    // ═══════════════════════════════════════════════════════════
    // Отладка и управление референсом дельты
    // ═══════════════════════════════════════════════════════════

    /**
     * Принудительно обновить референс дельты времени из лучшего круга текущей сессии
     */
    fun forceUpdateDeltaReference() {
        DebugLogger.logVerbose("DEBUG_DELTA", "MainViewModel - Принудительное обновление референса дельта времени")

        viewModelScope.launch {
            // The id is read once so the database query and the log lines all refer to the same
            // session, even if currentSessionId changes while this coroutine is suspended.
            val sessionId = currentSessionId
            // Zero and negative ids both count as "no active session" here, while the other
            // methods check only for zero.
            if (sessionId <= 0) {
                DebugLogger.logVerbose("DEBUG_DELTA", "Force update: no active session")
                return@launch
            }

            // Ищем лучший круг в БД для текущей сессии
            val bestLap = sessionRepository.getBestLapForSession(sessionId)
            if (bestLap != null) {
                DebugLogger.logVerbose("DEBUG_DELTA", "Force update: found best lap ${bestLap.lapNumber}, duration ${bestLap.duration}ms, ID ${bestLap.id}")

                // A false result means the reference points could not be loaded, and the old
                // reference stays in place.
                val success = setNewReference(bestLap, "best (forced)")
                if (success) {
                    // После успешной загрузки обновляем previousBestLapId
                    previousBestLapId = bestLap.id
                    DebugLogger.logVerbose("DEBUG_DELTA", "Force update: reference lap updated successfully")
                } else {
                    DebugLogger.logVerbose("DEBUG_DELTA", "Force update: failed to load GPS points for reference")
                }
            } else {
                DebugLogger.logVerbose("DEBUG_DELTA", "Force update: no best lap found")
            }
        }
    }

    /**
     * Получить диагностическую информацию о состоянии дельта времени
     */
    fun getDeltaDebugInfo(): String {
        val refInfo = deltaTimeCalculator.getReferenceInfo()
        val hasRef = refInfo["hasReference"]
        val refPoints = refInfo["referencePoints"]
        val refDuration = refInfo["referenceDuration"]

        // A key missing from the map is printed as "null", for example "hasRef=null".
        return "Delta Debug: hasRef=$hasRef, points=$refPoints, duration=${refDuration}ms"
    }

    // ═══════════════════════════════════════════════════════════
    // Загрузка и обработка данных о прохождении секторов
    // ═══════════════════════════════════════════════════════════

    /**
     * Загрузить все данные о пересечениях для текущей сессии
     */
    private var crossingsCollectJob: Job? = null

    private fun loadCrossingsData() {
        android.util.Log.d("MainViewModel", "loadCrossingsData called with sessionId: $currentSessionId")

        if (currentSessionId == 0L) {
            android.util.Log.w("MainViewModel", "loadCrossingsData: No active session (currentSessionId == 0)")
            return
        }

        // The crossings collector and the statistics load run in separate coroutines because
        // collect does not return while the flow stays open, so code after it in the same
        // coroutine would never run.
        crossingsCollectJob?.cancel()
        crossingsCollectJob = viewModelScope.launch {
            android.util.Log.d("MainViewModel", "Starting to load crossings for session: $currentSessionId")

            // Загружаем пересечения
            sessionRepository.getCrossingsForSessionFlow(currentSessionId).collect(LoadCrossingsCollector(this@MainViewModel))
        }

        // Statistics are read once per call and are not refreshed when new crossings arrive on the
        // flow above.
        viewModelScope.launch {
            // Загружаем статистику секторов
            val stats = sessionRepository.getSectorStatistics(currentSessionId)
            android.util.Log.d("MainViewModel", "Loaded ${stats.size} sector statistics")
            _sectorStatistics.value = stats
        }
    }

    // ═══════════════════════════════════════════════════════════
    // Публичные методы: данные о пересечениях
    // ═══════════════════════════════════════════════════════════

    /**
     * Получить все пересечения для круга
     */
    fun getCrossingsForLap(lapId: Long): Flow<List<CrossingEvent>> {
        return sessionRepository.getCrossingsForLapFlow(lapId)
    }

    /**
     * Получить пересечения для конкретного сектора
     */
    suspend fun getCrossingsForSector(sectorType: SectorType): List<CrossingEvent> {
        val sessionId = currentSessionId
        // With no session the query is skipped and the result is empty rather than an error.
        return if (sessionId != 0L) {
            sessionRepository.getCrossingsForSector(sessionId, sectorType)
        } else {
            emptyList()
        }
    }

    /**
     * Получить среднюю скорость для сектора
     */
    suspend fun getAverageSpeedForSector(sectorType: SectorType): Float? {
        val sessionId = currentSessionId
        // A null result covers both "no session" and the repository returning no average.
        return if (sessionId != 0L) {
            sessionRepository.getAverageSpeedForSector(sessionId, sectorType)
        } else {
            null
        }
    }

    /**
     * Получить пересечения с низким confidence
     */
    suspend fun getLowConfidenceCrossings(minConfidence: Float = 0.5f): List<CrossingEvent> {
        // Crossings with confidence below this threshold are returned, with 0.5 as the default
        // cut-off.
        return sessionRepository.getLowConfidenceCrossings(minConfidence)
    }

    /**
     * Получить маркеры пересечений для отображения на карте
     */
    fun getCrossingMarkersForMap(): List<CrossingMarker> {
        // This is a one-time read of the cached value, not a subscription. It is empty until the
        // crossings flow has emitted.
        val crossings = _crossings.value
        android.util.Log.d("MainViewModel", "getCrossingMarkersForMap: ${crossings.size} crossings available")
        val markers = crossings.map { crossing ->
            CrossingMarker(
                coordinates = LatLng(crossing.latitude, crossing.longitude),
                speed = crossing.speed,
                acceleration = crossing.acceleration,
                confidence = crossing.confidence,
                type = crossing.sectorType,
                timestamp = crossing.timestamp
            )
        }
        android.util.Log.d("MainViewModel", "getCrossingMarkersForMap: created ${markers.size} markers")
        return markers
    }

    /**
     * Получить статистику по confidence для сессии
     */
    suspend fun getConfidenceStatistics(): ConfidenceStatistics? {
        val sessionId = currentSessionId
        // A null result means no session, which the caller can tell apart from a session that has
        // zero crossings.
        if (sessionId == 0L) {
            return null
        }

        // Средний confidence
        val averageConfidence = sessionRepository.getAverageConfidenceForSession(sessionId)

        // Пересечения с низким confidence
        val lowConfidenceCrossings = sessionRepository.getLowConfidenceCrossings(0.5f)
            .filter { it.sessionId == sessionId }

        // Общее количество пересечений
        val totalCrossings = _crossings.value.size

        // A missing average becomes 0f, so a session with no crossings shows an average of 0.
        return ConfidenceStatistics(
            averageConfidence = averageConfidence ?: 0f,
            lowConfidenceCount = lowConfidenceCrossings.size,
            totalCrossings = totalCrossings
        )
    }
}

private const val TAG = "MainViewModel"
// Delay before the start-check spinner is shown.
private const val DISTANT_TRACK_CHECK_SPINNER_DELAY_MS = 150L
