/*
 * Holds six stored RowScope composable lambdas, each showing one localized string as unstyled
 * Text: four conflict choices (local, remote, copy, cancel) and two sync actions.
 */
package ru.drametra.app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.drametra.app.R

internal object `ComposableSingletons$TrackConflictDialogKt` {
    /**
     * Unstyled Text takes its color and typography from the enclosing Material button's content.
     */
    internal val useLocalButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.track_conflict_use_local))
    }

    internal val useRemoteButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.track_conflict_use_remote))
    }

    internal val createCopyButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.track_conflict_create_copy))
    }

    internal val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.track_conflict_cancel))
    }

    /**
     * These two labels read track_sync resources rather than track_conflict ones.
     */
    internal val resolveConflictsButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.track_sync_resolve_conflicts_button))
    }

    internal val syncButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.track_sync_button))
    }
}
