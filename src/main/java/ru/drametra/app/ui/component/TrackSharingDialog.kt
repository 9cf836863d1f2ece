/*
 * Shows a dialog where a track's access is edited: a public checkbox, plus a list of shared user
 * ids and a list of shared team ids that are shown only while the track is not public. Every edit
 * stays in local Compose state seeded from the track, and nothing leaves the dialog until Save
 * hands all three values to onUpdateSharing in a single TrackSharingUpdate. Two secondary dialogs
 * are opened by flags in that state. The add-team dialog appends a trimmed id itself. The add-user
 * dialog gives the work to TrackSharingAddUserButton, passing the mutable state holders so that
 * the button can change the user list, the name map, the error, the loading flag and the dialog's
 * visibility.
 */
package ru.drametra.app.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.Result
import ru.drametra.app.R
import ru.drametra.app.data.auth.model.UserSearchResult
import ru.drametra.app.data.model.Track

/**
 * Диалог настройки прав доступа к треку
 */
@Composable
fun TrackSharingDialog(
    track: Track,
    onUpdateSharing: (TrackSharingUpdate) -> Unit,
    onDismiss: () -> Unit,
    searchUsers: ((query: String, onResult: (Result<UserSearchResult>) -> Unit) -> Unit)? = null,
) {
    // Each remember call has no key, so the track's values only set the starting state; a
    // different track passed to the same composition does not reset edits already made.
    var isPublic by remember { mutableStateOf(track.isPublic) }
    // The holder is kept alongside the delegated var because TrackSharingAddUserButton needs the
    // MutableState object itself, not a snapshot of the list. The same reason applies to the other
    // *State values below.
    val sharedUsersState = remember { mutableStateOf(track.sharedWithUserIds) }
    var sharedUsers by sharedUsersState
    var sharedTeams by remember { mutableStateOf(track.sharedWithTeamIds) }
    // The map starts empty, so users the track was already shared with appear by raw id. Names
    // only arrive through userNamesState, which is handed to the add-user button.
    val userNamesState = remember { mutableStateOf<Map<String, String>>(emptyMap()) }
    var userNames by userNamesState
    val showAddUserDialogState = remember { mutableStateOf(false) }
    var showAddUserDialog by showAddUserDialogState
    var showAddTeamDialog by remember { mutableStateOf(false) }
    val newUserEmailState = remember { mutableStateOf("") }
    var newUserEmail by newUserEmailState
    var newTeamId by remember { mutableStateOf("") }
    val addUserErrorState = remember { mutableStateOf<String?>(null) }
    var addUserError by addUserErrorState
    val addUserLoadingState = remember { mutableStateOf(false) }
    var addUserLoading by addUserLoadingState
    val scrollState = rememberScrollState()
    val configuration = LocalConfiguration.current
    // The list is capped at half the screen height and at 400dp at most. For example, a 700dp
    // screen gives 350dp, while a 1000dp screen gives 500dp, which is then capped to 400dp.
    // Content beyond the cap scrolls.
    val maxHeight = minOf(400.dp, (configuration.screenHeightDp / 2).dp)

    // Save reports the update but does not call onDismiss, so closing the dialog after saving is
    // up to the caller.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = {
                    onUpdateSharing(
                        TrackSharingUpdate(
                            isPublic = isPublic,
                            sharedWithUserIds = sharedUsers,
                            sharedWithTeamIds = sharedTeams,
                        ),
                    )
                },
            ) {
                Text(stringResource(R.string.track_sharing_save))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
        },
        title = { Text(stringResource(R.string.track_sharing_title)) },
        text = {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .heightIn(max = maxHeight)
                        .verticalScroll(scrollState),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Публичный доступ
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(
                        checked = isPublic,
                        onCheckedChange = { isPublic = it },
                    )
                    Text(stringResource(R.string.track_sharing_public))
                }

                // Hiding the lists does not clear them: a public track is still saved with
                // whatever user and team ids were selected, and unticking the checkbox brings them
                // back.
                if (!isPublic) {
                    // Пользователи
                    Text(
                        text = stringResource(R.string.track_sharing_users),
                        style = MaterialTheme.typography.titleSmall,
                        modifier = Modifier.padding(top = 8.dp),
                    )

                    // The loop has no key, so row identity follows position. Removing an entry
                    // assigns a new collection, which causes a recomposition of the list.
                    sharedUsers.forEach { userId ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween,
                        ) {
                            Column(modifier = Modifier.weight(1f)) {
                                // When a display name is known, it is shown as the main line and
                                // the id goes beneath it in smaller text. Otherwise the id alone
                                // is shown.
                                val displayName = userNames[userId]
                                Text(
                                    text = displayName ?: userId,
                                    style = MaterialTheme.typography.bodyMedium,
                                )
                                if (displayName != null) {
                                    Text(
                                        text = userId,
                                        style = MaterialTheme.typography.bodySmall,
                                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    )
                                }
                            }
                            // Removal only changes local state. The server learns of it only when
                            // Save is pressed.
                            IconButton(
                                onClick = {
                                    sharedUsers = sharedUsers - userId
                                },
                            ) {
                                Icon(
                                    imageVector = Icons.Default.Delete,
                                    contentDescription = stringResource(R.string.delete),
                                    tint = MaterialTheme.colorScheme.error,
                                )
                            }
                        }
                    }

                    // This only raises the flag. The add-user dialog further down is composed
                    // while the flag is true.
                    OutlinedButton(
                        onClick = { showAddUserDialog = true },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Icon(Icons.Filled.Add, stringResource(R.string.track_sharing_add_user))
                        Spacer(Modifier.width(4.dp))
                        Text(stringResource(R.string.track_sharing_add_user))
                    }

                    // Команды
                    Text(
                        text = stringResource(R.string.track_sharing_teams),
                        style = MaterialTheme.typography.titleSmall,
                        modifier = Modifier.padding(top = 8.dp),
                    )

                    // Teams have no name lookup, so each row shows the stored id exactly as it was
                    // entered.
                    sharedTeams.forEach { teamId ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween,
                        ) {
                            Text(
                                text = teamId,
                                style = MaterialTheme.typography.bodyMedium,
                                modifier = Modifier.weight(1f),
                            )
                            IconButton(
                                onClick = {
                                    sharedTeams = sharedTeams - teamId
                                },
                            ) {
                                Icon(
                                    imageVector = Icons.Default.Delete,
                                    contentDescription = stringResource(R.string.delete),
                                    tint = MaterialTheme.colorScheme.error,
                                )
                            }
                        }
                    }

                    OutlinedButton(
                        onClick = { showAddTeamDialog = true },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Icon(Icons.Filled.Add, stringResource(R.string.track_sharing_add_team))
                        Spacer(Modifier.width(4.dp))
                        Text(stringResource(R.string.track_sharing_add_team))
                    }
                }
            }
        },
    )

    // The messages are resolved here because stringResource is composable and cannot be called
    // from inside the button's click callbacks.
    if (showAddUserDialog) {
        val emailRequiredError = stringResource(R.string.track_sharing_email_required_error)
        val searchError = stringResource(R.string.track_sharing_search_error)
        val searchUnavailable = stringResource(R.string.track_sharing_search_unavailable)
        // Closing through a tap outside or Cancel resets the typed text and the error, but not
        // addUserLoading, which is left to the button that sets it.
        AlertDialog(
            onDismissRequest = {
                showAddUserDialog = false
                newUserEmail = ""
                addUserError = null
            },
            // The search, the id check and the labels (display name, else e-mail) are the button's.
            confirmButton = {
                TrackSharingAddUserButton(
                    emailRequiredError, searchUsers, searchError, searchUnavailable, newUserEmailState,
                    addUserErrorState, addUserLoadingState, sharedUsersState, userNamesState, showAddUserDialogState
                )
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        showAddUserDialog = false
                        newUserEmail = ""
                        addUserError = null
                    },
                ) {
                    Text(stringResource(R.string.cancel))
                }
            },
            title = { Text(stringResource(R.string.track_sharing_add_user_title)) },
            text = {
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Editing the text clears any previous error. The field is locked while a
                    // search is running, so the query cannot change under it.
                    OutlinedTextField(
                        value = newUserEmail,
                        onValueChange = {
                            newUserEmail = it
                            addUserError = null
                        },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(stringResource(R.string.track_sharing_email_or_username)) },
                        singleLine = true,
                        enabled = !addUserLoading,
                    )
                    // addUserError is a delegated property, so Kotlin cannot smart-cast it after
                    // the null check, hence the !! below.
                    if (addUserError != null) {
                        Text(
                            text = addUserError!!,
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.error,
                        )
                    }
                }
            },
        )
    }

    // Team ids are typed directly and not looked up, so the check is purely local.
    if (showAddTeamDialog) {
        AlertDialog(
            onDismissRequest = {
                showAddTeamDialog = false
                newTeamId = ""
            },
            confirmButton = {
                Button(
                    onClick = {
                        if (newTeamId.trim().isNotBlank() && !sharedTeams.contains(newTeamId.trim())) {
                            sharedTeams = sharedTeams + newTeamId.trim()
                        }
                        showAddTeamDialog = false
                        newTeamId = ""
                    },
                ) {
                    // The same Add label is used whether or not an id is actually appended.
                    Text(stringResource(R.string.track_sharing_add))
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        showAddTeamDialog = false
                        newTeamId = ""
                    },
                ) {
                    Text(stringResource(R.string.cancel))
                }
            },
            title = { Text(stringResource(R.string.track_sharing_add_team_title)) },
            text = {
                OutlinedTextField(
                    value = newTeamId,
                    onValueChange = { newTeamId = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.track_sharing_team_id)) },
                    singleLine = true,
                )
            },
        )
    }
}
