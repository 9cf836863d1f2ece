/*
 * Contract for a GPS source, whose callers start and stop updates and read position, accuracy and
 * connection as state flows.
 */
package ru.drametra.app.service

import kotlinx.coroutines.flow.StateFlow

import ru.drametra.app.data.model.GpsPoint

/**
 * Интерфейс для провайдеров GPS данных
 */
interface IGpsDataProvider {
    val currentLocation: StateFlow<GpsPoint?>
    val gpsAccuracy: StateFlow<Float?>
    val isGpsConnected: StateFlow<Boolean>

    fun startLocationUpdates()
    fun stopLocationUpdates()
}
