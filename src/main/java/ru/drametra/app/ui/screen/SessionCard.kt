/*
 * Draws one row of the session history and formats its lap time and start time. The card reads
 * only Session fields and the flags passed in. Each action button appears only when its condition
 * holds: the web share needs an own session with a serverId, the force-sync button needs debug
 * info, reassign needs an orphaned session, and share and delete need showEditControls. The delete
 * button only raises local confirmDelete state. The AlertDialog then calls onDelete when the user
 * confirms, or clears the flag when they cancel. onForceSync is wired both to the sync status icon
 * and to the debug button.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import ru.drametra.app.R
import ru.drametra.app.data.model.Session
import ru.drametra.app.ui.components.SessionSyncStatusIcon
import ru.drametra.app.ui.theme.asphaltGray
import ru.drametra.app.ui.theme.greenDelta
import ru.drametra.app.ui.theme.heatRed
import ru.drametra.app.ui.theme.lapCyan
import ru.drametra.app.ui.theme.telemetrySilver

/** Lap time as m:ss.SSS, e.g. 83456 ms gives "1:23.456". */
internal fun formatSessionLapTime(ms: Long): String =
    String.format("%d:%02d.%03d", ms / 60_000, ms / 1000 % 60, ms % 1000)

/** Session times are stored in UTC; shown in the device zone as dd.MM.yyyy HH:mm. */
internal fun formatSessionDateTime(time: LocalDateTime): String =
    time.atZone(ZoneOffset.UTC).withZoneSameInstant(ZoneId.systemDefault())
        .format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm"))

/**
 * One session in the history list: track, date, laps and best lap, badges and, for sessions the
 * user may edit, the share / reassign / delete actions (delete asks first).
 */
@Composable
fun SessionCard(
    session: Session,
    trackTitle: String,
    isOwnSession: Boolean,
    showEditControls: Boolean,
    onClick: () -> Unit,
    onDelete: () -> Unit,
    onShare: () -> Unit,
    onForceSync: () -> Unit,
    onReassign: () -> Unit,
    onWebShare: () -> Unit,
    isDebugInfoEnabled: Boolean,
    isSyncing: Boolean
) {
    // Set by the delete button and cleared by every way out of the dialog; held with remember, so
    // it lasts while this card stays in composition.
    var confirmDelete by remember { mutableStateOf(false) }
    // Tapping anywhere on the card opens the session; the icon buttons take their own taps and do
    // not trigger onClick.
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = asphaltGray)
    ) {
        // The text column takes weight 1, so the icon buttons on the right keep their size and the
        // text gets what width is left.
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The track name, the date line, the laps line and the badge row are stacked with 2dp
            // between them.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                // The track title comes from the caller, not from the session.
                Text(trackTitle, fontSize = 16.sp, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.onBackground)
                // The start time is shifted from UTC to the device zone, so 10:00 stored shows as
                // 13:00 in a UTC+3 zone, followed by the active or completed label.
                Text(
                    "${formatSessionDateTime(session.startTime)} · " + stringResource(
                        if (session.isActive) R.string.session_status_active else R.string.session_status_completed
                    ),
                    fontSize = 13.sp,
                    color = telemetrySilver
                )
                // A null bestLapTime shows the "none" text; otherwise 83456 ms is shown as
                // 1:23.456 inside the best-lap format.
                Text(
                    stringResource(R.string.session_card_laps_format, session.totalLaps) + " · " +
                        (session.bestLapTime?.let { stringResource(R.string.session_card_best_lap_format, formatSessionLapTime(it)) }
                            ?: stringResource(R.string.session_card_best_lap_none)),
                    fontSize = 13.sp,
                    color = MaterialTheme.colorScheme.onBackground
                )
                // Badges appear only for the states that apply, so this row can hold just the sync
                // icon.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Orphaned sessions get a red badge.
                    if (session.isOrphaned) {
                        Text(stringResource(R.string.session_orphaned_badge), fontSize = 12.sp, color = heatRed)
                    }
                    // A session shared with any team at all gets the shared mark.
                    if (session.sharedWithTeamIds.isNotEmpty()) {
                        Text(stringResource(R.string.session_shared_indicator), fontSize = 12.sp, color = greenDelta)
                    }
                    // A session never uploaded has no server id, so it gets the label instead of
                    // the status icon.
                    if (session.serverId == null) {
                        // The sync icon still follows this label and also gets the null id.
                        Text(stringResource(R.string.session_not_synced_label), fontSize = 12.sp, color = telemetrySilver)
                    }
                    // Always drawn; it gets the sync flags, the last sync time and the running
                    // state, and tapping it calls onForceSync.
                    SessionSyncStatusIcon(
                        needsSync = session.needsSync,
                        time = session.lastSyncedAt,
                        sessionId = session.serverId,
                        syncing = isSyncing,
                        onClick = onForceSync
                    )
                }
            }
            // The web link needs a server copy, so sessions never uploaded, or other users'
            // sessions, get no web button.
            if (isOwnSession && session.serverId != null) {
                // onWebShare is separate from onShare, which manages team sharing.
                IconButton(onClick = onWebShare) {
                    // SessionCardWebIcon is passed its content description as text.
                    SessionCardWebIcon(stringResource(R.string.session_web_cta_icon_content_description))
                }
            }
            // With debug info on, a second entry point to onForceSync appears next to the status
            // icon.
            if (isDebugInfoEnabled) {
                IconButton(onClick = onForceSync) {
                    // SessionCardSyncIcon is passed its content description as text.
                    SessionCardSyncIcon(stringResource(R.string.session_debug_force_sync_content_description))
                }
            }
            // An orphaned session has lost its user id with its track, so moving it is offered
            // whoever is signed in.
            if (session.isOrphaned) {
                // The Edit icon opens reassignment to another track through onReassign.
                IconButton(onClick = onReassign) {
                    Icon(Icons.Default.Edit, contentDescription = stringResource(R.string.session_reassign_track_title), tint = lapCyan)
                }
            }
            // Delete needs only showEditControls, while share also needs isOwnSession.
            if (showEditControls) {
                if (isOwnSession) {
                    IconButton(onClick = onShare) {
                        // This share opens team sharing through onShare.
                        Icon(Icons.Default.Share, contentDescription = stringResource(R.string.session_sharing_title), tint = lapCyan)
                    }
                }
                // Deletion never happens from this tap; it only opens the confirmation dialog.
                IconButton(onClick = { confirmDelete = true }) {
                    Icon(Icons.Default.Delete, contentDescription = stringResource(R.string.delete), tint = heatRed)
                }
            }
        }
    }
    // The dialog sits outside the Card, so it is not part of the card's clickable area.
    if (confirmDelete) {
        // Tapping outside the dialog and Cancel both clear the flag without deleting; only Confirm
        // calls onDelete, after clearing the flag.
        AlertDialog(
            onDismissRequest = { confirmDelete = false },
            title = { Text(stringResource(R.string.session_card_delete_dialog_title)) },
            text = { Text(stringResource(R.string.session_card_delete_dialog_message)) },
            confirmButton = {
                TextButton(onClick = { confirmDelete = false; onDelete() }) {
                    // The confirm label is red to mark the action as destructive.
                    Text(stringResource(R.string.session_card_delete_confirm_button), color = heatRed)
                }
            },
            dismissButton = {
                TextButton(onClick = { confirmDelete = false }) {
                    // Cancel does the same as dismissing.
                    Text(stringResource(R.string.session_card_delete_cancel_button))
                }
            }
        )
    }
}
