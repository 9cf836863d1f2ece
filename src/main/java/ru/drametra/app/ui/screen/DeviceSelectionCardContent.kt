package ru.drametra.app.ui.screen

import android.bluetooth.BluetoothDevice
import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.drametra.app.service.bluetooth.DiscoveryState
import ru.drametra.app.ui.viewmodel.BluetoothGpsViewModel

/**
 * Card wrapper for the device picker. Every state and callback is handed unchanged to
 * DeviceSelectionDialogBody.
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
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        sourceInformation(
            `$composer`,
            "C55@2313L11,55@2271L65,56@2347L8611,51@2126L8832:DeviceSelectionDialog.kt#4lwgyd",
        )
        // With no parameters of its own, only the low bit pair matters. Skip when the caller
        // reports no change and skipping is allowed.
        if (`$changed` and 0x3 == 0x2 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1870506037,
                `$changed`,
                -1,
                "ru.drametra.app.ui.screen.DeviceSelectionDialog.<anonymous> (DeviceSelectionDialog.kt:51)",
            )
        }
        // Height is capped at 460 dp, so a long device list cannot stretch the card further. The
        // body is wrapped so the same composable lambda is reused across recompositions.
        Card(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .heightIn(max = 460.dp),
            colors =
                CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.background,
                ),
            content =
                rememberComposableLambda(
                    300098471,
                    true,
                    DeviceSelectionDialogBody(
                        viewModel = viewModel,
                        isScanning = isScanning,
                        onScanDevices = onScanDevices,
                        onDeviceSelected = onDeviceSelected,
                        onDismiss = onDismiss,
                        discoveryState = discoveryState,
                        availableDevices = availableDevices,
                        context = context,
                    ),
                ) as @Composable ColumnScope.() -> Unit,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
