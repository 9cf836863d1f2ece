/*
 * Click handler for a device row: it logs the device name, then passes that row's BluetoothDevice
 * to the selection callback.
 */
package ru.drametra.app.ui.screen

import android.bluetooth.BluetoothDevice
import android.util.Log

internal class DeviceSelectedAction(
    private val item: DeviceUi,
    private val onDeviceSelected: (BluetoothDevice) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        Log.d(
            "DEBUG_BLUETOOTH",
            "DeviceSelectionDialog - Device selected: ${item.name}",
        )
        onDeviceSelected(item.device)
    }
}
