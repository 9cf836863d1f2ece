/*
 * Passes TCP accuracy readings into the manager's shared accuracy flow only while TCP/IP is
 * selected.
 */
package ru.drametra.app.service

internal class GpsTcpAccuracyUpdate(
    private val manager: GpsProviderManager,
) {
    suspend fun onUpdate(accuracy: Float) {
        if (manager._currentProvider.value == GpsProviderManager.GpsProvider.TCP_IP) {
            manager._gpsAccuracy.value = accuracy
        }
    }
}
