package ru.drametra.app.data.repository

import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.data.model.Lap

/**
 * Вспомогательный класс для хранения точек одного круга
 */
data class LapGpsPoints(
    val lap: Lap,
    val gpsPoints: List<GpsPoint>
)
