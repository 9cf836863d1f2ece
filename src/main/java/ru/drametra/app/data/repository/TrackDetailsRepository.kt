/*
 * Assembles data for a session's track view and turns GPS point lists into per-point speed and
 * acceleration figures. getTrackDetails pairs a single lookup of the session, track and first
 * configuration with live lap and point flows, while getLapGpsPoints cuts a lap's points out of a
 * single snapshot of the session's points. calculateAcceleration converts km/h speeds to m/s, then
 * filters and clamps each interval's value, sending intervals shorter than 0.2 s through
 * interpolateAcceleration. It then normalizes the values to -1..1 and caches the result in a map
 * shared by all calls on this singleton. Everything after the cache store is logging and does not
 * change the returned list.
 */
package ru.drametra.app.data.repository

import android.util.Log
import java.time.Duration
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.data.model.Lap
import ru.drametra.app.data.model.Session
import ru.drametra.app.data.model.Track
import ru.drametra.app.data.model.TrackConfiguration
import ru.drametra.app.data.model.getEffectiveTimestamp

/**
 * One instance per injection scope, so accelerationCache is shared by every caller. Entries are
 * keyed by points.hashCode(), and the whole map is cleared once it holds more than 10 entries.
 */
@Singleton
class TrackDetailsRepository @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val trackRepository: TrackRepository
) {
    // Кэш для расчетов ускорения (хеш от списка точек -> результат)
    private val accelerationCache = mutableMapOf<Int, List<AccelerationPoint>>()

    /**
     * The session, track and configuration are read once when this is called and stay fixed in
     * every emission. Laps and points come through combine, so a new TrackDetails is emitted
     * whenever either flow emits, after both have emitted at least once. An unknown session gives
     * a one-item flow of null. A missing track gives a null track and a null configuration.
     */
    suspend fun getTrackDetails(sessionId: Long): Flow<TrackDetails?> {
        val session = sessionRepository.getSessionById(sessionId) ?: return flowOf(null)
        val track = trackRepository.getTrackById(session.trackId)
        
        // Получаем конфигурацию трека
        val trackConfiguration = track?.let { 
            // Only the first configuration is used, and an empty list yields null.
            trackRepository.getTrackConfigurations(it).firstOrNull() 
        }
        
        // bestLap is the lap with the smallest non-null duration. Laps without a duration are
        // ignored, and an empty or all-null list gives null.
        return combine(
            sessionRepository.getLapsForSession(sessionId),
            sessionRepository.getAllGpsPointsForSession(sessionId)
        ) { laps, allGpsPoints ->
            TrackDetails(
                session = session,
                track = track,
                trackConfiguration = trackConfiguration,
                laps = laps,
                bestLap = laps.filter { it.duration != null }.minByOrNull { it.duration!! },
                gpsPoints = allGpsPoints
            )
        }
    }

    /**
     * Reads only the first emission of the points flow, so the result is a snapshot, not a live
     * view. Points are kept when their effective timestamp lies in the closed range from
     * lap.startTime to the resolved end. They are then sorted by that timestamp, whatever order
     * they were stored in.
     */
    suspend fun getLapGpsPoints(sessionId: Long, lap: Lap): List<GpsPoint> {
        val allPoints = sessionRepository.getAllGpsPointsForSession(sessionId).first()
        // An empty snapshot returns before the session is looked up for the end time.
        if (allPoints.isEmpty()) return emptyList()

        // Определяем конец интервала для фильтрации точки: берём из круга, иначе из сессии, иначе по максимуму меток времени,
        // иначе используем startTime (интервал из одной точки)
        val effectiveEnd = lap.endTime
            ?: sessionRepository.getSessionById(sessionId)?.endTime
            ?: allPoints.maxOfOrNull { it.getEffectiveTimestamp() }
            ?: lap.startTime

        // Both bounds are inclusive, so a point stamped exactly at one lap's end also falls in a
        // following lap that starts at that same instant.
        return allPoints.filter { point ->
            val pointEffectiveTime = point.getEffectiveTimestamp()
            pointEffectiveTime >= lap.startTime && pointEffectiveTime <= effectiveEnd
        }.sortedBy { point ->
            point.getEffectiveTimestamp()
        }
    }

    /**
     * Matches the first lap with that lapNumber from the first emission of the laps flow. If no
     * lap matches, an empty list is returned and the points are never read.
     */
    suspend fun getLapGpsPoints(sessionId: Long, lapNumber: Int): List<GpsPoint> {
        val laps = sessionRepository.getLapsForSession(sessionId).first()
        val lap = laps.find { it.lapNumber == lapNumber } ?: return emptyList()
        return getLapGpsPoints(sessionId, lap)
    }

    /**
     * Yields size − 1 entries, each attached to the later point of its pair. The ±2.0 threshold is
     * in the speed's own unit and is exclusive: 50 → 53 gives +3 and ACCELERATION, 50 → 52 gives
     * NEUTRAL, and 50 → 47.5 gives DECELERATION.
     */
    fun calculateSpeedChange(points: List<GpsPoint>): List<SpeedChange> {
        if (points.size < 2) return emptyList()
        
        return points.zipWithNext { current, next ->
            val speedDiff = next.speed - current.speed
            val type = when {
                speedDiff > 2.0f -> SpeedChangeType.ACCELERATION
                speedDiff < -2.0f -> SpeedChangeType.DECELERATION
                else -> SpeedChangeType.NEUTRAL
            }
            
            SpeedChange(
                point = next,
                speedDelta = speedDiff,
                changeType = type
            )
        }
    }

    /**
     * Вычисляет ускорение на основе разности скоростей между соседними точками
     * с интерполяцией на коротких интервалах.
     * Результат кэшируется.
     */
    fun calculateAcceleration(points: List<GpsPoint>): List<AccelerationPoint> {
        // Empty input returns an empty list, and a single point comes back with zero values.
        // Neither case reads or writes the cache.
        if (points.size < 2) {
            return points.map { AccelerationPoint(it, 0f, 0f) }
        }
        
        // Проверяем кэш
        val pointsHash = points.hashCode()
        // A hit returns the stored list object itself and skips all calculation and logging below.
        accelerationCache[pointsHash]?.let {
            return it
        }
        
        // Builds one (later point, acceleration) pair per adjacent pair, so n points give n − 1
        // pairs. The first point gets its zero entry later.
        val accelerations = (0 until points.size - 1).map { index ->
            val current = points[index]
            val next = points[index + 1]

            // Конвертируем скорость из км/ч в м/с для расчета ускорения в м/с²
            val currentSpeedMs = current.speed * 0.277778f
            val nextSpeedMs = next.speed * 0.277778f
            
            // Время между точками (по эффективным меткам времени)
            val timeDiffSeconds = Duration.between(
                current.getEffectiveTimestamp(if (index > 0) points[index - 1] else null),
                next.getEffectiveTimestamp(current)
            ).toMillis() / 1000f
            
            // Фильтрация артефактов
            val acceleration = if (timeDiffSeconds > 0 && timeDiffSeconds <= 30) {
                // Example of the plain path: 36 → 54 km/h over 0.5 s is 10 → 15 m/s, giving 10
                // m/s². 0 → 100 km/h over 1 s would give about 27.8 and is clamped to 20.
                val maxAcceleration = 20f // Максимальное ускорение 20 м/с²
                
                // Checks run in this order. Both speeds under 0.5 m/s give 0. Next, an interval
                // under 0.1 s with a jump over 5 m/s gives 0. Otherwise, intervals under 0.2 s are
                // interpolated and longer ones use the plain quotient.
                if (currentSpeedMs < 0.5f && nextSpeedMs < 0.5f) {
                    0f // Остановка
                } else if (timeDiffSeconds < 0.1f && kotlin.math.abs(nextSpeedMs - currentSpeedMs) > 5f) {
                    0f // Артефакт слишком высокой скорости
                } else {
                    // Основной расчет ускорения с интерполяцией
                    // Формула: A = (V₂ - V₁) / T
                    val rawAcc = if (timeDiffSeconds < 0.2f) {
                        // The test is strictly below 0.2 s, so an interval of exactly 0.2 s takes
                        // the plain quotient.
                        interpolateAcceleration(
                            points,
                            index,
                            timeDiffSeconds
                        )
                    } else {
                        // Применяем разность в м/с
                        (nextSpeedMs - currentSpeedMs) / timeDiffSeconds
                    }
                    
                    // Ограничиваем диапазон значений
                    rawAcc.coerceIn(-maxAcceleration, maxAcceleration)
                }
            } else {
                // Also reached for a zero or negative interval, i.e. equal or reversed effective
                // timestamps, so such pairs get 0 instead of a division by zero.
                0f // Слишком большой интервал
            }
            
            // Paired with the later point, so each value describes the interval that ends at that
            // point.
            next to acceleration
        }
        
        // Нормализуем значения для цвета (не для расчета)
        val maxAcceleration = accelerations.minOfOrNull { it.second } ?: 0f
        val maxDeceleration = accelerations.maxOfOrNull { it.second } ?: 0f
        val maxAbsAcceleration = maxOf(kotlin.math.abs(maxAcceleration), kotlin.math.abs(maxDeceleration))

        // The result has the same size and order as the input: the first point with zeros, then
        // one entry per computed pair.
        val resultList = mutableListOf<AccelerationPoint>()
        
        // Первая точка - нулевое значение
        resultList.add(AccelerationPoint(
            gpsPoint = points.first(),
            acceleration = 0f,
            normalizedAcceleration = 0f
        ))
        
        // Остальные точки с рассчитанным ускорением
        accelerations.forEach { (point, acceleration) ->
            val colorIntensity = if (maxAbsAcceleration > 0) {
                (acceleration / maxAbsAcceleration).coerceIn(-1f, 1f)
            } else {
                // When every acceleration is zero, for instance when all points are stopped, each
                // normalized value stays at zero instead of dividing by zero.
                0f
            }
            
            resultList.add(AccelerationPoint(
                gpsPoint = point,
                acceleration = acceleration,
                normalizedAcceleration = colorIntensity
            ))
        }
        
        // Очищаем кэш, если он стал слишком большим (больше 10 элементов)
        if (accelerationCache.size > 10) {
            // Clearing happens before the store, so the map reaches at most 11 entries. At 10
            // entries nothing is cleared and an 11th is added. The next miss empties the map and
            // adds 1.
            accelerationCache.clear()
        }

        // Сохраняем результат в кэш
        accelerationCache[pointsHash] = resultList
        
        // Логируем временные интервалы для анализа проблем
        val timeIntervals = points.mapIndexed { index, point ->
            if (index < points.size - 1) {
                // Recomputes each interval exactly as the main loop did, with the same neighbor
                // passed as context for the effective timestamps.
                val nextPoint = points[index + 1]
                val previousPoint = if (index > 0) points[index - 1] else null
                val interval = Duration.between(
                    point.getEffectiveTimestamp(previousPoint),
                    nextPoint.getEffectiveTimestamp(point)
                ).toMillis() / 1000f
                interval
            } else null
        }.filterNotNull()
        
        // With at least two points this list is never empty, so the average is defined and the 0f
        // fallbacks do not apply.
        val avgInterval = timeIntervals.average()
        val minInterval = timeIntervals.minOrNull() ?: 0f
        val maxInterval = timeIntervals.maxOrNull() ?: 0f
        
        // String.format without a locale uses the device's default locale, so the decimal
        // separator may be a comma.
        Log.d("TrackDetailsRepository", "Временные интервалы: средний=${String.format("%.3f", avgInterval)}с, " +
             "мин=${String.format("%.3f", minInterval)}с, макс=${String.format("%.3f", maxInterval)}с")
        
        // Логируем информацию о фильтрации
        val totalPoints = points.size
        // A zero counts as filtered whether it came from a filter branch or from a genuine zero
        // result.
        val filteredPoints = accelerations.count { it.second == 0f }
        val validPoints = accelerations.count { it.second != 0f }
        // The denominator counts all points, including the first one that has no computed pair.
        // For example, 5 points with 3 non-zero values report 60%.
        val filterPercentage = if (totalPoints > 0) (validPoints * 100.0 / totalPoints) else 0.0
        
        // Подсчитываем количество точек, использовавших интерполяцию с соседними точками
        val interpolatedPoints = accelerations.count { (point, acceleration) ->
            val index = points.indexOf(point)
            // Интерполяция применялась к ненулевым ускорениям на интервалах короче 0.2 с
            if (acceleration != 0f && index > 0) {
                // points[prevIndex - 1] is points[index - 2], the same context the main loop gave
                // this pair's earlier point, so the interval matches the one used there.
                val prevPoint = points[index - 1]
                val prevIndex = if (index > 1) index - 1 else null
                val timeDiffSeconds = Duration.between(
                    prevPoint.getEffectiveTimestamp(prevIndex?.let { points[it - 1] }),
                    point.getEffectiveTimestamp(prevPoint)
                ).toMillis() / 1000f
                // A non-zero value on an interval under 0.2 s can only come from the interpolation
                // branch. Stops and short jumps were set to 0 and are excluded by the non-zero
                // check.
                timeDiffSeconds < 0.2f
            } else false
        }
        
        Log.d("TrackDetailsRepository", "Фильтрация: всего=${totalPoints}, " +
             "отфильтровано=${filteredPoints}, валидных=${validPoints} (${String.format("%.1f", filterPercentage)}%), " +
             "интерполировано=${interpolatedPoints}")
        
        // Логируем экстремальные уcкорения для отладки
        val extremeAccelerations = accelerations.filter { (_, acceleration) ->
            kotlin.math.abs(acceleration) > 10f // Ускорения больше 10 м/с²
        }
        
        if (extremeAccelerations.isNotEmpty()) {
            Log.w("TrackDetailsRepository", "=== АНАЛИЗ ЭКСТРЕМАЛЬНЫХ УСКОРЕНИЙ ===")
            Log.w("TrackDetailsRepository", "Найдено ${extremeAccelerations.size} экстремальных ускорений")
            
            // Logs at most five. indexOf finds the first point equal to the stored one, which is
            // its real position unless an equal point occurs earlier in the list.
            extremeAccelerations.take(5).forEach { (point, acceleration) ->
                val pointIndex = points.indexOf(point)
                if (pointIndex > 0) {
                    val prevPoint = points[pointIndex - 1]
                    val prevIndex = if (pointIndex > 1) pointIndex - 1 else null
                    val timeDiffSeconds = Duration.between(
                        prevPoint.getEffectiveTimestamp(prevIndex?.let { points[it - 1] }),
                        point.getEffectiveTimestamp(prevPoint)
                    ).toMillis() / 1000f
                    
                    val prevSpeedMs = prevPoint.speed * 0.277778f
                    val currentSpeedMs = point.speed * 0.277778f
                    // Plain quotient without interpolation or clamping, so it can differ from the
                    // stored acceleration logged beside it.
                    val rawAcc = (currentSpeedMs - prevSpeedMs) / timeDiffSeconds
                    
                    Log.w("TrackDetailsRepository", "Точка $pointIndex: ускорение=${String.format("%.2f", acceleration)} м/с², " +
                         "время=${String.format("%.3f", timeDiffSeconds)}с, " +
                         "скорость1=${String.format("%.1f", prevSpeedMs)} м/с, " +
                         "скорость2=${String.format("%.1f", currentSpeedMs)} м/с, " +
                         "Δскорость=${String.format("%.1f", currentSpeedMs - prevSpeedMs)} м/с, " +
                         "расчет=${String.format("%.1f", rawAcc)} м/с²")
                }
            }
        } else {
            Log.d("TrackDetailsRepository", "Экстремальные ускорения не найдены - фильтрация работает!")
        }
        
        // Анализируем интерполированные точки
        val interpolatedExamples = accelerations.filter { (point, acceleration) ->
            val index = points.indexOf(point)
            // Интерполяция применялась к ненулевым ускорениям на интервалах короче 0.2 с
            if (acceleration != 0f && index > 0) {
                val prevPoint = points[index - 1]
                val prevIndex = if (index > 1) index - 1 else null
                val timeDiffSeconds = Duration.between(
                    prevPoint.getEffectiveTimestamp(prevIndex?.let { points[it - 1] }),
                    point.getEffectiveTimestamp(prevPoint)
                ).toMillis() / 1000f
                // Same selection as interpolatedPoints, kept as a list so it can be split by
                // interval length below.
                timeDiffSeconds < 0.2f
            } else false
        }
        
        if (interpolatedExamples.isNotEmpty()) {
            Log.d("TrackDetailsRepository", "=== АНАЛИЗ ИНТЕРПОЛЯЦИИ ===")
            Log.d("TrackDetailsRepository", "Найдено ${interpolatedExamples.size} интерполированных точек")
            
            // The three buckets (under 0.05 s, 0.05 to under 0.1 s, and 0.1 to under 0.2 s) match
            // the interval steps interpolateAcceleration uses for its weights. Together they count
            // every selected point.
            val fastInterpolated = interpolatedExamples.count { (point, _) ->
                val index = points.indexOf(point)
                if (index > 0) {
                    val prevPoint = points[index - 1]
                    val prevIndex = if (index > 1) index - 1 else null
                    val timeDiffSeconds = Duration.between(
                        prevPoint.getEffectiveTimestamp(prevIndex?.let { points[it - 1] }),
                        point.getEffectiveTimestamp(prevPoint)
                    ).toMillis() / 1000f
                    timeDiffSeconds < 0.05f
                } else false
            }
            val mediumInterpolated = interpolatedExamples.count { (point, _) ->
                val index = points.indexOf(point)
                if (index > 0) {
                    val prevPoint = points[index - 1]
                    val prevIndex = if (index > 1) index - 1 else null
                    val timeDiffSeconds = Duration.between(
                        prevPoint.getEffectiveTimestamp(prevIndex?.let { points[it - 1] }),
                        point.getEffectiveTimestamp(prevPoint)
                    ).toMillis() / 1000f
                    timeDiffSeconds >= 0.05f && timeDiffSeconds < 0.1f
                } else false
            }
            val slowInterpolated = interpolatedExamples.count { (point, _) ->
                val index = points.indexOf(point)
                if (index > 0) {
                    val prevPoint = points[index - 1]
                    val prevIndex = if (index > 1) index - 1 else null
                    val timeDiffSeconds = Duration.between(
                        prevPoint.getEffectiveTimestamp(prevIndex?.let { points[it - 1] }),
                        point.getEffectiveTimestamp(prevPoint)
                    ).toMillis() / 1000f
                    timeDiffSeconds >= 0.1f && timeDiffSeconds < 0.2f
                } else false
            }
            
            Log.d("TrackDetailsRepository", "Очень короткие интервалы (<50мс): $fastInterpolated")
            Log.d("TrackDetailsRepository", "Короткие интервалы (50-100мс): $mediumInterpolated")
            Log.d("TrackDetailsRepository", "Средние интервалы (100-200мс): $slowInterpolated")
            Log.d("TrackDetailsRepository", "Используется настоящая интерполяция с соседними точками")
        }
        
        // Логируем проблемные временные интервалы
        val problematicIntervals = timeIntervals.filter { it < 0.05f || it > 5f } // <50мс или >5с
        // Flags intervals under 0.05 s or over 5 s, both limits exclusive. Up to three examples of
        // each kind are printed.
        if (problematicIntervals.isNotEmpty()) {
            Log.w("TrackDetailsRepository", "=== ПРОБЛЕМНЫЕ ВРЕМЕННЫЕ ИНТЕРВАЛЫ ===")
            
            val veryShortIntervals = problematicIntervals.count { it < 0.05f } // <50мс
            Log.w("TrackDetailsRepository", "Очень короткие интервалы (<50мс): $veryShortIntervals")
            
            val tooLongIntervals = problematicIntervals.count { it > 5f }
            Log.w("TrackDetailsRepository", "Очень длинные интервалы (>5с): $tooLongIntervals")
            
            // Показываем примеры
            val examples = timeIntervals.filter { it < 0.05f }.take(3)
            val longExamples = timeIntervals.filter { it > 5f }.take(3)
            
            if (examples.isNotEmpty()) {
                Log.w("TrackDetailsRepository", "Короткие интервалы: ${examples.map { String.format("%.3f", it) }}с")
            }
            if (longExamples.isNotEmpty()) {
                Log.w("TrackDetailsRepository", "Длинные интервалы: ${longExamples.map { String.format("%.3f", it) }}с")
            }
        }
        
        // Проверяем изменения скорости между соседними точками (км/ч/с)
        val speedChanges = points.mapIndexed { index, current ->
            if (index < points.size - 1) {
                val next = points[index + 1]
                val previous = if (index > 0) points[index - 1] else null
                val speedDiff = next.speed - current.speed
                val timeDiff = Duration.between(
                    current.getEffectiveTimestamp(previous),
                    next.getEffectiveTimestamp(current)
                ).toMillis() / 1000f
                // The value is in km/h per second: 100 → 130 km/h over 0.5 s gives 60 and is
                // flagged below. A zero interval makes this Float division return infinity, which
                // is flagged. If the speeds are also equal, it returns NaN, which is not flagged.
                Triple(current, next, speedDiff / timeDiff) // км/ч/с
            } else null
        }.filterNotNull()
        
        val extremeSpeedChanges = speedChanges.filter { 
            kotlin.math.abs(it.third) > 50f // Резкие изменения скорости >50 км/ч/с
        }
        
        if (extremeSpeedChanges.isNotEmpty()) {
            Log.w("TrackDetailsRepository", "=== РЕЗКИЕ ИЗМЕНЕНИЯ СКОРОСТИ ===")
            Log.w("TrackDetailsRepository", "Найдено ${extremeSpeedChanges.size} резких изменений скорости (>50 км/ч/с)")
            
            extremeSpeedChanges.take(3).forEach { (currentPoint, nextPoint, change) ->
                val changeIndex = points.indexOf(currentPoint)
                // Recomputes the same interval for the message. toInt truncates the speeds to
                // whole km/h.
                val timeDiff = Duration.between(
                    currentPoint.getEffectiveTimestamp(if (changeIndex > 0) points[changeIndex - 1] else null),
                    nextPoint.getEffectiveTimestamp(currentPoint)
                ).toMillis() / 1000f
                
                Log.w("TrackDetailsRepository", "Скорость: ${currentPoint.speed.toInt()} → ${nextPoint.speed.toInt()} км/ч " +
                     "за ${String.format("%.3f", timeDiff)}с (${if (change > 0) "+" else ""}${String.format("%.1f", change)} км/ч/с)")
            }
        } else {
            Log.d("TrackDetailsRepository", "Резкие изменения скорости не найдены - фильтрация работает!")
        }
        
        return resultList
    }
    
    /**
     * Получает информацию о сессии
     */
    suspend fun getSession(sessionId: Long): Session? {
        return sessionRepository.getSessionById(sessionId)
    }
    
    /**
     * Получает информацию о треке
     */
    suspend fun getTrack(trackId: String): Track? {
        return trackRepository.getTrackById(trackId)
    }
    
    /**
     * Интерполяция ускорения для коротких интервалов времени
     * Использует предыдущие и следующие точки для более точного расчета
     */
    private fun interpolateAcceleration(
        gpsPoints: List<GpsPoint>,
        currentIndex: Int,
        timeDiff: Float
    ): Float {
        // Called only with an index of at most size − 2 and 0 < timeDiff < 0.2, so the next point
        // exists and the division is defined. The caller clamps the result to ±20.
        val currentPoint = gpsPoints[currentIndex]
        val nextPoint = gpsPoints[currentIndex + 1]
        
        // Базовое ускорение (с конвертацией в м/с)
        val currentSpeedMs = currentPoint.speed * 0.277778f
        val nextSpeedMs = nextPoint.speed * 0.277778f
        val baseAcceleration = (nextSpeedMs - currentSpeedMs) / timeDiff
        
        // Если есть предыдущая точка, используем для сглаживания
        val prevAcceleration = if (currentIndex > 0) {
            val prevPoint = gpsPoints[currentIndex - 1]
            val prevTimeDiff = Duration.between(
                prevPoint.getEffectiveTimestamp(if (currentIndex > 1) gpsPoints[currentIndex - 2] else null),
                currentPoint.getEffectiveTimestamp(prevPoint)
            ).toMillis() / 1000f
            
            // A neighbor slope counts only when its interval is in (0, 1] s. Gaps that are longer,
            // zero or reversed leave that neighbor out.
            if (prevTimeDiff > 0 && prevTimeDiff <= 1) {
                val prevSpeedMs = prevPoint.speed * 0.277778f
                (currentSpeedMs - prevSpeedMs) / prevTimeDiff
            } else null
        } else null
        
        // Если есть следующие точки, используем для прогнозирования
        val nextAcceleration = if (currentIndex + 2 < gpsPoints.size) {
            // Uses the interval from the next point to the one after it, with each point's
            // predecessor as context, as the main loop does.
            val nextNextPoint = gpsPoints[currentIndex + 2]
            val nextTimeDiff = Duration.between(
                nextPoint.getEffectiveTimestamp(currentPoint),
                nextNextPoint.getEffectiveTimestamp(nextPoint)
            ).toMillis() / 1000f
            
            if (nextTimeDiff > 0 && nextTimeDiff <= 1) {
                val nextNextSpeedMs = nextNextPoint.speed * 0.277778f
                (nextNextSpeedMs - nextSpeedMs) / nextTimeDiff
            } else null
        } else null
        
        // Вычисляем взвешенное среднее ускорения
        return when {
            prevAcceleration != null && nextAcceleration != null -> {
                // Есть обе соседние точки - используем среднее с весами
                val avgAcceleration = (prevAcceleration + baseAcceleration + nextAcceleration) / 3f
                // Вес для базового ускорения выше, если интервал короче
                val baseWeight = when {
                    timeDiff < 0.05f -> 0.7f
                    timeDiff < 0.1f -> 0.6f
                    else -> 0.5f
                }
                // With weight 0.7 the base ends up with 0.7 + 0.3/3 = 0.8 of the result, and each
                // neighbor gets 0.1. Example: base 6, neighbors 2 and 4, interval 0.08 s. The
                // average is 4 and the weight is 0.6, so the result is 6·0.6 + 4·0.4 = 5.2.
                baseAcceleration * baseWeight + avgAcceleration * (1f - baseWeight)
            }
            prevAcceleration != null -> {
                // Есть только предыдущая точка
                val avgAcceleration = (prevAcceleration + baseAcceleration) / 2f
                // Вес для базового ускорения выше, если интервал короче
                val baseWeight = when {
                    timeDiff < 0.05f -> 0.8f
                    timeDiff < 0.1f -> 0.7f
                    else -> 0.6f
                }
                // Example: base 10, previous slope 2, interval 0.15 s. The average is 6 and the
                // weight is 0.6, so the result is 6 + 2.4 = 8.4.
                baseAcceleration * baseWeight + avgAcceleration * (1f - baseWeight)
            }
            nextAcceleration != null -> {
                // Есть только следующая точка
                val avgAcceleration = (nextAcceleration + baseAcceleration) / 2f
                // Вес для базового ускорения выше, если интервал короче
                val baseWeight = when {
                    timeDiff < 0.05f -> 0.8f
                    timeDiff < 0.1f -> 0.7f
                    else -> 0.6f
                }
                // Mirrors the previous-only case, with the following slope in place of the earlier
                // one.
                baseAcceleration * baseWeight + avgAcceleration * (1f - baseWeight)
            }
            else -> {
                // Нет соседних точек - используем базовое ускорение с поправкой
                val correction = when {
                    timeDiff < 0.05f -> 0.5f
                    timeDiff < 0.1f -> 0.7f
                    else -> 0.9f
                }
                // Without usable neighbors the value is only scaled down, and more so for shorter
                // intervals: a base of 10 over 0.04 s gives 5, and over 0.15 s gives 9.
                baseAcceleration * correction
            }
        }
    }
}
