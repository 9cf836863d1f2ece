package ru.drametra.app.service

import android.util.Log
import kotlinx.coroutines.delay
import ru.drametra.app.service.bluetooth.DiscoveryState

/**
 * Страховка для поиска устройств: через 15 с, если поиск всё ещё идёт,
 * завершает его с числом реально доступных устройств.
 */
internal suspend fun BluetoothGpsService.discoveryWatchdog() {
    // Runs once after fifteen seconds. If discovery has already left Running, nothing is changed,
    // and the receiver is not unregistered.
    delay(15000)
    if (_discoveryState.value is DiscoveryState.Running) {
        val realDevicesCount = _availableDevices.value.size
        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Watchdog: discovery timeout, доступно: $realDevicesCount")
        _discoveryState.value = DiscoveryState.Finished(realDevicesCount)
        cancelDiscoveryAdapter()
        safelyUnregisterDiscoveryReceiver()
        isDiscovering = false
    }
}
