/*
 * Renders one saved Bluetooth device row in a lazy list. The row takes the device at the given
 * index and wraps the click, auto-connect and delete callbacks in per-device action objects. It
 * hands these and the connection state to UnifiedDeviceItem, then adds an 8 dp gap.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.drametra.app.data.model.BluetoothDevice

internal class SavedBluetoothDeviceItem(
    private val items: List<BluetoothDevice>,
    private val onBluetoothDeviceClick: (BluetoothDevice) -> Unit,
    private val onToggleBluetoothAutoConnect: (BluetoothDevice, Boolean) -> Unit,
    private val onDeleteBluetoothDevice: (BluetoothDevice) -> Unit,
    private val connectedBluetoothDevice: android.bluetooth.BluetoothDevice?
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // An index outside items throws here, before anything is composed.
        val device = items[index]
        val isAutoConnect = device.autoConnect
        // Keyed on both callback and device, so a new callback or a different device yields a
        // fresh action, while plain recompositions reuse the same instance.
        val bluetoothDeviceClickAction = remember(onBluetoothDeviceClick, device) {
            BluetoothDeviceClickAction(onBluetoothDeviceClick, device)
        }
        val bluetoothAutoConnectToggle = remember(onToggleBluetoothAutoConnect, device) {
            BluetoothAutoConnectToggle(onToggleBluetoothAutoConnect, device)
        }
        val bluetoothDeleteAction = remember(onDeleteBluetoothDevice, device) {
            BluetoothDeleteAction(onDeleteBluetoothDevice, device)
        }
        // With no connected device, isConnected is true only if device.address is itself null.
        UnifiedDeviceItem(
            bluetoothDevice = device,
            isAutoConnect = isAutoConnect,
            onClick = bluetoothDeviceClickAction,
            onToggleAutoConnect = bluetoothAutoConnectToggle,
            onDelete = bluetoothDeleteAction,
            // Saved devices are matched to the live connection by MAC address
            isConnected = device.address == connectedBluetoothDevice?.address
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}
