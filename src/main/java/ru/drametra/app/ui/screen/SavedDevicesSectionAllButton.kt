/*
 * Shows a cyan label built from a format string resource that receives the number of saved
 * devices; seven devices pass 7.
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

@Composable
private fun RowScope.SavedDevicesSectionAllButton(savedDevices: List<BluetoothDevice>) {
    // The RowScope receiver allows calls only inside a Row, and private visibility limits callers
    // to this file.
    Text(
        text = stringResource(R.string.bluetooth_gps_saved_devices_all_format, savedDevices.size),
        color = LapCyan,
        fontSize = 14.sp,
    )
}
