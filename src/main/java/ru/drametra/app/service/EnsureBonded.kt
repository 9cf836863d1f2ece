package ru.drametra.app.service

import android.bluetooth.BluetoothDevice
import android.util.Log
import kotlinx.coroutines.delay

/**
 * Ensures the device is bonded (paired), starting bonding if needed.
 * @return true if already bonded or bonding succeeded
 */

internal suspend fun ensureBonded(bluetoothDevice: android.bluetooth.BluetoothDevice): Boolean {
    return try {
        if (bluetoothDevice.bondState == BluetoothDevice.BOND_BONDED) return true
        // Initiate bonding
        val started = bluetoothDevice.createBond()
        Log.d("BluetoothGpsService", "Инициировано создание bond: $started")
        // If createBond returns false, bonding never started, so there is nothing to wait for.
        if (!started) return false
        // Wait up to ~10s
        val timeoutAt = System.currentTimeMillis() + 10_000
        // Polls every 300 ms, about 33 checks in 10 s. The check after the loop catches a bond
        // that completed during the last delay.
        while (System.currentTimeMillis() < timeoutAt) {
            if (bluetoothDevice.bondState == BluetoothDevice.BOND_BONDED) return true
            delay(300)
        }
        bluetoothDevice.bondState == BluetoothDevice.BOND_BONDED
    } catch (e: Exception) {
        Log.e("BluetoothGpsService", "Ошибка при создании bond: ${e.message}")
        false
    }
}
