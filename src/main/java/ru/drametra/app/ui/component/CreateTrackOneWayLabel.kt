/*
 * Supplies a row-scoped composable that shows the localized one-way caption, matching a Material 3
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
internal object CreateTrackOneWayLabel
{
    // The caption is resolved from resources on each composition, so a locale change updates it.
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.create_track_one_way),
            fontSize = 12.sp,
        )
    }
}
