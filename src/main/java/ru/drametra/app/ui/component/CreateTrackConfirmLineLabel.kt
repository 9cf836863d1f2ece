/*
 * Supplies a row-scoped composable that shows the localized confirm-line caption, suited to a
 * Material 3 button's content slot.
 */
package ru.drametra.app.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import ru.drametra.app.R

@Suppress("ObjectPropertyNaming", "ObjectPropertyName")
internal object CreateTrackConfirmLineLabel
{
    // The string resource is read during composition, so the caption follows the current locale.
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.create_track_confirm_line),
            fontSize = 12.sp,
        )
    }
}
