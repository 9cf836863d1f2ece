/*
 * Renders the dialog body that lists saved GPS devices in a scrollable column capped at 400 dp. If
 * the given count is zero it shows a gray placeholder; otherwise it shows every saved Bluetooth
 * row followed by every saved TCP row. Callers supply the lists, the connection state and the
 * click, toggle and delete callbacks. Each row binds those callbacks to its own device, and TCP
 * rows work out whether they are connected by comparing "host:port" strings.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.drametra.app.R
import ru.drametra.app.data.model.BluetoothDevice
import ru.drametra.app.data.model.TcpConnectionInfo
import ru.drametra.app.data.model.TcpGpsDevice

/**
 * Holds the dialog's inputs as read-only constructor state, and calling the instance as a
 * composable draws the list, so showing different data takes a new instance.
 */
internal class UnifiedSavedDevicesDialogContent(
    private val totalDevices: Int,
    private val savedBluetoothDevices: List<BluetoothDevice>,
    private val onBluetoothDeviceClick: (BluetoothDevice) -> Unit,
    private val onToggleBluetoothAutoConnect: (BluetoothDevice, Boolean) -> Unit,
    private val onDeleteBluetoothDevice: (BluetoothDevice) -> Unit,
    private val connectedBluetoothDevice: android.bluetooth.BluetoothDevice?,
    private val savedTcpDevices: List<TcpGpsDevice>,
    private val onTcpDeviceClick: (TcpGpsDevice) -> Unit,
    private val onToggleTcpAutoConnect: (TcpGpsDevice, Boolean) -> Unit,
    private val onDeleteTcpDevice: (TcpGpsDevice) -> Unit,
    private val connectedTcpHost: TcpConnectionInfo?
) {
    @Composable
    operator fun invoke() {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 400.dp)
        ) {
            // The branch follows the passed totalDevices rather than the list sizes, so the
            // placeholder appears only when the caller reports zero.
            if (totalDevices == 0) {
                item {
                    Text(
                        text = stringResource(R.string.bluetooth_gps_no_saved_devices),
                        color = Color.Gray,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        modifier = Modifier.padding(16.dp)
                    )
                }
            } else {
                // Each Bluetooth row builds a fresh SavedBluetoothDeviceItem from the whole list
                // and the shared callbacks, then invokes it with the row index, so the list order
                // sets the row order.
                items(
                    count = savedBluetoothDevices.size,
                    itemContent = {
                        with(
                            SavedBluetoothDeviceItem(
                                savedBluetoothDevices,
                                onBluetoothDeviceClick,
                                onToggleBluetoothAutoConnect,
                                onDeleteBluetoothDevice,
                                connectedBluetoothDevice
                            )
                        ) { invoke(it) }
                    }
                )
                // TCP rows always come after all Bluetooth rows. Each row reads its device by
                // index and wraps the shared callbacks in action objects bound to that device, so
                // a click, toggle or delete reports that device. The Spacer adds 8 dp below TCP
                // rows only.
                items(
                    count = savedTcpDevices.size,
                    itemContent = {
                        val device = savedTcpDevices[it]
                        UnifiedDeviceItem(
                            tcpDevice = device,
                            isAutoConnect = device.autoConnect,
                            onClick = TcpDeviceClickAction(onTcpDeviceClick, device),
                            onToggleAutoConnect = TcpAutoConnectToggle(onToggleTcpAutoConnect, device),
                            onDelete = TcpDeleteAction(onDeleteTcpDevice, device),
                            // A TCP device counts as connected when its "host:port" matches the active connection
                            isConnected = connectedTcpHost?.let { "${it.host}:${it.port}" } == device.connectionString
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                )
            }
        }
    }
}
