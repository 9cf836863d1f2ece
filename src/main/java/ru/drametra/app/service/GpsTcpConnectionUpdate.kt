/*
 * Sets the manager's connected flag from TCP connection changes, ignoring them unless TCP/IP is
 * selected.
 */
package ru.drametra.app.service

internal class GpsTcpConnectionUpdate(
    private val manager: GpsProviderManager,
) {
    suspend fun onUpdate(connected: Boolean) {
        if (manager._currentProvider.value == GpsProviderManager.GpsProvider.TCP_IP) {
            manager._isGpsConnected.value = connected
        }
    }
}
