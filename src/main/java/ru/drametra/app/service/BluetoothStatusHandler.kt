package ru.drametra.app.service

import android.util.Log
import ru.drametra.app.util.DebugLogger

internal class BluetoothStatusHandler(private val manager: GpsProviderManager) {
    suspend operator fun invoke(status: BluetoothGpsService.ConnectionStatus) {
        DebugLogger.logVerbose("DEBUG_GPS_FLOW", "GpsProviderManager - Bluetooth status changed: $status")
        // Only act on stable states; intermediate statuses are just logged.
        when (status) {
            // Ignored while external GPS is disabled, so a Bluetooth connection then leaves the
            // provider unchanged.
            BluetoothGpsService.ConnectionStatus.CONNECTED -> {
                // Always switch to BT when it connects while external GPS is configured —
                // even if TCP is currently active.
                if (manager.isExternalGpsEnabled) {
                    Log.d("GpsProviderManager", "Bluetooth GPS connected, switching to it")
                    // Cleared on connect so a later drop of this device passes the guard below.
                    manager.userRequestedDisconnect = false
                    manager.stopReconnectLoop()
                    manager.switchToProvider(GpsProviderManager.GpsProvider.BLUETOOTH)
                    val connectedDevice = manager.bluetoothGpsService.connectedDevice.value
                    // The remembered address keeps hasLastKnownDevice true after a later
                    // disconnect; a null device keeps the previous address.
                    connectedDevice?.address?.let { manager.lastBluetoothAddress = it }
                }
            }
            BluetoothGpsService.ConnectionStatus.DISCONNECTED -> {
                // Guard: auto-reconnect must be enabled (user hasn't manually disconnected).
                // Also require that BT was the active source, or that a last-known device
                // address is remembered and the source isn't already lost or in fallback.
                if (manager.isExternalGpsEnabled && !manager.isReconnecting && !manager.userRequestedDisconnect) {
                    val wasActiveViaEvent =
                        manager._activeGpsSource.value == GpsProviderManager.ActiveGpsSource.EXTERNAL_BLUETOOTH
                    // Skipping these states stops a repeated disconnect from re-entering loss
                    // handling once the source is already lost or in fallback.
                    val alreadyInLostOrFallback =
                        manager._activeGpsSource.value == GpsProviderManager.ActiveGpsSource.FALLBACK_TO_BUILTIN ||
                        manager._activeGpsSource.value == GpsProviderManager.ActiveGpsSource.EXTERNAL_LOST
                    val hasLastKnownDevice = manager.lastBluetoothAddress != null
                    if (wasActiveViaEvent || (hasLastKnownDevice && !alreadyInLostOrFallback)) {
                        // Before treating BT loss as "external GPS lost", check whether TCP GPS
                        // is active and connected. If TCP is live, leave the source indicator alone.
                        if (manager.isOtherExternalSourceActive(true)) {
                            Log.d("GpsProviderManager",
                                "Bluetooth GPS disconnected, but TCP GPS is active and connected — not treating as external GPS loss")
                            return@invoke
                        }
                        Log.d("GpsProviderManager", "Bluetooth GPS disconnected (wasActive=$wasActiveViaEvent), source preference is EXTERNAL")
                        // True identifies Bluetooth as the lost source.
                        manager.onExternalGpsLost(true)
                    }
                }
            }
            else -> DebugLogger.logVerbose("DEBUG_GPS_FLOW", "GpsProviderManager - Ignoring intermediate BT status: $status")
        }
    }
}
