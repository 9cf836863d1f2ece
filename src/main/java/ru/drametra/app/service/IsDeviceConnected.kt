package ru.drametra.app.service

import android.bluetooth.BluetoothDevice
import android.util.Log
import java.util.UUID
import kotlinx.coroutines.withTimeout

/**
 * Проверяет, подключено ли устройство.
 */
internal suspend fun isDeviceConnected(device: BluetoothDevice): Boolean {
    // Пытаемся подключиться к устройству по SPP с таймаутом 3 секунды
    val socket = try {
        device
            .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))
            .apply {
                withTimeout(3000) { connect() }
            }
    } catch (e: Exception) {
        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Устройство ${device.name} не подключено: ${e.message}")
        return false
    }

    // The probe socket is closed right after isConnected is read, so this check opens a real
    // RFCOMM link and then drops it. If connect failed, no socket was assigned and there is
    // nothing to close.
    return try {
        val connected = socket.isConnected
        socket.close()
        connected
    } catch (e: Exception) {
        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Устройство ${device.name} не подключено: ${e.message}")
        false
    }
}
