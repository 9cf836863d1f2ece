package ru.drametra.app.ui.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Both fields are read from bluetoothGpsService, including the TCP one.
 */
internal val BluetoothGpsViewModel.hasConnectedDevice: Flow<Boolean> get() = combine(
        bluetoothGpsService.connectedDevice,
        bluetoothGpsService.connectedTcpDevice
    ) { btDevice, tcpDevice ->
        // Если есть хотя бы одно подключенное устройство любого типа
        btDevice != null || tcpDevice != null
    }
