/*
 * Publishes and logs each internal GPS fix as the current location only while the internal
 * provider is selected, and drops it otherwise.
 */
package ru.drametra.app.service

import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.util.DebugLogger

internal class InternalGpsPointForwarder(private val manager: GpsProviderManager) {
    suspend operator fun invoke(point: GpsPoint) {
        if (manager._currentProvider.value == GpsProviderManager.GpsProvider.INTERNAL) {
            manager._currentLocation.value = point
            DebugLogger.logVerbose("GpsProviderManager", "Hybrid GPS update: $point")
        }
    }
}
