/*
 * Holds two stored RowScope composable lambdas, each showing one localized string as plain Text;
 * as object-level vals, each is created once and reused by every caller.
 */
package ru.drametra.app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.drametra.app.R

internal object `ComposableSingletons$DistantTrackStartDialogKt` {
    internal val keepCurrentButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.distant_track_start_keep_current))
    }

    internal val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.distant_track_start_cancel))
    }
}
