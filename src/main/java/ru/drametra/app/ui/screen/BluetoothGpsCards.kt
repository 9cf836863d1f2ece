/*
 * Composables that draw the cards and rows of the external GPS screen. ScreenCard gives most cards
 * a full-width AsphaltGray body with padded, evenly spaced content, and InfoRow is the label and
 * value line used inside them. The Bluetooth and TCP connection cards differ only in the strings
 * they pass to ConnectionCard. ControlButtons works out when each button is enabled from the
 * connection status and device flags. The saved-device section passes its lists and callbacks to
 * UnifiedSavedDevicesSectionContent, and UnifiedDeviceItem draws one row for either a Bluetooth or
 * a TCP device.
 */
package ru.drametra.app.ui.screen

import android.bluetooth.BluetoothDevice
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.format.DateTimeFormatter
import ru.drametra.app.R
import ru.drametra.app.data.model.BluetoothDevice as SavedBluetoothDevice
import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.data.model.TcpConnectionInfo
import ru.drametra.app.data.model.TcpGpsDevice
import ru.drametra.app.service.BluetoothGpsService
import ru.drametra.app.service.GpsProviderManager
import ru.drametra.app.ui.theme.AsphaltGray
import ru.drametra.app.ui.theme.HeatRed
import ru.drametra.app.ui.theme.LapCyan
import ru.drametra.app.ui.theme.ProtocolGraphite
import ru.drametra.app.ui.theme.TelemetrySilver
import ru.drametra.app.ui.theme.greenDelta

// Cards and rows of the external GPS screen, called from ExternalGpsScreenItemContent and the
// saved-device pieces.

@Composable
private fun ScreenCard(content: @Composable () -> Unit) {
    // The card fills the width. Its content goes into a Column with 16dp padding and 4dp gaps, so
    // several Text or InfoRow calls stack without needing their own spacing.
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = AsphaltGray)
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) { content() }
    }
}

/**
 * The label is a string resource id that is resolved here, while the value is already text.
 * SpaceBetween puts the silver label at the left edge and the bold value at the right.
 */
@Composable
private fun InfoRow(label: Int, value: String) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(stringResource(label), color = TelemetrySilver, fontSize = 14.sp)
        Text(value, color = MaterialTheme.colorScheme.onBackground, fontSize = 14.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * Shared body of both connection cards: green title, large name, small detail line, then a type
 * row.
 */
@Composable
private fun ConnectionCard(title: Int, name: String, detail: String, type: String) {
    ScreenCard {
        Text(stringResource(title), color = greenDelta, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        Text(name, color = MaterialTheme.colorScheme.onBackground, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text(detail, color = TelemetrySilver, fontSize = 12.sp)
        InfoRow(R.string.bluetooth_gps_type_label, type)
    }
}

/**
 * The device here is the platform's android.bluetooth.BluetoothDevice, not the saved model
 * imported as SavedBluetoothDevice. A null name falls back to the unknown-device string, and the
 * hardware address becomes the detail line.
 */
@Composable
internal fun ConnectedDeviceCard(device: BluetoothDevice) {
    ConnectionCard(
        R.string.bluetooth_gps_connected_to,
        device.name ?: stringResource(R.string.bluetooth_gps_unknown_device),
        device.address,
        stringResource(R.string.connection_type_bluetooth)
    )
}

@Composable
internal fun ConnectedTcpHostCard(info: TcpConnectionInfo) {
    // The detail joins host and port with a colon, so host "h" and port 5000 show as "h:5000".
    ConnectionCard(
        R.string.bluetooth_gps_tcp_connected_to,
        info.name,
        "${info.host}:${info.port}",
        stringResource(R.string.bluetooth_gps_tcp_type)
    )
}

/**
 * Only RECONNECTING selects the reconnecting text; every other ReconnectState value shows the
 * waiting text.
 */
@Composable
internal fun ReconnectStatusCard(state: GpsProviderManager.ReconnectState) {
    ScreenCard {
        Text(
            text = stringResource(
                if (state == GpsProviderManager.ReconnectState.RECONNECTING) R.string.external_gps_reconnecting
                else R.string.external_gps_reconnect_waiting
            ),
            color = LapCyan,
            fontSize = 14.sp
        )
    }
}

/**
 * Connect is offered with Bluetooth on, nothing connected and the status DISCONNECTED or ERROR;
 * disconnect whenever anything is connected, connecting, failed or marked for auto-connect (the
 * same rules the debug card reports).
 */
@Composable
internal fun ControlButtons(
    bluetoothEnabled: Boolean,
    status: BluetoothGpsService.ConnectionStatus,
    deviceConnected: Boolean,
    deviceActive: Boolean,
    onConnect: () -> Unit,
    onDisconnectAll: () -> Unit
) {
    // Worked case: Bluetooth on, status ERROR, nothing connected gives idle = true, so Connect is
    // enabled. Disconnect is enabled as well, because ERROR is not DISCONNECTED.
    val idle = status == BluetoothGpsService.ConnectionStatus.DISCONNECTED ||
        status == BluetoothGpsService.ConnectionStatus.ERROR
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        Button(
            onClick = onConnect,
            modifier = Modifier.weight(1f),
            enabled = bluetoothEnabled && idle && !deviceConnected,
            colors = ButtonDefaults.buttonColors(containerColor = LapCyan)
        ) {
            Text(stringResource(R.string.bluetooth_gps_connect_button))
        }
        // For example, status CONNECTING with no device enables Disconnect, but Connect stays
        // disabled because CONNECTING is not idle. With status DISCONNECTED, Disconnect depends
        // only on deviceConnected or deviceActive.
        Button(
            onClick = onDisconnectAll,
            modifier = Modifier.weight(1f),
            enabled = status != BluetoothGpsService.ConnectionStatus.DISCONNECTED || deviceConnected || deviceActive,
            colors = ButtonDefaults.buttonColors(containerColor = HeatRed)
        ) {
            Text(stringResource(R.string.bluetooth_gps_disconnect_button))
        }
    }
}

@Composable
internal fun UnifiedSavedDevicesSection(
    savedDevices: List<SavedBluetoothDevice>,
    autoConnectDevices: List<SavedBluetoothDevice>,
    savedTcpDevices: List<TcpGpsDevice>,
    autoConnectTcpDevices: List<TcpGpsDevice>,
    onBluetoothDeviceClick: (SavedBluetoothDevice) -> Unit,
    onTcpDeviceClick: (TcpGpsDevice) -> Unit,
    onToggleBluetoothAutoConnect: (SavedBluetoothDevice, Boolean) -> Unit,
    onToggleTcpAutoConnect: (TcpGpsDevice, Boolean) -> Unit,
    onDeleteBluetoothDevice: (SavedBluetoothDevice) -> Unit,
    onDeleteTcpDevice: (TcpGpsDevice) -> Unit,
    onShowAllSaved: () -> Unit,
    connectedBluetoothDevice: BluetoothDevice?,
    connectedTcpHost: TcpConnectionInfo?
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = AsphaltGray)
    ) {
        // The first argument is the combined saved count, e.g. 2 Bluetooth plus 1 TCP gives 3. The
        // arguments are positional and in a different order from this function's parameters. The
        // two Bluetooth lists share a type, so a swap between them would still compile.
        UnifiedSavedDevicesSectionContent(
            savedDevices.size + savedTcpDevices.size,
            autoConnectDevices,
            autoConnectTcpDevices,
            savedDevices,
            savedTcpDevices,
            onShowAllSaved,
            onBluetoothDeviceClick,
            onToggleBluetoothAutoConnect,
            onDeleteBluetoothDevice,
            connectedBluetoothDevice,
            onTcpDeviceClick,
            onToggleTcpAutoConnect,
            onDeleteTcpDevice,
            connectedTcpHost
        )
    }
}

/**
 * One saved device row, Bluetooth or TCP: name, address, connection count, the auto-connect switch
 * and delete. A tap on the row calls onClick.
 */
@Composable
internal fun UnifiedDeviceItem(
    bluetoothDevice: SavedBluetoothDevice? = null,
    isAutoConnect: Boolean,
    onClick: () -> Unit,
    onToggleAutoConnect: (Boolean) -> Unit,
    onDelete: () -> Unit,
    isConnected: Boolean,
    isConnecting: Boolean = false,
    tcpDevice: TcpGpsDevice? = null
) {
    // A non-null Bluetooth device decides the name, with its null name becoming the unknown-device
    // string. Otherwise the TCP name is used, or the generic TCP name when no tcpDevice is given.
    val name = if (bluetoothDevice != null) {
        bluetoothDevice.name ?: stringResource(R.string.bluetooth_gps_unknown_device)
    } else {
        tcpDevice?.name ?: stringResource(R.string.bluetooth_gps_tcp_device_name)
    }
    // The whole card is the tap target for onClick. The switch and the delete button sit inside it
    // and handle their own taps.
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        colors = CardDefaults.cardColors(containerColor = ProtocolGraphite)
    ) {
        Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(
                    text = name,
                    color = when {
                        // isConnected is tested first, so a row flagged both connected and
                        // connecting is drawn green, not cyan.
                        isConnected -> greenDelta
                        isConnecting -> LapCyan
                        else -> MaterialTheme.colorScheme.onBackground
                    },
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                // Bluetooth rows show their address and TCP rows their connection string. With
                // neither device the line is empty.
                Text(bluetoothDevice?.address ?: tcpDevice?.connectionString.orEmpty(), color = TelemetrySilver, fontSize = 12.sp)
                Text(
                    stringResource(
                        R.string.bluetooth_gps_connection_count_format,
                        bluetoothDevice?.connectionCount ?: tcpDevice?.connectionCount ?: 0
                    ),
                    color = TelemetrySilver,
                    fontSize = 11.sp
                )
            }
            // The switch only reports the requested state. It shows isAutoConnect as passed in, so
            // it flips only after the caller's list changes and the row recomposes.
            Switch(checked = isAutoConnect, onCheckedChange = onToggleAutoConnect)
            IconButton(onClick = onDelete) {
                Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.delete), tint = TelemetrySilver)
            }
        }
    }
}

@Composable
internal fun LocationInfoCard(point: GpsPoint, status: BluetoothGpsService.ConnectionStatus, updateFrequencyHz: Double) {
    ScreenCard {
        Text(
            stringResource(R.string.bluetooth_gps_location_info_title),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        // "%.6f" formats with the default locale, so 55.7558 shows as "55.755800", or "55,755800"
        // under a Russian locale.
        InfoRow(R.string.bluetooth_gps_latitude_label, "%.6f".format(point.latitude))
        InfoRow(R.string.bluetooth_gps_longitude_label, "%.6f".format(point.longitude))
        // Speed and accuracy are placed into the format string resources, which decide their units
        // and precision.
        InfoRow(R.string.bluetooth_gps_speed_label, stringResource(R.string.bluetooth_gps_speed_format, point.speed))
        InfoRow(R.string.bluetooth_gps_accuracy_label, stringResource(R.string.bluetooth_gps_accuracy_format, point.accuracy))
        // The pattern gives a 24-hour clock, e.g. 14:05:09, and drops the date and fractions of a
        // second.
        InfoRow(R.string.bluetooth_gps_time_label, point.timestamp.format(DateTimeFormatter.ofPattern("HH:mm:ss")))
        // Only a positive rate is formatted, for example 5.0 Hz. A rate of zero or less shows the
        // not-available string instead.
        InfoRow(
            R.string.bluetooth_gps_update_frequency_label,
            if (updateFrequencyHz > 0) stringResource(R.string.bluetooth_gps_update_frequency_format, updateFrequencyHz)
            else stringResource(R.string.bluetooth_gps_update_frequency_na)
        )
        // The combined status reads CONNECTED for a Bluetooth or a TCP receiver.
        InfoRow(
            R.string.bluetooth_gps_type_label,
            stringResource(
                if (status == BluetoothGpsService.ConnectionStatus.CONNECTED) R.string.bluetooth_gps_type_bluetooth
                else R.string.bluetooth_gps_type_internal
            )
        )
    }
}

/**
 * Both lines fill the width so that TextAlign.Center can centre them; a Text that only wraps its
 * content would have no room to centre in.
 */
@Composable
internal fun NoLocationCard() {
    ScreenCard {
        Text(
            stringResource(R.string.bluetooth_gps_no_location_message),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Text(
            stringResource(R.string.bluetooth_gps_no_location_hint),
            modifier = Modifier.fillMaxWidth(),
            color = TelemetrySilver,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Small 12sp caption for the debug card's refresh-state action.
 */
@Composable
internal fun BluetoothGpsRefreshLabel() {
    Text(stringResource(R.string.bluetooth_gps_debug_refresh_state), fontSize = 12.sp)
}

/**
 * Small 12sp caption for the debug card's device check action.
 */
@Composable
internal fun BluetoothGpsScanLabel() {
    Text(stringResource(R.string.bluetooth_gps_debug_check_devices), fontSize = 12.sp)
}
