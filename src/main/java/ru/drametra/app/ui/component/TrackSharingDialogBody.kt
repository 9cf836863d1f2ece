/*
 * Renders the scrollable body of a track sharing dialog as a vertical list of three groups: a
 * public checkbox, the shared users with remove buttons, and the shared teams with remove buttons.
 * All state comes in as MutableState holders passed to the constructor, so every edit here writes
 * straight into state the caller also holds, and each write recomposes whatever reads it. The add
 * buttons only set a flag to true; nothing in this class reads those flags or adds entries.
 */
package ru.drametra.app.ui.component

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.drametra.app.R

/** Scrollable body of the track sharing dialog: visibility switch, shared users and shared teams. */
internal class TrackSharingDialogBody(
    private val maxHeightDp: Float,
    private val scrollState: ScrollState,
    private val isPublicState: MutableState<Boolean>,
    private val sharedUsersState: MutableState<List<String>>,
    private val userLabelsState: MutableState<Map<String, String>>,
    private val showAddUserDialogState: MutableState<Boolean>,
    private val sharedTeamsState: MutableState<List<String>>,
    private val showAddTeamDialogState: MutableState<Boolean>
) {

        /**
         * Builds the whole body on each recomposition from the current state values, so the rows
         * always mirror the lists as they are now, and removals show up on the next pass without
         * any local bookkeeping.
         */
        @Composable
        operator fun invoke() {
            // Height is capped at maxHeightDp, and anything taller scrolls inside that cap;
            // because scrollState is supplied by the caller, the scroll position survives
            // recompositions of this body.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = maxHeightDp.dp)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The checkbox keeps no local copy; it reads and writes isPublicState
                    // directly, so a toggle is visible to the caller at once.
                    Checkbox(
                        checked = isPublicState.value,
                        onCheckedChange = { isPublicState.value = it }
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(stringResource(R.string.track_sharing_public_checkbox))
                }

                Divider()

                Text(
                    text = stringResource(R.string.track_sharing_users_section_title),
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodyMedium
                )
                // An empty list shows a muted placeholder line instead of rows, and the add button
                // below still appears.
                if (sharedUsersState.value.isEmpty()) {
                    Text(
                        text = stringResource(R.string.track_sharing_no_users),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                } else {
                    sharedUsersState.value.forEach { id ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            // Falls back to the raw id when the map has no label, so a user id
                            // "u1" with no entry is shown as "u1".
                            val label = userLabelsState.value[id] ?: id
                            Text(label)
                            IconButton(
                                onClick = {
                                    sharedUsersState.value = sharedUsersState.value - id
                                    userLabelsState.value = userLabelsState.value - id
                                }
                            ) { Icon(Icons.Default.Close, contentDescription = null) }
                        }
                    }
                }
                // Only raises showAddUserDialogState; any new user must arrive by some other code
                // writing sharedUsersState and, if wanted, userLabelsState.
                Button(
                    onClick = { showAddUserDialogState.value = true },
                    modifier = Modifier.fillMaxWidth()
                ) { Text(stringResource(R.string.track_sharing_add_user)) }

                Divider()

                Text(
                    text = stringResource(R.string.track_sharing_teams_section_title),
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodyMedium
                )
                if (sharedTeamsState.value.isEmpty()) {
                    Text(
                        text = stringResource(R.string.track_sharing_no_teams),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                } else {
                    // Teams have no label map, so each row shows the team id itself, and removal
                    // touches only sharedTeamsState.
                    sharedTeamsState.value.forEach { id ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Text(id)
                            IconButton(
                                onClick = { sharedTeamsState.value = sharedTeamsState.value - id }
                            ) { Icon(Icons.Default.Close, contentDescription = null) }
                        }
                    }
                }
                // Mirrors the user button: it only sets showAddTeamDialogState to true and leaves
                // the team list unchanged.
                Button(
                    onClick = { showAddTeamDialogState.value = true },
                    modifier = Modifier.fillMaxWidth()
                ) { Text(stringResource(R.string.track_sharing_add_team)) }
            }
        }
    }
