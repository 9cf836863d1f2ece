package ru.drametra.app.ui.screen

import ru.drametra.app.data.model.BluetoothDevice

/**
 * Fixes the saved device into a no-argument click handler for one row.
 */
internal class BluetoothDeviceClickAction(
    private val onBluetoothDeviceClick: (BluetoothDevice) -> Unit,
    private val device: BluetoothDevice
) : () -> Unit {
    override fun invoke() {
        onBluetoothDeviceClick(device)
    }
}
