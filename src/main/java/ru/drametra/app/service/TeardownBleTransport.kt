/*
 * Tears down the given BLE transport solely by calling its disconnect.
 */
package ru.drametra.app.service

import ru.drametra.app.service.ble.BleGattTransport

internal suspend fun teardownBleTransport(transport: BleGattTransport) {
    transport.disconnect()
}
