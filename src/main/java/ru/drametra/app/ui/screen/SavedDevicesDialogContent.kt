/*
 * Renders the saved Bluetooth devices as a scrollable list inside a dialog, or a single
 * placeholder line when there are none. Each row passes clicks, auto-connect toggles and deletes
 * to the caller's callbacks, bound to that row's device. A row is marked connected or connecting
 * by comparing its address with the two address strings the caller passes in.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.drametra.app.data.model.BluetoothDevice
import ru.drametra.app.ui.theme.LapSteel

@Composable
fun SavedDevicesDialogContent(
    savedDevices: List<BluetoothDevice>,
    onDeviceClick: (BluetoothDevice) -> Unit,
    onToggleAutoConnect: (BluetoothDevice, Boolean) -> Unit,
    onDeleteDevice: (BluetoothDevice) -> Unit,
    connectedDeviceAddress: String,
    connectingDeviceAddress: String,
) {
    // The 400 dp height cap keeps the dialog bounded; rows beyond it scroll inside the LazyColumn
    // instead of growing the dialog.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 400.dp),
    ) {
        // An empty list still yields exactly one item, the placeholder text, so the column never
        // renders blank.
        if (savedDevices.isEmpty()) {
            item {
                Text(
                    text = "Нет сохраненных устройств",
                    color = LapSteel,
                    fontSize = 14.sp,
                    modifier = Modifier.padding(16.dp),
                )
            }
        } else {
            // Rows have no explicit key, so they are tracked by position. The connected and
            // connecting flags are independent string comparisons, so both are true when both
            // addresses match the same device.
            items(savedDevices) { device ->
                UnifiedDeviceItem(
                    bluetoothDevice = device,
                    isAutoConnect = device.autoConnect,
                    onClick = { onDeviceClick(device) },
                    onToggleAutoConnect = { onToggleAutoConnect(device, it) },
                    onDelete = { onDeleteDevice(device) },
                    isConnected = device.address == connectedDeviceAddress,
                    isConnecting = device.address == connectingDeviceAddress,
                )
                // The spacer follows every row, including the last, so 8 dp trails the final
                // device.
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}
