/*
 * Preview result from the legacy NMEA parser: position, accuracy, connection state.
 */
package ru.drametra.app.service.ble

import ru.drametra.app.data.model.GpsPoint

data class LegacyBleUpdate(val point: GpsPoint?, val accuracy: Float, val connected: Boolean)
