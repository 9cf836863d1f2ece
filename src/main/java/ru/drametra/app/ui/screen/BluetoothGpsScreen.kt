/*
 * Shows and controls the external GPS connection. BluetoothGpsScreen collects the view model's
 * flows and the debug setting from SettingsViewModel. It hands most of them, as State objects, to
 * the shared screen content and the native receiver card. Connecting goes through chained dialogs:
 * ConnectionTypeDialog closes itself before it opens either the Bluetooth picker or
 * TcpConnectionDialog. The saved devices dialog lists Bluetooth and TCP entries together. Each
 * dialog calls HideSystemBars from inside its own content.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import ru.drametra.app.R
import ru.drametra.app.data.model.TcpConnectionInfo
import ru.drametra.app.service.ble.RaceBoxBleDecoder
import ru.drametra.app.ui.viewmodel.BluetoothGpsViewModel
import ru.drametra.app.ui.viewmodel.SettingsViewModel

/**
 * External GPS: the connected Bluetooth device or TCP host, reconnect state, connect/disconnect,
 * saved devices with auto-connect, debug state and the current location. Connect asks for the
 * connection type, then opens the Bluetooth device picker or the TCP host dialog.
 */
@Composable
fun BluetoothGpsScreen(
    modifier: Modifier = Modifier,
    onNavigateBack: () -> Unit,
    viewModel: BluetoothGpsViewModel = hiltViewModel(),
    settingsViewModel: SettingsViewModel = hiltViewModel(),
) {
    // These values are kept as State objects rather than delegated values, because the item
    // content below takes the holders themselves and reads them there.
    val isBluetoothEnabled = viewModel.isBluetoothEnabled.collectAsStateWithLifecycle()
    val connectionStatus = viewModel.connectionStatus.collectAsStateWithLifecycle()
    val connectedDevice = viewModel.connectedDevice.collectAsStateWithLifecycle()
    val connectedTcpHost = viewModel.connectedTcpHost.collectAsStateWithLifecycle()
    val reconnectState = viewModel.reconnectState.collectAsStateWithLifecycle()
    val hasConnectedDevice = viewModel.hasConnectedDevice.collectAsStateWithLifecycle()
    val hasActiveDevice = viewModel.hasActiveDevice.collectAsStateWithLifecycle()
    // The saved and auto-connect lists start empty until their flows emit, so the dialog counts
    // and lists show zero entries rather than waiting.
    val savedDevices = viewModel.savedDevices.collectAsStateWithLifecycle(emptyList())
    val autoConnectDevices = viewModel.autoConnectDevices.collectAsStateWithLifecycle(emptyList())
    val savedTcpDevices = viewModel.savedTcpDevices.collectAsStateWithLifecycle(emptyList())
    val autoConnectTcpDevices = viewModel.autoConnectTcpDevices.collectAsStateWithLifecycle(emptyList())
    val currentLocation = viewModel.displayLocation.collectAsStateWithLifecycle()
    val isDebugInfoEnabled = settingsViewModel.isDebugInfoEnabled.collectAsStateWithLifecycle()
    val nativeReceiverPreview = viewModel.nativeReceiverPreview.collectAsStateWithLifecycle()
    val activeGpsSource = viewModel.activeGpsSource.collectAsStateWithLifecycle()
    // The dialog flags and the rate estimate use plain remember, not rememberSaveable, so they
    // reset whenever this composition is recreated.
    val showConnectionTypeDialog = remember { mutableStateOf(false) }
    val showDeviceDialog = remember { mutableStateOf(false) }
    val showTcpDialog = remember { mutableStateOf(false) }
    val showSavedDevices = remember { mutableStateOf(false) }
    val updateFrequencyHz = remember { mutableStateOf(0.0) }
    val lastFixNanos = remember { mutableLongStateOf(0L) }
    // This scope is tied to this composition, so any delayed dialog close launched in it is
    // cancelled when the screen leaves.
    val scope = rememberCoroutineScope()

    // The Unit key runs the refresh once, when the screen enters composition, and not on
    // recomposition.
    LaunchedEffect(Unit) { viewModel.refreshState() }
    // The update rate comes from the arrival times of consecutive fixes.
    LaunchedEffect(currentLocation.value) {
        // A null location restarts the effect but leaves lastFixNanos as it is, so the next real
        // fix measures the interval across the gap.
        if (currentLocation.value == null) return@LaunchedEffect
        val now = System.nanoTime()
        // The first fix only stores its time. For example, fixes arriving 100 ms apart give 1e9 /
        // 1e8 = 10 Hz. Because LaunchedEffect keys compare by equality, a fix equal to the
        // previous one does not restart the effect and is not counted.
        if (lastFixNanos.longValue != 0L) updateFrequencyHz.value = 1e9 / (now - lastFixNanos.longValue)
        lastFixNanos.longValue = now
    }

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(16.dp)
    ) {
        item {
            // The call returns a content lambda, which is invoked right away with this item's
            // scope as receiver.
            ExternalGpsScreenItemContent(
                viewModel, onNavigateBack, connectedDevice, connectedTcpHost, reconnectState, isBluetoothEnabled,
                connectionStatus, hasConnectedDevice, hasActiveDevice, showConnectionTypeDialog, savedDevices,
                autoConnectDevices, savedTcpDevices, autoConnectTcpDevices, showSavedDevices, isDebugInfoEnabled,
                currentLocation, updateFrequencyHz
            )(this)
        }
        // A RaceBox gets its native receiver card while it is connected or sends previews; no
        // connection error text is exposed by the service.
        if (nativeReceiverPreview.value != null || RaceBoxBleDecoder.isRaceBoxName(connectedDevice.value?.name)) {
            item {
                // The last argument is always null here, as the comment above states.
                NativeReceiverStatusCard(nativeReceiverPreview.value, connectionStatus.value, activeGpsSource.value, null)
            }
        }
    }

    // Picking a type closes this dialog in the same step, so at most one of the type, device and
    // TCP dialogs is opened from here at a time.
    if (showConnectionTypeDialog.value) {
        ConnectionTypeDialog(
            onDismiss = { showConnectionTypeDialog.value = false },
            onSelect = { type ->
                showConnectionTypeDialog.value = false
                when (type) {
                    GpsConnectionType.BLUETOOTH -> showDeviceDialog.value = true
                    GpsConnectionType.TCP_IP -> showTcpDialog.value = true
                }
            }
        )
    }
    if (showDeviceDialog.value) {
        // On selection the picker stays visible. Closing it is left to hideDeviceDialogAfterDelay,
        // which receives the flag and runs in the screen's scope.
        DeviceSelectionDialog(
            onDismiss = { showDeviceDialog.value = false },
            onDeviceSelected = { device ->
                viewModel.connectToDevice(device)
                scope.launch { hideDeviceDialogAfterDelay(showDeviceDialog) }
            },
            onScanDevices = { viewModel.scanForDevices() },
            viewModel = viewModel
        )
    }
    if (showTcpDialog.value) {
        // The dialog only calls onConnect after its own checks pass, so connectToTcpHost receives
        // only validated host and port pairs.
        TcpConnectionDialog(
            onDismiss = { showTcpDialog.value = false },
            onConnect = { info ->
                showTcpDialog.value = false
                viewModel.connectToTcpHost(info)
            }
        )
    }
    if (showSavedDevices.value) {
        // The title counts Bluetooth and TCP entries together. The same total is passed to the
        // content.
        val total = savedDevices.value.size + savedTcpDevices.value.size
        // Bluetooth entries are toggled and deleted by address, while TCP entries use their
        // connection string as the key.
        AlertDialog(
            onDismissRequest = { showSavedDevices.value = false },
            confirmButton = {
                TextButton(onClick = { showSavedDevices.value = false }) {
                    Text(stringResource(R.string.bluetooth_gps_close_dialog))
                }
            },
            title = { Text(stringResource(R.string.bluetooth_gps_saved_devices_title_format, total)) },
            text = {
                HideSystemBars()
                UnifiedSavedDevicesDialogContent(
                    total,
                    savedDevices.value,
                    { viewModel.connectToSavedDevice(it) },
                    { device, autoConnect -> viewModel.toggleAutoConnectDevice(device.address, autoConnect) },
                    { viewModel.deleteSavedDevice(it.address) },
                    connectedDevice.value,
                    savedTcpDevices.value,
                    { viewModel.connectToTcpDevice(it) },
                    { device, autoConnect -> viewModel.toggleAutoConnectTcpDevice(device.connectionString, autoConnect) },
                    { viewModel.deleteTcpDevice(it.connectionString) },
                    connectedTcpHost.value
                )()
            }
        )
    }
}

/** Keeps the app immersive while a dialog window is shown. */
@Composable
private fun HideSystemBars() {
    val view = LocalView.current
    // HideSystemBarsEffect(view) returns a suspending block, which runs with the effect's
    // coroutine scope as receiver. The effect restarts only if the view changes.
    LaunchedEffect(view) { HideSystemBarsEffect(view)(this) }
}

@Composable
private fun ConnectionTypeDialog(onDismiss: () -> Unit, onSelect: (GpsConnectionType) -> Unit) {
    // The confirm slot is empty because choosing a type happens through the buttons in the body;
    // Cancel is the only action button.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.connection_type_cancel_button)) }
        },
        title = { Text(stringResource(R.string.connection_type_dialog_title)) },
        text = {
            HideSystemBars()
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // There is one full-width button per enum entry, in declaration order. The when
                // below is an exhaustive expression, so adding an entry does not compile until it
                // has a label.
                GpsConnectionType.entries.forEach { type ->
                    Button(onClick = { onSelect(type) }, modifier = Modifier.fillMaxWidth()) {
                        Text(
                            stringResource(
                                when (type) {
                                    GpsConnectionType.BLUETOOTH -> R.string.connection_type_bluetooth
                                    GpsConnectionType.TCP_IP -> R.string.connection_type_tcp
                                }
                            )
                        )
                    }
                }
            }
        }
    )
}

/**
 * Host and port of a receiver that sends NMEA over TCP. The host must be an IPv4 address or a
 * dotted host name (TcpConnectionInfo.isValid), the port 1..65535.
 */
@Composable
private fun TcpConnectionDialog(onDismiss: () -> Unit, onConnect: (TcpConnectionInfo) -> Unit) {
    // Typed host and port use rememberSaveable and survive recreation. The error ids below use
    // plain remember and clear on recreation.
    var host by rememberSaveable { mutableStateOf("") }
    var port by rememberSaveable { mutableStateOf("") }
    var hostError by remember { mutableStateOf<Int?>(null) }
    var portError by remember { mutableStateOf<Int?>(null) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                val portNumber = port.toIntOrNull()
                hostError = if (host.isBlank()) R.string.tcp_connection_host_error_required else null
                portError = when {
                    // The checks run in order: blank, then non-digit, then range. For example,
                    // "-1" fails the digits check, "70000" fails the range check, and
                    // "99999999999" is all digits but parses to null, so it also gets the range
                    // message.
                    port.isBlank() -> R.string.tcp_connection_port_error_required
                    !port.all(Char::isDigit) -> R.string.tcp_connection_port_error_digits_only
                    portNumber == null || portNumber !in 1..65535 -> R.string.tcp_connection_port_error_range
                    else -> null
                }
                if (hostError == null && portError == null) {
                    // portError is null only if portNumber passed the range check, so it is
                    // non-null at this point.
                    val info = TcpConnectionInfo(host, portNumber!!)
                    // A failed isValid is reported on the host field, since the port is already
                    // known to be in range at this point.
                    if (info.isValid()) onConnect(info) else hostError = R.string.tcp_connection_host_error_invalid
                }
            }) { Text(stringResource(R.string.tcp_connection_connect_button)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.tcp_connection_cancel_button)) }
        },
        title = { Text(stringResource(R.string.tcp_connection_dialog_title)) },
        text = {
            HideSystemBars()
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(stringResource(R.string.tcp_connection_hint))
                OutlinedTextField(
                    value = host,
                    onValueChange = { host = it.trim(); hostError = null },
                    label = { Text(stringResource(R.string.tcp_connection_host_label)) },
                    placeholder = { Text(stringResource(R.string.tcp_connection_host_placeholder)) },
                    isError = hostError != null,
                    supportingText = { hostError?.let { Text(stringResource(it)) } },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri)
                )
                OutlinedTextField(
                    value = port,
                    onValueChange = { port = it.trim(); portError = null },
                    label = { Text(stringResource(R.string.tcp_connection_port_label)) },
                    placeholder = { Text(stringResource(R.string.tcp_connection_port_placeholder)) },
                    isError = portError != null,
                    supportingText = { portError?.let { Text(stringResource(it)) } },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                )
            }
        }
    )
}
