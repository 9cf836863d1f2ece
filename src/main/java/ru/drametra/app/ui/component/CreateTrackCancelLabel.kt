/*
 * Supplies a row-scoped composable that shows the localized cancel caption, matching the content
 * slot of a Material 3 button.
 */
package ru.drametra.app.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.drametra.app.R

@Suppress("ObjectPropertyNaming", "ObjectPropertyName")
internal object CreateTrackCancelLabel
{
    // No font size is set, so the text takes the inherited text style.
    val content: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.create_track_cancel_button))
    }
}
