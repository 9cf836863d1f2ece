/*
 * Computes a live time delta between the lap in progress and a stored reference lap. A reference
 * is stored either by setReferenceLap, which loads the session's GPS points from the repository
 * and keeps those inside the lap's time window, or by setMeasurementReference, which takes a ready
 * list. Either way it is kept as a sorted point list, a duration and a start time in fields of
 * this singleton. calculateDelta picks the best-matching reference segment, treating the lap as a
 * closed loop, and projects the current position onto that segment in local metres. It then
 * interpolates the reference time at that spot and subtracts it from the caller's elapsed time.
 * Until a reference with points exists, every delta is null; clearReferenceLap resets all state.
 */
package ru.drametra.app.service

import android.util.Log
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.flow.first
import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.data.model.Lap
import ru.drametra.app.data.model.LatLng
import ru.drametra.app.data.model.getEffectiveTimestamp
import ru.drametra.app.data.repository.SessionRepository
import ru.drametra.app.util.DebugLogger

/**
 * Injected as a singleton, so every caller shares one reference lap; the repository is read only
 * by setReferenceLap.
 */
@Singleton
class DeltaTimeCalculator @Inject constructor(
    private val sessionRepository: SessionRepository
) {
    
    // Данные эталонного круга
    private var referenceLapPoints: List<GpsPoint> = emptyList()
    /**
     * Reference lap length in milliseconds. Zero means no usable reference for hasReferenceLap. It
     * is also the upper clamp for interpolated times and the wrap offset on the closing segment.
     */
    private var referenceLapDuration: Long = 0L
    /**
     * Origin for each reference point's elapsed time in calculateTimeAtReferencePoint; while null,
     * every point's time is 0.
     */
    private var referenceLapStartTime: LocalDateTime? = null
    
    // Данные текущего круга
    private var currentLapStartTime: Long = 0L
    
    // Статистика использования алгоритмов (для отладки)
    private var directionAwareUsageCount: Int = 0
    /**
     * Both counters change only in calculateDelta after a successful interpolation, and are
     * reported by getReferenceInfo.
     */
    private var simpleAlgorithmUsageCount: Int = 0
    
    /**
     * Устанавливает кружок как эталон для сравнения
     */
    suspend fun setReferenceLap(sessionId: Long, lap: Lap) {
        val lapDuration = lap.duration
        // Returns before the old reference is cleared, so a lap without a duration leaves the
        // previous reference in place.
        if (lapDuration == null) {
            Log.w("DeltaCalculator", "Lap duration is null for lap ${lap.lapNumber}, cannot set reference")
            return
        }
        
        Log.d("DeltaCalculator", "Setting reference lap ${lap.lapNumber} with duration ${lapDuration}ms, startTime=${lap.startTime}, endTime=${lap.endTime}")
        
        // Очищаем предыдущие данные эталонного круга
        referenceLapPoints = emptyList()
        // From here on, an empty selection leaves no usable reference. referenceLapStartTime is
        // not reset here and keeps its previous value until a later success.
        referenceLapDuration = 0L
        
        // Получаем ВСЕ GPS точки сессии
        val allSessionPoints = sessionRepository.getAllGpsPointsForSession(sessionId)
            .first()
        
        // first() takes only the flow's first emission, so the reference is a snapshot of the
        // points stored when this runs.
        Log.d("DeltaCalculator", "Total GPS points for session $sessionId: ${allSessionPoints.size}")
        
        // Детальное логирование timestamp
        if (allSessionPoints.isNotEmpty()) {
            val firstPoint = allSessionPoints.first()
            val lastPoint = allSessionPoints.last()
            Log.d("DeltaCalculator", "GPS points timestamp: ${firstPoint.timestamp} to ${lastPoint.timestamp}")
            Log.d("DeltaCalculator", "GPS points effectiveTime: ${firstPoint.getEffectiveTimestamp()} to ${lastPoint.getEffectiveTimestamp()}")
            Log.d("DeltaCalculator", "Lap timespan: ${lap.startTime} to ${lap.endTime}")
        }
        
        // Фильтруем точки по эффективному времени
        val filterStartTime = lap.startTime.minusNanos((2000 * 1_000_000L)) // буфер 2000 мс до начала круга
        // A null end time leaves the window open-ended. Example: a lap starting at 12:00:10.000
        // keeps points from 12:00:08.000 onward.
        val filterEndTime = lap.endTime
        
        // Bounds are inclusive. Sorting by effective time makes list neighbours consecutive fixes,
        // which segment search and index lookups rely on.
        val filteredByEffectiveTime = allSessionPoints.filter { point ->
            val effectiveTime = point.getEffectiveTimestamp()
            effectiveTime >= filterStartTime && 
            (filterEndTime == null || effectiveTime <= filterEndTime)
        }.sortedBy { point -> point.getEffectiveTimestamp() } // Сортируем по эффективному времени
        
        Log.d("DeltaCalculator", "Filtered GPS points for lap ${lap.lapNumber} (with buffer): ${filteredByEffectiveTime.size}")
        
        // Если результат пустой, попробуем более широкий фильтр по продолжительности круга
        val finalFilteredPoints = if (filteredByEffectiveTime.isEmpty() && allSessionPoints.isNotEmpty()) {
            // Fallback used only when the window matched nothing but the session has points. It
            // takes the tail of the session that covers one lap plus 2 s. Example: duration 90000
            // ms and a last point at 12:05:00 keep points from 12:03:28.
            Log.w("DeltaCalculator", "No points found with time filter, trying duration-based selection")
            val sessionEndTime = allSessionPoints.last().getEffectiveTimestamp()
            // продолжительность круга плюс 2 секунды буфера
            val bufferStart = sessionEndTime.minusNanos(lapDuration * 1_000_000L + 2000 * 1_000_000L)
            
            allSessionPoints.filter { point ->
                val effectiveTime = point.getEffectiveTimestamp()
                effectiveTime >= bufferStart
            }.sortedBy { point -> point.getEffectiveTimestamp() }.also { buffered ->
                Log.d("DeltaCalculator", "Fallback selection found ${buffered.size} points")
            }
        } else {
            filteredByEffectiveTime
        }
        
        // Only a non-empty selection replaces the reference; otherwise calculateDelta keeps
        // returning null.
        if (finalFilteredPoints.isNotEmpty()) {
            referenceLapPoints = finalFilteredPoints
            referenceLapDuration = lapDuration
            // The origin is the lap start, not the first kept point. Points from the 2 s buffer
            // therefore get negative times, which calculateInterpolatedReferenceTime rejects when
            // they fall on the chosen segment.
            referenceLapStartTime = lap.startTime
            
            val logMessage = "Reference lap successfully set - lap ${lap.lapNumber}, duration: ${referenceLapDuration}ms, GPS points: ${referenceLapPoints.size}"
            DebugLogger.logVerbose("DeltaCalculator", logMessage)
            DebugLogger.logVerbose("DEBUG_DELTA", "DeltaCalculator: Reference lap SET - lap ${lap.lapNumber}, duration: ${referenceLapDuration}ms, points: ${referenceLapPoints.size}, startTime: ${referenceLapStartTime}")
            
            // Log timestamp details of reference points
            val firstPoint = referenceLapPoints.first()
            val lastPoint = referenceLapPoints.last()
            DebugLogger.logVerbose("DeltaCalculator", "Reference lap timespan: ${firstPoint.getEffectiveTimestamp()} to ${lastPoint.getEffectiveTimestamp()}")
        } else {
            DebugLogger.logWarning("DeltaCalculator", "No GPS points found for reference lap ${lap.lapNumber}")
            DebugLogger.logVerbose("DEBUG_DELTA", "DeltaCalculator: WARNING - No GPS points found for reference lap ${lap.lapNumber}")
        }
    }
    
    /**
     * Sets the reference lap of a native recording, whose fixes come from the measurement store
     * (SessionRepository.getMeasurementNavigation) instead of the session's GPS points.
     */
    fun setMeasurementReference(lap: Lap, navigation: List<GpsPoint>) {
        // A null duration returns without touching the current reference. Nothing is filtered or
        // cleared first, and an empty list leaves hasReferenceLap false.
        val lapDuration = lap.duration ?: return
        referenceLapPoints = navigation.sortedBy { it.getEffectiveTimestamp() }
        referenceLapDuration = lapDuration
        referenceLapStartTime = lap.startTime
    }

    /**
     * Начинает новый круг для расчета delta
     */
    fun startLapDelta(currentTime: Long) {
        // Only stores the value. calculateDelta takes elapsed time as a parameter and does not
        // derive it from this field.
        this.currentLapStartTime = currentTime
    }
    
    /**
     * Вычисляет текущий delta time в миллисекундах
     * @param currentPoint Текущая GPS точка
     * @param previousPoint Предыдущая GPS точка для определения направления
     * @param currentLapElapsed Время, прошедшее с начала текущего круга в мс
     * @return Разница во времени в миллисекундах (текущий круг - эталонный круг)
     */
    fun calculateDelta(currentPoint: GpsPoint, previousPoint: GpsPoint?, currentLapElapsed: Long): Long? {
        // With no reference points there is nothing to compare against, so the caller gets null
        // rather than a zero delta.
        if (referenceLapPoints.isEmpty()) {
            DebugLogger.logVerbose("DEBUG_DELTA", "DeltaCalculator: No reference points available")
            return null
        }
        
        DebugLogger.logVerbose("DEBUG_DELTA", "DeltaCalculator: Calculating delta - lapElapsed=${currentLapElapsed}ms, refDuration=${referenceLapDuration}ms, refPoints=${referenceLapPoints.size}")
        
        // Найдем соответствующую точку на эталонном круге с интерполяцией
        val interpolatedReferenceTime = calculateInterpolatedReferenceTime(currentPoint, previousPoint, currentLapElapsed)
        
        if (interpolatedReferenceTime == null) {
            DebugLogger.logVerbose("DEBUG_DELTA", "DeltaCalculator: No interpolated reference time found")
            return null
        }
        
        // Отладочная информация об использовании алгоритмов
        if (previousPoint != null) {
            // The counters record only whether a previous point was supplied, which decides if
            // segment scoring used the direction check.
            directionAwareUsageCount++
        } else {
            simpleAlgorithmUsageCount++
        }
        
        // Рассчитываем delta между текущим временем круга и эталонным временем
        val delta = currentLapElapsed - interpolatedReferenceTime
        
        // Positive means the current lap is behind. Example: elapsed 42000 ms against a reference
        // time of 41200 ms gives +800.
        DebugLogger.logVerbose("DEBUG_DELTA", "DeltaCalculator: Delta calculated: current=${currentLapElapsed}ms, interpolated=${interpolatedReferenceTime}ms, delta=${delta}ms")
        
        return delta
    }
    
    /**
     * Рассчитывает интерполированное эталонное время между двумя ближайшими точками для более точного delta
     */
    private fun calculateInterpolatedReferenceTime(currentPoint: GpsPoint, previousPoint: GpsPoint?, currentLapElapsed: Long): Long? {
        // Interpolation needs at least one segment, which takes two points.
        if (referenceLapPoints.size < 2) {
            DebugLogger.logVerbose("DEBUG_DELTA", "Not enough reference points for interpolation: ${referenceLapPoints.size}")
            return null
        }
        
        DebugLogger.logVerbose("DEBUG_DELTA", "=== Starting interpolation calculation ===")
        DebugLogger.logVerbose("DEBUG_DELTA", "Current point: (${String.format("%.6f", currentPoint.latitude)}, ${String.format("%.6f", currentPoint.longitude)})")
        DebugLogger.logVerbose("DEBUG_DELTA", "Previous point available: ${previousPoint != null}, currentLapElapsed=${currentLapElapsed}ms")
        
        // Находим две ближайшие точки с учетом направления и расстояния
        val nearestPoints = findTwoNearestPoints(currentPoint, previousPoint)
        if (nearestPoints == null) {
            DebugLogger.logWarning("DEBUG_DELTA", "Failed to find suitable reference points for interpolation")
            return null
        }
        
        val (point1, point2) = nearestPoints
        val time1 = calculateTimeAtReferencePoint(point1)
        // On the closing segment the first point is reached again one lap after the last one.
        val lapOffset = if (point1 === referenceLapPoints.last() && point2 === referenceLapPoints.first()) referenceLapDuration else 0L
        // lapOffset is non-zero only when the winning pair is the exact last and first list
        // objects, compared by identity. Example: with duration 90000 and the first point at 1000
        // ms, time2 becomes 91000, which keeps time rising along the closing segment.
        val time2 = calculateTimeAtReferencePoint(point2) + lapOffset
        
        DebugLogger.logVerbose("DEBUG_DELTA", "Reference times: point1=${time1}ms, point2=${time2}ms")
        
        // Проверяем достоверность времени точек
        val maxValidTime = referenceLapDuration + 5000 // +5 сек запас
        // A single out-of-range endpoint discards the whole calculation rather than clamping it.
        // The upper limit allows 5 s beyond the reference duration, which also covers time2 lifted
        // by lapOffset.
        if (time1 < 0 || time2 < 0) {
            DebugLogger.logWarning("DEBUG_DELTA", "Reference points have negative time (before lap start): time1=${time1}ms, time2=${time2}ms - skipping")
            return null
        }
        
        if (time1 > maxValidTime || time2 > maxValidTime) {
            DebugLogger.logWarning("DEBUG_DELTA", "Reference points beyond lap duration: time1=${time1}ms, time2=${time2}ms, maxValid=${maxValidTime}ms - skipping")
            return null
        }
        
        // Рассчитываем коэффициент интерполяции по проекции точки на отрезок
        val interpolationFactor = calculateInterpolationFactor(currentPoint, point1, point2)
        
        // Интерполируем между двумя точками
        // Past the line on the closing segment, the time wraps to the start of the lap.
        val interpolatedTime = (time1 + (time2 - time1) * interpolationFactor).toLong()
            .let { if (it > referenceLapDuration) it - lapOffset else it }
        
        // Гарантируем, что интерполированное время находится в пределах границ продолжительности круга
        val clampedTime = interpolatedTime.coerceIn(0L, referenceLapDuration)
        
        // Interpolation is linear along the projected progress. Example: time1 89500, time2 91000
        // and factor 0.8 give 90700. That exceeds 90000, so lapOffset is subtracted, giving 700,
        // the time just past the start line. The clamp then keeps any result within 0..duration.
        DebugLogger.logVerbose("DEBUG_DELTA", "=== Interpolation result === Time1: ${time1}ms, Time2: ${time2}ms, Factor: ${String.format("%.3f", interpolationFactor)}, Interpolated: ${interpolatedTime}ms, Clamped: ${clampedTime}ms")
        
        return clampedTime
    }
    
    /**
     * Находит две ближайшие точки с учетом расстояния и направления
     */
    private fun findTwoNearestPoints(currentPoint: GpsPoint, previousPoint: GpsPoint?): Pair<GpsPoint, GpsPoint>? {
        // Repeats the size guard so the loop and the closing-segment lookup below never index an
        // empty or single-point list.
        if (referenceLapPoints.size < 2) {
            DebugLogger.logVerbose("DEBUG_DELTA", "Not enough reference points for interpolation: ${referenceLapPoints.size}")
            return null
        }

        var bestPair: Pair<GpsPoint, GpsPoint>? = null
        // Scores are in metres. The strict comparison below keeps the earliest segment among equal
        // scores.
        var bestScore = Double.MAX_VALUE

        // Scores one segment by the mean distance from the current fix to its two endpoints; lower
        // is better.
        fun consider(point1: GpsPoint, point2: GpsPoint) {
            val distance1 = calculateDistance(LatLng(currentPoint.latitude, currentPoint.longitude), LatLng(point1.latitude, point1.longitude))
            val distance2 = calculateDistance(LatLng(currentPoint.latitude, currentPoint.longitude), LatLng(point2.latitude, point2.longitude))
            var score = (distance1 + distance2) / 2.0

            // The direction check runs only when a previous fix gives the current heading.
            if (previousPoint != null) {
                val currentBearing = calculateBearing(
                    LatLng(previousPoint.latitude, previousPoint.longitude),
                    LatLng(currentPoint.latitude, currentPoint.longitude)
                )
                val segBearing = calculateBearing(
                    LatLng(point1.latitude, point1.longitude),
                    LatLng(point2.latitude, point2.longitude)
                )
                // Folds the bearing difference into 0..180. Example: 170 and -170 give 340, folded
                // to 20.
                val diff = abs(currentBearing - segBearing).let { if (it > 180.0) 360.0 - it else it }
                // Headings 45° or more apart raise the score by half: endpoints 10 m and 20 m away
                // score 15, or 22.5 with the penalty. A close segment in the opposite direction
                // can therefore still win.
                if (diff >= 45.0) {
                    score += (distance1 + distance2) * 0.25
                }
            }

            if (score < bestScore) {
                bestScore = score
                bestPair = Pair(point1, point2)
            }
        }

        // Every call scans all consecutive pairs, so the cost grows with the number of reference
        // points.
        for (i in 0 until referenceLapPoints.size - 1) {
            consider(referenceLapPoints[i], referenceLapPoints[i + 1])
        }
        // The closing segment treats the lap as a loop so positions near the finish line can
        // match. With only two points it is the reverse of the single forward segment.
        consider(referenceLapPoints[referenceLapPoints.size - 1], referenceLapPoints[0])

        return bestPair
    }

    /**
     * Расчет коэффициента интерполяции через проекцию текущей точки на отрезок между эталонными точками
     */
    private fun calculateInterpolationFactor(currentPoint: GpsPoint, point1: GpsPoint, point2: GpsPoint): Double {
        val currentLatLng = LatLng(currentPoint.latitude, currentPoint.longitude)
        val segmentStart = LatLng(point1.latitude, point1.longitude)
        val segmentEnd = LatLng(point2.latitude, point2.longitude)

        val projection = projectPointOntoSegment(segmentStart, segmentEnd, currentLatLng)

        // A segment too short to project onto gets the midpoint.
        if (projection == null) {
            DebugLogger.logWarning("DEBUG_DELTA", "Projection failed (degenerate segment). Falling back to 0.5 factor.")
            return 0.5
        }

        DebugLogger.logVerbose("DEBUG_DELTA", "Projection result: segmentLength=${String.format("%.2f", projection.segmentLengthMeters)}m, progress=${String.format("%.3f", projection.progress)}, projectedDist=${String.format("%.2f", projection.projectedDistanceMeters)}m, perpDist=${String.format("%.2f", projection.perpendicularDistanceMeters)}m")
        // Only progress affects the result; the other projection values are logged.
        return projection.progress
    }

    /**
     * Works in a flat local frame centred on segmentStart, which is adequate over the short
     * distances between neighbouring fixes.
     */
    private fun projectPointOntoSegment(
        segmentStart: LatLng,
        segmentEnd: LatLng,
        currentPoint: LatLng
    ): ProjectionResult? {
        val (segmentX, segmentY) = toLocalVector(segmentStart, segmentEnd)
        val (pointX, pointY) = toLocalVector(segmentStart, currentPoint)

        val segmentLengthSquared = segmentX.pow(2) + segmentY.pow(2)
        // 0.01 m² means a segment shorter than 0.1 m, for example two fixes at the same spot.
        if (segmentLengthSquared < 0.01) {
            return null
        }

        // Dot-product projection, clamped so positions beyond either end stick to that endpoint.
        // Example: segment (10, 0) and point (4, 3) give 40/100 = 0.4.
        val progress = ((pointX * segmentX + pointY * segmentY) / segmentLengthSquared).coerceIn(0.0, 1.0)
        val segmentLength = sqrt(segmentLengthSquared)
        val projectedDistance = segmentLength * progress
        // Distance from the point to its clamped foot on the segment; 3 m in the example above.
        val perpendicular = sqrt(
            (pointX - progress * segmentX).pow(2) + (pointY - progress * segmentY).pow(2)
        )

        return ProjectionResult(progress, segmentLength, projectedDistance, perpendicular)
    }

    /**
     * Returns (east, north) in metres. Longitude degrees are scaled by the cosine of the mean
     * latitude, using a 6371000 m radius.
     */
    private fun toLocalVector(origin: LatLng, target: LatLng): Pair<Double, Double> {
        val latDiff = Math.toRadians(target.latitude - origin.latitude)
        val lonDiff = Math.toRadians(target.longitude - origin.longitude)
        val latAverage = Math.toRadians((origin.latitude + target.latitude) / 2.0)

        val deltaLon = lonDiff * cos(latAverage) * 6371000.0
        val deltaLat = latDiff * 6371000.0
        return Pair(deltaLon, deltaLat)
    }
    
    /**
     * Находит точку на эталонном круге, ближайшую к текущей точке
     */
    private fun findNearestPointOnReference(currentPoint: GpsPoint): GpsPoint? {
        // Picks the single closest reference point by great-circle distance; the first of equal
        // minima wins.
        if (referenceLapPoints.isEmpty()) return null
        
        var nearestPoint: GpsPoint? = null
        var minDistance = Double.MAX_VALUE
        
        referenceLapPoints.forEach { refPoint ->
            val distance = calculateDistance(
                LatLng(currentPoint.latitude, currentPoint.longitude),
                LatLng(refPoint.latitude, refPoint.longitude)
            )
            
            if (distance < minDistance) {
                minDistance = distance
                nearestPoint = refPoint
            }
        }
        
        return nearestPoint
    }
    
    /**
     * Рассчитывает время, когда кружок достигает определенной точки
     * (прошедшее время с начала кружка)
     */
    private fun calculateTimeAtReferencePoint(referencePoint: GpsPoint): Long {
        // Returns elapsed milliseconds from the reference lap start to this point, negative for
        // points recorded before it.
        val lapStartTime = referenceLapStartTime ?: return 0L
        
        // Calculate time difference using effective timestamps
        val referencePointIndex = referenceLapPoints.indexOfFirst { 
            // Matches by id or by exact coordinates and takes the first hit. The preceding list
            // entry is passed to getEffectiveTimestamp. Index 0 and a failed lookup both pass
            // null.
            it.id == referencePoint.id || (it.latitude == referencePoint.latitude && it.longitude == referencePoint.longitude)
        }
        val prevPoint = if (referencePointIndex > 0) referenceLapPoints[referencePointIndex - 1] else null
        val effectivePointTime = referencePoint.getEffectiveTimestamp(prevPoint)
        // Example: a buffered point 1500 ms before the lap start yields -1500.
        val timeDiffInMs = ChronoUnit.MILLIS.between(lapStartTime, effectivePointTime)
        
        DebugLogger.logVerbose("DeltaCalculator", "Reference time calculated: start=$lapStartTime, point=$effectivePointTime, diff=${timeDiffInMs}ms")
        
        return timeDiffInMs
    }
    
    /**
     * Рассчитывает расстояние между двумя точками в метрах
     */
    private fun calculateDistance(point1: LatLng, point2: LatLng): Double {
        // Haversine distance on a 6371 km sphere, returned in metres. Example: 0.001° of latitude
        // is about 111 m.
        val earthRadius = 6371.0 // радиус Земли в км
        
        val dLat = Math.toRadians(point2.latitude - point1.latitude)
        val dLon = Math.toRadians(point2.longitude - point1.longitude)
        
        val lat1 = Math.toRadians(point1.latitude)
        val lat2 = Math.toRadians(point2.latitude)
        
        val a = sin(dLat / 2).pow(2) + 
                sin(dLon / 2).pow(2) * cos(lat1) * cos(lat2)
        // The asin form of haversine; a is the squared half-chord, between 0 and 1 for valid
        // coordinates.
        val c = 2 * asin(sqrt(a))
        
        return earthRadius * c * 1000 // возвращаем в метрах
    }
    
    /**
     * Находит ближайшую точку на эталонном круге с учетом направления движения
     */
    private fun findNearestPointWithDirection(currentPoint: GpsPoint, previousPoint: GpsPoint?): GpsPoint? {
        // Picks the closest reference point, adding half its distance as a penalty when its
        // incoming heading is 45° or more off the current one. Example: a 20 m point with a
        // mismatched heading scores 30 m. Index 0 has no incoming segment and is never penalised.
        if (referenceLapPoints.isEmpty()) return null
        
        var nearestPoint: GpsPoint? = null
        var minEffectiveDistance = Double.MAX_VALUE
        
        referenceLapPoints.forEachIndexed { index, refPoint ->
            val distance = calculateDistance(
                LatLng(currentPoint.latitude, currentPoint.longitude),
                LatLng(refPoint.latitude, refPoint.longitude)
            )
            
            // Добавляем штраф за отклонение от направления движения (если есть предыдущая точка)
            val directionPenalty = if (previousPoint != null && index > 0) {
                val currentDirection = calculateBearing(
                    LatLng(previousPoint.latitude, previousPoint.longitude),
                    LatLng(currentPoint.latitude, currentPoint.longitude)
                )
                val refDirection = calculateBearing(
                    LatLng(referenceLapPoints[index - 1].latitude, referenceLapPoints[index - 1].longitude),
                    LatLng(refPoint.latitude, refPoint.longitude)
                )
                // The raw absolute difference of the two bearings is used here.
                val directionDiff = abs(currentDirection - refDirection)
                if (directionDiff < 45.0) {
                    0.0 // нет штрафа, направление совпадает
                } else {
                    val penalty = distance * 0.5 // умеренный штраф для смены направления
                    DebugLogger.logVerbose("DeltaCalculator", "Direction penalty applied: ${directionDiff.toInt()}\u00b0 diff, penalty: ${penalty.toInt()}m")
                    penalty
                }
            } else {
                0.0
            }
            
            val effectiveDistance = distance + directionPenalty
            
            if (effectiveDistance < minEffectiveDistance) {
                minEffectiveDistance = effectiveDistance
                nearestPoint = refPoint
            }
        }
        
        return nearestPoint
    }
    
    /**
     * Рассчитывает направление между двумя точками
     */
    private fun calculateBearing(from: LatLng, to: LatLng): Double {
        // Initial great-circle bearing in degrees within -180..180, where 0 is north and 90 is
        // east.
        val lat1 = Math.toRadians(from.latitude)
        val lat2 = Math.toRadians(to.latitude)
        val deltaLon = Math.toRadians(to.longitude - from.longitude)
        
        val x = sin(deltaLon) * cos(lat2)
        val y = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(deltaLon)
        
        return Math.toDegrees(atan2(x, y))
    }
    
    /**
     * Рассчитывает процент пройденного кружка (от 0.0 до 1.0)
     */
    private fun calculateLapProgress(currentPoint: GpsPoint, referencePoint: GpsPoint): Double {
        // Estimates lap progress in 0..1. It first looks for the reference point in the list
        // within 100 ms and 0.00001° per axis. If found, progress comes from its index; if not,
        // from its time share of the whole reference span.
        if (referenceLapPoints.isEmpty()) return 0.0
        
        // Находим индекс референсной точки
        var referenceIndex = -1
        for ((index, point) in referenceLapPoints.withIndex()) {
            val prevPoint = if (index > 0) referenceLapPoints[index - 1] else null
            val timeDiffForInit = abs(ChronoUnit.MILLIS.between(point.getEffectiveTimestamp(prevPoint), referencePoint.getEffectiveTimestamp(null)))
            val latDiff = abs(point.latitude - referencePoint.latitude)
            val lngDiff = abs(point.longitude - referencePoint.longitude)
            
            if (timeDiffForInit < 100 && latDiff < 0.00001 && lngDiff < 0.00001) {
                referenceIndex = index
                break
            }
        }
        
        // Time fallback: the point's elapsed time over the first-to-last span, clamped to 0..1. A
        // span of zero or less gives 0.5.
        if (referenceIndex == -1) {
            // Если точка не найдена, используем временное приближение
            val lapStartTime = referenceLapPoints.first().getEffectiveTimestamp()
            val lapEndTime = referenceLapPoints.last().getEffectiveTimestamp(if (referenceLapPoints.size > 1) referenceLapPoints[referenceLapPoints.size - 2] else null)
            val totalDuration = ChronoUnit.MILLIS.between(lapStartTime, lapEndTime)
            
            val prevPoint = if (referenceLapPoints.isNotEmpty()) {
                val index = referenceLapPoints.indexOfFirst { it.latitude == referencePoint.latitude && it.longitude == referencePoint.longitude }
                if (index > 0) referenceLapPoints[index - 1] else null
            } else null
            
            val elapsedTime = ChronoUnit.MILLIS.between(lapStartTime, referencePoint.getEffectiveTimestamp(prevPoint))
            return if (totalDuration > 0) {
                (elapsedTime.toDouble() / totalDuration.toDouble()).coerceIn(0.0, 1.0)
            } else 0.5
        }
        
        // Рассчитываем прогресс по индексу
        val progress = referenceIndex.toDouble() / referenceLapPoints.size.toDouble()
        // Index over list size, so the last point gives (n-1)/n rather than 1. Example: index 30
        // of 120 gives 0.25.
        DebugLogger.logVerbose("DEBUG_DELTA", "DeltaCalculator: Progress calculated: index=$referenceIndex, total=${referenceLapPoints.size}, progress=${String.format("%.3f", progress)}")
        return progress
    }
    
    /**
     * Проверяет, является ли точка последней в эталонном круге
     */
    private fun isLastPointOnReference(referencePoint: GpsPoint): Boolean {
        // Uses the same tolerances as calculateLapProgress, comparing against the final reference
        // point.
        if (referenceLapPoints.isEmpty()) return false
        val lastPoint = referenceLapPoints.last()
        
        // Проверяем по времени и координатам
        val lastPrevPoint = if (referenceLapPoints.size > 1) referenceLapPoints[referenceLapPoints.size - 2] else null
        val referencePrevPoint = if (referenceLapPoints.isNotEmpty()) {
            val index = referenceLapPoints.indexOfFirst { it.latitude == referencePoint.latitude && it.longitude == referencePoint.longitude }
            if (index > 0) referenceLapPoints[index - 1] else null
        } else null
        
        val timeDiffToLast = abs(ChronoUnit.MILLIS.between(lastPoint.getEffectiveTimestamp(lastPrevPoint), referencePoint.getEffectiveTimestamp(referencePrevPoint)))

        val latDiff = abs(lastPoint.latitude - referencePoint.latitude)
        val lngDiff = abs(lastPoint.longitude - referencePoint.longitude)
        
        // 0.00001° of latitude is about 1.1 m, so both a near-identical position and a time within
        // 100 ms are required.
        return timeDiffToLast < 100 && latDiff < 0.00001 && lngDiff < 0.00001 // ~1m precision
    }
    
    /**
     * Проверяет наличие эталонного круга
     */
    fun hasReferenceLap(): Boolean {
        // Both conditions are needed because setMeasurementReference can store points without the
        // repository path's checks.
        return referenceLapPoints.isNotEmpty() && referenceLapDuration > 0
    }
    
    /**
     * Очищает эталонный круг
     */
    fun clearReferenceLap() {
        // Logs only if a reference actually existed, so repeated clears stay quiet.
        val hadReference = referenceLapPoints.isNotEmpty()
        
        referenceLapPoints = emptyList()
        referenceLapDuration = 0L
        referenceLapStartTime = null
        // Unlike setting a new reference, clearing also resets the stored lap start and the usage
        // counters.
        currentLapStartTime = 0L
        
        // Reset algorithm usage statistics
        directionAwareUsageCount = 0
        simpleAlgorithmUsageCount = 0
        
        if (hadReference) {
            DebugLogger.logVerbose("DeltaCalculator", "Reference lap cleared")
        }
    }
    
    /**
     * Получает информацию об эталонном круге
     */
    fun getReferenceInfo(): Map<String, Any> {
        // Diagnostic snapshot. algorithmEfficiency is the percentage of successful deltas computed
        // with a previous point. Example: 30 with and 10 without give 75.0, and no calculations
        // give 0.0.
        return mapOf(
            "hasReference" to hasReferenceLap(),
            "referencePoints" to referenceLapPoints.size,
            "referenceDuration" to referenceLapDuration,
            "directionAwareUsage" to directionAwareUsageCount,
            "simpleAlgorithmUsage" to simpleAlgorithmUsageCount,
            "algorithmEfficiency" to if (directionAwareUsageCount + simpleAlgorithmUsageCount > 0) {
                directionAwareUsageCount * 100.0 / (directionAwareUsageCount + simpleAlgorithmUsageCount)
            } else 0.0
        )
    }

    /**
     * progress is the clamped 0..1 position along the segment; the three distances are in metres.
     */
    private data class ProjectionResult(
        val progress: Double,
        val segmentLengthMeters: Double,
        val projectedDistanceMeters: Double,
        val perpendicularDistanceMeters: Double
    )
}
