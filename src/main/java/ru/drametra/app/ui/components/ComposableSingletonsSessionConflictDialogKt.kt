/*
 * Holds two stored RowScope composable lambdas with explicitly styled 16sp labels: the save-both
 * label uses Medium weight, and the cancel label is colored as secondary text.
 */
package ru.drametra.app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ru.drametra.app.R

internal object `ComposableSingletons$SessionConflictDialogKt` {
    internal val saveBothButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.session_conflict_save_both),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }

    /**
     * The color is read from MaterialTheme at composition, so it follows whatever color scheme
     * encloses the caller.
     */
    internal val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.session_conflict_cancel),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 16.sp
        )
    }
}
