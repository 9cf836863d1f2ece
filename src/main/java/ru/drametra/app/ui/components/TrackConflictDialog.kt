/*
 * Shows track-sync conflicts and sync status, and holds no state of its own: every choice leaves
 * through a callback. TrackConflictDialog wraps the private TrackConflictDialogContent in a dialog
 * card and passes it a date formatter. The content lists the local and remote versions and offers
 * three resolutions plus cancel. TrackSyncStatusIndicator maps a SyncState to a card colour, an
 * icon and a status line. Its conflict button follows conflictsCount, while its sync button
 * follows the state.
 */
package ru.drametra.app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import java.time.format.DateTimeFormatter

import ru.drametra.app.R
import ru.drametra.app.data.model.ConflictResolution
import ru.drametra.app.data.model.TrackConflict
import ru.drametra.app.data.repository.TrackSyncRepository

/**
 * Диалог для разрешения конфликтов треков
 */
@Composable
fun TrackConflictDialog(
    conflict: TrackConflict,
    onResolve: (ConflictResolution) -> Unit,
    onDismiss: () -> Unit
) {
    // Day, month and four-digit year, then a 24-hour time. A moment at 21:02 prints as the date
    // part followed by "21:02", used for both versions' updatedAt.
    val dateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")
    
    // A back press or outside tap calls onDismiss without choosing a resolution, the same as the
    // Cancel button.
    Dialog(onDismissRequest = onDismiss) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
        ) {
            TrackConflictDialogContent(
                conflict = conflict,
                onResolve = onResolve,
                onDismiss = onDismiss,
                dateFormatter = dateFormatter
            )
        }
    }
}

/**
 * Компонент для отображения статуса синхронизации треков
 */
@Composable
fun TrackSyncStatusIndicator(
    syncState: TrackSyncRepository.SyncState,
    conflictsCount: Int,
    onSyncClick: () -> Unit,
    onShowConflicts: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only Error and ConflictsDetected tint the card; Idle, Syncing and Success all use the
    // default card colours.
    val colors = when (syncState) {
        is TrackSyncRepository.SyncState.Error -> CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.errorContainer
        )
        is TrackSyncRepository.SyncState.ConflictsDetected -> CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.tertiaryContainer
        )
        else -> CardDefaults.cardColors()
    }
    
    Card(
        modifier = modifier.fillMaxWidth(),
        colors = colors
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the status text all width left after the buttons, so long messages
            // wrap instead of pushing the buttons off the row.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // This when is used as a value and has no else, so it must cover every SyncState
                // subtype. Adding a subtype means adding a branch here.
                val (statusText, icon) = when (syncState) {
                    is TrackSyncRepository.SyncState.Idle -> Pair(stringResource(R.string.track_sync_status_idle), "✅")
                    is TrackSyncRepository.SyncState.Syncing -> Pair(stringResource(R.string.track_sync_status_syncing), "🔄")
                    is TrackSyncRepository.SyncState.Success -> Pair(stringResource(R.string.track_sync_status_success), "✅")
                    is TrackSyncRepository.SyncState.Error -> Pair(stringResource(R.string.track_sync_status_error), "❌")
                    is TrackSyncRepository.SyncState.ConflictsDetected -> Pair(
                        stringResource(R.string.track_sync_status_conflicts_format, conflictsCount),
                        "⚠️"
                    )
                }
                
                Text(
                    text = "$icon $statusText",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium
                )
                
                // The smart cast to Error is what lets message be read. No other state shows a
                // second line.
                if (syncState is TrackSyncRepository.SyncState.Error) {
                    Text(
                        text = syncState.message,
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The conflict button depends only on the count. It can appear in any state with a
                // positive count and stays hidden under ConflictsDetected if the count is 0.
                if (conflictsCount > 0) {
                    Button(
                        onClick = onShowConflicts,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.tertiary
                        ),
                        content = `ComposableSingletons$TrackConflictDialogKt`.resolveConflictsButtonContent
                    )
                }
                
                // Hiding the sync button while Syncing keeps this card from starting a second sync
                // on top of the running one.
                if (syncState !is TrackSyncRepository.SyncState.Syncing) {
                    Button(onClick = onSyncClick, content = `ComposableSingletons$TrackConflictDialogKt`.syncButtonContent)
                }
            }
        }
    }
}

/** Dialog body: what clashed, both versions, and the three resolutions plus cancel. */
@Composable
private fun TrackConflictDialogContent(
    conflict: TrackConflict,
    onResolve: (ConflictResolution) -> Unit,
    onDismiss: () -> Unit,
    dateFormatter: DateTimeFormatter
) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.track_conflict_dialog_title), style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
        // The description always names the local track, even if the remote copy's name differs.
        Text(stringResource(R.string.track_conflict_description_format, conflict.localTrack.name, conflict.conflictReason))
        // Each pair holds a heading resource and a track, local first, then remote. The loop
        // prints heading, version and update time for each.
        listOf(R.string.track_conflict_local_version to conflict.localTrack, R.string.track_conflict_remote_version to conflict.remoteTrack).forEach { (title, track) ->
            Text(stringResource(title), fontWeight = FontWeight.SemiBold)
            Text(stringResource(R.string.track_conflict_version_format, track.version), style = MaterialTheme.typography.bodySmall)
            Text(stringResource(R.string.track_conflict_updated_format, track.updatedAt.format(dateFormatter)), style = MaterialTheme.typography.bodySmall)
        }
        Text(stringResource(R.string.track_conflict_select_action))
        // Each resolution button only reports its choice through onResolve. The dialog stays shown
        // until the caller stops composing it.
        Button(onClick = { onResolve(ConflictResolution.USE_LOCAL) }, modifier = Modifier.fillMaxWidth(), content = `ComposableSingletons$TrackConflictDialogKt`.useLocalButtonContent)
        Button(onClick = { onResolve(ConflictResolution.USE_REMOTE) }, modifier = Modifier.fillMaxWidth(), content = `ComposableSingletons$TrackConflictDialogKt`.useRemoteButtonContent)
        Button(onClick = { onResolve(ConflictResolution.CREATE_COPY) }, modifier = Modifier.fillMaxWidth(), content = `ComposableSingletons$TrackConflictDialogKt`.createCopyButtonContent)
        // Cancel reports no resolution and is aligned to the column's end edge, apart from the
        // full-width choices.
        TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End), content = `ComposableSingletons$TrackConflictDialogKt`.cancelButtonContent)
    }
}

