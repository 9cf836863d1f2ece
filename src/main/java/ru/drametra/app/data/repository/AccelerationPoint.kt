/*
 * Pairs a GPS point with its raw and normalized acceleration values.
 */
package ru.drametra.app.data.repository

import ru.drametra.app.data.model.GpsPoint

data class AccelerationPoint(
    val gpsPoint: GpsPoint,
    val acceleration: Float,
    val normalizedAcceleration: Float
)
