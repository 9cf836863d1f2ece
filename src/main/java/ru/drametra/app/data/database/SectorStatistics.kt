package ru.drametra.app.data.database

import ru.drametra.app.data.model.SectorType

/**
 * Статистика по секторам
 */
data class SectorStatistics(
    val sectorType: SectorType,
    val avg_speed: Float,
    val avg_acceleration: Float,
    val avg_confidence: Float,
    val count: Int
)
