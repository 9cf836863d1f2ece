/*
 * Turns a stream of GPS fixes into lap, sector and crossing records for a track whose timing lines
 * are sectors with two end points each. startSession installs the configuration and session id and
 * must come before processGpsPoint. processGpsPoint appends every fix to a rolling buffer, tests
 * the segment from the previous fix against each line, and queues candidates that pass speed,
 * geometry and direction checks. Once five further fixes have arrived, a straight-line fit of
 * signed distance to the line against time, over eleven buffered fixes, gives the crossing
 * instant. onSectorCrossed routes that instant to a per-type handler and then persists the event
 * through SessionRepository, while lap progress is published through StateFlows and all working
 * state lives in unsynchronized mutable fields shared by every method.
 */
package ru.drametra.app.service

import com.google.gson.Gson
import ru.drametra.app.data.model.CrossingDirection
import ru.drametra.app.data.model.CrossingEvent
import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.data.model.Lap
import ru.drametra.app.data.model.LatLng
import ru.drametra.app.data.model.Sector
import ru.drametra.app.data.model.SectorTime
import ru.drametra.app.data.model.SectorType
import ru.drametra.app.data.model.TrackConfiguration
import ru.drametra.app.data.model.getEffectiveTimestamp
import ru.drametra.app.data.repository.SessionRepository
import ru.drametra.app.util.DebugLogger
import java.time.LocalDateTime
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * One injected instance carries state across sessions. startSession resets the lap fields, the
 * flows, the flag history, recentPoints and pendingCrossings.
 */
@Singleton
class LapDetectionService @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val monotonicTimeProvider: MonotonicTimeProvider
) {
    
    // Состояние текущей сессии
    private var currentSessionId: Long = 0L
    /**
     * Null means no session is configured, and processGpsPoint then drops every fix without
     * buffering it.
     */
    private var trackConfiguration: TrackConfiguration? = null
    /**
     * Start of the next travel segment; it is set after every processed fix, including a fix whose
     * processing threw an exception.
     */
    private var lastGpsPoint: GpsPoint? = null
    /**
     * Timestamp of the last fix as resolved by getEffectiveTimestamp; getCurrentLapTime measures
     * against it instead of the clock, so the running lap time follows GPS time.
     */
    private var lastGpsTimestamp: LocalDateTime? = null // время последней точки
    
    // Состояние текущего круга
    private var lapStartTime: LocalDateTime? = null
    
    // Flow состояния для UI
    private val _currentLap = MutableStateFlow<Lap?>(null)
    /**
     * Holds the open lap row, including the id returned by insertLap. It is null before the first
     * start, after a lap is finished and after endSession, and saveCrossingEvent stores nothing
     * while it is null.
     */
    val currentLap: StateFlow<Lap?> = _currentLap.asStateFlow()
    
    /**
     * Counts laps started in the session. Apart from the reset to 0 in startSession, startNewLap
     * is the only writer, so the first lap is number 1.
     */
    private val _lapNumber = MutableStateFlow(0)
    val lapNumber: StateFlow<Int> = _lapNumber.asStateFlow()
    
    /**
     * Index in configuration.sectors of the last SECTOR line crossed; START crossings and new laps
     * set it back to 0.
     */
    private val _currentSector = MutableStateFlow(0)
    val currentSector: StateFlow<Int> = _currentSector.asStateFlow()
    
    /**
     * Best finished lap duration in milliseconds, seeded from the repository at session start and
     * lowered by finishCurrentLap.
     */
    private val _bestLapTime = MutableStateFlow<Long?>(null)
    val bestLapTime: StateFlow<Long?> = _bestLapTime.asStateFlow()
    
    /**
     * Duration in milliseconds of the most recently finished lap, whether forced or not.
     */
    private val _lastLapTime = MutableStateFlow<Long?>(null)
    val lastLapTime: StateFlow<Long?> = _lastLapTime.asStateFlow()

    // Регрессионная интерполяция включена всегда
    private val useRegressionCrossing: Boolean = true
    // Буфер последних точек (для регрессии)
    private val recentPoints: MutableList<GpsPoint> = mutableListOf()
    /**
     * When the buffer grows past 600 fixes its front is trimmed. With nothing pending, 601 fixes
     * lose 601 − 600 + 100 = 101, leaving 500.
     */
    private val maxRecentPoints: Int = 600
    /**
     * Together with regressionFutureCount this fixes the fit window at 5 + 1 + 5 = 11 fixes,
     * centred on the second point of the crossing segment.
     */
    private val regressionPastCount: Int = 5
    /**
     * A candidate can only be finalized once five fixes newer than its segment end are buffered,
     * so each crossing is reported five fixes after it happened.
     */
    private val regressionFutureCount: Int = 5
    // Паттерн "дождаться M точек после сегмента" — финализация отложенных пересечений
    private data class PendingCrossing(
        val sectorIndex: Int,
        val sector: Sector,
        val segmentEndIndex: Int // индекс второй точки сегмента в recentPoints
    )
    /**
     * Candidates hold positions in recentPoints, so every trim of the buffer front must shift them
     * down by the number of removed fixes.
     */
    private val pendingCrossings: MutableList<PendingCrossing> = mutableListOf()
    
    // Хранение времени секторов для текущего круга
    private var sectorTimes: MutableList<SectorTime> = mutableListOf()
    
    // Настройки интерполяции для сверхточного пересечения
    private val crossingBufferMeters = 10.0 // Буфер в метрах
    /**
     * Compared only with the speed of the newer fix of a segment, in the units of GpsPoint.speed;
     * slower segments never produce a candidate.
     */
    private val minSpeedForCrossing = 10.0f // Минимальная скорость, км/ч
    
    // Простое хранение времени пересечений для фильтрации дребезга
    private var flagLineCrossings: MutableList<LocalDateTime> = mutableListOf()
    /**
     * A FLAG crossing accepted less than this many milliseconds after the previous accepted one is
     * discarded as bounce.
     */
    private val minCrossingIntervalMs = 1000L // Минимальный интервал между пересечениями для фильтрации дребезга (1 сек)
    
    // Счетчик флаговых пересечений в текущем круге (для отладки)
    private var flagCrossingsInCurrentLap: Int = 0
    
    /**
     * Logs the sector layout, then points the service at the new session. A sessionId of 0 leaves
     * processing disabled, because processGpsPoint treats 0 as no session.
     */
    suspend fun startSession(sessionId: Long, configuration: TrackConfiguration) {
        DebugLogger.logVerbose("LapDetection", "startSession called with sessionId: $sessionId")
        DebugLogger.logVerbose("LapDetection", "Configuration has ${configuration.sectors.size} sectors")
        configuration.sectors.forEachIndexed { index, sector ->
            DebugLogger.logVerbose("LapDetection", "Sector $index: ${sector.type} with ${sector.points.size} points")
            sector.points.forEach { point ->
                DebugLogger.logVerbose("LapDetection", "  Point: (${point.latitude}, ${point.longitude})")
            }
        }
        
        currentSessionId = sessionId
        trackConfiguration = configuration
        
        // Сбрасываем состояние
        _lapNumber.value = 0
        _currentSector.value = 0
        _bestLapTime.value = null
        _lastLapTime.value = null
        _currentLap.value = null
        lastGpsPoint = null
        lastGpsTimestamp = null
        lapStartTime = null
        recentPoints.clear()
        pendingCrossings.clear()
        
        // Очищаем времена секторов
        sectorTimes.clear()
        
        // Сбрасываем время пересечения линии флага и счетчик для фильтрации дребезга
        flagLineCrossings.clear()
        // The flag history and the position within the lap restart, so the first FLAG crossing of
        // the session again opens lap 1.
        flagCrossingsInCurrentLap = 0
        
        // Загружаем лучшее время
        loadBestLapTime()
        
        DebugLogger.logVerbose("LapDetection", "Session started with ${configuration.sectors.size} sectors")
    }
    
    /**
     * Each fix goes through four steps in order: it is buffered, the segment from lastGpsPoint is
     * tested against every sector, lastGpsPoint advances, and queued candidates are tried for
     * finalization. Any exception is caught, so one bad fix does not stop the stream.
     */
    suspend fun processGpsPoint(gpsPoint: GpsPoint) {
        try {
            // Read before the session check, so without a configuration the fix is not buffered
            // and lastGpsPoint stays unchanged.
            val configuration = trackConfiguration ?: return
            val previousPoint = lastGpsPoint
            
            // An id of 0 marks no active session, and the fix is dropped before it reaches the
            // buffer.
            if (currentSessionId == 0L) {
                DebugLogger.logVerbose("LapDetection", "No active session (currentSessionId == 0), skipping GPS point")
                return
            }
            
            // Логируем входящую точку как VERBOSE (шумный уровень)
            DebugLogger.logVerbose("LapDetection", "Processing GPS point: (${gpsPoint.latitude}, ${gpsPoint.longitude}), sessionId: $currentSessionId")
            DebugLogger.logVerbose("LapDetection", "Previous point: ${if (previousPoint != null) "(${previousPoint.latitude}, ${previousPoint.longitude})" else "null"}")
            DebugLogger.logVerbose("LapDetection", "Track config has ${configuration.sectors.size} sectors")
            
            // Добавляем точку в буфер до проверки пересечений, чтобы индекс кандидата указывал на неё
            if (useRegressionCrossing) {
                try {
                    // Appended before the crossing tests, so recentPoints.lastIndex is this fix
                    // when enqueueSectorCrossingIfDetected records the segment end.
                    recentPoints.add(gpsPoint)
                    if (recentPoints.size > maxRecentPoints) {
                        // Не удаляем точки, которые ещё нужны окнам отложенных пересечений
                        val minPendingIndex = pendingCrossings.minOfOrNull { it.segmentEndIndex - regressionPastCount }
                        // Without pending candidates the trim falls back to size − 600 + 100;
                        // coerceIn keeps at least one fix in the list.
                        val removeCount = (minPendingIndex?.coerceAtLeast(0)
                            ?: (recentPoints.size - maxRecentPoints + 100))
                            .coerceIn(0, recentPoints.size - 1)
                        // A pending window that starts at or before index 0 yields 0 here. Nothing
                        // is then trimmed, and the buffer can grow beyond 600 while that candidate
                        // waits.
                        if (removeCount > 0 && removeCount < recentPoints.size - 1) {
                            try {
                                recentPoints.subList(0, removeCount).clear()
                                // Сдвигаем индексы отложенных пересечений
                                val iterator = pendingCrossings.iterator()
                                while (iterator.hasNext()) {
                                    val pending = iterator.next()
                                    val newIndex = pending.segmentEndIndex - removeCount
                                    if (newIndex >= 0) {
                                        pendingCrossings[pendingCrossings.indexOf(pending)] = pending.copy(segmentEndIndex = newIndex)
                                        continue
                                    }
                                    DebugLogger.logVerbose("LapDetection", "Removing pending crossing with invalid index after buffer cleanup")
                                    iterator.remove()
                                }
                                DebugLogger.logVerbose("LapDetection", "Buffer cleaned up - removed $removeCount points, ${pendingCrossings.size} pending crossings remain")
                            } catch (cleanupException: Exception) {
                                DebugLogger.logError("LapDetection", "ERROR during buffer cleanup: ${cleanupException.message}", cleanupException)
                                // Both lists are cleared together, because pending indices mean
                                // nothing without the fixes they point to.
                                recentPoints.clear()
                                pendingCrossings.clear()
                            }
                        }
                    }
                } catch (bufferException: Exception) {
                    // A buffer failure is logged, and processing goes on to the crossing tests
                    // with whatever the buffer holds.
                    DebugLogger.logError("LapDetection", "ERROR managing recentPoints buffer: ${bufferException.message}", bufferException)
                }
            }
            
            // Проверяем пересечения только если есть предыдущая точка
            if (previousPoint != null) {
                // Проверяем пересечение с каждым сектором
                configuration.sectors.forEachIndexed { index, sector ->
                    DebugLogger.logVerbose("LapDetection", "Checking sector $index (${sector.type}) with ${sector.points.size} points")
                    sector.points.forEach { point ->
                        DebugLogger.logVerbose("LapDetection", "  Sector point: (${point.latitude}, ${point.longitude})")
                    }
                    
                    if (useRegressionCrossing) {
                        // Ставим кандидата в очередь, без немедленного расчёта
                        val enqueued = enqueueSectorCrossingIfDetected(previousPoint, gpsPoint, sector, index)
                        if (!enqueued) {
                            DebugLogger.logVerbose("LapDetection", "No crossing detected for sector $index")
                        }
                    } else {
                        // Используем точную логику пересечений по двум точкам
                        val preciseCrossing = calculatePreciseCrossingDetails(previousPoint, gpsPoint, sector)
                        if (preciseCrossing != null) {
                            DebugLogger.logVerbose("LapDetection", "Line crossing detected for sector $index (${sector.type})")
                            DebugLogger.logVerbose("LapDetection", "Precise crossing calculated at (${preciseCrossing.coordinates.latitude}, ${preciseCrossing.coordinates.longitude})")
                            onSectorCrossed(index, sector, preciseCrossing.timestamp, preciseCrossing)
                            DebugLogger.logVerbose("LapDetection", "Precise crossing detected at sector $index")
                        } else {
                            DebugLogger.logVerbose("LapDetection", "No crossing detected for sector $index")
                        }
                    }
                }
            } else {
                DebugLogger.logVerbose("LapDetection", "No previous GPS point, skipping intersection check")
            }
            
            // Обновляем состояние
            lastGpsPoint = gpsPoint
            // Passing previousPoint lets getEffectiveTimestamp resolve this fix's time relative to
            // its predecessor, the same pairing the regression uses.
            lastGpsTimestamp = gpsPoint.getEffectiveTimestamp(previousPoint)
            
            // Регрессия: финализируем отложенные кандидаты
            if (useRegressionCrossing) {
                // Runs after the new fix is buffered, so a candidate queued for this fix first
                // becomes finalizable five calls later.
                tryFinalizePendingCrossings()
            }

        } catch (e: Exception) {
            // The fallback keeps the stream alive. The buffer is wiped only when it exceeds 1200
            // fixes, lastGpsPoint still advances so the next segment starts here, and
            // lastGpsTimestamp keeps its older value.
            DebugLogger.logError("LapDetection", "CRITICAL ERROR in processGpsPoint: ${e.message}", e)
            // Не позволяем критической ошибке сломать весь поток обработки GPS
            // Выполняем безопасную очистку состояния
            try {
                if (recentPoints.size > maxRecentPoints * 2) { // При критической ошибке ограничиваем размер
                    DebugLogger.logWarning("LapDetection", "Emergency buffer cleanup - size was ${recentPoints.size}")
                    recentPoints.clear()
                    pendingCrossings.clear()
                }
                lastGpsPoint = gpsPoint // Обеспечиваем продолжение работы
            } catch (emergencyException: Exception) {
                // If even this recovery fails, all segment state is reset, and the next fix is
                // treated like the first of a session.
                DebugLogger.logError("LapDetection", "EMERGENCY cleanup failed: ${emergencyException.message}", emergencyException)
                // Последняя попытка - уничтожаем все и начинаем заново
                recentPoints.clear()
                pendingCrossings.clear()
                lastGpsPoint = null
                lastGpsTimestamp = null
            }
        }
    }
    
    /**
     * Stops detection without closing the open lap. Its row, inserted by startNewLap, gets no end
     * time or duration, and the lap number, best time and last time flows keep their values.
     */
    suspend fun endSession() {
        // Незавершённый круг оставляем как есть
        val currentLapValue = _currentLap.value
        if (currentLapValue != null && currentLapValue.endTime == null) {
            DebugLogger.logVerbose("LapDetection", "Session ended with incomplete lap ${currentLapValue.lapNumber}, leaving it unfinished")
        }
        
        // With id 0 and no configuration, processGpsPoint returns early for every later fix until
        // startSession runs again.
        currentSessionId = 0L
        trackConfiguration = null
        _currentLap.value = null
        
        DebugLogger.logVerbose("LapDetection", "Session ended")
    }
    
    // =====================
    // Регрессионная постановка кандидата
    // =====================
    private fun enqueueSectorCrossingIfDetected(
        previousPoint: GpsPoint,
        currentPoint: GpsPoint,
        sector: Sector,
        sectorIndex: Int
    ): Boolean {
        // Минимальная скорость отбрасывание
        if (currentPoint.speed < minSpeedForCrossing) return false
        
        // Фильтры направления/геометрии
        val intersects = isLineCrossing(
            LatLng(previousPoint.latitude, previousPoint.longitude),
            LatLng(currentPoint.latitude, currentPoint.longitude),
            sector.rightPoint,
            sector.leftPoint
        )
        // The straddle test in isLineCrossing is symmetric in the two line points, so passing
        // rightPoint before leftPoint does not change the result.
        if (!intersects) return false
        
        // Direction is checked only after the geometry test passes, using the raw previous and
        // current fixes.
        val validDirection = isValidCrossingDirection(previousPoint, currentPoint, sector)
        if (!validDirection) return false
        
        // Ставим кандидата, ждём M точек после сегмента
        val endIndex = recentPoints.lastIndex // текущий GPS уже добавлен в buffer выше
        val candidate = PendingCrossing(sectorIndex, sector, endIndex)
        // Each accepted segment adds its own entry, with no merging of entries for the same
        // sector.
        pendingCrossings.add(candidate)
        DebugLogger.logVerbose("LapDetection", "Enqueued crossing for sector $sectorIndex (${sector.type}) at segmentEnd=$endIndex")
        return true
    }
    
    // =====================
    // Регрессионная финализация кандидатов
    // =====================
    private suspend fun tryFinalizePendingCrossings() {
        if (pendingCrossings.isEmpty()) {
            return
        }
        
        // Finished candidates are collected and removed after the loop. The loop runs over a
        // snapshot, and the real list changes only once.
        val finished = mutableListOf<PendingCrossing>()
        
        try {
            for (cand in pendingCrossings.toList()) { // работаем с копией списка
                // Проверка валидности segmentEndIndex
                if (cand.segmentEndIndex < 0 || cand.segmentEndIndex >= recentPoints.size) {
                    DebugLogger.logWarning("LapDetection", "Invalid segmentEndIndex: ${cand.segmentEndIndex}, recentPoints.size: ${recentPoints.size}")
                    finished.add(cand) // Помечаем для удаления
                    continue
                }
                
                // Границы окна для регрессии [startIdx..endIdx]
                // Окно строго вокруг сегмента (±5 точек до/после)
                val startIdx = cand.segmentEndIndex - regressionPastCount
                val endIdx = cand.segmentEndIndex + regressionFutureCount
                
                // Корректируем окно с учетом буфера
                if (startIdx >= 0 && endIdx < recentPoints.size) {
                    // Окно полностью доступно - выполняем регрессию
                    try {
                        // A null result, from too few fixes or a flat fit, still removes the
                        // candidate, and no crossing is reported for it.
                        val preciseCrossing = calculatePreciseCrossingRegression(cand.sector, startIdx, endIdx)
                        if (preciseCrossing != null) {
                            DebugLogger.logVerbose("LapDetection", "Regression crossing finalized for sector ${cand.sectorIndex} at ${preciseCrossing.timestamp}")
                            onSectorCrossed(cand.sectorIndex, cand.sector, preciseCrossing.timestamp, preciseCrossing)
                        }
                    } catch (regressionException: Exception) {
                        DebugLogger.logError("LapDetection", "ERROR calculating regression crossing: ${regressionException.message}", regressionException)
                    }
                    finished.add(cand)
                } else if (startIdx < 0 || endIdx >= recentPoints.size + 100) {
                    // Окно недоступно и слишком старое - удаляем из очереди
                    DebugLogger.logVerbose("LapDetection", "Removing invalid pending crossing with startIdx=$startIdx, endIdx=$endIdx")
                    // A segment end within the first five buffered fixes can never get a full
                    // window; index 3, for example, gives a start of −2. Such a candidate is
                    // discarded without a crossing.
                    finished.add(cand)
                }
                // Если окно недоступно не слишком долго, оставляем в очереди для ожидания данных
            }
            
            // Удаляем обработанные кандидаты
            pendingCrossings.removeAll(finished)
        } catch (e: Exception) {
            // Any unexpected failure discards every queued candidate, so crossings still waiting
            // for their window are lost rather than retried.
            DebugLogger.logError("LapDetection", "CRITICAL ERROR in tryFinalizePendingCrossings: ${e.message}", e)
            // Очищаем повреждённые данные чтобы не блокировать дальнейшую обработку
            pendingCrossings.clear()
        }
    }
    
    // =====================
    // Регрессионная версия расчёта точного пересечения по окну
    // =====================
    private fun calculatePreciseCrossingRegression(
        sector: Sector,
        windowStartIdx: Int,
        windowEndIdx: Int
    ): PreciseCrossing? {
        // Локальная проекция: equirectangular (на коротких окнах достаточно)
        fun metersPerDegLat(lat: Double): Double = 111320.0
        // Longitude degrees shrink with latitude: at 60° one degree spans cos 60° × 111320 = 55660
        // m, while latitude degrees use a fixed 111320 m.
        fun metersPerDegLon(lat: Double): Double = Math.cos(Math.toRadians(lat)) * 111320.0
        // Gives flat metre coordinates relative to an origin, with x growing east and y north.
        fun toXY(originLat: Double, originLon: Double, lat: Double, lon: Double): Pair<Double, Double> {
            val x = (lon - originLon) * metersPerDegLon(originLat)
            val y = (lat - originLat) * metersPerDegLat(originLat)
            return Pair(x, y)
        }
        // Returns the perpendicular distance in metres from the line Ax + By + C = 0, positive on
        // one side and negative on the other. A line whose end points coincide gives 0 for every
        // fix.
        fun signedDistance(a: Double, b: Double, c: Double, refLat: Double, refLon: Double, lat: Double, lon: Double): Double {
            // Линия Ax + By + C = 0, сигн. дистанция знаками по обе стороны
            val (x, y) = toXY(refLat, refLon, lat, lon)
            val norm = kotlin.math.sqrt(a * a + b * b)
            if (norm == 0.0) return 0.0
            return (a * x + b * y + c) / norm
        }
        
        // Берём подокно точек
        val slice = recentPoints.subList(windowStartIdx, windowEndIdx + 1)
        // Called from tryFinalizePendingCrossings the window always spans 11 fixes; fewer than
        // three cannot support a fit.
        if (slice.size < 3) return null
        // Референс для проекций — первая точка окна
        val refLat = slice.first().latitude
        val refLon = slice.first().longitude
        // Линия стартера в плоскости
        val (aX, aY) = toXY(refLat, refLon, sector.rightPoint.latitude, sector.rightPoint.longitude)
        val (bX, bY) = toXY(refLat, refLon, sector.leftPoint.latitude, sector.leftPoint.longitude)
        // Plane equation parameters Ax + By + C = 0 (A,B — в метрах)
        val A = (aY - bY)
        val B = (bX - aX)
        val C = -(A * aX + B * aY)
        
        // Время относительно первой точки окна
        val t0 = slice.first().getEffectiveTimestamp()
        // Собираем s(t) и d(t)
        val sVal = ArrayList<Double>(slice.size)
        val dVal = ArrayList<Double>(slice.size)
        slice.forEachIndexed { index, p ->
            val prevP = if (index > 0) slice[index - 1] else null
            val tms = java.time.temporal.ChronoUnit.MILLIS.between(t0, p.getEffectiveTimestamp(prevP)).toDouble() / 1000.0 // seconds
            sVal.add(tms)
            dVal.add(signedDistance(A, B, C, refLat, refLon, p.latitude, p.longitude))
        }
        // Линейная регрессия d = a + b*t
        val meanT = sVal.average()
        val meanD = dVal.average()
        var num = 0.0
        var den = 0.0
        for (i in sVal.indices) {
            val dt = sVal[i] - meanT
            val dd = dVal[i] - meanD
            num += dt * dd
            den += dt * dt
        }
        // When all fixes share one timestamp, den stays 0 and no fit is possible.
        if (den == 0.0) return null
        val b = num / den
        val a0 = meanD - b * meanT
        // A slope this close to zero means the distance barely changes over the window, so no
        // crossing time is derived.
        if (kotlin.math.abs(b) < 1e-12) return null // практически "параллельно"
        
        // Решаем d(t*) = 0
        var tStar = -a0 / b
        // Проверка времени в пределах окна
        val tStart = sVal.first()
        val tEnd = sVal.last()
        // A fitted crossing outside the window is pinned to the time of its first or last fix.
        if (tStar < tStart) tStar = tStart
        if (tStar > tEnd) tStar = tEnd
        // Абсолютное время пересечения
        val timestampStarNs = tStar * 1_000_000_000L // nanoseconds
        val adjustedTimestamp = t0.plusNanos(timestampStarNs.toLong())
        
        // Опорные точки для интерполяции: первый индекс i (1..N-1), у которого время точки ≥ t*
        var segmentStart = windowStartIdx + 1
        var segmentEnd = windowStartIdx
        var foundSegment = false
        for (i in windowStartIdx+1..windowEndIdx) {
            val prev = recentPoints[i-1]
            val curr = recentPoints[i]
            val currTs = curr.getEffectiveTimestamp(prev)
            val crossedIntoWindow = currTs.isAfter(adjustedTimestamp) || currTs.isEqual(adjustedTimestamp)
            if (crossedIntoWindow) {
                segmentStart = i - 1
                segmentEnd = i
                foundSegment = true
                break
            }
        }
        // Reached only when no fix in the window is at or after t*; the end fixes of the whole
        // window are then used.
        if (!foundSegment) {
            // Не нашли явно — берём всё окно
            segmentStart = windowStartIdx
            segmentEnd = windowEndIdx
        }
        
        val beforePoint = recentPoints[segmentStart]
        val afterPoint = recentPoints[segmentEnd]
        // The earlier fix is resolved with its own predecessor when one exists, matching the
        // timestamps used in the fit.
        val beforeTime = beforePoint.getEffectiveTimestamp(if (segmentStart-1 >= 0) recentPoints[segmentStart-1] else null)
        val afterTime = afterPoint.getEffectiveTimestamp(beforePoint)
        val totalTimeMs = java.time.temporal.ChronoUnit.MILLIS.between(beforeTime, afterTime).toDouble()
        val crossingTimeMs = java.time.temporal.ChronoUnit.MILLIS.between(beforeTime, adjustedTimestamp).toDouble()
        // Fraction of the interval between the two fixes that has passed at t*. With fixes at 0
        // and 1000 ms and t* at 250 ms, factor is 0.25, and position and speed are taken a quarter
        // of the way along; a zero-length interval gives 0.
        var factor = if (totalTimeMs > 0) crossingTimeMs / totalTimeMs else 0.0
        
        // Позиция интерполяции и производные
        val interpolatedLat = beforePoint.latitude + (afterPoint.latitude - beforePoint.latitude) * factor
        val interpolatedLon = beforePoint.longitude + (afterPoint.longitude - beforePoint.longitude) * factor
        val interpolatedSpeed = (beforePoint.speed + (afterPoint.speed - beforePoint.speed) * factor).toFloat()
        // Acceleration comes from the two fixes around t* only, not from the fit.
        val acceleration = calculateAcceleration(beforePoint, afterPoint)
        // Regression results always report full confidence; calculateConfidence serves only the
        // two-fix path.
        val confidence = 1.0f
        // Both distances use calculateDistance, so they are great-circle metres rather than values
        // from the flat projection.
        val distanceFromPrevious = calculateDistance(beforePoint.latitude, beforePoint.longitude, interpolatedLat, interpolatedLon)
        val distanceToNext = calculateDistance(interpolatedLat, interpolatedLon, afterPoint.latitude, afterPoint.longitude)
        
        // Only the stored interpolationFactor is clamped to 0..1; the position above uses the raw
        // factor.
        return PreciseCrossing(
            coordinates = LatLng(interpolatedLat, interpolatedLon),
            timestamp = adjustedTimestamp,
            speed = interpolatedSpeed,
            acceleration = acceleration,
            distanceFromPrevious = distanceFromPrevious,
            distanceToNext = distanceToNext,
            interpolationFactor = factor.coerceIn(0.0, 1.0),
            confidence = confidence
        )
    }
    
    // =====================
    // Геометрические утилиты
    // =====================
    
    private fun isLineCrossing(
        travelStart: LatLng,
        travelEnd: LatLng,
        sectorLeft: LatLng,
        sectorRight: LatLng
    ): Boolean {
        // Реализует быстрый тест пересечения двух отрезков
        val d1 = direction(sectorLeft, sectorRight, travelStart)
        val d2 = direction(sectorLeft, sectorRight, travelEnd)
        val d3 = direction(travelStart, travelEnd, sectorLeft)
        val d4 = direction(travelStart, travelEnd, sectorRight)
        
        // Детальное логирование с уровнем VERBOSE — нужно только при отладке
        DebugLogger.logVerbose("LapDetection", "isLineCrossing - d1=$d1, d2=$d2, d3=$d3, d4=$d4")
        
        // Стандартная проверка пересечения отрезков
        if (((d1 > 0 && d2 < 0) || (d1 < 0 && d2 > 0)) &&
            ((d3 > 0 && d4 < 0) || (d3 < 0 && d4 > 0))) {
            // Both pairs strictly change sign, so the segments cross at an interior point.
            DebugLogger.logVerbose("LapDetection", "isLineCrossing - Main intersection detected")
            return true
        }
        
        // Краевые случаи — отрезки касаются
        if (d1 == 0.0 && onSegment(sectorLeft, travelStart, sectorRight)) {
            // A zero orientation puts a point on the other segment's supporting line, and the
            // bounding-box check confirms it lies within that segment. A fix lying exactly on the
            // timing line therefore makes both the segment ending there and the one starting there
            // report a crossing.
            DebugLogger.logVerbose("LapDetection", "isLineCrossing - Boundary case 1 detected")
            return true
        }
        if (d2 == 0.0 && onSegment(sectorLeft, travelEnd, sectorRight)) {
            DebugLogger.logVerbose("LapDetection", "isLineCrossing - Boundary case 2 detected")
            return true
        }
        if (d3 == 0.0 && onSegment(travelStart, sectorLeft, travelEnd)) {
            DebugLogger.logVerbose("LapDetection", "isLineCrossing - Boundary case 3 detected")
            return true
        }
        if (d4 == 0.0 && onSegment(travelStart, sectorRight, travelEnd)) {
            DebugLogger.logVerbose("LapDetection", "isLineCrossing - Boundary case 4 detected")
            return true
        }
        
        DebugLogger.logVerbose("LapDetection", "isLineCrossing - No intersection detected")
        return false
    }
    
    /**
     * Cross product of p1→p2 and p1→p3, with longitude as x and latitude as y. Take p1 at lat 0,
     * lon 0 and p2 at lat 1, lon 0: p3 at lon 1 gives 1 and p3 at lon −1 gives −1, so opposite
     * signs mean opposite sides and zero means collinear.
     */
    private fun direction(p1: LatLng, p2: LatLng, p3: LatLng): Double {
        // Вспомогательная функция для определения направления треугольника (p1, p2, p3)
        return (p3.longitude - p1.longitude) * (p2.latitude - p1.latitude) -
               (p2.longitude - p1.longitude) * (p3.latitude - p1.latitude)
    }
    
    /**
     * Meaningful only for a q already known to be collinear with p and r; it checks that q falls
     * inside their bounding box.
     */
    private fun onSegment(p: LatLng, q: LatLng, r: LatLng): Boolean {
        return q.longitude <= max(p.longitude, r.longitude) &&
               q.longitude >= min(p.longitude, r.longitude) &&
               q.latitude <= max(p.latitude, r.latitude) &&
               q.latitude >= min(p.latitude, r.latitude)
    }
    
    
    // =====================
    // Обработка событий пересечения
    // =====================
    
    private suspend fun onSectorCrossed(
        sectorIndex: Int,
        sector: Sector,
        timestamp: LocalDateTime,
        preciseCrossing: PreciseCrossing
    ) {
        // The handler runs before the event is saved, so the saved lapId reflects its effect. A
        // FLAG crossing that closes a lap is stored against the newly started lap, while a FINISH
        // crossing that closes one leaves no open lap and is not stored.
        when (sector.type) {
            SectorType.FLAG -> {
                val shouldSaveEvent = handleFlagLineCrossing(timestamp)
                // Debounced FLAG crossings are neither counted nor saved.
                if (!shouldSaveEvent) return // Игнорируем слишком частые пересечения
            }
            SectorType.START -> {
                handleStartLineCrossing(timestamp)
            }
            SectorType.FINISH -> {
                handleFinishLineCrossing(timestamp)
            }
            SectorType.SECTOR -> {
                handleSectorCrossing(sectorIndex, timestamp)
            }
        }
        
        // Сохраняем событие пересечения в базу данных с точными координатами
        saveCrossingEvent(sectorIndex, sector, preciseCrossing)
    }
    
    /**
     * Counts accepted FLAG crossings and turns every crossingsPerLap-th one into a lap boundary.
     * It returns false only for crossings rejected by the debounce.
     */
    private suspend fun handleFlagLineCrossing(timestamp: LocalDateTime): Boolean {
        if (flagLineCrossings.isNotEmpty()) {
            val lastCrossing = flagLineCrossings.last()
            val timeDiffMs = java.time.temporal.ChronoUnit.MILLIS.between(lastCrossing, timestamp)
            // Spacing is measured against the last accepted crossing. A crossing 800 ms after it
            // is rejected, and a rejected crossing does not move the reference, so a later one
            // 1100 ms after the accepted crossing passes.
            if (timeDiffMs < minCrossingIntervalMs) {
                DebugLogger.logVerbose("LapDetection", "Ignoring FLAG crossing - too close to previous (${timeDiffMs}ms < ${minCrossingIntervalMs}ms)")
                return false // Сигнализируем что событие не следует сохранять
            }
        }
        
        flagLineCrossings.add(timestamp)
        // A missing or non-positive setting counts as one crossing per lap.
        val crossingsPerLap = trackConfiguration?.crossingsPerLap?.coerceAtLeast(1) ?: 1
        val totalCrossings = flagLineCrossings.size
        val currentLapBeforeCrossing = _currentLap.value
        
        // Сколько пересечения сделано в текущем круге
        val crossingInCurrentLap = ((totalCrossings - 1) % crossingsPerLap) + 1
        // Position within the lap, from 1 to crossingsPerLap. With 2 crossings per lap, totals 1,
        // 2, 3, 4 and 5 give positions 1, 2, 1, 2 and 1.
        flagCrossingsInCurrentLap = crossingInCurrentLap
        
        DebugLogger.logVerbose("LapDetection", "FLAG crossing #$totalCrossings at $timestamp, position in lap: $crossingInCurrentLap/$crossingsPerLap")
        
        // Обработка первого пересечения — начало первого круга
        if (totalCrossings == 1) {
            // The first accepted crossing opens lap 1 without any duration check.
            DebugLogger.logVerbose("LapDetection", "First crossing: starting lap 1")
            startNewLap(timestamp)
            return true // Сохранять событие
        }
        
        // Завершаем круг только на границе круга (каждые crossingsPerLap пересечения)
        val isLapBoundary = (totalCrossings - 1) % crossingsPerLap == 0
        
        // Boundaries fall on totals 1 + n·crossingsPerLap. With 2 per lap, crossings 3, 5 and 7
        // close laps, while 2, 4 and 6 are intermediate.
        if (isLapBoundary) {
            // Проверяем валидность текущего круга перед завершением
            val lapDuration = if (currentLapBeforeCrossing != null) {
                // Measured from the open lap's start to this crossing's interpolated time.
                java.time.temporal.ChronoUnit.MILLIS.between(currentLapBeforeCrossing.startTime, timestamp)
            } else {
                0L
            }
            
            // When no lap is open on a boundary, for example after a FINISH crossing closed it,
            // nothing is started here.
            if (currentLapBeforeCrossing != null && isValidLap(lapDuration)) {
                DebugLogger.logVerbose("LapDetection", "Lap ${currentLapBeforeCrossing.lapNumber} complete (boundary crossing #$totalCrossings), starting lap ${currentLapBeforeCrossing.lapNumber + 1}")
                // Finishing and starting at the same timestamp makes consecutive laps share their
                // boundary instant.
                finishCurrentLap(timestamp)
                startNewLap(timestamp)
            } else if (currentLapBeforeCrossing != null) {
                // A lap shorter than minLapTimeSeconds stays open, yet the crossing is still
                // counted, so the next boundary again comes crossingsPerLap crossings later.
                DebugLogger.logVerbose("LapDetection", "Invalid lap duration: ${lapDuration}ms, not finishing lap on boundary crossing #$totalCrossings")
            }
        } else {
            DebugLogger.logVerbose("LapDetection", "Intermediate crossing #$totalCrossings (no lap boundary)")
        }
        
        return true // Сохранять событие
    }
    
    /**
     * Opens a lap only when none is open; a START crossing during a running lap only resets the
     * sector index.
     */
    private suspend fun handleStartLineCrossing(timestamp: LocalDateTime) {
        // Если нет активного круга, начинаем новый (первое пересечение)
        if (_currentLap.value == null) {
            startNewLap(timestamp)
        }
        // В любом случае сбрасываем текущий сектор
        _currentSector.value = 0
    }
    
    private suspend fun handleFinishLineCrossing(timestamp: LocalDateTime) {
        // Nothing happens without an open lap, and a lap shorter than the minimum stays open. No
        // new lap is started here, so the next one waits for a START or FLAG crossing.
        val currentLapValue = _currentLap.value ?: return
        val lapDuration = java.time.temporal.ChronoUnit.MILLIS.between(currentLapValue.startTime, timestamp)
        if (isValidLap(lapDuration)) {
            finishCurrentLap(timestamp)
        }
    }
    
    private suspend fun handleSectorCrossing(sectorIndex: Int, timestamp: LocalDateTime) {
        // Updated even when no lap is open, while a sector time is recorded only inside a lap.
        _currentSector.value = sectorIndex
        
        // Записываем время секции
        val currentLap = _currentLap.value
        if (currentLap != null) {
            // Sector times are measured from the lap start, so each value is cumulative time into
            // the lap rather than time since the previous sector line.
            val sectorStartTime = lapStartTime ?: currentLap.startTime
            val sectorTime = SectorTime(
                sectorId = sectorIndex,
                startTime = sectorStartTime,
                endTime = timestamp,
                duration = java.time.temporal.ChronoUnit.MILLIS.between(sectorStartTime, timestamp)
            )
            
            // Заменяем существующую запись секции или добавляем новую
            val existingIndex = sectorTimes.indexOfFirst { it.sectorId == sectorIndex }
            // One entry per sector index per lap; crossing the same line again in that lap
            // replaces the earlier time.
            if (existingIndex >= 0) {
                sectorTimes[existingIndex] = sectorTime
            } else {
                sectorTimes.add(sectorTime)
            }
        }
    }
    
    // =====================
    // Управление кругами
    // =====================
    
    private suspend fun startNewLap(startTime: LocalDateTime) {
        // Numbers continue from the flow, so laps are numbered 1, 2, 3 within the session
        // whichever line type started them.
        val currentLapNumber = _lapNumber.value
        val newLapNumber = currentLapNumber + 1
        
        DebugLogger.logVerbose("LapDetection", "startNewLap called - old lapNumber: $currentLapNumber, new lapNumber: $newLapNumber")
        
        _lapNumber.value = newLapNumber
        _currentSector.value = 0
        // Reference point for every sector time of this lap.
        lapStartTime = startTime
        
        // Сбрасываем времена секторов для нового круга
        sectorTimes.clear()
        
        // Создаем новый круг в базе данных
        val newLapEntity = Lap(
            sessionId = currentSessionId,
            lapNumber = newLapNumber,
            startTime = startTime,
            sectorTimesJson = "[]"  // Инициализируем пустой JSON массив
        )
        
        // The row is written at once with no end time. The generated id is kept in the flow so
        // later crossing events can reference this row.
        val lapId = sessionRepository.insertLap(newLapEntity)
        _currentLap.value = newLapEntity.copy(id = lapId)
        
        DebugLogger.logVerbose("LapDetection", "Started lap $newLapNumber at $startTime (lapId: $lapId)")
    }
    
    /**
     * Writes the end time, duration and JSON sector times to the open lap row, updates the last
     * and best times, and leaves no lap open, so callers that want continuous timing start the
     * next lap themselves. isForced true skips the best-time update.
     */
    private suspend fun finishCurrentLap(endTime: LocalDateTime, isForced: Boolean = false) {
        val currentLap = _currentLap.value ?: return
        val lapDuration = java.time.temporal.ChronoUnit.MILLIS.between(currentLap.startTime, endTime)
        
        DebugLogger.logVerbose("LapDetection", "finishCurrentLap called - lap ${currentLap.lapNumber}, duration: ${lapDuration}ms")
        
        // Конвертируем время секторов в JSON
        val sectorTimeJson = try {
            // Serializes this lap's SectorTime list; if Gson fails, the lap is stored with an
            // empty array.
            Gson().toJson(sectorTimes)
        } catch (e: Exception) {
            "[]" // Фоллбек если есть проблемы с конвертацией
        }
        
        val completedLap = currentLap.copy(
            endTime = endTime,
            duration = lapDuration,
            sectorTimesJson = sectorTimeJson
        )
        
        // Written before the flows change. If it throws, the exception leaves this method with
        // currentLap still open.
        sessionRepository.updateLap(completedLap)
        
        // Обновляем состояния
        _lastLapTime.value = lapDuration
        
        // Обновляем лучшее время если это новый рекорд (принудительное завершение не учитывается)
        val currentBest = _bestLapTime.value
        // Only a strictly shorter lap replaces the best. A 92000 ms lap against a best of 93500 ms
        // becomes the new best and is also written to the session row.
        if (!isForced && (currentBest == null || lapDuration < currentBest)) {
            _bestLapTime.value = lapDuration
            
            // Обновляем лучшее время в сессии
            sessionRepository.updateBestLapTime(currentSessionId, lapDuration)
            
            DebugLogger.logVerbose("LapDetection", "New best time: ${formatLapTime(lapDuration)}")
        }
        
        // Очищаем текущий круг — новый начнется при следующем пересечении
        _currentLap.value = null
        
        DebugLogger.logVerbose("LapDetection", "Completed lap ${currentLap.lapNumber} in ${formatLapTime(lapDuration)}, cleared currentLap")
    }
    
    /**
     * Without a configuration every lap counts as invalid. A minLapTimeSeconds of 30 rejects 29500
     * ms, since 29.5 < 30, and accepts 30000 ms.
     */
    private fun isValidLap(durationMs: Long): Boolean {
        val config = trackConfiguration ?: return false
        val durationSeconds = durationMs / 1000.0
        return durationSeconds >= config.minLapTimeSeconds
    }
    
    // =====================
    // Вспомогательные методы
    // =====================
    
    private suspend fun loadBestLapTime() {
        try {
            // If the repository already holds laps for this session id, their best duration
            // becomes the starting record. On failure the value stays null from the reset.
            val bestLap = sessionRepository.getBestLapForSession(currentSessionId)
            _bestLapTime.value = bestLap?.duration
        } catch (e: Exception) {
            DebugLogger.logError("LapDetection", "Error loading best lap time: ${e.message}", e)
        }
    }
    
    /**
     * 83456 ms becomes 1 minute and 23.456 seconds, printed as 1:23.456. %06.3f zero-pads the
     * seconds to two digits, so 5.1 s shows as 05.100, and the decimal separator follows the
     * default locale.
     */
    private fun formatLapTime(milliseconds: Long): String {
        val minutes = (milliseconds / 1000 / 60).toInt()
        val seconds = (milliseconds / 1000.0) % 60
        return String.format("%d:%06.3f", minutes, seconds)
    }
    
    fun getCurrentLapTime(): Long {
        val currentLapValue = _currentLap.value ?: return 0L
        // Используем время последней GPS-точки, иначе монотонное текущее время
        val nowUtc: LocalDateTime = lastGpsTimestamp ?: monotonicTimeProvider.nowUtc()
        val duration = java.time.temporal.ChronoUnit.MILLIS.between(currentLapValue.startTime, nowUtc)
        // Negative spans are reported as 0.
        return if (duration < 0) 0L else duration
    }
    
    /**
     * A snapshot of current values for diagnostics; flagCrossings is the number of FLAG crossings
     * accepted since startSession.
     */
    fun getDetectionStats() = mapOf(
        "lapNumber" to _lapNumber.value,
        "currentSector" to _currentSector.value,
        "flagCrossings" to flagLineCrossings.size,
        "activeLap" to (_currentLap.value != null),
        "bestLapTime" to _bestLapTime.value,
        "lastLapTime" to _lastLapTime.value
    )
    
    // =====================
    // Точное пересечение по двум точкам
    // =====================
    
    /**
     * Расчёт точные детали пересечения сектора с учётом скорости и ускорения
     */
    fun calculatePreciseCrossingDetails(
        previous: GpsPoint,
        current: GpsPoint,
        sector: Sector
    ): PreciseCrossing? {
        
        // Проверяем базовые условия пересечения и направление
        if (current.speed < minSpeedForCrossing) return null
        
        // The two-fix path runs the speed gate, the segment crossing test and the direction check
        // in that order, then finds the intersection. leftBorder holds sector.rightPoint and
        // rightBorder holds sector.leftPoint, and both the crossing test and the intersection
        // point are symmetric in that pair.
        val leftBorder = sector.rightPoint
        val rightBorder = sector.leftPoint
        
        DebugLogger.logVerbose("LapDetection", "Line points: (${leftBorder.latitude}, ${leftBorder.longitude}) to (${rightBorder.latitude}, ${rightBorder.longitude})")
        DebugLogger.logVerbose("LapDetection", "GPS trajectory: (${previous.latitude}, ${previous.longitude}) to (${current.latitude}, ${current.longitude})")
        
        val isCrossing = isLineCrossing(
            travelStart = LatLng(previous.latitude, previous.longitude),
            travelEnd = LatLng(current.latitude, current.longitude),
            sectorLeft = leftBorder,
            sectorRight = rightBorder
        )
        
        DebugLogger.logVerbose("LapDetection", "isLineCrossing returned: $isCrossing")
        
        // A null here or further down means no crossing is reported for this segment.
        if (!isCrossing) return null
        
        // Проверяем направление пересечения
        if (!isValidCrossingDirection(previous, current, sector)) {
            DebugLogger.logVerbose("LapDetection", "Invalid crossing direction for sector type ${sector.type}")
            return null
        }
        
        // Расчёт точка пересечения (всегда по формуле пересечения отрезков)
        val crossing = calculatePreciseCrossing(previous, current, sector)
        DebugLogger.logVerbose("LapDetection", "calculatePreciseCrossing returned: ${crossing != null}")
        return crossing
    }
    
    private fun calculatePreciseCrossing(
        previousGpsPoint: GpsPoint,
        currentGpsPoint: GpsPoint,
        sector: Sector
    ): PreciseCrossing? {
        
        val leftBorder = sector.rightPoint
        val rightBorder = sector.leftPoint
        
        // Используем линейную интерполяцию на основе пересечения отрезка пути с линией старта/финиша
        val intersection = calculateLineIntersection(
            LatLng(previousGpsPoint.latitude, previousGpsPoint.longitude),
            LatLng(currentGpsPoint.latitude, currentGpsPoint.longitude),
            leftBorder,
            rightBorder
        ) ?: return null
        
        // Расчёт расстояния от предыдущей точки до пересечения для интерполяции
        val totalDistance = calculateDistance(
            previousGpsPoint.latitude, previousGpsPoint.longitude,
            currentGpsPoint.latitude, currentGpsPoint.longitude
        )
        // Both distances are great-circle metres measured from the earlier fix, one to the
        // intersection and one to the later fix.
        val distanceToIntersection = calculateDistance(
            previousGpsPoint.latitude, previousGpsPoint.longitude,
            intersection.latitude, intersection.longitude
        )
        
        // Share of the segment covered at the intersection: 30 m of a 120 m segment gives 0.25,
        // and a zero-length segment gives 0.
        val interpolationFactor = if (totalDistance > 0) {
            (distanceToIntersection / totalDistance).coerceIn(0.0, 1.0)
        } else {
            0.0
        }
        
        // Расчёт времени с учетом ускорения
        val previousTime = previousGpsPoint.getEffectiveTimestamp()
        // The later fix is resolved relative to the earlier one, and the earlier one without a
        // predecessor.
        val currentTime = currentGpsPoint.getEffectiveTimestamp(previousGpsPoint)
        // adjustTimeForAcceleration turns the distance share into milliseconds after the earlier
        // fix, which are scaled to nanoseconds here.
        val adjustedTimestamp = previousTime.plusNanos(
            adjustTimeForAcceleration(
                totalTimeMs = java.time.temporal.ChronoUnit.MILLIS.between(previousTime, currentTime),
                interpolationFactor = interpolationFactor,
                initialSpeed = previousGpsPoint.speed,
                finalSpeed = currentGpsPoint.speed
            ) * 1_000_000 // Convert ms to nanos
        )
        
        // Расчёт интерполированной скорости
        val interpolatedSpeed = interpolateSpeed(
            initialSpeed = previousGpsPoint.speed,
            finalSpeed = currentGpsPoint.speed,
            t = interpolationFactor
        )
        
        // Расчёт ускорения
        val acceleration = calculateAcceleration(previousGpsPoint, currentGpsPoint)
        
        // Расчёт надёжности пересечения
        val confidence = calculateConfidence(
            previousGpsPoint, 
            currentGpsPoint, 
            intersection, 
            interpolationFactor
        )
        
        // distanceToNext is the rest of the segment length, so the two distances add up to the
        // full segment.
        return PreciseCrossing(
            coordinates = intersection,
            timestamp = adjustedTimestamp,
            speed = interpolatedSpeed,
            acceleration = acceleration,
            distanceFromPrevious = distanceToIntersection,
            distanceToNext = totalDistance - distanceToIntersection,
            interpolationFactor = interpolationFactor,
            confidence = confidence
        )
    }
    
    /**
     * Поиск пересечения двух отрезков
     */
    private fun calculateLineIntersection(
        lineStart: LatLng,
        lineEnd: LatLng,
        leftBorder: LatLng,
        rightBorder: LatLng
    ): LatLng? {
        // Longitude serves as x and latitude as y, so the intersection is found in raw degrees.
        val x1 = lineStart.longitude
        val y1 = lineStart.latitude
        val x2 = lineEnd.longitude
        val y2 = lineEnd.latitude
        val x3 = leftBorder.longitude
        val y3 = leftBorder.latitude
        val x4 = rightBorder.longitude
        val y4 = rightBorder.latitude
        
        // Zero for parallel segments; below 1e-10, in squared degrees, no intersection is
        // returned.
        val denom = (x1 - x2) * (y3 - y4) - (y1 - y2) * (x3 - x4)
        
        // Отрезки почти параллельны
        if (kotlin.math.abs(denom) < 1e-10) return null
        
        // t is the position along the travel segment and u the position along the timing line,
        // both within 0..1 inside the segments. Travel from (0,0) to (2,0) against a line from
        // (1,−1) to (1,1) gives denom 4, t = 0.5, u = 0.5 and the point (1,0).
        val t = ((x1 - x3) * (y3 - y4) - (y1 - y3) * (x3 - x4)) / denom
        val u = -((x1 - x2) * (y1 - y3) - (y1 - y2) * (x1 - x3)) / denom
        
        // Проверяем, что пересечение происходит в доступных диапазонах обоих отрезков
        if (t < 0 || t > 1 || u < 0 || u > 1) return null
        
        // The point is taken along the travel segment at t.
        val x = x1 + t * (x2 - x1)
        val y = y1 + t * (y2 - y1)
        
        // Rebuilt as latitude and longitude from y and x.
        return LatLng(y, x)
    }

    // =====================
    // Вспомогательные функции ускорения/скорости
    // =====================

    /**
     * Корректировка времени на ускоряющемся участке используя решение квадратного уравнения по пройденной дистанции (t ∈ [0,1]).
     * A·k² + v0·k − t·L = 0, где A = (v1 − v0) / T / 2, L = (v0 + v1) / 2 · T
     */
    private fun adjustTimeForAcceleration(
        totalTimeMs: Long,
        interpolationFactor: Double, // k ∈ [0,1]
        initialSpeed: Float,         // v0 (км/ч)
        finalSpeed: Float           // v1 (км/ч)
    ): Long {
        // Speeds less than 0.1 apart map the distance share straight to time; 0.3 of 1000 ms is
        // 300 ms.
        val totalTime = totalTimeMs.toDouble() // мс
        if (kotlin.math.abs(initialSpeed - finalSpeed) < 0.1f) {
            // Постоянная скорость — линейная интерполяция по доле пройденной дистанции
            return (totalTime * interpolationFactor).toLong()
        }

        var k = interpolationFactor
        // Solves A·x² + B·x + C = 0 for the time share x. A is half the speed change per second, B
        // the start speed, and C the negated distance share times the mean speed times the
        // interval in seconds. Going from 100 to 120 over 1000 ms at share 0.5 gives A = 10, B =
        // 100, C = −55, x ≈ 0.523 and 522 ms.
        val A = (finalSpeed - initialSpeed) / (totalTime / 1000.0) / 2.0  // коэффициент при k²
        val B = initialSpeed.toDouble()
        val C = -interpolationFactor * totalTime * (initialSpeed + finalSpeed) / 2000.0
        
        // При почти нулевом ускорении или отрицательном дискриминанте остаётся линейная модель
        if (!(kotlin.math.abs(A) < 1e-6)) {
            val discriminant = B * B - 4 * A * C
            if (!(discriminant < 0)) {
                val sqrtD = kotlin.math.sqrt(discriminant)
                val root1 = (-B + sqrtD) / (2 * A)
                val root2 = (-B - sqrtD) / (2 * A)
                // root1 is preferred when it lies in (0, 1]; otherwise root2 is taken, and the
                // result is clamped to 0..1.
                k = (if (root1 > 0.0 && root1 <= 1.0) root1 else root2).coerceIn(0.0, 1.0)
            }
        }
        
        return (totalTime * k).toLong()
    }
    
    /**
     * Расчёт ускорения (м/с²) между двумя координатами
     */
    private fun calculateAcceleration(
        previousGpsPoint: GpsPoint,
        currentGpsPoint: GpsPoint
    ): Float {
        // The earlier fix is resolved without its predecessor, and the later one relative to the
        // earlier.
        val previousTime = previousGpsPoint.getEffectiveTimestamp()
        val currentTime = currentGpsPoint.getEffectiveTimestamp(previousGpsPoint)
        val timeDiffSeconds = java.time.temporal.ChronoUnit.MILLIS.between(previousTime, currentTime).toDouble() / 1000.0

        // Equal or reversed timestamps give 0 instead of dividing by zero or flipping the sign.
        if (timeDiffSeconds <= 0) return 0f

        val speedDiff = currentGpsPoint.speed - previousGpsPoint.speed // км/ч
        // Прямо возвращаем м/с² (км/ч конвертируем в м/с)
        val accelerationMs2 = (speedDiff / 3.6f) / timeDiffSeconds // м/с²
        return accelerationMs2.toFloat()
    }
    
    /**
     * Расчёт надёжности пересечения
     */
    private fun calculateConfidence(
        previousGpsPoint: GpsPoint,
        currentGpsPoint: GpsPoint,
        crossingPoint: LatLng,
        interpolationFactor: Double
    ): Float {
        // Starts at 1, and each factor below reduces it by multiplication.
        var confidence = 1.0f
        
        // Уменьшаем надёжность при плохой точности GPS
        val avgAccuracy = (previousGpsPoint.accuracy + currentGpsPoint.accuracy) / 2.0f
        // An average accuracy of 8 gives 8 / 20 = 0.4 and a factor of 0.6; from 16 upward the
        // factor bottoms out at 0.2.
        val accuracyFactor = (1.0f - (avgAccuracy / 20.0f).coerceIn(0.0f, 0.8f))
        confidence *= accuracyFactor
        
        // Уменьшаем надёжность при низкой скорости
        val avgSpeed = (previousGpsPoint.speed + currentGpsPoint.speed) / 2.0f
        // An accuracy factor of 0.6 combined with an average speed of 12 gives 0.6 × 0.7 = 0.42.
        if (avgSpeed < 15.0f) { // Медленнее 15 км/ч
            confidence *= 0.7f
        }
        
        // Уменьшаем надёжность при большом интервале между точками
        val timeDiff = java.time.temporal.ChronoUnit.MILLIS.between(
            previousGpsPoint.getEffectiveTimestamp(),
            currentGpsPoint.getEffectiveTimestamp(previousGpsPoint)
        ) / 1000.0
        // A gap of more than two seconds between the fixes scales it by 0.8.
        if (timeDiff > 2.0) { // Более 2 секунд между точками
            confidence *= 0.8f
        }
        
        // Уменьшаем надёжность при экстремальном факторе интерполяции
        if (interpolationFactor < 0.1 || interpolationFactor > 0.9) {
            // An intersection within the first or last tenth of the segment distance scales it by
            // 0.9.
            confidence *= 0.9f
        }
        
        // Every factor lies between 0.2 and 1, so the result stays between 0.2 × 0.7 × 0.8 × 0.9 ≈
        // 0.10 and 1.
        return confidence.coerceIn(0.0f, 1.0f)
    }
    
    /**
     * Линейная интерполяция скорости
     */
    private fun interpolateSpeed(initialSpeed: Float, finalSpeed: Float, t: Double): Float {
        // t = 0 gives the start speed and t = 1 the end speed.
        return (initialSpeed + (finalSpeed - initialSpeed) * t).toFloat()
    }
    
    /**
     * Расчёт расстояния между точками
     */
    private fun calculateDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        // Haversine distance on a sphere of radius 6371 km; 0.001° of latitude comes to about
        // 111.2 m.
        val R = 6371000.0 // радиус Земли в метрах
        val lat1Rad = Math.toRadians(lat1)
        val lat2Rad = Math.toRadians(lat2)
        val deltaLat = Math.toRadians(lat2 - lat1)
        val deltaLon = Math.toRadians(lon2 - lon1)
        
        val a = kotlin.math.sin(deltaLat / 2) * kotlin.math.sin(deltaLat / 2) +
                kotlin.math.cos(lat1Rad) * kotlin.math.cos(lat2Rad) *
                kotlin.math.sin(deltaLon / 2) * kotlin.math.sin(deltaLon / 2)
        
        val c = 2 * kotlin.math.atan2(kotlin.math.sqrt(a), kotlin.math.sqrt(1 - a))
        return R * c
    }
    
    /**
     * Вспомогательный метод для сохранения события пересечения с детальной информацией
     */
    private suspend fun saveCrossingEvent(
        sectorIndex: Int,
        sector: Sector,
        preciseCrossing: PreciseCrossing
    ) {
        // Needs an open lap, because the event references the lap row by its id.
        DebugLogger.logVerbose("LapDetection", "saveCrossingEvent called for sector $sectorIndex (${sector.type})")
        DebugLogger.logVerbose("LapDetection", "currentSessionId = $currentSessionId")
        
        val currentLap = _currentLap.value
        // The row id, not the lap number, links the event; 0 stands for no open lap.
        val lapId = currentLap?.id ?: 0L // FK на строку laps (не на номер круга)
        val lapNumber = currentLap?.lapNumber ?: 0
        DebugLogger.logVerbose("LapDetection", "currentLap = $lapNumber, lapId = $lapId")
        
        if (lapId == 0L) {
            // Нет активного круга — пропускаем сохранение события, чтобы не нарушать внешние ключи
            DebugLogger.logVerbose("LapDetection", "Skipping crossing save - no active lap (lapId = 0)")
            // Events outside a lap, such as a FINISH crossing that just closed one, are not
            // stored.
            return
        }
        
        val crossingEvent = CrossingEvent(
            sessionId = currentSessionId,
            lapId = lapId,
            lapNumber = lapNumber,
            sectorIndex = sectorIndex,
            sectorType = sector.type,
            timestamp = preciseCrossing.timestamp,
            latitude = preciseCrossing.coordinates.latitude,
            longitude = preciseCrossing.coordinates.longitude,
            speed = preciseCrossing.speed,
            acceleration = preciseCrossing.acceleration,
            confidence = preciseCrossing.confidence,
            interpolationFactor = preciseCrossing.interpolationFactor,
            distanceFromPrevious = preciseCrossing.distanceFromPrevious,
            distanceToNext = preciseCrossing.distanceToNext
        )
        
        DebugLogger.logVerbose("LapDetection", "Created crossing event: ${crossingEvent.sectorType} at (${crossingEvent.latitude}, ${crossingEvent.longitude})")
        
        // Сохраняем сразу в базу через репозиторий
        try {
            // Storage failures are logged and swallowed, so the lap handling already done for this
            // crossing stands.
            val insertedId = sessionRepository.insertCrossing(crossingEvent)
            DebugLogger.logVerbose("LapDetection", "Saved crossing event with ID: $insertedId")
        } catch (e: Exception) {
            DebugLogger.logError("LapDetection", "Error saving crossing event: ${e.message}", e)
        }
    }
    
    /**
     * Проверка направления пересечения для совместимости с CrossingDirection
     */
    private fun isValidCrossingDirection(
        previousPoint: GpsPoint,
        currentPoint: GpsPoint,
        sector: Sector
    ): Boolean {
        // Если направление пересечения не ограничено, пропускаем любое пересечение
        val requiredDirection = sector.crossingDirection ?: run {
            // A sector without a direction rule accepts every crossing.
            DebugLogger.logVerbose("LapDetection", "Sector allows any direction (null)")
            return true
        }
        
        // Определяем направление пересечения
        val actualDirection = determineCrossingDirection(previousPoint, currentPoint, sector)
        
        // Сравниваем направление
        val isValid = when (requiredDirection) {
            // BOTH accepts everything, while FORWARD and BACKWARD need an exact match with the
            // direction computed from the segment.
            CrossingDirection.FORWARD -> actualDirection == CrossingDirection.FORWARD
            CrossingDirection.BACKWARD -> actualDirection == CrossingDirection.BACKWARD
            CrossingDirection.BOTH -> true // разрешены оба направления
        }
        
        DebugLogger.logVerbose("LapDetection", "Direction validation:")
        DebugLogger.logVerbose("LapDetection", "  Required direction: ${sector.crossingDirection}")
        DebugLogger.logVerbose("LapDetection", "  Actual direction: $actualDirection")
        DebugLogger.logVerbose("LapDetection", "  Is valid: $isValid")
        
        return isValid
    }
    
    /**
     * Определение направления пересечения по знаку векторного произведения
     */
    private fun determineCrossingDirection(
        previousPoint: GpsPoint,
        currentPoint: GpsPoint,
        sector: Sector
    ): CrossingDirection {
        // Вектор движения (от предыдущей к настоящей точке)
        val movementVector = Vector2D(
            x = currentPoint.longitude - previousPoint.longitude,
            y = currentPoint.latitude - previousPoint.latitude
        )
        
        // Некорректный вектор движения считаем FORWARD
        if (!movementVector.isValid()) {
            // Anything isValid rejects is reported as FORWARD, so a BACKWARD-only sector rejects
            // such a segment and a FORWARD-only one accepts it.
            DebugLogger.logVerbose("LapDetection", "Invalid driver vector (x=${movementVector.x}, y=${movementVector.y}), treating as FORWARD")
            return CrossingDirection.FORWARD
        }
        
        if (movementVector.isZero()) {
            // A segment with no measurable movement is also reported as FORWARD.
            DebugLogger.logVerbose("LapDetection", "Zero movement vector (magnitude=${movementVector.magnitude()}), treating as FORWARD")
            return CrossingDirection.FORWARD // Minimal movement
        }
        
        // Вектор линии сектора (от правой точки к левой)
        val sectorVector = Vector2D(
            x = sector.leftPoint.longitude - sector.rightPoint.longitude,
            y = sector.leftPoint.latitude - sector.rightPoint.latitude
        )
        
        // Некорректный вектор линии считаем FORWARD
        if (!sectorVector.isValid()) {
            // A line vector that isValid rejects falls back to FORWARD in the same way.
            DebugLogger.logVerbose("LapDetection", "Invalid line vector (x=${sectorVector.x}, y=${sectorVector.y}), treating as FORWARD")
            return CrossingDirection.FORWARD
        }
        
        if (sectorVector.isZero()) {
            // Both line ends at the same place leave no line to take a side of, so FORWARD is
            // returned.
            DebugLogger.logVerbose("LapDetection", "Zero line vector (magnitude=${sectorVector.magnitude()}), treating as FORWARD")
            return CrossingDirection.FORWARD // Вырожденная линия
        }
        
        // Векторное произведение (z-компонента)
        val crossProduct = movementVector.x * sectorVector.y - movementVector.y * sectorVector.x
        
        // The sign of the z component of movement × line, in degree units, decides the result.
        // Scaling longitude by a positive factor such as cos(latitude) would scale the product but
        // never flip its sign.
        DebugLogger.logVerbose("LapDetection", "Direction calculation:")
        DebugLogger.logVerbose("LapDetection", "  Driver vector: (${movementVector.x}, ${movementVector.y})")
        DebugLogger.logVerbose("LapDetection", "  Line vector: (${sectorVector.x}, ${sectorVector.y})")
        DebugLogger.logVerbose("LapDetection", "  Cross product: $crossProduct")
        
        // Products within ±1e-9 count as parallel. Moving north by 0.0001° across a line whose
        // rightPoint→leftPoint vector points west by 0.0001° gives 1e-8, FORWARD, and an eastward
        // line gives −1e-8, BACKWARD. A 0.00001° step across the westward line gives exactly 1e-9
        // and falls to FORWARD.
        val threshold = 1e-9 // Минимальный порог для исключения шумов/погрешностей
        return when {
            crossProduct > threshold -> {
                DebugLogger.logVerbose("LapDetection", "  Direction: FORWARD (cross > 0)")
                CrossingDirection.FORWARD
            }
            crossProduct < -threshold -> {
                DebugLogger.logVerbose("LapDetection", "  Direction: BACKWARD (cross < 0)")
                CrossingDirection.BACKWARD  
            }
            else -> {
                // Параллельное движение считаем FORWARD
                DebugLogger.logVerbose("LapDetection", "  Direction: PARALLEL movement - treating as FORWARD")
                CrossingDirection.FORWARD
            }
        }
    }
    
}
