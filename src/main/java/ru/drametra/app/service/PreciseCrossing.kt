/*
 * An immutable value for one crossing point, holding its position, time, speed, acceleration,
 * distances to the neighbouring points, interpolation factor and confidence.
 */
package ru.drametra.app.service

import java.time.LocalDateTime
import ru.drametra.app.data.model.LatLng

data class PreciseCrossing(
    val coordinates: LatLng,
    val timestamp: LocalDateTime,
    val speed: Float,
    val acceleration: Float,
    val distanceFromPrevious: Double,
    val distanceToNext: Double,
    val interpolationFactor: Double, // Коэффициент интерполяции
    val confidence: Float // Уверенность в точности интерполяции
)
