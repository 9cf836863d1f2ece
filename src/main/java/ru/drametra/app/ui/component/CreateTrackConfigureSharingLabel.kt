/*
 * Supplies a row-scoped composable that shows the localized caption for configuring sharing, sized
 * to fit a Material 3 button's content slot.
 */
package ru.drametra.app.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import ru.drametra.app.R

@Suppress("ObjectPropertyNaming", "ObjectPropertyName")
internal object CreateTrackConfigureSharingLabel
{
    // The size is in sp, so 12 scales with the user's system font-size setting.
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.create_track_configure_sharing),
            fontSize = 12.sp,
        )
    }
}
