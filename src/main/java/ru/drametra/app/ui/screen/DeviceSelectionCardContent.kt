/*
 * Draws the device picker as a full-width card with the theme background color, and
 * DeviceSelectionContent as its body. Every input is fixed when the instance is built, and each
 * invoke reads those stored values as they are at that moment. The two State holders are passed on
 * as State objects rather than read here, so any reading of discovery progress or the device list
 * happens inside DeviceSelectionContent. isScanning is a plain Boolean copied at construction, so
 * a new scan status needs a new instance.
 */
package ru.drametra.app.ui.screen

import android.bluetooth.BluetoothDevice
import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.drametra.app.service.bluetooth.DiscoveryState
import ru.drametra.app.ui.viewmodel.BluetoothGpsViewModel

/**
 * Card wrapper for the device picker. Every state and callback is handed unchanged to
 * DeviceSelectionContent.
 */
internal class DeviceSelectionCardContent(
    private val viewModel: BluetoothGpsViewModel,
    private val isScanning: Boolean,
    private val onScanDevices: () -> Unit,
    private val onDeviceSelected: (BluetoothDevice) -> Unit,
    private val onDismiss: () -> Unit,
    private val discoveryState: State<DiscoveryState>,
    private val availableDevices: State<List<BluetoothDevice>>,
    private val context: Context,
) {
    /**
     * Must be called from composable code. It takes no parameters because all of its inputs come
     * from the constructor.
     */
    @Composable
    operator fun invoke() {
        // Height is capped at 460 dp, so a long device list cannot stretch the card further.
        Card(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .heightIn(max = 460.dp),
            colors =
                CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.background,
                ),
        ) {
            DeviceSelectionContent(
                viewModel = viewModel,
                isScanning = isScanning,
                onScanDevices = onScanDevices,
                onDeviceSelected = onDeviceSelected,
                onDismiss = onDismiss,
                discoveryState = discoveryState,
                availableDevices = availableDevices,
                context = context,
            )
        }
    }
}
