package ru.drametra.app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDateTime
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import ru.drametra.app.analytics.ProductAnalytics
import ru.drametra.app.data.auth.storage.AuthStorage
import ru.drametra.app.data.database.SectorStatistics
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
import ru.drametra.app.service.NetworkMonitor
import ru.drametra.app.service.RecordingStateHolder
import ru.drametra.app.service.SensorRecorderService
import ru.drametra.app.service.SpeedExtremaDetector

/**
 * Holds the live session screen state as StateFlows. Flows built with SharingStarted.Eagerly in
 * viewModelScope start collecting at construction and keep their upstream active until the
 * ViewModel is cleared, even with no UI subscribers.
 */
class MainViewModel(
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

    /** `true` — показывать экранную кнопку управления сессией. */
    val showOnScreenSessionButton: StateFlow<Boolean> = recordingStateHolder.showOnScreenSessionButton

    // Сессия
    private val _currentSession = MutableStateFlow<Session?>(null)
    /**
     * isRecording is derived from this flow. It is true only while the session is non-null and
     * endedAt is null, so clearing the session or setting endedAt ends recording.
     */
    val currentSession: StateFlow<Session?> = _currentSession

    // Текущий круг
    internal val currentLap: StateFlow<Lap?> = lapDetectionService.getCurrentLap()

    // ID текущей сессии
    private var currentSessionId: Long = 0L

    // Номер текущего круга
    val lapNumber: StateFlow<Int> = currentLap
        .map { it?.lapNumber ?: 1 }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 1)

    // Текущий сектор
    val currentSector: StateFlow<Int?> = lapDetectionService.getCurrentSector()

    // Время лучшего круга
    val bestLapTime: StateFlow<Long?> = lapDetectionService.getBestLapTime()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Время последнего круга
    val lastLapTime: StateFlow<Long?> = lapDetectionService.getLastLapTime()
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
    private val isRecording: StateFlow<Boolean> = _currentSession
        .map { session -> session != null && session.endedAt == null }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false
        )

    // Решение CTA: какую кнопку показывать.
    private val _ctaDecision = MutableStateFlow<CtaDecision>(
        CtaDecision.StartNormal(selectedTrackId = null)
    )
    /**
     * Until a decision is computed, the UI gets a normal start with no selected track id.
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
    private var keypointCuePopupShownThisSession = false
    /**
     * Tracked separately from the cue popup flag, so each popup can be shown once per session on
     * its own.
     */
    private var keypointLivePopupShownThisSession = false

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
        SpeedExtremaDetector(SpeedExtremaDetector.Params(onlyWhenGpsSpeedEnabled = true))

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
     * Reads BUILT_IN until the manager's flow emits its first value.
     */
    private val activeGpsSource: StateFlow<GpsProviderManager.ActiveGpsSource> =
        gpsProviderManager.activeGpsSource.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            GpsProviderManager.ActiveGpsSource.BUILT_IN
        )

    // Событие пересечения линии для всплывающего уведомления
    internal val _gateCrossingEvent = MutableStateFlow<GateCrossingUiEvent?>(null)
    /**
     * Null means no crossing popup. gateCrossingHideJob clears it after
     * gateCrossingPopupDurationMs.
     */
    val gateCrossingEvent: StateFlow<GateCrossingUiEvent?> = _gateCrossingEvent

    // Задача скрытия уведомления о пересечении
    private var gateCrossingHideJob: Job? = null

    /** Длительность показа уведомления о пересечении (мс). */
    internal val gateCrossingPopupDurationMs: Long = GateCrossingConstants.POPUP_DURATION_MS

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
    private val maxBufferSize = GpsBufferConstants.MAX_BUFFER_SIZE
    private val flushIntervalMs = GpsBufferConstants.FLUSH_INTERVAL_MS

}
