/*
 * Renders a card summarizing an external GPS receiver: the connection state, the active location
 * source and, once a preview exists, the device model, fix validity and power readings. Each enum
 * value is mapped to a string resource and inserted into a formatted label. Power reporting
 * depends on the model: DEVICE_MODEL_MICRO shows voltage, and every other model shows battery
 * percent and charging state. Absent optional readings fall back to one shared "unknown" string.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.drametra.app.R
import ru.drametra.app.service.BluetoothGpsService
import ru.drametra.app.service.GpsProviderManager
import ru.drametra.app.telemetry.NativeReceiverPreview
import telemetry.v2.DeviceModel

@Composable
fun NativeReceiverStatusCard(
    preview: NativeReceiverPreview?,
    connection: BluetoothGpsService.ConnectionStatus,
    source: GpsProviderManager.ActiveGpsSource,
    error: String?
) {
    // Resolved once here so the same localized placeholder serves every missing reading below.
    val unknown = stringResource(R.string.receiver_unknown)
    Card(Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(
                stringResource(
                    R.string.receiver_connection,
                    stringResource(
                        when (connection) {
                            BluetoothGpsService.ConnectionStatus.CONNECTED -> R.string.receiver_connected
                            BluetoothGpsService.ConnectionStatus.CONNECTING -> R.string.receiver_connecting
                            BluetoothGpsService.ConnectionStatus.ERROR -> R.string.receiver_failed
                            else -> R.string.receiver_disconnected
                        }
                    )
                )
            )
            Text(
                stringResource(
                    R.string.receiver_active_source,
                    stringResource(
                        when (source) {
                            GpsProviderManager.ActiveGpsSource.EXTERNAL_BLUETOOTH -> R.string.receiver_source_bluetooth
                            GpsProviderManager.ActiveGpsSource.EXTERNAL_TCP -> R.string.receiver_source_tcp
                            GpsProviderManager.ActiveGpsSource.FALLBACK_TO_BUILTIN -> R.string.receiver_source_fallback
                            GpsProviderManager.ActiveGpsSource.EXTERNAL_LOST -> R.string.receiver_source_lost
                            GpsProviderManager.ActiveGpsSource.BUILTIN -> R.string.receiver_source_phone
                        }
                    )
                )
            )
            if (preview != null) {
                Text(
                    stringResource(
                        when (preview.model) {
                            DeviceModel.DEVICE_MODEL_MINI -> R.string.receiver_model_mini
                            DeviceModel.DEVICE_MODEL_MINI_S -> R.string.receiver_model_mini_s
                            DeviceModel.DEVICE_MODEL_MICRO -> R.string.receiver_model_micro
                            else -> R.string.connection_type_racebox
                        }
                    )
                )
                Text(stringResource(if (preview.validFix) R.string.receiver_fix_valid else R.string.receiver_no_fix))
                // Only DEVICE_MODEL_MICRO reports voltage instead of battery percent and charging.
                if (preview.model == DeviceModel.DEVICE_MODEL_MICRO) {
                    Text(
                        stringResource(R.string.receiver_voltage, preview.voltageV?.let { "%.1f".format(it) } ?: unknown)
                    )
                } else {
                    Text(
                        stringResource(R.string.receiver_battery, preview.batteryPercent?.toInt()?.toString() ?: unknown)
                    )
                    Text(
                        stringResource(
                            R.string.receiver_charging,
                            preview.charging?.let { stringResource(if (it) R.string.receiver_yes else R.string.receiver_no) }
                                ?: unknown
                        )
                    )
                }
            } else if (connection == BluetoothGpsService.ConnectionStatus.CONNECTED) {
                Text(stringResource(R.string.receiver_waiting))
            }
            // Only the presence of an error is shown; its message text is not displayed.
            error?.let { Text(stringResource(R.string.receiver_connection_error)) }
        }
    }
}
