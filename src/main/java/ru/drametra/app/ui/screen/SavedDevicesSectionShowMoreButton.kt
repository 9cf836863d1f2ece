/*
 * Shows a cyan label built from a format string resource that receives the saved-device count
 * minus three; five devices pass 2.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import ru.drametra.app.R
import ru.drametra.app.data.model.BluetoothDevice
import ru.drametra.app.ui.theme.LapCyan

/**
 * The RowScope receiver means it can only be placed inside a Row, and being private it is callable
 * only from this file.
 */
@Composable
private fun RowScope.SavedDevicesSectionShowMoreButton(savedDevices: List<BluetoothDevice>) {
    // Count of devices beyond the first three shown
    Text(
        text = stringResource(R.string.bluetooth_gps_show_more_format, savedDevices.size - 3),
        color = LapCyan,
        fontSize = 14.sp,
    )
}
