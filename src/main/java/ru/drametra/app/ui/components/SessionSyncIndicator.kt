/*
 * Renders a tappable card that reports session sync status from a repository SyncState, optionally
 * combined with a streaming progress snapshot. The caller passes the state, an unsynced count, a
 * SyncProgressData value and optional start, stop and retry callbacks. From these the card picks
 * either a compact status row or a detailed progress panel. Card taps and the panel's buttons call
 * the same callbacks, and an active stream takes precedence over retry and start. One infinite
 * rotation animation drives the spinning refresh icon in both layouts.
 */
package ru.drametra.app.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.drametra.app.R
import ru.drametra.app.data.repository.BaseSessionSyncRepository
import ru.drametra.app.ui.util.asString
import ru.drametra.app.ui.viewmodel.SyncProgressData

/**
 * Holds no state of its own beyond the animation: every colour, icon and text is recomputed from
 * the parameters on each recomposition. onClick is only the fallback for card taps when no stream,
 * retry or start callback applies.
 */
@Composable
fun SessionSyncIndicator(
    syncState: BaseSessionSyncRepository.SyncState,
    unsyncedCount: Int = 0,
    onClick: () -> Unit = {},
    syncProgress: SyncProgressData? = null,
    isStreaming: Boolean = false,
    onStartSync: (() -> Unit)? = null,
    onStopSync: (() -> Unit)? = null,
    onRetrySync: (() -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    // The transition runs for as long as the composable is shown. rotationAngle moves linearly
    // from 0 to 360 degrees over 1000 ms and then restarts, so the icon turns once per second; for
    // example, it is at about 90 degrees 250 ms into a cycle. Only the Syncing icon and the
    // streaming icon read the value.
    val infiniteTransition = rememberInfiniteTransition(label = "sync_rotation")
    val rotationAngle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "rotation"
    )

    // Card tap: stop a running stream, retry a failed sync, start a sync, or fall back to onClick
    val onCardClick: () -> Unit = remember(isStreaming, onStopSync, syncState, syncProgress, onRetrySync, onStartSync, onClick) {
        {
            // Branch order matters. Streaming with a stop callback always wins, so a tap during a
            // stream never triggers retry or start. Retry needs all three conditions: Error state,
            // canRetry true, and a retry callback; a null syncProgress fails the check. For
            // example, streaming with onStopSync null, a non-Error state and onStartSync set skips
            // every branch and calls onClick. The lambda is rebuilt whenever any remember key
            // changes, so it never calls a stale callback.
            if (isStreaming && onStopSync != null) {
                onStopSync()
            } else if (syncState is BaseSessionSyncRepository.SyncState.Error && syncProgress?.canRetry == true && onRetrySync != null) {
                onRetrySync()
            } else if (onStartSync != null && !isStreaming) {
                onStartSync()
            } else {
                onClick()
            }
        }
    }

    // Background precedence: an active stream gives primaryContainer whatever syncState is. Next,
    // Error outranks ConflictsDetected. Syncing and Success share primaryContainer, while
    // Disabled, NotAuthenticated and Idle fall through to surfaceVariant.
    val containerColor = when {
        isStreaming -> MaterialTheme.colorScheme.primaryContainer
        syncState is BaseSessionSyncRepository.SyncState.Error -> MaterialTheme.colorScheme.errorContainer
        syncState is BaseSessionSyncRepository.SyncState.ConflictsDetected -> MaterialTheme.colorScheme.tertiaryContainer
        syncState is BaseSessionSyncRepository.SyncState.Syncing -> MaterialTheme.colorScheme.primaryContainer
        syncState is BaseSessionSyncRepository.SyncState.Success -> MaterialTheme.colorScheme.primaryContainer
        else -> MaterialTheme.colorScheme.surfaceVariant
    }
    val colors = CardDefaults.cardColors(containerColor = containerColor)

    // The clickable modifier covers the whole card, so taps outside the buttons in either layout
    // go through the routing in onCardClick.
    Card(
        modifier = modifier.clickable(onClick = onCardClick),
        shape = RoundedCornerShape(12.dp),
        colors = colors
    ) {
        // The compact row is used when there is no progress snapshot, or when nothing is streaming
        // and there is no start callback; otherwise the detailed panel is used. In the else
        // branch, syncProgress is therefore smart-cast to non-null, and either isStreaming is true
        // or onStartSync is set. Example: syncProgress present, isStreaming false and onStartSync
        // null gives the compact row.
        if (syncProgress == null || (!isStreaming && onStartSync == null)) {
            Row(
                modifier = Modifier.padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The fixed 24 dp box keeps the text in the same place even when a state draws no
                // icon.
                Box(
                    modifier = Modifier.size(24.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // There is one icon per state, and Disabled leaves the box empty. Only Syncing
                    // applies the rotation. Idle shows the same refresh icon and syncing
                    // description, but it does not spin and uses the muted onSurfaceVariant tint.
                    when (syncState) {
                        is BaseSessionSyncRepository.SyncState.Disabled -> {}
                        is BaseSessionSyncRepository.SyncState.NotAuthenticated -> {
                            Icon(
                                imageVector = Icons.Default.Warning,
                                contentDescription = stringResource(id = R.string.session_sync_not_authenticated),
                                tint = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        }
                        is BaseSessionSyncRepository.SyncState.Syncing -> {
                            Icon(
                                imageVector = Icons.Default.Refresh,
                                contentDescription = stringResource(id = R.string.session_sync_cd_syncing),
                                modifier = Modifier.rotate(rotationAngle),
                                tint = MaterialTheme.colorScheme.onPrimaryContainer
                            )
                        }
                        is BaseSessionSyncRepository.SyncState.Success -> {
                            Icon(
                                imageVector = Icons.Default.Check,
                                contentDescription = stringResource(id = R.string.session_sync_cd_synced),
                                tint = MaterialTheme.colorScheme.onPrimaryContainer
                            )
                        }
                        is BaseSessionSyncRepository.SyncState.Error -> {
                            Icon(
                                imageVector = Icons.Default.Warning,
                                contentDescription = stringResource(id = R.string.session_sync_cd_error),
                                tint = MaterialTheme.colorScheme.onErrorContainer
                            )
                        }
                        is BaseSessionSyncRepository.SyncState.ConflictsDetected -> {
                            Icon(
                                imageVector = Icons.Default.Warning,
                                contentDescription = stringResource(id = R.string.session_sync_cd_conflicts),
                                tint = MaterialTheme.colorScheme.onErrorContainer
                            )
                        }
                        is BaseSessionSyncRepository.SyncState.Idle -> {
                            Icon(
                                imageVector = Icons.Default.Refresh,
                                contentDescription = stringResource(id = R.string.session_sync_cd_syncing),
                                tint = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        }
                    }
                }

                Column {
                    // This is an exhaustive when over the seven states. ConflictsDetected passes
                    // conflicts.size as the format argument; for example, three conflicts pass 3
                    // into session_sync_status_conflicts_count. Idle uses the syncing
                    // content-description string as its title.
                    val title = when (syncState) {
                        is BaseSessionSyncRepository.SyncState.Disabled -> stringResource(id = R.string.session_sync_status_disabled)
                        is BaseSessionSyncRepository.SyncState.NotAuthenticated -> stringResource(id = R.string.session_sync_not_authenticated)
                        is BaseSessionSyncRepository.SyncState.Syncing -> stringResource(id = R.string.session_sync_status_syncing)
                        is BaseSessionSyncRepository.SyncState.Success -> stringResource(id = R.string.session_sync_cd_synced)
                        is BaseSessionSyncRepository.SyncState.Error -> stringResource(id = R.string.session_sync_cd_error)
                        is BaseSessionSyncRepository.SyncState.ConflictsDetected -> stringResource(
                            id = R.string.session_sync_status_conflicts_count,
                            syncState.conflicts.size
                        )
                        is BaseSessionSyncRepository.SyncState.Idle -> stringResource(id = R.string.session_sync_cd_syncing)
                    }
                    // Error and ConflictsDetected use onErrorContainer even though the conflict
                    // background is tertiaryContainer. Syncing and Success use onPrimaryContainer,
                    // and the remaining states use the muted colour.
                    val titleColor = when (syncState) {
                        is BaseSessionSyncRepository.SyncState.Error -> MaterialTheme.colorScheme.onErrorContainer
                        is BaseSessionSyncRepository.SyncState.ConflictsDetected -> MaterialTheme.colorScheme.onErrorContainer
                        is BaseSessionSyncRepository.SyncState.Syncing -> MaterialTheme.colorScheme.onPrimaryContainer
                        is BaseSessionSyncRepository.SyncState.Success -> MaterialTheme.colorScheme.onPrimaryContainer
                        else -> MaterialTheme.colorScheme.onSurfaceVariant
                    }
                    Text(text = title, color = titleColor, fontSize = 14.sp, fontWeight = FontWeight.Medium)

                    // The unsynced line appears only for a positive count and is hidden while
                    // Syncing. For example, 5 unsynced sessions in Idle show the formatted count,
                    // 0 shows nothing, and 5 during Syncing shows nothing.
                    if (unsyncedCount > 0 && syncState !is BaseSessionSyncRepository.SyncState.Syncing) {
                        val unsyncedText = stringResource(
                            id = R.string.session_sync_unsynced_count_format,
                            unsyncedCount
                        )
                        val unsyncedColor = when (syncState) {
                            is BaseSessionSyncRepository.SyncState.Error -> MaterialTheme.colorScheme.onErrorContainer
                            is BaseSessionSyncRepository.SyncState.ConflictsDetected -> MaterialTheme.colorScheme.onErrorContainer
                            else -> MaterialTheme.colorScheme.onSurfaceVariant
                        }
                        Text(text = unsyncedText, color = unsyncedColor, fontSize = 12.sp)
                    }

                    // Error carries its own message, which is shown as-is under the title and the
                    // optional unsynced line.
                    if (syncState is BaseSessionSyncRepository.SyncState.Error) {
                        Text(
                            text = syncState.message,
                            color = MaterialTheme.colorScheme.onErrorContainer,
                            fontSize = 12.sp
                        )
                    }
                }
            }
        } else {
            // This detailed panel stacks, from top to bottom: icon and title, an optional progress
            // bar, an optional status line and an optional action row.
            Column(
                modifier = Modifier.padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Box(
                        modifier = Modifier.size(24.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // While streaming, the spinning refresh icon replaces any state icon, so a
                        // stream started from Error shows progress rather than the warning.
                        if (isStreaming) {
                            Icon(
                                imageVector = Icons.Default.Refresh,
                                contentDescription = stringResource(id = R.string.session_sync_cd_syncing),
                                modifier = Modifier.rotate(rotationAngle),
                                tint = MaterialTheme.colorScheme.onPrimaryContainer
                            )
                        } else {
                            when (syncState) {
                                is BaseSessionSyncRepository.SyncState.Success -> {
                                    Icon(
                                        imageVector = Icons.Default.Check,
                                        contentDescription = stringResource(id = R.string.session_sync_cd_synced),
                                        tint = MaterialTheme.colorScheme.onPrimaryContainer
                                    )
                                }
                                is BaseSessionSyncRepository.SyncState.Error -> {
                                    Icon(
                                        imageVector = Icons.Default.Warning,
                                        contentDescription = stringResource(id = R.string.session_sync_cd_error),
                                        tint = MaterialTheme.colorScheme.onErrorContainer
                                    )
                                }
                                is BaseSessionSyncRepository.SyncState.ConflictsDetected -> {
                                    Icon(
                                        imageVector = Icons.Default.Warning,
                                        contentDescription = stringResource(id = R.string.session_sync_cd_conflicts),
                                        tint = MaterialTheme.colorScheme.onErrorContainer
                                    )
                                }
                                else -> {
                                    Icon(
                                        imageVector = if (syncState is BaseSessionSyncRepository.SyncState.Error && syncProgress.canRetry) {
                                            Icons.Default.PlayArrow
                                        } else {
                                            Icons.Default.Refresh
                                        },
                                        contentDescription = stringResource(id = R.string.session_sync_cd_syncing),
                                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                                    )
                                }
                            }
                        }
                    }

                    // The title follows the same priority as the icon. Streaming comes first, then
                    // Success, Error and ConflictsDetected each get their own string, and every
                    // other state, including Idle and Disabled, gets the syncing label.
                    val statusTitle = if (isStreaming) {
                        stringResource(id = R.string.session_sync_status_syncing)
                    } else {
                        when (syncState) {
                            is BaseSessionSyncRepository.SyncState.Success -> stringResource(id = R.string.session_sync_cd_synced)
                            is BaseSessionSyncRepository.SyncState.Error -> stringResource(id = R.string.session_sync_cd_error)
                            is BaseSessionSyncRepository.SyncState.ConflictsDetected -> stringResource(id = R.string.session_sync_cd_conflicts)
                            else -> stringResource(id = R.string.session_sync_cd_syncing)
                        }
                    }
                    // Streaming is checked before syncState here, so the title colour matches the
                    // primaryContainer background a stream forces.
                    val titleColor = when {
                        isStreaming -> MaterialTheme.colorScheme.onPrimaryContainer
                        syncState is BaseSessionSyncRepository.SyncState.Error -> MaterialTheme.colorScheme.onErrorContainer
                        syncState is BaseSessionSyncRepository.SyncState.ConflictsDetected -> MaterialTheme.colorScheme.onErrorContainer
                        syncState is BaseSessionSyncRepository.SyncState.Success -> MaterialTheme.colorScheme.onPrimaryContainer
                        else -> MaterialTheme.colorScheme.onSurfaceVariant
                    }
                    Text(text = statusTitle, color = titleColor, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                }
                // The progress bar and the "processed of total" text appear only during a stream
                // with a positive total; with totalSessions at zero both are omitted. For example,
                // 4 of 10 sessions processed passes 4 and 10 to the format string, and the bar
                // takes its fraction from getProgressPercentage.
                if (isStreaming && syncProgress.totalSessions > 0) {
                    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        LinearProgressIndicator(
                            progress = syncProgress.getProgressPercentage(),
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colorScheme.primary,
                            trackColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f)
                        )
                        Text(
                            text = stringResource(
                                id = R.string.session_sync_progress_sessions_count_format,
                                syncProgress.sessionsProcessed,
                                syncProgress.totalSessions
                            ),
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            fontSize = 12.sp
                        )
                    }
                }

                // The status line is optional and is turned into display text by asString. Its
                // colour ranks Error and ConflictsDetected ahead of streaming, unlike the title.
                // So streaming in an Error state shows an onPrimaryContainer title above
                // onErrorContainer status text.
                syncProgress.status?.let {
                    val statusText = it.asString()
                    val statusColor = when {
                        syncState is BaseSessionSyncRepository.SyncState.Error -> MaterialTheme.colorScheme.onErrorContainer
                        syncState is BaseSessionSyncRepository.SyncState.ConflictsDetected -> MaterialTheme.colorScheme.onErrorContainer
                        isStreaming -> MaterialTheme.colorScheme.onPrimaryContainer
                        syncState is BaseSessionSyncRepository.SyncState.Success -> MaterialTheme.colorScheme.onPrimaryContainer
                        else -> MaterialTheme.colorScheme.onSurfaceVariant
                    }
                    Text(text = statusText, color = statusColor, fontSize = 14.sp)
                }

                // The action row appears only when a start or stop callback exists. Stop is chosen
                // while streaming if onStopSync is set; otherwise a Start button appears whenever
                // onStartSync is set, including during a stream that has no stop callback.
                if (onStartSync != null || onStopSync != null) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                        when {
                            isStreaming && onStopSync != null -> {
                                // Stop takes the errorContainer background and sends its click
                                // straight to onStopSync, the same callback a card tap uses during
                                // a stream.
                                Button(
                                    onClick = onStopSync,
                                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.errorContainer),
                                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
                                    content = `ComposableSingletons$SessionSyncIndicatorKt`.stopButtonContent
                                )
                            }
                            onStartSync != null -> {
                                // Start stays visible but is disabled for Disabled and
                                // NotAuthenticated. All other states, including Error, Success and
                                // ConflictsDetected, enable it.
                                val canStart = syncState !is BaseSessionSyncRepository.SyncState.Disabled &&
                                        syncState !is BaseSessionSyncRepository.SyncState.NotAuthenticated
                                Button(
                                    onClick = onStartSync,
                                    enabled = canStart,
                                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
                                    content = `ComposableSingletons$SessionSyncIndicatorKt`.startButtonContent
                                )
                                // Retry sits beside Start only for an Error with canRetry and a
                                // retry callback, which is the same condition the card tap uses.
                                // syncProgress is non-null in this branch, so canRetry is read
                                // without a null check.
                                if (syncState is BaseSessionSyncRepository.SyncState.Error && syncProgress.canRetry && onRetrySync != null) {
                                    Button(
                                        onClick = onRetrySync,
                                        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.tertiaryContainer),
                                        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
                                        content = `ComposableSingletons$SessionSyncIndicatorKt`.retryButtonContent
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
