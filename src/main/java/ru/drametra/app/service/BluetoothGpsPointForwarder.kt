/*
 * Logs every incoming Bluetooth fix, then publishes it as the manager's current location only
 * while Bluetooth is the selected provider, so fixes from an inactive source never overwrite the
 * shared location.
 */
package ru.drametra.app.service

import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.util.DebugLogger

internal class BluetoothGpsPointForwarder(private val manager: GpsProviderManager) {
    suspend operator fun invoke(point: GpsPoint) {
        DebugLogger.logVerbose("DEBUG_GPS_FLOW", "GpsProviderManager - Bluetooth GPS data received: $point")

        if (manager._currentProvider.value == GpsProviderManager.GpsProvider.BLUETOOTH) {
            manager._currentLocation.value = point
            DebugLogger.logVerbose("DEBUG_GPS_FLOW", "GpsProviderManager - Forwarding Bluetooth GPS to UI")
        }
    }
}
