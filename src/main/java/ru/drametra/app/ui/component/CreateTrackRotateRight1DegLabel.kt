/*
 * Supplies a row-scoped composable that shows the localized caption for a one-degree right
 * rotation, fitting a Material 3 button's content slot.
 */
package ru.drametra.app.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import ru.drametra.app.R

@Suppress("ObjectPropertyNaming", "ObjectPropertyName")
internal object CreateTrackRotateRight1DegLabel
{
    // The 12.sp size is in scalable pixels, so it tracks the system font scale.
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.create_track_rotate_right_1deg),
            fontSize = 12.sp,
        )
    }
}
