package ru.drametra.app.ui.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The Bluetooth device comes from bluetoothGpsService, the TCP host from tcpGpsService.
 */
internal val BluetoothGpsViewModel.hasConnectedDevice: Flow<Boolean> get() = combine(
        bluetoothGpsService.connectedDevice,
        tcpGpsService.connectedHost
    ) { btDevice, tcpDevice ->
        // Если есть хотя бы одно подключенное устройство любого типа
        btDevice != null || tcpDevice != null
    }
