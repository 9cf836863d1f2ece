package ru.drametra.app.service

import android.util.Log
import ru.drametra.app.util.DebugLogger

internal class TcpStatusHandler(private val manager: GpsProviderManager) {
    suspend operator fun invoke(status: TcpGpsService.ConnectionStatus) {
        DebugLogger.logVerbose("DEBUG_GPS_FLOW", "GpsProviderManager - TCP status changed: $status")
        // Only act on stable states; intermediate statuses are just logged.
        when (status) {
            // Ignored while external GPS is disabled, so a TCP connection then leaves the provider
            // unchanged.
            TcpGpsService.ConnectionStatus.CONNECTED -> {
                // Always switch to TCP when it connects while external GPS is configured —
                // even if BT is currently active.
                if (manager.isExternalGpsEnabled) {
                    Log.d("GpsProviderManager", "TCP GPS connected, switching to it")
                    // Cleared on connect so a later drop of this connection passes the guard
                    // below.
                    manager.userRequestedDisconnect = false
                    manager.stopReconnectLoop()
                    manager.switchToProvider(GpsProviderManager.GpsProvider.TCP_IP)
                    // Assigned even when null, unlike the Bluetooth address, so a null host clears
                    // the remembered TCP info.
                    manager.lastTcpConnectionInfo = manager.tcpGpsService.connectedHost.value
                }
            }
            TcpGpsService.ConnectionStatus.DISCONNECTED -> {
                // Guard: auto-reconnect must be enabled (user hasn't manually disconnected).
                // Also require that TCP was the active source, or that last-known TCP info
                // is remembered and the source isn't already lost or in fallback.
                if (manager.isExternalGpsEnabled && !manager.isReconnecting && !manager.userRequestedDisconnect) {
                    val wasActiveViaEvent =
                        manager._activeGpsSource.value == GpsProviderManager.ActiveGpsSource.EXTERNAL_TCP
                    // Skipping these states stops a repeated disconnect from re-entering loss
                    // handling once the source is already lost or in fallback.
                    val alreadyInLostOrFallback =
                        manager._activeGpsSource.value == GpsProviderManager.ActiveGpsSource.FALLBACK_TO_BUILTIN ||
                        manager._activeGpsSource.value == GpsProviderManager.ActiveGpsSource.EXTERNAL_LOST
                    val hasLastKnownDevice = manager.lastTcpConnectionInfo != null
                    if (wasActiveViaEvent || (hasLastKnownDevice && !alreadyInLostOrFallback)) {
                        // Before treating TCP loss as "external GPS lost", check whether BT GPS
                        // is active and connected. If BT is live, leave the indicator alone.
                        if (manager.isOtherExternalSourceActive(false)) {
                            Log.d("GpsProviderManager",
                                "TCP GPS disconnected, but Bluetooth GPS is active and connected — not treating as external GPS loss")
                            return@invoke
                        }
                        Log.d("GpsProviderManager", "TCP GPS disconnected (wasActive=$wasActiveViaEvent), source preference is EXTERNAL")
                        // False identifies TCP as the lost source.
                        manager.onExternalGpsLost(false)
                    }
                }
            }
            else -> DebugLogger.logVerbose("DEBUG_GPS_FLOW", "GpsProviderManager - Ignoring intermediate TCP status: $status")
        }
    }
}
