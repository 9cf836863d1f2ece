/*
 * Publishes a Bluetooth accuracy reading to the manager's shared accuracy, but only while
 * Bluetooth is the current provider.
 */
package ru.drametra.app.service

internal class BluetoothAccuracyUpdater(private val manager: GpsProviderManager) {
    suspend operator fun invoke(accuracy: Float) {
        if (manager._currentProvider.value == GpsProviderManager.GpsProvider.BLUETOOTH) {
            manager._gpsAccuracy.value = accuracy
        }
    }
}
