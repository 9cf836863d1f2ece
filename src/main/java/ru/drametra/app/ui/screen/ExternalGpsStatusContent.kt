/*
 * Builds a debug panel for an external Bluetooth GPS from three observed State values: whether
 * Bluetooth is on, the service connection status, and the connected device. Each value is shown as
 * its own formatted text line. The same three values are then combined into two flags that say
 * whether connecting or disconnecting would currently be allowed; these are shown only as green or
 * red active/inactive labels and trigger nothing. Only the two buttons at the bottom act, by
 * calling the view model to refresh state or to scan for devices. The states are read through
 * .value during composition, so a change to any of them recomposes the panel.
 */
package ru.drametra.app.ui.screen

import android.bluetooth.BluetoothDevice
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.drametra.app.R
import ru.drametra.app.service.BluetoothGpsService
import ru.drametra.app.ui.theme.greenDelta
import ru.drametra.app.ui.theme.heatRed
import ru.drametra.app.ui.theme.lapCyan
import ru.drametra.app.ui.theme.telemetrySilver
import ru.drametra.app.ui.viewmodel.BluetoothGpsViewModel

/**
 * Declared on ColumnScope, so it can only be called from inside a Column or another ColumnScope
 * receiver.
 */
@Composable
fun ColumnScope.ExternalGpsStatusContent(
    viewModel: BluetoothGpsViewModel,
    isBluetoothEnabled: State<Boolean>,
    connectionStatus: State<BluetoothGpsService.ConnectionStatus>,
    connectedDevice: State<BluetoothDevice?>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.bluetooth_gps_debug_state_title),
            color = telemetrySilver,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
        val bluetoothOnText = if (isBluetoothEnabled.value) {
            stringResource(R.string.bluetooth_gps_debug_bluetooth_on)
        } else {
            stringResource(R.string.bluetooth_gps_debug_bluetooth_off)
        }
        Text(
            text = stringResource(
                R.string.bluetooth_gps_debug_bluetooth_format,
                bluetoothOnText
            ),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 10.sp
        )
        Text(
            text = stringResource(
                R.string.bluetooth_gps_debug_status_format,
                connectionStatus.value.toString()
            ),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 10.sp
        )
        val device = connectedDevice.value
        // Falls back to the "none" string when no device is set, and also when the device's name
        // is null, so the line always has text.
        val deviceText = device?.name ?: stringResource(R.string.bluetooth_gps_debug_device_none)
        Text(
            text = stringResource(
                R.string.bluetooth_gps_debug_device_format,
                deviceText
            ),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 10.sp
        )
        // All three conditions must hold. For example, with Bluetooth on and status ERROR but a
        // device still set, this is false, while canDisconnect below is true.
        val canConnect = isBluetoothEnabled.value &&
            (connectionStatus.value == BluetoothGpsService.ConnectionStatus.DISCONNECTED ||
                connectionStatus.value == BluetoothGpsService.ConnectionStatus.ERROR) &&
            device == null
        // Any single condition is enough, and Bluetooth state is not checked. ERROR appears in
        // both flags, so with Bluetooth on, status ERROR and no device, connect and disconnect
        // both show as active.
        val canDisconnect = connectionStatus.value == BluetoothGpsService.ConnectionStatus.CONNECTED ||
            connectionStatus.value == BluetoothGpsService.ConnectionStatus.CONNECTING ||
            device != null ||
            connectionStatus.value == BluetoothGpsService.ConnectionStatus.ERROR
        val connectActiveText = if (canConnect) {
            stringResource(R.string.bluetooth_gps_debug_button_active)
        } else {
            stringResource(R.string.bluetooth_gps_debug_button_inactive)
        }
        Text(
            text = stringResource(
                R.string.bluetooth_gps_debug_connect_button_format,
                connectActiveText
            ),
            color = if (canConnect) greenDelta else heatRed,
            fontSize = 10.sp
        )
        val disconnectActiveText = if (canDisconnect) {
            stringResource(R.string.bluetooth_gps_debug_button_active)
        } else {
            stringResource(R.string.bluetooth_gps_debug_button_inactive)
        }
        Text(
            text = stringResource(
                R.string.bluetooth_gps_debug_disconnect_button_format,
                disconnectActiveText
            ),
            color = if (canDisconnect) greenDelta else heatRed,
            fontSize = 10.sp
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Keyed on viewModel so that the Button receives the same lambda instance across
        // recompositions; a new lambda is created only when a different view model is passed in.
        val refreshState = remember(viewModel) { { viewModel.refreshState() } }
        Button(
            onClick = refreshState,
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp),
            colors = ButtonDefaults.buttonColors(containerColor = lapCyan)
        ) {
            BluetoothGpsRefreshLabel()
        }

        Spacer(modifier = Modifier.height(4.dp))

        // Remembered the same way as refreshState. The lambda logs before delegating the scan to
        // the view model.
        val scanForDevices = remember(viewModel) {
            {
                Log.d("DEBUG_BLUETOOTH", "Проверка подключенных устройств")
                viewModel.scanForDevices()
            }
        }
        Button(
            onClick = scanForDevices,
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp),
            colors = ButtonDefaults.buttonColors(containerColor = greenDelta)
        ) {
            BluetoothGpsScanLabel()
        }
    }
}
