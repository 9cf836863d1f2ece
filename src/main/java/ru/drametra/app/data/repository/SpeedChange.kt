package ru.drametra.app.data.repository

import ru.drametra.app.data.model.GpsPoint

/**
 * Информация об изменении скорости
 */
data class SpeedChange(
    val point: GpsPoint,
    val speedDelta: Float,
    val changeType: SpeedChangeType
)
