/*
 * Renders a modal dialog that shows which teams a session is shared with and lets the user change
 * that list. The dialog keeps no sharing state of its own. On each recomposition it reads
 * session.sharedWithTeamIds and userTeams, and it reports clicks through onAddTeam, onRemoveTeam
 * and onDismiss. The lists on screen therefore change only when the caller passes in an updated
 * session. While isSaving is true, every button and the outside-tap dismissal are disabled, and
 * when isProAllowed is false a single notice replaces all sharing controls.
 */
package ru.drametra.app.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import profile.v1.ProfileOuterClass
import ru.drametra.app.R
import ru.drametra.app.data.model.Session

/**
 * The confirm slot is empty and the dismiss slot only closes the dialog, so each add or remove
 * click is reported to the caller at once rather than being collected and applied on confirmation.
 */
@Composable
fun SessionSharingDialog(
    session: Session,
    userTeams: List<ProfileOuterClass.TeamInfo>,
    onAddTeam: (String) -> Unit,
    onRemoveTeam: (String) -> Unit,
    onDismiss: () -> Unit,
    isSaving: Boolean = false,
    error: String? = null,
    isProAllowed: Boolean = true
) {
    // The scroll position is remembered across recompositions, so the list keeps its place when
    // isSaving or the session changes.
    val scrollState = rememberScrollState()
    // Back presses and outside taps are ignored while isSaving is true, matching the disabled OK
    // button, so the dialog stays open until the save finishes.
    AlertDialog(
        onDismissRequest = { if (!isSaving) onDismiss() },
        confirmButton = {},
        dismissButton = {
            TextButton(onClick = onDismiss, enabled = !isSaving) {
                Text(stringResource(R.string.ok))
            }
        },
        title = { Text(stringResource(R.string.session_sharing_title)) },
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 400.dp)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Without pro access, neither section nor the error text is rendered, so nothing
                // can be added or removed from here.
                if (!isProAllowed) {
                    Text(
                        stringResource(R.string.session_sharing_pro_required),
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodyMedium
                    )
                } else {
                    // Shared with teams
                    Text(stringResource(R.string.session_sharing_shared_with), fontWeight = FontWeight.Medium, style = MaterialTheme.typography.bodyMedium)
                    if (session.sharedWithTeamIds.isEmpty()) {
                        Text(stringResource(R.string.session_sharing_not_shared_yet), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                    } else {
                        session.sharedWithTeamIds.forEach { teamId ->
                            val team = userTeams.find { it.id == teamId }
                            // A shared id with no matching entry in userTeams is shown by its raw
                            // id and still gets a remove button.
                            val teamName = team?.name ?: teamId
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(teamName, style = MaterialTheme.typography.bodyMedium)
                                IconButton(onClick = { onRemoveTeam(teamId) }, enabled = !isSaving) {
                                    Icon(Icons.Default.Close, contentDescription = stringResource(R.string.cd_unshare))
                                }
                            }
                        }
                    }
                    Divider()
                    Text(stringResource(R.string.session_sharing_share_with_team), fontWeight = FontWeight.Medium, style = MaterialTheme.typography.bodyMedium)
                    // Already shared teams are filtered out, so each known team appears in exactly
                    // one section. For example, with teams A, B and C and sharedWithTeamIds = [B],
                    // only A and C get Add buttons.
                    val teamsToAdd = userTeams.filter { it.id !in session.sharedWithTeamIds }
                    if (teamsToAdd.isEmpty()) {
                        // An empty teamsToAdd has two causes. If the user has no teams at all, the
                        // no-teams message is shown. If every team is already shared, the
                        // not-shared-yet string is reused.
                        Text(
                            if (userTeams.isEmpty()) stringResource(R.string.session_sharing_no_teams) else stringResource(R.string.session_sharing_not_shared_yet),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    } else {
                        teamsToAdd.forEach { team ->
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(team.name, style = MaterialTheme.typography.bodyMedium)
                                TextButton(
                                    onClick = { onAddTeam(team.id) },
                                    enabled = !isSaving
                                ) {
                                    Text(stringResource(R.string.session_sharing_add))
                                }
                            }
                        }
                    }
                    // A non-null error appears below both sections without disabling them, so the
                    // user can retry while the message is visible.
                    error?.let { err ->
                        Text(err, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    )
}
