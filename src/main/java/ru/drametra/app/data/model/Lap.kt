package ru.drametra.app.data.model

import java.time.LocalDateTime

/**
 * endTime and duration default to null; sectorTimesJson starts as an empty JSON array.
 */
data class Lap(
    val id: Long = 0,
    val sessionId: Long,
    val lapNumber: Int,
    val startTime: LocalDateTime,
    val endTime: LocalDateTime? = null,
    val duration: Long? = null,
    val sectorTimesJson: String = "[]"
)
