/*
 * Supplies a row-scoped composable that shows the localized caption for setting the right point,
 * suited to a Material 3 button.
 */
package ru.drametra.app.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import ru.drametra.app.R

@Suppress("ObjectPropertyNaming", "ObjectPropertyName")
internal object CreateTrackSetRightPointLabel
{
    // The caption text comes from string resources, so translations are chosen by the device
    // locale.
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.create_track_set_right_point),
            fontSize = 12.sp,
        )
    }
}
