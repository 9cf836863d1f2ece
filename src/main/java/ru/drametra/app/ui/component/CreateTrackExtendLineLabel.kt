/*
 * Supplies a row-scoped composable that shows the localized extend-line caption for a Material 3
 * button's content slot.
 */
package ru.drametra.app.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import ru.drametra.app.R

@Suppress("ObjectPropertyNaming", "ObjectPropertyName")
internal object CreateTrackExtendLineLabel
{
    // 12.sp is a scalable unit, so the caption grows with the user's font-size preference.
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.create_track_extend_line),
            fontSize = 12.sp,
        )
    }
}
