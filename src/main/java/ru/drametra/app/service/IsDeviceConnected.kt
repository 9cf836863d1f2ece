package ru.drametra.app.service

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.util.Log
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Проверяет, подключено ли устройство.
 */
internal suspend fun isDeviceConnected(device: BluetoothDevice): Boolean {
    // Пытаемся подключиться к устройству по SPP с таймаутом 3 секунды
    var probe: BluetoothSocket? = null
    val socket = try {
        device
            .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))
            .apply {
                probe = this
                coroutineScope {
                    val timer = launch { delay(3000); close() }
                    withContext(Dispatchers.IO) { connect() }
                    timer.cancel()
                }
            }
    } catch (e: Exception) {
        runCatching { probe?.close() }
        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Устройство ${device.name} не подключено: ${e.message}")
        return false
    }

    // The probe socket is closed right after isConnected is read, so this check opens a real
    // RFCOMM link and then drops it. If connect failed, the socket was already closed in the
    // catch above.
    return try {
        val connected = socket.isConnected
        socket.close()
        connected
    } catch (e: Exception) {
        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Устройство ${device.name} не подключено: ${e.message}")
        false
    }
}
