/*
 * Sets the manager's shared connected flag from a Bluetooth update, ignoring it unless Bluetooth
 * is the selected provider.
 */
package ru.drametra.app.service

internal class GpsBluetoothConnectionUpdate(
    private val manager: GpsProviderManager,
) {
    suspend fun onUpdate(connected: Boolean) {
        if (manager._currentProvider.value == GpsProviderManager.GpsProvider.BLUETOOTH) {
            manager._isGpsConnected.value = connected
        }
    }
}
