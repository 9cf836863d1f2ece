/*
 * Renders the body of the Bluetooth device-picker dialog: a title row with a close button, the
 * scan button, then a section chosen by the current discovery state. The caller owns all state and
 * actions; this composable reads `discoveryState` and `availableDevices` and forwards taps to
 * `onScanDevices`, `onDeviceSelected` and `onDismiss`. Devices already found stay visible while a
 * scan is running and after it fails, so a partial scan is still usable.
 */
package ru.drametra.app.ui.screen

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.provider.Settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.drametra.app.R
import ru.drametra.app.service.bluetooth.DiscoveryFailureReason
import ru.drametra.app.service.bluetooth.DiscoveryState
import ru.drametra.app.ui.theme.TelemetrySilver
import ru.drametra.app.ui.viewmodel.BluetoothGpsViewModel

/**
 * Reading the two `State` values inside the body ties this content to their updates, so a new
 * discovery state or a growing device list recomposes it without extra wiring.
 */
@Composable
internal fun ColumnScope.DeviceSelectionContent(
    viewModel: BluetoothGpsViewModel,
    isScanning: Boolean,
    onScanDevices: () -> Unit,
    onDeviceSelected: (BluetoothDevice) -> Unit,
    onDismiss: () -> Unit,
    discoveryState: State<DiscoveryState>,
    availableDevices: State<List<BluetoothDevice>>,
    context: Context,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
    ) {
        // Заголовок с крестиком закрытия
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.device_selection_dialog_title),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )

            // Dismissal is left to the caller's `onDismiss`; nothing here closes the dialog.
            IconButton(onClick = onDismiss) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = stringResource(R.string.close_button),
                    tint = MaterialTheme.colorScheme.onBackground,
                )
            }
        }

        // `isScanning` is used only by `SearchButton`; the state-specific section below is driven
        // by `discoveryState` alone.
        Spacer(modifier = Modifier.height(16.dp))

        // Кнопка поиска устройств
        SearchButton(
            model = viewModel,
            isScanning = isScanning,
            onClick = onScanDevices,
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Основная область контента
        val state = discoveryState.value

        // The state is read once into `state` so the smart cast inside each branch (such as
        // `state.reason` under `Failed`) applies to the same snapshot.
        when (state) {
            // Состояние: поиск идёт
            is DiscoveryState.Running -> {
                // The searching message appears even when no device has been found yet, so the
                // user sees that the scan is in progress.
                val searchingText = stringResource(R.string.device_selection_searching_message)
                Text(
                    text = searchingText,
                    modifier = Modifier.fillMaxWidth(),
                    color = TelemetrySilver,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                )
                // While a scan runs there is no count header, only the list. It appears once the
                // first device arrives, and its rows are added as `availableDevices` grows.
                if (availableDevices.value.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(8.dp))
                    DeviceList(
                        devices = availableDevices.value,
                        onDeviceSelected = { device -> onDeviceSelected(device) },
                    )
                }
            }
            // Состояние: поиск завершён
            is DiscoveryState.Finished -> {
                // A finished scan with no results falls back to the shared empty view, passing
                // `false` because no scan is in progress.
                if (availableDevices.value.isEmpty()) {
                    EmptyStateContent(isScanning = false)
                } else {
                    // The count fills the format string, so with 3 devices the header shows that
                    // format filled with 3.
                    Text(
                        text = stringResource(R.string.device_selection_available_devices_format, availableDevices.value.size),
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    DeviceList(
                        devices = availableDevices.value,
                        onDeviceSelected = { device -> onDeviceSelected(device) },
                    )
                }
            }
            // Состояние: ошибка сканирования — показываем понятное сообщение
            is DiscoveryState.Failed -> {
                // Because this `when` is used as an expression, the compiler requires it to cover
                // every failure reason. A new reason will not build until it gets a message string
                // here.
                val errorMsg = when (state.reason) {
                    DiscoveryFailureReason.BT_DISABLED ->
                        stringResource(R.string.device_selection_error_bt_disabled)
                    DiscoveryFailureReason.LOCATION_DISABLED ->
                        stringResource(R.string.device_selection_error_location_disabled)
                    DiscoveryFailureReason.PERMISSION_DENIED ->
                        stringResource(R.string.device_selection_error_permission_denied)
                    DiscoveryFailureReason.START_FAILED ->
                        stringResource(R.string.device_selection_error_start_failed)
                }
                // The warning icon and message are centred as one block, separate from the device
                // list below, which keeps full width.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = "⚠️",
                        fontSize = 36.sp,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = errorMsg,
                        modifier = Modifier.fillMaxWidth(),
                        color = TelemetrySilver,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                    )
                    // Для отключённой геолокации даём кнопку перехода в настройки
                    if (state.reason == DiscoveryFailureReason.LOCATION_DISABLED) {
                        Spacer(modifier = Modifier.height(12.dp))
                        // This button appears only for the disabled-location reason, because that
                        // is the one failure the user can fix by opening a system screen from
                        // here.
                        OutlinedButton(
                            onClick = {
                                context.startActivity(
                                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                                )
                            },
                        ) {
                            Text(text = stringResource(R.string.device_selection_open_gps_settings))
                        }
                    }
                }
                // Показываем уже найденные устройства, если они есть
                if (availableDevices.value.isNotEmpty()) {
                    // Devices collected before the failure are still listed, using the same header
                    // and list as a finished scan, so the user can pick one without rescanning.
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = stringResource(R.string.device_selection_available_devices_format, availableDevices.value.size),
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    DeviceList(
                        devices = availableDevices.value,
                        onDeviceSelected = { device -> onDeviceSelected(device) },
                    )
                }
            }
            // Состояние: idle / нет поиска
            is DiscoveryState.Idle -> {
                // The idle state shows the same result as a finished scan. Devices left in
                // `availableDevices` get the count header and list, and an empty list gets the
                // empty view. The only difference is that this header has no spacer above it.
                if (availableDevices.value.isNotEmpty()) {
                    Text(
                        text = stringResource(R.string.device_selection_available_devices_format, availableDevices.value.size),
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    DeviceList(
                        devices = availableDevices.value,
                        onDeviceSelected = { device -> onDeviceSelected(device) },
                    )
                } else {
                    // `isScanning` is again fixed to `false` here, since idle means no discovery
                    // is active.
                    EmptyStateContent(isScanning = false)
                }
            }
        }
    }
}
