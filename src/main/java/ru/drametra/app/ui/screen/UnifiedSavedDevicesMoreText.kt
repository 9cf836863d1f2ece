/*
 * Shows a cyan "show more" label inside a Row, filling the format string with how many devices lie
 * beyond the first three.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import ru.drametra.app.R
import ru.drametra.app.ui.theme.LapCyan

internal class UnifiedSavedDevicesMoreText(private val totalDevices: Int) {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = stringResource(R.string.bluetooth_gps_show_more_format, totalDevices - 3),
            fontSize = 14.sp,
            color = LapCyan
        )
    }
}
