/*
 * Renders the saved-devices section of a card: a bold title row, then either a centred empty
 * message or a preview of at most three device rows with an overflow button. The class is built
 * with the device lists, connection addresses and callbacks, and invoking it inside a composable
 * emits the UI. It keeps no state of its own beyond the remembered per-row lambdas. Both "show
 * all" buttons call the same onShowAllSaved callback.
 */
package ru.drametra.app.ui.screen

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

import ru.drametra.app.data.model.BluetoothDevice
import ru.drametra.app.ui.theme.telemetrySilver
import ru.drametra.app.R

/**
 * Each callback receives the tapped device, and onToggleAutoConnect also receives the requested
 * switch state.
 */
internal class SavedDevicesSectionContent(
    private val savedDevices: List<BluetoothDevice>,
    private val autoConnectDevices: List<BluetoothDevice>,
    private val onShowAllSaved: () -> Unit,
    private val onDeviceClick: (BluetoothDevice) -> Unit,
    private val onToggleAutoConnect: (BluetoothDevice, Boolean) -> Unit,
    private val onDeleteDevice: (BluetoothDevice) -> Unit,
    private val connectedDeviceAddress: String?,
    private val connectingDeviceAddress: String?
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(
                    Dp(16f)
                )
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.bluetooth_gps_saved_devices_title),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                // The header link appears only when there is something to list, so an empty
                // section shows the title alone.
                if (savedDevices.isNotEmpty()) {
                    TextButton(onClick = onShowAllSaved) {
                        Text(
                            text = stringResource(R.string.bluetooth_gps_show_all_saved),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
            // Emptiness is judged on savedDevices only, so an empty savedDevices shows the empty
            // message even when autoConnectDevices has entries.
            if (savedDevices.isEmpty()) {
                Spacer(
                    Modifier.height(
                        Dp(16f)
                    )
                )
                Text(
                    text = stringResource(R.string.bluetooth_gps_no_saved_devices),
                    modifier = Modifier.fillMaxWidth(),
                    color = telemetrySilver,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
            } else {
                Spacer(
                    Modifier.height(
                        Dp(12f)
                    )
                )
                // Auto-connect devices take precedence in the short preview list
                val listToShow = if (autoConnectDevices.isNotEmpty()) {
                    // With 5 auto-connect devices this previews the first 3; take returns the
                    // whole list when it is shorter.
                    autoConnectDevices.take(3)
                } else {
                    savedDevices.take(3)
                }
                // When the preview comes from autoConnectDevices, every row is marked
                // auto-connect. Otherwise that list is empty and no row is marked.
                listToShow.forEach { savedDevice ->
                    val isAutoConnect = autoConnectDevices.contains(savedDevice)
                    // Remembering the bound lambdas, keyed on callback and device, gives
                    // UnifiedDeviceItem the same instances across recompositions so unchanged rows
                    // can be skipped; a changed callback or device rebuilds them.
                    val onClick = remember(onDeviceClick, savedDevice) {
                        { onDeviceClick(savedDevice) }
                    }
                    val onToggle = remember(onToggleAutoConnect, savedDevice) {
                        { enabled: Boolean -> onToggleAutoConnect(savedDevice, enabled) }
                    }
                    val onDelete = remember(onDeleteDevice, savedDevice) {
                        { onDeleteDevice(savedDevice) }
                    }
                    // Connected and connecting states are matched by address, so one row shows
                    // both states if the two addresses are equal.
                    val isConnected = savedDevice.address == connectedDeviceAddress
                    val isConnecting = savedDevice.address == connectingDeviceAddress
                    UnifiedDeviceItem(
                        savedDevice,
                        isAutoConnect,
                        onClick,
                        onToggle,
                        onDelete,
                        isConnected,
                        isConnecting
                    )
                    // Each row, the last included, is followed by an 8 dp gap before any overflow
                    // button.
                    Spacer(
                        Modifier.height(
                            Dp(8f)
                        )
                    )
                }
                // The overflow count is the number of saved devices not shown in the preview.
                // With 5 saved devices and 1 previewed row the label gets 4.
                if (savedDevices.size > listToShow.size) {
                    TextButton(
                        onClick = onShowAllSaved,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // The remaining count is passed as the format argument of the string. With
                        // 2 saved and none auto-connect, 2 rows show and there is no button; with
                        // 7 saved and 2 auto-connect, 2 rows show and the label gets 5.
                        Text(
                            text = stringResource(
                                R.string.bluetooth_gps_and_more_saved,
                                savedDevices.size - listToShow.size
                            ),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
        }
    }
}
