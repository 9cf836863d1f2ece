/*
 * Copies the internal GPS connected flag into the manager's shared state only while the internal
 * provider is current.
 */
package ru.drametra.app.service

internal class InternalConnectedUpdater(private val manager: GpsProviderManager) {
    suspend operator fun invoke(connected: Boolean) {
        if (manager._currentProvider.value == GpsProviderManager.GpsProvider.INTERNAL) {
            manager._isGpsConnected.value = connected
        }
    }
}
