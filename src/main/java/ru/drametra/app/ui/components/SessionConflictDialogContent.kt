package ru.drametra.app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.drametra.app.R
import ru.drametra.app.data.model.ConflictResolution
import ru.drametra.app.data.model.Session
import ru.drametra.app.data.model.SessionConflict
import ru.drametra.app.ui.screen.formatSessionDateTime
import ru.drametra.app.ui.screen.formatSessionLapTime

// Not named SessionConflictDialog.kt: the Compose compiler names that file's lambda holder
// ComposableSingletons$SessionConflictDialogKt, which ComposableSingletonsSessionConflictDialogKt.kt
// already declares (the dialog's button labels, used below).

/**
 * Диалог конфликта сессии: тап по версии оставляет её, «сохранить обе» создаёт копию, отмена
 * закрывает диалог.
 */
@Composable
fun SessionConflictDialog(
    conflict: SessionConflict,
    onResolve: (ConflictResolution) -> Unit,
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.session_conflict_dialog_title)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(stringResource(R.string.session_conflict_dialog_message))
                SessionConflictVersion(stringResource(R.string.session_conflict_local_version), conflict.localSession) {
                    onResolve(ConflictResolution.USE_LOCAL)
                }
                SessionConflictVersion(stringResource(R.string.session_conflict_remote_version), conflict.remoteSession) {
                    onResolve(ConflictResolution.USE_REMOTE)
                }
            }
        },
        confirmButton = {
            TextButton(onClick = { onResolve(ConflictResolution.CREATE_COPY) }, content = `ComposableSingletons$SessionConflictDialogKt`.saveBothButtonContent)
        },
        dismissButton = {
            TextButton(onClick = onDismiss, content = `ComposableSingletons$SessionConflictDialogKt`.cancelButtonContent)
        }
    )
}

@Composable
private fun SessionConflictVersion(title: String, session: Session, onClick: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(title, fontWeight = FontWeight.Bold)
            Text(stringResource(R.string.session_conflict_name_format, session.name ?: stringResource(R.string.session_conflict_name_unnamed)))
            Text(stringResource(R.string.session_conflict_start_format, formatSessionDateTime(session.startTime)))
            session.endTime?.let { Text(stringResource(R.string.session_conflict_end_format, formatSessionDateTime(it))) }
            Text(stringResource(R.string.session_conflict_laps_format, session.totalLaps))
            session.bestLapTime?.let { Text(stringResource(R.string.session_conflict_best_lap_format, formatSessionLapTime(it))) }
            Text(stringResource(R.string.session_conflict_version_format, session.version))
        }
    }
}
