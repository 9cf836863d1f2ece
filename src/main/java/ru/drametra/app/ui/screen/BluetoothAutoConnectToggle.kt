/*
 * Binds one BluetoothDevice to the auto-connect callback, so a switch that passes only the new
 * Boolean still reports which device changed.
 */
package ru.drametra.app.ui.screen

import ru.drametra.app.data.model.BluetoothDevice

internal class BluetoothAutoConnectToggle(
    private val onToggleBluetoothAutoConnect: (BluetoothDevice, Boolean) -> Unit,
    private val device: BluetoothDevice
) : (Boolean) -> Unit {
    override fun invoke(autoConnect: Boolean) {
        onToggleBluetoothAutoConnect(device, autoConnect)
    }
}
