/*
 * Collects a BLE transport's connection status and resets the service's connection state when the
 * link is lost. A reset happens only if the service still considers itself connected and the
 * connected device has this collector's address.
 */
package ru.drametra.app.service

import android.bluetooth.BluetoothDevice
import android.util.Log
import ru.drametra.app.service.ble.BleGattTransport

/**
 * Слушаем состояние BLE-соединения: при DISCONNECTED сбрасываем локальное состояние, если дисконнект от активного устройства.
 */
internal suspend fun connectBleConnectionStatus(
    transport: BleGattTransport,
    service: BluetoothGpsService,
    device: BluetoothDevice,
) {
    transport.connectionStatus.collect { status ->
        if (status == BluetoothGpsService.ConnectionStatus.DISCONNECTED &&
            service.isConnected
        ) {
            val still = service._connectedDevice.value
            // An older collector left running for a previous device cannot tear down a newer
            // connection.
            if (still?.address == device.address) {
                Log.d(
                    "BluetoothGpsService",
                    "BLE соединение потеряно, сбрасываем состояние"
                )
                service.resetConnectionStateAfterBleLoss()
            }
        }
    }
}
