/*
 * Publishes an internal-GPS accuracy reading to the shared accuracy only while the internal
 * provider is current.
 */
package ru.drametra.app.service

internal class InternalAccuracyUpdater(private val manager: GpsProviderManager) {
    suspend operator fun invoke(accuracy: Float) {
        if (manager._currentProvider.value == GpsProviderManager.GpsProvider.INTERNAL) {
            manager._gpsAccuracy.value = accuracy
        }
    }
}
