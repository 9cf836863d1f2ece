/*
 * Supplies a row-scoped composable that shows the localized caption for a one-degree left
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
internal object CreateTrackRotateLeft1DegLabel
{
    // The RowScope receiver lets the lambda be passed directly wherever a button expects its
    // content.
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.create_track_rotate_left_1deg),
            fontSize = 12.sp,
        )
    }
}
