package ru.drametra.app.service

import java.time.ZoneOffset
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.data.model.LatLng
import ru.drametra.app.data.model.TrackGate
import ru.drametra.app.util.GeodesyUtils

/**
 * Обнаруживает пересечения ворот треком по соседним GPS-точкам.
 *
 * Алгоритм:
 * 1. При получении GPS-точки сохраняем как предыдущую
 * 2. При получении новой точки формируем пару "предыдущая → текущая"
 * 3. Для каждых активных ворот проверяем: пересекает ли этот сегмент
 *    трека линию старт/финиш
 * 4. Если да — интерполируем время и скорость пересечения
 */
@Singleton
class GateCrossingDetector @Inject constructor() {

    /** Последняя полученная GPS-точка */
    private var lastPoint: GpsPoint? = null

    /** Активные ворота */
    private var activeGates: List<TrackGate> = emptyList()

    /** Поток событий пересечения ворот */
    private val _crossings = MutableSharedFlow<GateCrossingEvent>(extraBufferCapacity = 32)
    val crossings: SharedFlow<GateCrossingEvent> = _crossings.asSharedFlow()

    /**
     * Replaces the gate list but keeps lastPoint, so the next point still forms a segment with it.
     */
    fun setActiveGates(gates: List<TrackGate>) {
        activeGates = gates
    }

    /**
     * Вызывается при каждой новой GPS-точке
     */
    fun processGpsPoint(point: GpsPoint) {
        val prev = lastPoint
        // Stored before the early return, so the first point, or a point arriving with no gates,
        // still seeds the next segment.
        lastPoint = point

        // Нужны минимум две точки для формирования сегмента
        if (prev == null || activeGates.isEmpty()) return

        // Проверяем каждые активные ворота
        for (gate in activeGates) {
            // Longitude is passed as x and latitude as y. The intersection is solved on raw
            // degrees as flat coordinates.
            val t = segmentIntersectionFactor(
                prev.longitude, prev.latitude,
                point.longitude, point.latitude,
                gate.lon1, gate.lat1,
                gate.lon2, gate.lat2
            )

            if (t != null) {
                // Пересечения в неверном направлении отсекаем по курсу трека.
                val expectedBearing = gate.expectedBearing
                if (expectedBearing != null) {
                    val travelBearing = GeodesyUtils.calculateBearing(
                        LatLng(prev.latitude, prev.longitude),
                        LatLng(point.latitude, point.longitude)
                    )
                    // A failed direction check skips only this gate. The others are still tested.
                    if (!isWithinDirectionTolerance(travelBearing, expectedBearing)) {
                        continue
                    }
                }

                // Пересечение! Интерполируем время и скорость
                val crossingSpeed = prev.speed + (point.speed - prev.speed) * t.toFloat()

                val prevTimeMs = prev.timestamp.toInstant(ZoneOffset.UTC).toEpochMilli()
                val pointTimeMs = point.timestamp.toInstant(ZoneOffset.UTC).toEpochMilli()
                // Example: prev at 10000 ms, point at 11000 ms, t = 0.25 gives 10250 ms.
                val crossingTimeMs = prevTimeMs + ((pointTimeMs - prevTimeMs) * t).toLong()

                // If the 32-slot buffer is full, this event is dropped without suspending. With no
                // subscribers it is discarded.
                _crossings.tryEmit(
                    GateCrossingEvent(
                        gateId = gate.id,
                        gateName = gate.name,
                        timestampMillis = crossingTimeMs,
                        speedKmh = crossingSpeed,
                        showSpeedAtCrossing = gate.showSpeedAtCrossing
                    )
                )
            }
        }
    }

    /** Сбросить состояние */
    fun reset() {
        // Gates are kept. After a reset, the next point only seeds a new segment.
        lastPoint = null
    }

    /** Курс движения отличается от ожидаемого не более чем на 90° */
    private fun isWithinDirectionTolerance(travelBearingDeg: Double, expectedBearingDeg: Double): Boolean {
        val diff = abs(travelBearingDeg - expectedBearingDeg)
        // Handles wrap-around. 350° against 10° gives diff 340 and minDiff 20.
        val minDiff = min(diff, 360.0 - diff)
        return minDiff <= 90.0
    }

    private fun segmentIntersectionFactor(
        p1x: Double, p1y: Double,
        p2x: Double, p2y: Double,
        q1x: Double, q1y: Double,
        q2x: Double, q2y: Double
    ): Double? {
        // Используем параметрическое представление обоих сегментов:
        // P(t) = P1 + t * (P2 - P1), t ∈ [0, 1]
        // Q(u) = Q1 + u * (Q2 - Q1), u ∈ [0, 1]
        //
        // Находим t и u из системы P(t) = Q(u).
        // Если 0 ≤ t ≤ 1 и 0 ≤ u ≤ 1 — сегменты пересекаются.

        val dx1 = p2x - p1x
        val dy1 = p2y - p1y
        val dx2 = q2x - q1x
        val dy2 = q2y - q1y

        // Also zero when prev and point coincide, because dy1 and dx1 are zero. A stationary fix
        // never crosses.
        val denom = dx1 * dy2 - dy1 * dx2

        // Если знаменатель равен 0 — сегменты параллельны, пересечения нет
        if (denom == 0.0) return null

        val dx3 = q1x - p1x
        val dy3 = q1y - p1y

        val t = (dx3 * dy2 - dy3 * dx2) / denom  // позиция пересечения на сегменте трека
        // Bounds are inclusive. A point lying exactly on the gate line gives t = 1 for one segment
        // and t = 0 for the next.
        val u = (dx3 * dy1 - dy3 * dx1) / denom  // позиция пересечения на линии ворот

        // Оба значения должны быть в [0, 1] чтобы пересечение было на обоих сегментах
        return if (t < 0.0 || t > 1.0 || u < 0.0 || u > 1.0) null else t
    }
}
