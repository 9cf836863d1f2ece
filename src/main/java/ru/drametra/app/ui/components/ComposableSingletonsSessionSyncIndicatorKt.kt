/*
 * Holds three stored RowScope composable lambdas for stop, start and retry controls; each draws a
 * 16dp icon, a 4dp gap and a 12sp label, in that row order. The same string resource serves as
 * both the icon's content description and the visible label.
 */
package ru.drametra.app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.drametra.app.R

internal object `ComposableSingletons$SessionSyncIndicatorKt` {
    /**
     * The Close icon goes with the stop label; the Spacer adds only width because the enclosing
     * RowScope lays its children out horizontally.
     */
    internal val stopButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(R.string.session_sync_button_stop),
            modifier = Modifier.size(16.dp)
        )
        Spacer(Modifier.width(4.dp))
        Text(text = stringResource(R.string.session_sync_button_stop), fontSize = 12.sp)
    }

    internal val startButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.PlayArrow,
            contentDescription = stringResource(R.string.session_sync_button_start),
            modifier = Modifier.size(16.dp)
        )
        Spacer(Modifier.width(4.dp))
        Text(text = stringResource(R.string.session_sync_button_start), fontSize = 12.sp)
    }

    /**
     * The Refresh icon goes with retry; its icon size, gap and font size match the stop and start
     * lambdas, so a change to one should be copied to the others to keep them alike.
     */
    internal val retryButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Refresh,
            contentDescription = stringResource(R.string.session_sync_button_retry),
            modifier = Modifier.size(16.dp)
        )
        Spacer(Modifier.width(4.dp))
        Text(text = stringResource(R.string.session_sync_button_retry), fontSize = 12.sp)
    }
}
