package ru.drametra.app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import ru.drametra.app.data.model.CrossingEvent
import ru.drametra.app.data.model.LatLng
import ru.drametra.app.data.model.SectorType
import ru.drametra.app.data.repository.SessionRepository
import ru.drametra.app.service.DeltaTimeCalculator
import ru.drametra.app.service.GpsProviderManager
import ru.drametra.app.util.DebugLogger

class MainViewModel(
    private val sessionRepository: SessionRepository,
    private val settingsRepository: SettingsRepository,
    private val deltaTimeCalculator: DeltaTimeCalculator,
    private val gpsProviderManager: GpsProviderManager
) : ViewModel() {

    // ═══════════════════════════════════════════════════════════
    // Жизненный цикл и очистка ресурсов
    // ═══════════════════════════════════════════════════════════

    override fun onCleared() {
        super.onCleared()
        viewModelScope.launch {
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
    private fun loadCrossingsData() {
        android.util.Log.d("MainViewModel", "loadCrossingsData called with sessionId: $currentSessionId")

        if (currentSessionId == 0L) {
            android.util.Log.w("MainViewModel", "loadCrossingsData: No active session (currentSessionId == 0)")
            return
        }

        // The crossings collector and the statistics load run in separate coroutines because
        // collect does not return while the flow stays open, so code after it in the same
        // coroutine would never run.
        viewModelScope.launch {
            android.util.Log.d("MainViewModel", "Starting to load crossings for session: $currentSessionId")

            // Загружаем пересечения
            sessionRepository.getCrossingsForSessionFlow(currentSessionId).collect { crossings ->
                android.util.Log.d("MainViewModel", "Loaded ${crossings.size} crossings for session $currentSessionId")

                // Отправляем обновление данных
                _crossings.value = crossings
            }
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
                position = LatLng(crossing.latitude, crossing.longitude),
                speed = crossing.speed,
                acceleration = crossing.acceleration,
                confidence = crossing.confidence,
                sectorType = crossing.sectorType,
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

        // Общее количество пересечений
        val totalCrossings = _crossings.value.size

        // A missing average becomes 0f, so a session with no crossings shows an average of 0.
        return ConfidenceStatistics(
            averageConfidence = averageConfidence ?: 0f,
            lowConfidenceCount = lowConfidenceCrossings.size,
            totalCrossings = totalCrossings
        )
    }

    // ═══════════════════════════════════════════════════════════
    // Модели данных (вложенные классы)
    // ═══════════════════════════════════════════════════════════

    /**
     * Модель данных для отображения на карте
     */
    data class CrossingMarker(
        val position: LatLng,
        val speed: Float,
        val acceleration: Float,
        val confidence: Float,
        val sectorType: SectorType,
        val timestamp: Long
    )

    /**
     * Модель статистики по confidence
     */
    data class ConfidenceStatistics(
        val averageConfidence: Float,
        val lowConfidenceCount: Int,
        val totalCrossings: Int
    )
}
