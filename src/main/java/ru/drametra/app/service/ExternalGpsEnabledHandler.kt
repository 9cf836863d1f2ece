/*
 * Stores the external-GPS enabled flag on the manager and brings the provider in line with it.
 * Disabling stops the reconnect loop, switches to the internal provider and marks the source as
 * built-in. Enabling re-allows auto-reconnect and switches to a connected Bluetooth device first,
 * then a connected TCP device. If neither is connected, it reports the external source as lost
 * when a previous device is remembered and no reconnect is running.
 */
package ru.drametra.app.service

import android.util.Log
import ru.drametra.app.util.DebugLogger

internal class ExternalGpsEnabledHandler(private val manager: GpsProviderManager) {
    suspend operator fun invoke(enabled: Boolean) {
        manager.isExternalGpsEnabled = enabled
        DebugLogger.logVerbose("GpsProviderManager", "External GPS enabled from DB: $enabled")
        if (!enabled) {
            // No external devices in DB — stop reconnection and fall back to the internal GPS.
            manager.stopReconnectLoop()
            // Skips a redundant switch when already internal; the source is still reset to BUILTIN
            // either way.
            if (manager._currentProvider.value != GpsProviderManager.GpsProvider.INTERNAL) {
                Log.d("GpsProviderManager", "No external devices in DB, switching to internal GPS")
                manager.switchToProvider(GpsProviderManager.GpsProvider.INTERNAL)
            }
            manager._activeGpsSource.value = GpsProviderManager.ActiveGpsSource.BUILTIN
        } else {
            // Allow auto-reconnect again for this and future disconnects.
            manager.userRequestedDisconnect = false
            // Bluetooth is checked before TCP, so Bluetooth wins when both are connected.
            if (manager.bluetoothGpsService.connectionStatus.value == BluetoothGpsService.ConnectionStatus.CONNECTED) {
                manager.switchToProvider(GpsProviderManager.GpsProvider.BLUETOOTH)
            } else if (manager.tcpGpsService.connectionStatus.value == TcpGpsService.ConnectionStatus.CONNECTED) {
                manager.switchToProvider(GpsProviderManager.GpsProvider.TCP_IP)
            } else if (!manager.isReconnecting && (manager.lastBluetoothAddress != null || manager.lastTcpConnectionInfo != null)) {
                // External device is configured in DB but not connected.
                Log.d("GpsProviderManager", "External device in DB but not connected — triggering lost state")
                // Reports the loss as Bluetooth whenever an address is remembered, even if TCP
                // info also exists.
                manager.onExternalGpsLost(manager.lastBluetoothAddress != null)
            }
        }
    }
}
