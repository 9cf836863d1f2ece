package ru.drametra.app.data.model

import java.time.LocalDateTime

/**
 * As a data class, equality spans every property; id and lapNumber default to 0 when omitted.
 */
data class CrossingEvent(
    val id: Long = 0,
    val sessionId: Long,
    val lapId: Long,
    val lapNumber: Int = 0,
    val sectorIndex: Int,
    val sectorType: SectorType,
    val timestamp: LocalDateTime,
    val latitude: Double,
    val longitude: Double,
    val speed: Float,
    val acceleration: Float,
    val confidence: Float,
    val interpolationFactor: Double,
    val distanceFromPrevious: Double,
    val distanceToNext: Double
)
