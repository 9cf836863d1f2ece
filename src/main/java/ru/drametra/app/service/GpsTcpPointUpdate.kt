/*
 * Publishes each TCP GPS point as the manager's current location while TCP/IP is the selected
 * provider, and drops it otherwise.
 */
package ru.drametra.app.service

import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.util.DebugLogger

internal class GpsTcpPointUpdate(
    private val manager: GpsProviderManager,
) {
    suspend fun onUpdate(point: GpsPoint) {
        // Logged before the provider check, so dropped points still show in verbose logs.
        DebugLogger.logVerbose("DEBUG_GPS_FLOW", "GpsProviderManager - TCP GPS data received: $point")
        if (manager._currentProvider.value == GpsProviderManager.GpsProvider.TCP_IP) {
            manager._currentLocation.value = point
            DebugLogger.logVerbose("DEBUG_GPS_FLOW", "GpsProviderManager - Forwarding TCP GPS to UI")
        }
    }
}
