package ru.drametra.app.data.repository

import android.content.SharedPreferences
import com.google.gson.Gson
import java.time.LocalDateTime
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.drametra.app.data.database.TrackDao
import ru.drametra.app.data.model.ConflictResolution
import ru.drametra.app.data.model.CrossingDirection
import ru.drametra.app.data.model.LatLng
import ru.drametra.app.data.model.Sector
import ru.drametra.app.data.model.SectorType
import ru.drametra.app.data.model.Track
import ru.drametra.app.data.model.TrackConfiguration
import ru.drametra.app.data.model.TrackConflict
import ru.drametra.app.data.model.TrackDirection
import ru.drametra.app.data.model.TrackType

/**
 * Репозиторий для работы с треками
 */
@Singleton
class TrackRepository @Inject constructor(
    private val trackDao: TrackDao,
    private val trackSyncRepository: TrackSyncRepository,
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson
) {
    
    /**
     * The scope uses SupervisorJob, so a failure in one launched task does not cancel the other.
     * Dispatchers.IO keeps the database and preference reads off the main thread.
     */
    private val repositoryScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    
    private val _selectedTrack = MutableStateFlow<Track?>(null)
    /**
     * This is a read-only view. Only this repository changes the selection.
     */
    val selectedTrack: StateFlow<Track?> = _selectedTrack.asStateFlow()
    
    // Состояние синхронизации треков
    val syncState: StateFlow<TrackSyncRepository.SyncState> = trackSyncRepository.syncState
    /**
     * This is exposed directly from the sync repository, so conflicts appear here without any
     * copying.
     */
    val conflicts: StateFlow<List<TrackConflict>> = trackSyncRepository.conflicts
    
    // Получаем все треки как Flow
    val allTracks: Flow<List<Track>>
        get() = trackDao.getAllTracks()
    
    /**
     * Both start-up tasks are launched on the same scope, and neither waits for the other.
     * selectedTrack can still be null when the system tracks are created or the default is chosen.
     */
    init {
        // Загружаем выбранный трек при инициализации
        loadSelectedTrack()
        
        // Инициализация выполняется в фоновом потоке
        repositoryScope.launch {
            // Создаём недостающие системные треки
            initializeSystemTracks()
        }
    }
    
    /**
     * Загружает выбранный трек из настроек
     */
    private fun loadSelectedTrack() {
        // The read is launched so the constructor does not block on the database. If the stored id
        // has no matching track, the value stays null.
        repositoryScope.launch {
            val selectedTrackId = sharedPreferences.getString(SELECTED_TRACK_ID_KEY, null)
            if (selectedTrackId != null) {
                val track = trackDao.getTrackById(selectedTrackId)
                _selectedTrack.value = track
            }
        }
    }
    
    /**
     * Получает трек по ID
     */
    suspend fun getTrackById(trackId: String): Track? {
        return trackDao.getTrackById(trackId)
    }
    
    /**
     * Добавляет новый трек
     */
    suspend fun insertTrack(track: Track) {
        // Пользовательские треки помечаем для синхронизации
        val isManualTrack = track.type == TrackType.USER
        // Every insert stamps the current time and stores a version one higher than the one passed
        // in, so 0 becomes 1. needsSync is recomputed from the type and is true only for USER
        // tracks. A caller's needsSync value is ignored.
        val updatedTrack = track.copy(
            needsSync = isManualTrack,
            updatedAt = java.time.LocalDateTime.now(),
            version = track.version + 1
        )
        trackDao.insertTrack(updatedTrack)
    }
    
    /**
     * Обновляет существующий трек
     */
    suspend fun updateTrack(track: Track) {
        // Пользовательские треки помечаем для синхронизации
        val needsSync = track.type == TrackType.USER
        // Same rule as insertTrack: each update raises the version by one, for example 4 to 5.
        // needsSync is forced to false for every non-USER track.
        val updatedTrack = track.copy(
            needsSync = needsSync,
            updatedAt = java.time.LocalDateTime.now(),
            version = track.version + 1
        )
        trackDao.updateTrack(updatedTrack)
    }
    
    /**
     * Логически удаляет трек и уведомляет сервер об удалении пользовательского трека
     * Системные треки нельзя удалить
     */
    suspend fun deleteTrack(trackId: String) {
        // A null result for an unknown id passes both type checks. The soft delete is still issued
        // and the server is not notified.
        val track = getTrackById(trackId)
        
        // Проверяем, не является ли это системным треком
        if (track?.type == TrackType.SYSTEM) {
            // This is thrown before any database change, so a system track is left untouched.
            throw IllegalArgumentException("Cannot delete system tracks")
        }
        
        // Помечаем как удаленный (soft delete)
        trackDao.markTrackAsDeleted(trackId)
        
        // Уведомляем сервер о удалении если это пользовательский трек
        if (track?.type == TrackType.USER) {
            // The server is told only after the local soft delete, and only for USER tracks.
            trackSyncRepository.deleteTrack(trackId)
        }
    }
    
    /**
     * Удаляет трек (устаревший метод для обратной совместимости)
     */
    @Deprecated("Use deleteTrack(trackId: String) instead")
    suspend fun deleteTrack(track: Track) {
        // This delegates to the id-based overload so the system-track rule applies here too.
        deleteTrack(track.trackId)
    }
    
    /**
     * Удаляет трек по ID (устаревший метод для обратной совместимости)
     */
    @Deprecated("Use deleteTrack(trackId: String) instead")
    suspend fun deleteTrackById(trackId: String) {
        // This delegates so the same system-track check and server notification apply.
        deleteTrack(trackId)
    }
    
    /**
     * Выбирает трек
     */
    suspend fun selectTrack(track: Track) {
        // The in-memory value changes first. apply() writes preferences asynchronously and returns
        // at once, so this call never suspends.
        _selectedTrack.value = track
        sharedPreferences.edit()
            .putString(SELECTED_TRACK_ID_KEY, track.trackId)
            .apply()
    }
    
    /**
     * Выбирает трек по ID
     */
    suspend fun selectTrackById(trackId: String) {
        val track = getTrackById(trackId)
        // An unknown id is ignored and the current selection stays unchanged.
        if (track != null) {
            selectTrack(track)
        }
    }
    
    /**
     * Получает ID выбранного трека
     */
    fun getSelectedTrackId(): String? {
        // This reads preferences, not selectedTrack. It can return an id before the start-up load
        // has filled the flow.
        return sharedPreferences.getString(SELECTED_TRACK_ID_KEY, null)
    }
    
    /**
     * Очищает выбранный трек
     */
    fun clearSelectedTrack() {
        // Both the flow and the stored id are cleared, so the next start will pick the default
        // track again.
        _selectedTrack.value = null
        sharedPreferences.edit()
            .remove(SELECTED_TRACK_ID_KEY)
            .apply()
    }
    
    // ========== Методы синхронизации ==========
    
    /**
     * Синхронизация треков с сервером
     */
    suspend fun syncTracks(): Result<Unit> {
        return trackSyncRepository.syncTracks()
    }
    
    /**
     * Разрешение конфликта
     */
    suspend fun resolveConflict(
        trackId: String,
        resolution: ConflictResolution
    ): Result<Unit> {
        return trackSyncRepository.resolveConflict(trackId, resolution)
    }
    
    /**
     * Создание публичной ссылки для трека
     */
    suspend fun shareTrack(trackId: String): Result<String> {
        return trackSyncRepository.shareTrack(trackId)
    }
    
    /**
     * Импорт трека по коду шаринга
     */
    suspend fun importSharedTrack(shareCode: String): Result<Track> {
        return trackSyncRepository.importSharedTrack(shareCode)
    }
    
    /**
     * Назначение треков без владельца указанному пользователю
     */
    suspend fun assignUserIdToTracksWithoutUser(userId: String) {
        // One timestamp is taken so that every row updated in this call gets the same time.
        val timestamp = LocalDateTime.now()
        
        trackDao.assignUserIdToTracksWithoutUser(userId, timestamp)
    }
    
    
    
    /**
     * Проверить нужна ли ежедневная синхронизация треков
     */
    fun shouldPerformDailySync(): Boolean {
        return trackSyncRepository.shouldPerformDailySync()
    }
    
    /**
     * Получить время последней синхронизации треков
     */
    fun getLastTrackSyncTime(): LocalDateTime? {
        return trackSyncRepository.getLastSyncTime()
    }
    
    /**
     * Разбирает конфигурации трека из JSON и применяет к ним параметры круга трека
     */
    fun getTrackConfigurations(track: Track): List<TrackConfiguration> {
        return try {
            // Malformed JSON or any other exception while parsing returns an empty list instead of
            // throwing. Callers must handle a track with no configurations.
            val configurations = gson.fromJson(track.configurationsJson, Array<TrackConfiguration>::class.java).toList()
            
            // The stored lapCountdownSeconds and crossingsUntilFinish of every configuration are
            // replaced by the track's own values. A crossingsPerLap of null or 0 becomes 1, 15
            // becomes 10, and 3 stays 3.
            return configurations.map { config ->
                config.copy(
                    minLapTimeSeconds = track.minLapTimeSeconds,
                    crossingsPerLap = (track.crossingsPerLap ?: 1).coerceIn(1, 10)
                )
            }
        } catch (e: Exception) {
            // В случае ошибки возвращаем пустой список
            emptyList()
        }
    }
    
    /**
     * Инициализирует системные треки
     */
    private suspend fun initializeSystemTracks() {
        // Проверяем наличие каждого системного трека отдельно
        ensureSystemTrackExists("pitstop_narvskaya_clockwise") { createPitstopClockwiseTrack() }
        // Each id checked here must equal the trackId set inside its create function. Otherwise
        // the check never finds the track, and it is inserted again on every start.
        ensureSystemTrackExists("pitstop_narvskaya_counterclockwise") { createPitstopCounterclockwiseTrack() }
        ensureSystemTrackExists("extreme39_clockwise") { createExtreme39ClockwiseTrack() }
        ensureSystemTrackExists("extreme39_counterclockwise") { createExtreme39CounterclockwiseTrack() }
        ensureSystemTrackExists("test_track_spb") { createTestTrack() }
        ensureSystemTrackExists("igora_drive_kartodrom") { createIgoraTrack() }
        ensureSystemTrackExists("igora_drive_5km") { createIgoraDrive5kmTrack() }
        ensureSystemTrackExists("igora_drive_4km") { createIgoraDrive4kmTrack() }
        ensureSystemTrackExists("igora_drive_alt_4km") { createIgoraDriveAlt4kmTrack() }
        
        // Если выбранного трека нет, выбираем по умолчанию Pitstop Нарвская по часовой стрелке
        if (getSelectedTrackId() == null) {
            // This runs after all the existence checks, so the default track exists by now. It
            // selects the default only when no id is stored in preferences. A user's earlier
            // choice is never replaced.
            val defaultTrack = getTrackById("pitstop_narvskaya_clockwise")
            defaultTrack?.let { selectTrack(it) }
        }
    }
    
    /**
     * Проверяет и создает трек если его нет
     */
    private suspend fun ensureSystemTrackExists(trackId: String, createTrack: suspend () -> Unit) {
        // The check and the insert are separate calls. Only tracks missing at this moment are
        // created, and existing rows are left as they are.
        if (trackDao.getTrackById(trackId) == null) {
            createTrack()
        }
    }
    
    /**
     * Создает системные треки
     */
    private suspend fun createSystemTracks() {
        createRingTrack()
        createTestTrack()
        createIgoraTrack()
        createIgoraDrive5kmTrack()
        createIgoraDrive4kmTrack()
        createIgoraDriveAlt4kmTrack()
    }
    
    /**
     * Создает системный трек Ring
     */
    suspend fun createRingTrack() {
        // Создаем оба направления для Pitstop Нарвская и Extreme39
        createPitstopClockwiseTrack()
        // These creators insert without checking whether the tracks already exist, unlike
        // initializeSystemTracks.
        createPitstopCounterclockwiseTrack()
        createExtreme39ClockwiseTrack()
        createExtreme39CounterclockwiseTrack()
    }
    
    /**
     * Создает pitstop narvskaya трек в направлении по часовой стрелке
     */
    suspend fun createPitstopClockwiseTrack() {
        // lapCountdownSeconds here is stored in the JSON, but getTrackConfigurations replaces it
        // with the track's minLapTimeSeconds on read.
        val configurations = listOf(
            TrackConfiguration(
                id = "clockwise_layout",
                direction = TrackDirection.CLOCKWISE,
                sectors = listOf(
                    // Флаг (стартовая линия) - вектор направления по часовой стрелке
                    Sector(
                        type = SectorType.FLAG,
                        rightPoint = LatLng(59.90046992800009, 30.266926778476165),
                        leftPoint = LatLng(59.90057240466651, 30.267520222439373),
                        crossingDirection = CrossingDirection.FORWARD // По часовой стрелке
                    ),
                    // Сектор 1 - по часовой стрелке
                    Sector(
                        type = SectorType.SECTOR,
                        rightPoint = LatLng(59.8999153096, 30.2664401143),
                        leftPoint = LatLng(59.8999433565, 30.2667032195),
                        crossingDirection = CrossingDirection.FORWARD // По часовой стрелке
                    ),
                    // Сектор 2 - по часовой стрелке
                    Sector(
                        type = SectorType.SECTOR,
                        rightPoint = LatLng(59.9000667902, 30.2663276778),
                        leftPoint = LatLng(59.900031876, 30.2660677561),
                        crossingDirection = CrossingDirection.FORWARD // По часовой стрелке
                    )
                ),
                minLapTimeSeconds = 40
            )
        )
        
        // needsSync = false matches what insertTrack computes for SYSTEM tracks. insertTrack also
        // raises the version.
        val track = Track(
            trackId = "pitstop_narvskaya_clockwise",
            name = "Pitstop Нарвская (тудатка)",
            configurationsJson = gson.toJson(configurations),
            minLapTimeSeconds = 40,
            type = TrackType.SYSTEM,
            needsSync = false
        )
        
        insertTrack(track)
    }
    
    /**
     * Создает pitstop narvskaya трек в направлении против часовой стрелки
     */
    suspend fun createPitstopCounterclockwiseTrack() {
        // The lines are the same as in the clockwise variant. Only BACKWARD changes which crossing
        // of each line counts.
        val configurations = listOf(
            TrackConfiguration(
                id = "counterclockwise_layout",
                direction = TrackDirection.COUNTERCLOCKWISE,
                sectors = listOf(
                    // Флаг (стартовая линия) - тот же вектор, но в обратном направлении против часовой стрелки
                    Sector(
                        type = SectorType.FLAG,
                        rightPoint = LatLng(59.90046992800009, 30.266926778476165),
                        leftPoint = LatLng(59.90057240466651, 30.267520222439373),
                        crossingDirection = CrossingDirection.BACKWARD // Против часовой стрелки
                    ),
                    // Сектор 1 - те же точки, но в обратном направлении против часовой стрелки
                    Sector(
                        type = SectorType.SECTOR,
                        rightPoint = LatLng(59.8999153096, 30.2664401143),
                        leftPoint = LatLng(59.8999433565, 30.2667032195),
                        crossingDirection = CrossingDirection.BACKWARD // Против часовой стрелки
                    ),
                    // Сектор 2 - те же точки, но в обратном направлении против часовой стрелки
                    Sector(
                        type = SectorType.SECTOR,
                        rightPoint = LatLng(59.9000667902, 30.2663276778),
                        leftPoint = LatLng(59.900031876, 30.2660677561),
                        crossingDirection = CrossingDirection.BACKWARD // Против часовой стрелки
                    )
                ),
                minLapTimeSeconds = 40
            )
        )
        
        val track = Track(
            trackId = "pitstop_narvskaya_counterclockwise",
            name = "Pitstop Нарвская (обратка)",
            configurationsJson = gson.toJson(configurations),
            minLapTimeSeconds = 40,
            type = TrackType.SYSTEM,
            needsSync = false
        )
        
        insertTrack(track)
    }
    
    /**
     * Создает extreme39 трек в направлении против часовой стрелки
     */
    suspend fun createExtreme39CounterclockwiseTrack() {
        // FORWARD is relative to the start-to-end order of the line's points, not to a fixed
        // rotation. Here it is paired with the counterclockwise layout, the reverse of the Pitstop
        // pairing.
        val configurations = listOf(
            TrackConfiguration(
                id = "counterclockwise_layout",
                direction = TrackDirection.COUNTERCLOCKWISE,
                sectors = listOf(
                    // Флаг (стартовая линия) - вектор направления против часовой стрелки
                    Sector(
                        type = SectorType.FLAG,
                        rightPoint = LatLng(54.696175, 20.538961),
                        leftPoint = LatLng(54.696391, 20.538861),
                        crossingDirection = CrossingDirection.FORWARD // Против часовой стрелки
                    )
                ),
                minLapTimeSeconds = 30
            )
        )
        
        val track = Track(
            trackId = "extreme39_counterclockwise",
            name = "Extreme39 (тудатка)",
            configurationsJson = gson.toJson(configurations),
            minLapTimeSeconds = 30,
            type = TrackType.SYSTEM,
            needsSync = false
        )
        
        insertTrack(track)
    }
    
    /**
     * Создает extreme39 трек в направлении по часовой стрелке
     */
    suspend fun createExtreme39ClockwiseTrack() {
        // This uses the same flag line as the counterclockwise variant with BACKWARD crossing.
        val configurations = listOf(
            TrackConfiguration(
                id = "clockwise_layout",
                direction = TrackDirection.CLOCKWISE,
                sectors = listOf(
                    // Флаг (стартовая линия) - тот же вектор, но в обратном направлении по часовой стрелке
                    Sector(
                        type = SectorType.FLAG,
                        rightPoint = LatLng(54.696175, 20.538961),
                        leftPoint = LatLng(54.696391, 20.538861),
                        crossingDirection = CrossingDirection.BACKWARD // По часовой стрелке
                    )
                ),
                minLapTimeSeconds = 30
            )
        )
        
        val track = Track(
            trackId = "extreme39_clockwise",
            name = "Extreme39 (обратка)",
            configurationsJson = gson.toJson(configurations),
            minLapTimeSeconds = 30,
            type = TrackType.SYSTEM,
            needsSync = false
        )
        
        insertTrack(track)
    }
    
    /**
     * Создает тестовый трек в СПб
     */
    suspend fun createTestTrack() {
        val configurations = listOf(
            TrackConfiguration(
                id = "test_layout",
                direction = TrackDirection.COUNTERCLOCKWISE,
                sectors = listOf(
                    Sector(
                        type = SectorType.FLAG,
                        rightPoint = LatLng(59.84305, 30.323703),
                        leftPoint = LatLng(59.843062, 30.323193),
                        crossingDirection = CrossingDirection.FORWARD
                    ),
                    Sector(
                        type = SectorType.SECTOR,
                        rightPoint = LatLng(59.843182, 30.320007),
                        leftPoint = LatLng(59.843172, 30.320715),
                        crossingDirection = CrossingDirection.FORWARD
                    )
                ),
                minLapTimeSeconds = 5
            )
        )
        
        val track = Track(
            trackId = "test_track_spb",
            name = "Тестовый трек СПб",
            configurationsJson = gson.toJson(configurations),
            minLapTimeSeconds = 5,
            type = TrackType.SYSTEM,
            needsSync = false
        )
        
        insertTrack(track)
    }
    
    /**
     * Создает трек Игора
     */
    suspend fun createIgoraTrack() {
        // Параметры для Игоры (флаг-сектор с двумя точками)
        val flagPoint1 = LatLng(60.515908, 30.189674)  // первая точка линии флага
        // The two points define the flag line, and crossing it in the FORWARD direction counts.
        val flagPoint2 = LatLng(60.515735, 30.189149)  // вторая точка линии флага

        val configurations = listOf(
            TrackConfiguration(
                id = "igora_layout",
                direction = TrackDirection.CLOCKWISE,
                sectors = listOf(
                    // Флаг-сектор: одна линия, пересекаемая в прямом направлении
                    Sector(
                        type = SectorType.FLAG,
                        rightPoint = flagPoint1,
                        leftPoint = flagPoint2,
                        crossingDirection = CrossingDirection.FORWARD // Проезд
                    )
                ),
                minLapTimeSeconds = 30
            )
        )
        
        val track = Track(
            trackId = "igora_drive_kartodrom",
            name = "Игора Драйв Картодром",
            configurationsJson = gson.toJson(configurations),
            minLapTimeSeconds = 30,
            type = TrackType.SYSTEM,
            needsSync = false
        )
        
        insertTrack(track)
    }

    /**
     * Стартовая конфигурация с флаг-сектором Igora Drive
     * используется всеми вариантами трэка.
     */
    private fun igoraDriveConfigJson(): String {
        // All three Igora Drive variants get this same JSON, so they share one flag line.
        // crossingsPerLap = 1 is replaced on read by the track's crossingsPerLap.
        val configurations = listOf(
            TrackConfiguration(
                id = "loop_layout",
                direction = TrackDirection.COUNTERCLOCKWISE,
                sectors = listOf(
                    Sector(
                        type = SectorType.FLAG,
                        rightPoint = LatLng(60.513427942, 30.197845788),
                        leftPoint = LatLng(60.513414458, 30.197188612),
                        crossingDirection = CrossingDirection.FORWARD
                    )
                ),
                minLapTimeSeconds = 60,
                crossingsPerLap = 1
            )
        )
        return gson.toJson(configurations)
    }

    /** Создаёт один вариант системного трэка Igora Drive. */
    private suspend fun createIgoraDriveTrack(
        trackId: String,
        name: String,
        nameRu: String,
        description: String,
        descriptionRu: String
    ) {
        // Location, surface and translation fields are set only for the Igora Drive variants.
        // countdownSeconds matches the 60 in the shared configuration.
        val track = Track(
            trackId = trackId,
            name = name,
            description = description,
            configurationsJson = igoraDriveConfigJson(),
            minLapTimeSeconds = 60,
            type = TrackType.SYSTEM,
            needsSync = false,
            country = "Russia",
            city = "Saint Petersburg",
            surface = "asphalt",
            discipline = "circuit",
            nameI18n = mapOf("ru" to nameRu),
            descriptionI18n = mapOf("ru" to descriptionRu),
            cityI18n = mapOf("ru" to "Санкт-Петербург"),
            countryI18n = mapOf("ru" to "Россия")
        )

        insertTrack(track)
    }

    /**
     * Главный вариант трэка Igora Drive (полная трасса Гран-при), 5183 m.
     */
    suspend fun createIgoraDrive5kmTrack() {
        // The variants differ only in id, name and description. Their timing geometry is
        // identical.
        createIgoraDriveTrack(
            trackId = "igora_drive_5km",
            name = "Igora Drive 5km",
            nameRu = "Игора Драйв 5 км",
            description = "Igora Drive — full Grand Prix layout (extended), 5183 m. " +
                "Racing circuit near Saint Petersburg, Russia; anti-clockwise. " +
                "Shares its start/finish line with the 4 km layouts.",
            descriptionRu = "Игора Драйв — полная трасса Гран-при (расширенная), 5183 м. " +
                "Гоночная трасса под Санкт-Петербургом; против часовой стрелки. " +
                "Общая линия старт/финиш с 4-км конфигурациями."
        )
    }

    /** Игора Драйв — стандартная Grand Prix, 4070 m. */
    suspend fun createIgoraDrive4kmTrack() {
        createIgoraDriveTrack(
            trackId = "igora_drive_4km",
            name = "Igora Drive 4km",
            nameRu = "Игора Драйв 4 км",
            description = "Igora Drive — Grand Prix layout, 4070 m. " +
                "Racing circuit near Saint Petersburg, Russia; anti-clockwise. " +
                "Shares its start/finish line with the 5 km and Alt layouts.",
            descriptionRu = "Игора Драйв — трасса Гран-при, 4070 м. " +
                "Гоночная трасса под Санкт-Петербургом; против часовой стрелки. " +
                "Общая линия старт/финиш с 5-км и Alt конфигурациями."
        )
    }

    /** Игора Драйв — альтернативная трасса Гран-при с шиканой, 4084 m. */
    suspend fun createIgoraDriveAlt4kmTrack() {
        createIgoraDriveTrack(
            trackId = "igora_drive_alt_4km",
            name = "Igora Drive Alt 4km",
            nameRu = "Игора Драйв Alt 4 км",
            description = "Igora Drive — alternative Grand Prix layout with a chicane in the " +
                "northern section, 4084 m. Racing circuit near Saint Petersburg, Russia; " +
                "anti-clockwise. Shares its start/finish line with the 5 km and 4 km layouts.",
            descriptionRu = "Игора Драйв — альтернативная трасса Гран-при с шиканой в северной части, " +
                "4084 м. Гоночная трасса под Санкт-Петербургом; против часовой стрелки. " +
                "Общая линия старт/финиш с 5-км и 4-км конфигурациями."
        )
    }
    
    companion object {
        /**
         * This one key is used by loading, selecting, clearing and getSelectedTrackId. Renaming it
         * loses the stored selection.
         */
        private const val SELECTED_TRACK_ID_KEY = "selected_track_id"
    }
}
