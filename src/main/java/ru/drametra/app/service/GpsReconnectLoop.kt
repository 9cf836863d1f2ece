/*
 * Retries a lost Bluetooth or TCP GPS link with exponential backoff and reports progress through
 * the manager's reconnect state. Each pass publishes RECONNECTING, makes one attempt, and then
 * either stops or publishes WAITING_BACKOFF and sleeps. On both normal exits, success or a stop
 * check, it clears the manager's isReconnecting flag and returns the state to IDLE. The address or
 * host it retries is the last one the manager stored. With none stored, each attempt just fails
 * and the loop keeps waiting.
 */
package ru.drametra.app.service

import android.util.Log

import java.util.concurrent.CancellationException

import kotlin.ranges.coerceAtMost

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class GpsReconnectLoop(
    private val isBluetoothLoss: Boolean,
    private val manager: GpsProviderManager,
) {
    suspend fun run(scope: CoroutineScope) {
        var backoffMs = 2000L
        val maxBackoffMs = 60000L
        Log.d("GpsProviderManager", "Starting reconnect loop (bluetooth=$isBluetoothLoss)")
        while (true) {
            // Checked before every attempt, so turning off external GPS stops the loop at the next
            // pass, after the current wait.
            if (!scope.isActive || !manager.isExternalGpsEnabled) {
                manager.isReconnecting = false
                manager._reconnectState.value = GpsProviderManager.ReconnectState.IDLE
                Log.d("GpsProviderManager", "Reconnect loop stopped (preference changed or cancelled)")
                break
            }

            manager._reconnectState.value = GpsProviderManager.ReconnectState.RECONNECTING
            Log.d("GpsProviderManager", "Reconnect attempt (bluetooth=$isBluetoothLoss)")
            val success =
                if (isBluetoothLoss) {
                    attemptBluetooth()
                } else {
                    attemptTcp()
                }

            if (success) {
                Log.d("GpsProviderManager", "Reconnect succeeded")
                manager.isReconnecting = false
                manager._reconnectState.value = GpsProviderManager.ReconnectState.IDLE
                break
            }

            Log.d("GpsProviderManager", "Reconnect failed, waiting ${backoffMs}ms before next attempt")
            manager._reconnectState.value = GpsProviderManager.ReconnectState.WAITING_BACKOFF
            delay(backoffMs)
            // Doubles the wait up to the cap: 2000, 4000, 8000, 16000, 32000, then 64000 is cut to
            // 60000 and stays there.
            backoffMs = (backoffMs * 2).coerceAtMost(maxBackoffMs)
        }
    }

    private suspend fun attemptBluetooth(): Boolean {
        val address = manager.lastBluetoothAddress ?: return false
        return try {
            manager.bluetoothGpsService.connectToDeviceByAddress(address)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("GpsProviderManager", "BT reconnect attempt error: ${e.message}", e)
            false
        }
    }

    private suspend fun attemptTcp(): Boolean {
        val conn = manager.lastTcpConnectionInfo ?: return false
        return try {
            manager.tcpGpsService.connectToHost(conn)
            // Success is read from the service's status flow after the call returns, not from a
            // return value.
            manager.tcpGpsService.connectionStatus.value == TcpGpsService.ConnectionStatus.CONNECTED
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("GpsProviderManager", "TCP reconnect attempt error: ${e.message}", e)
            false
        }
    }
}
