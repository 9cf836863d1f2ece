/*
 * Returns true when at least one Bluetooth or TCP device is listed, and false only when both lists
 * are empty.
 */
package ru.drametra.app.service

import ru.drametra.app.data.model.BluetoothDevice
import ru.drametra.app.data.model.TcpGpsDevice

internal class ExternalDeviceListsCheck {
    suspend operator fun invoke(
        bluetoothDevices: List<BluetoothDevice>,
        tcpDevices: List<TcpGpsDevice>
    ) = bluetoothDevices.isNotEmpty() || tcpDevices.isNotEmpty()
}
