package ru.drametra.app.data.model

import java.time.LocalDateTime

/**
 * Модель времени пересечения сектора
 */
data class SectorTime(
    val sectorId: Int,
    val startTime: LocalDateTime,
    val endTime: LocalDateTime? = null,
    val duration: Long? = null
)
