/*
 * Binds one BluetoothDevice to the delete callback, giving a no-argument action that deletes only
 * that device.
 */
package ru.drametra.app.ui.screen

import ru.drametra.app.data.model.BluetoothDevice

internal class BluetoothDeleteAction(
    private val onDeleteBluetoothDevice: (BluetoothDevice) -> Unit,
    private val device: BluetoothDevice
) : () -> Unit {
    override fun invoke() {
        onDeleteBluetoothDevice(device)
    }
}
