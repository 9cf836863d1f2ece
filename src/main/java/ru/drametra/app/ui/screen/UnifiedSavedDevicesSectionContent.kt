/*
 * Renders a section that lists saved GPS devices of two kinds, Bluetooth and TCP, inside a
 * caller's Column. The header count and the empty state depend only on totalDevices, which is
 * passed in and not computed from the lists. Below the header, the code merges the lists into a
 * preview of at most three entries and draws each one with UnifiedDeviceItem, sending its
 * callbacks to the Bluetooth or TCP handler that matches it. The composable keeps no state of its
 * own, so selection, auto-connect and connection status all come from its parameters.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.drametra.app.R
import ru.drametra.app.data.model.BluetoothDevice
import ru.drametra.app.data.model.TcpConnectionInfo
import ru.drametra.app.data.model.TcpGpsDevice
import ru.drametra.app.ui.theme.LapCyan
import ru.drametra.app.ui.theme.TelemetrySilver

/**
 * As an extension on ColumnScope, this can only be called from inside a Column's content.
 */
@Composable
internal fun ColumnScope.UnifiedSavedDevicesSectionContent(
    totalDevices: Int,
    autoConnectBluetoothDevices: List<BluetoothDevice>,
    autoConnectTcpDevices: List<TcpGpsDevice>,
    savedBluetoothDevices: List<BluetoothDevice>,
    savedTcpDevices: List<TcpGpsDevice>,
    onShowAllSaved: () -> Unit,
    onBluetoothDeviceClick: (BluetoothDevice) -> Unit,
    onToggleBluetoothAutoConnect: (BluetoothDevice, Boolean) -> Unit,
    onDeleteBluetoothDevice: (BluetoothDevice) -> Unit,
    connectedBluetoothDevice: android.bluetooth.BluetoothDevice?,
    onTcpDeviceClick: (TcpGpsDevice) -> Unit,
    onToggleTcpAutoConnect: (TcpGpsDevice, Boolean) -> Unit,
    onDeleteTcpDevice: (TcpGpsDevice) -> Unit,
    connectedTcpHost: TcpConnectionInfo?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "📡 ${stringResource(R.string.bluetooth_gps_saved_devices_title)}",
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // The count is tappable only when totalDevices is above zero. At zero it is drawn in
            // silver and tapping it does nothing.
            Text(
                text = stringResource(R.string.bluetooth_gps_saved_devices_all_format, totalDevices),
                modifier = if (totalDevices > 0) {
                    Modifier.clickable { onShowAllSaved() }
                } else {
                    Modifier
                },
                color = if (totalDevices > 0) LapCyan else TelemetrySilver,
                fontSize = 12.sp
            )
        }
        
        // If totalDevices is zero but the lists are not empty, only the empty message appears.
        if (totalDevices == 0) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.bluetooth_gps_no_saved_devices),
                modifier = Modifier.fillMaxWidth(),
                color = TelemetrySilver,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        } else {
            Spacer(modifier = Modifier.height(12.dp))
            
            // Up to three devices: auto-connect ones first, then the other saved ones
            val displayDevices = mutableListOf<Any>()
            displayDevices.addAll(autoConnectBluetoothDevices.take(3))
            // 3 - size never goes below zero, because each step adds at most that many entries.
            // For example, 2 auto-connect Bluetooth devices and 5 auto-connect TCP devices give 2
            // + take(1), so the list is full and the saved-device steps are skipped.
            displayDevices.addAll(autoConnectTcpDevices.take(3 - displayDevices.size))
            if (displayDevices.size < 3) {
                // Dropping devices that are already in the auto-connect list, using the model's
                // equality, stops one device from appearing twice.
                displayDevices.addAll(
                    savedBluetoothDevices.filter { it !in autoConnectBluetoothDevices }.take(3 - displayDevices.size)
                )
            }
            if (displayDevices.size < 3) {
                displayDevices.addAll(
                    savedTcpDevices.filter { it !in autoConnectTcpDevices }.take(3 - displayDevices.size)
                )
            }
            
            // The list is typed Any so that both models can share it. The when statement picks the
            // row type from each entry's runtime class.
            displayDevices.forEach { item ->
                when (item) {
                    is BluetoothDevice -> {
                        val isAutoConnect = item in autoConnectBluetoothDevices
                        // Only the MAC address is compared. When nothing is connected, the left
                        // side is null, so the row is not marked connected. isConnecting is always
                        // false in this section.
                        UnifiedDeviceItem(
                            bluetoothDevice = item,
                            isAutoConnect = isAutoConnect,
                            onClick = { onBluetoothDeviceClick(item) },
                            onToggleAutoConnect = { enabled ->
                                onToggleBluetoothAutoConnect(item, enabled)
                            },
                            onDelete = { onDeleteBluetoothDevice(item) },
                            isConnected = (item.address == connectedBluetoothDevice?.address),
                            isConnecting = false
                        )
                    }
                    is TcpGpsDevice -> {
                        val isAutoConnect = item in autoConnectTcpDevices
                        // The connected host is rebuilt as "host:port" and compared with the saved
                        // connectionString. For example, host h and port 9000 match only a
                        // connectionString of exactly "h:9000".
                        UnifiedDeviceItem(
                            tcpDevice = item,
                            isAutoConnect = isAutoConnect,
                            onClick = { onTcpDeviceClick(item) },
                            onToggleAutoConnect = { enabled ->
                                onToggleTcpAutoConnect(item, enabled)
                            },
                            onDelete = { onDeleteTcpDevice(item) },
                            isConnected = (connectedTcpHost?.let { "${it.host}:${it.port}" } == item.connectionString),
                            isConnecting = false
                        )
                    }
                }
                // This gap is added after every row, including the last one.
                Spacer(modifier = Modifier.height(8.dp))
            }
            
            // The "more" button depends on totalDevices and not on how many rows were shown. For
            // example, a count of 4 shows three rows plus the button.
            if (totalDevices > 3) {
                TextButton(
                    onClick = onShowAllSaved,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    with(UnifiedSavedDevicesMoreText(totalDevices)) { invoke() }
                }
            }
        }
    }
}
