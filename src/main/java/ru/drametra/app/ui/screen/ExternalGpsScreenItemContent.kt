/*
 * Renders the header block of the external GPS list from Compose state holders passed in at
 * construction; reading their values during composition ties the block to them, so a change to any
 * read value recomposes it. User actions go back out in two ways: writing to the shared
 * MutableState flags for the connection-type dialog and the saved-devices view, or calling view
 * model methods to disconnect, toggle auto-connect and delete saved devices. Sections are emitted
 * in a fixed top-to-bottom order, and some of them appear only when their state calls for it.
 */
package ru.drametra.app.ui.screen

import android.bluetooth.BluetoothDevice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.drametra.app.R
import ru.drametra.app.data.model.BluetoothDevice as SavedBluetoothDevice
import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.data.model.TcpConnectionInfo
import ru.drametra.app.data.model.TcpGpsDevice
import ru.drametra.app.service.BluetoothGpsService
import ru.drametra.app.service.GpsProviderManager
import ru.drametra.app.ui.theme.AsphaltGray
import ru.drametra.app.ui.viewmodel.BluetoothGpsViewModel

// Header item of the external GPS screen list: title bar, connection cards,
// control buttons, saved devices, optional debug info and the current location.
internal class ExternalGpsScreenItemContent(
    private val viewModel: BluetoothGpsViewModel,
    private val onBackClick: () -> Unit,
    private val connectedDevice: State<BluetoothDevice?>,
    private val connectedTcpHost: State<TcpConnectionInfo?>,
    private val reconnectState: State<GpsProviderManager.ReconnectState>,
    private val isBluetoothEnabled: State<Boolean>,
    private val connectionStatus: State<BluetoothGpsService.ConnectionStatus>,
    private val hasConnectedDevice: State<Boolean>,
    private val hasActiveDevice: State<Boolean>,
    private val showConnectionTypeDialog: MutableState<Boolean>,
    private val savedDevices: State<List<SavedBluetoothDevice>>,
    private val autoConnectDevices: State<List<SavedBluetoothDevice>>,
    private val savedTcpDevices: State<List<TcpGpsDevice>>,
    private val autoConnectTcpDevices: State<List<TcpGpsDevice>>,
    private val showSavedDevices: MutableState<Boolean>,
    private val isDebugInfoEnabled: State<Boolean>,
    private val currentLocation: State<GpsPoint?>,
    private val updateFrequencyHz: MutableState<Double>
) {
    /**
     * Called like a function from a lazy list item; the itemScope parameter is not read. A 16 dp
     * spacer follows the connection and reconnect cards only when they are shown, so hidden cards
     * leave no gap.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = onBackClick
            ) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = null
                )
            }
            Text(
                text = stringResource(
                    R.string.bluetooth_gps_title
                ),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
            // Roughly matches the width of the back button, so with SpaceBetween the title sits
            // near the centre of the row.
            Spacer(
                modifier = Modifier.width(48.dp)
            )
        }
        Spacer(
            modifier = Modifier.height(16.dp)
        )
        // The Bluetooth connection takes priority: if a Bluetooth device and a TCP host are both
        // set, only the Bluetooth card is shown and the TCP card is skipped.
        if (connectedDevice.value != null) {
            ConnectedDeviceCard(
                connectedDevice.value!!
            )
            Spacer(
                modifier = Modifier.height(16.dp)
            )
        } else if (connectedTcpHost.value != null) {
            ConnectedTcpHostCard(
                connectedTcpHost.value!!
            )
            Spacer(
                modifier = Modifier.height(16.dp)
            )
        }
        // Any reconnect state other than IDLE shows the card, so it stays visible while
        // reconnecting and in any other non-idle state.
        if (reconnectState.value != GpsProviderManager.ReconnectState.IDLE) {
            ReconnectStatusCard(
                reconnectState.value
            )
            Spacer(
                modifier = Modifier.height(16.dp)
            )
        }
        // These four values are read here so that changes to Bluetooth availability, status or
        // device presence recompose the control buttons with fresh arguments.
        val bluetoothEnabled = isBluetoothEnabled.value
        val status = connectionStatus.value
        val deviceConnected = hasConnectedDevice.value
        val deviceActive = hasActiveDevice.value
        // The connect action only raises the flag that opens the connection-type dialog. The
        // disconnect action calls disconnectAll on the view model, not a per-device method.
        ControlButtons(
            bluetoothEnabled,
            status,
            deviceConnected,
            deviceActive,
            { showConnectionTypeDialog.value = true },
            { viewModel.disconnectAll() }
        )
        Spacer(
            modifier = Modifier.height(16.dp)
        )
        // The saved and auto-connect lists are passed separately for Bluetooth and TCP.
        val savedDeviceList = savedDevices.value
        val autoConnectDeviceList = autoConnectDevices.value
        val savedTcpDeviceList = savedTcpDevices.value
        val autoConnectTcpDeviceList = autoConnectTcpDevices.value
        // Bluetooth devices are identified by their address and TCP devices by their
        // connectionString for both toggling and deletion. The last two arguments pass the current
        // Bluetooth device and TCP host, and either may be null.
        UnifiedSavedDevicesSection(
            savedDeviceList,
            autoConnectDeviceList,
            savedTcpDeviceList,
            autoConnectTcpDeviceList,
            // Tapping a saved device does nothing here
            { },
            { },
            { device, isAutoConnect -> viewModel.toggleAutoConnectDevice(device.address, isAutoConnect) },
            { device, isAutoConnect -> viewModel.toggleAutoConnectTcpDevice(device.connectionString, isAutoConnect) },
            { device -> viewModel.deleteSavedDevice(device.address) },
            { device -> viewModel.deleteTcpDevice(device.connectionString) },
            { showSavedDevices.value = true },
            connectedDevice.value,
            connectedTcpHost.value
        )
        // The debug card shows the Bluetooth state, the combined status and the Bluetooth device
        // name, with refresh and device-check buttons; a TCP host is not listed.
        if (isDebugInfoEnabled.value) {
            // Background is AsphaltGray at 80 percent opacity.
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(
                    containerColor = AsphaltGray.copy(alpha = 0.8f)
                )
            ) {
                // The state holders are passed rather than their values, so the status content
                // reads them in its own composition.
                ExternalGpsStatusContent(viewModel, isBluetoothEnabled, connectionStatus, connectedDevice)
            }
        }
        Spacer(
            modifier = Modifier.height(16.dp)
        )
        // The location card also gets the combined connection status and the update frequency;
        // updateFrequencyHz is mutable but is only read here. With no location yet, a placeholder
        // card fills the slot.
        if (currentLocation.value != null) {
            LocationInfoCard(
                currentLocation.value!!,
                connectionStatus.value,
                updateFrequencyHz.value
            )
        } else {
            NoLocationCard()
        }
    }
}
