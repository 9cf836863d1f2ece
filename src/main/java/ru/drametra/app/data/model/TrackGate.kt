package ru.drametra.app.data.model

import java.time.LocalDateTime

/**
 * Гейт трека: отрезок между двумя точками, пересечение которого фиксируется.
 */
data class TrackGate(
    val id: String,
    val trackId: String,
    val userId: String? = null,
    val name: String,
    val lat1: Double,
    val lon1: Double,
    val lat2: Double,
    val lon2: Double,
    val expectedBearing: Double? = null,
    val showSpeedAtCrossing: Boolean = false,
    val metrics: String = "SPEED",
    val createdAt: LocalDateTime = LocalDateTime.now(),
    val updatedAt: LocalDateTime = LocalDateTime.now()
)
