/*
 * Shows a modal dialog for picking a Bluetooth device, using device and discovery state from a
 * BluetoothGpsViewModel. DeviceSelectionDialog collects the device list and discovery state with
 * lifecycle awareness and derives isScanning from whether discovery is Running. It seeds bonded
 * devices once when the dialog opens, then passes the state and callbacks to
 * DeviceSelectionCardContent. SearchButton, EmptyStateContent, DeviceList and DeviceItem draw the
 * search control, the placeholder for an empty list and the clickable device rows. A chosen device
 * is reported through the onDeviceSelected callbacks.
 */
package ru.drametra.app.ui.screen

import android.bluetooth.BluetoothDevice
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.drametra.app.R
import ru.drametra.app.service.BluetoothGpsService
import ru.drametra.app.service.bluetooth.DiscoveryState
import ru.drametra.app.ui.theme.AsphaltGray
import ru.drametra.app.ui.theme.LapCyan
import ru.drametra.app.ui.theme.TelemetrySilver
import ru.drametra.app.ui.viewmodel.BluetoothGpsViewModel

@Composable
fun DeviceSelectionDialog(
    onDismiss: () -> Unit,
    onDeviceSelected: (BluetoothDevice) -> Unit,
    onScanDevices: () -> Unit,
    viewModel: BluetoothGpsViewModel = hiltViewModel()
) {
    // The State objects themselves are passed on, not their values, so the card content reads the
    // current list and discovery state whenever it recomposes.
    val availableDevices = viewModel.availableDevices.collectAsStateWithLifecycle()
    val discoveryState = viewModel.discoveryState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val isScanning = discoveryState.value is DiscoveryState.Running
    
    // Подгружаем сопряжённые устройства при открытии диалога
    LaunchedEffect(Unit) {
        android.util.Log.d("DEBUG_BLUETOOTH", "DeviceSelectionDialog - Dialog opened, seeding bonded devices") // DEBUG_REMOVE
        viewModel.seedBondedDevices()
    }
    
    Dialog(onDismissRequest = onDismiss) {
        // DeviceSelectionCardContent returns a composable lambda, which the trailing () invokes
        // here inside the Dialog content.
        DeviceSelectionCardContent(viewModel, isScanning, onScanDevices, onDeviceSelected, onDismiss, discoveryState, availableDevices, context)()
    }
}

@Composable
internal fun SearchButton(
    model: BluetoothGpsViewModel,
    isScanning: Boolean,
    onClick: () -> Unit
) {
    // Connection status is collected here, so searching can be blocked while a connection exists
    // even if the caller passes isScanning = false.
    val connectionState by model.connectionStatus.collectAsStateWithLifecycle()
    
    Button(
        onClick = { 
            android.util.Log.d("DEBUG_BLUETOOTH", "DeviceSelectionDialog - Search button pressed") // DEBUG_REMOVE
            onClick()
        },
        modifier = Modifier.fillMaxWidth(),
        enabled = !isScanning && connectionState == BluetoothGpsService.ConnectionStatus.DISCONNECTED,
        colors = ButtonDefaults.buttonColors(containerColor = LapCyan)
    ) {
        Text(
            text = if (isScanning) stringResource(R.string.device_selection_searching) else stringResource(R.string.device_selection_find_devices_button),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
internal fun EmptyStateContent(isScanning: Boolean) {
    // The fixed 160.dp height keeps the placeholder the same size whether or not the hint line is
    // shown.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(160.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "📡",
                fontSize = 40.sp
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = if (isScanning) stringResource(R.string.device_selection_searching_message) else stringResource(R.string.device_selection_nothing_found),
                color = TelemetrySilver,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
            // The hint is shown only after a search has finished with nothing found, not while
            // discovery is still running.
            if (!isScanning) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.device_selection_hint),
                    color = TelemetrySilver,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

@Composable
internal fun DeviceList(
    devices: List<BluetoothDevice>,
    onDeviceSelected: (BluetoothDevice) -> Unit
) {
    // Кэшируем имена устройств, чтобы избежать повторных запросов
    val deviceNames = remember { mutableMapOf<String, String?>() }
    
    // The list is rebuilt only when the devices list changes. Names still come from the address
    // cache.
    val deviceUiList = remember(devices) {
        devices.map { device ->
            val cachedName = deviceNames.getOrPut(device.address) {
                device.name
            }
            DeviceUi(
                address = device.address,
                name = cachedName,
                device = device
            )
        }
    }
    
    LazyColumn(
        modifier = Modifier.heightIn(max = 250.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Addresses are the item keys, so each address may appear only once in devices, because
        // LazyColumn requires unique keys.
        items(
            deviceUiList.size,
            key = { deviceUiList[it].address }
        ) { index ->
            DeviceItemContent(deviceUiList, onDeviceSelected)(this, index)
        }
    }
}

@Composable
fun DeviceItem(
    name: String?,
    address: String,
    onDeviceClick: () -> Unit
) {
    // Tapping anywhere on the card and tapping the icon button both call the same onDeviceClick.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onDeviceClick() },
        colors = CardDefaults.cardColors(containerColor = AsphaltGray)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top
            ) {
                // A null name, for example from a device that has not reported a name, is shown
                // with the unknown-device string.
                Text(
                    text = name ?: stringResource(R.string.device_selection_unknown_device),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = address,
                    color = TelemetrySilver,
                    fontSize = 12.sp
                )
            }
            
            IconButton(
                onClick = onDeviceClick
            ) {
                Text(
                    text = "📡",
                    fontSize = 16.sp
                )
            }
        }
    }
}
