/*
 * Renders a screen for choosing which team is active, switching back to personal mode, and joining
 * a team by code. TeamScreen reads uiState from TeamViewModel and shows either a full-screen
 * spinner or a scrolling list. User actions go back to the model through setActiveTeam,
 * clearActiveTeam and joinByCode. Join results come back as joinSuccess or joinError strings,
 * which are shown once in a snackbar and then cleared through clearJoinResult. TeamListItem and
 * PersonalModeItem use the same card layout: the active entry gets a border and a check icon, and
 * an inactive one gets a switch button.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import profile.v1.ProfileOuterClass
import ru.drametra.app.R
import ru.drametra.app.ui.theme.asphaltGray
import ru.drametra.app.ui.theme.lapCyan
import ru.drametra.app.ui.theme.telemetrySilver
import ru.drametra.app.ui.viewmodel.TeamViewModel

/**
 * Top-level composable for the team screen. The view model is supplied by Hilt unless a caller
 * passes one, and onNavigateBack is called only by the top bar's back icon.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TeamScreen(
    onNavigateBack: () -> Unit,
    model: TeamViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // screen does not consume state updates while it is in the background.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // The typed join code lives in composition-local state, not in the view model. remember keeps
    // it across recompositions and across the loading spinner, but unlike rememberSaveable it does
    // not survive the activity being recreated.
    var joinCodeInput by remember { mutableStateOf(TextFieldValue("")) }
    val snackbarHostState = remember { SnackbarHostState() }

    // showSnackbar suspends until the snackbar is dismissed or times out, so clearJoinResult runs
    // only after the message has been shown. If joinSuccess changes in the meantime, this
    // coroutine is cancelled before clearing, and a new one starts with the new value.
    LaunchedEffect(uiState.joinSuccess) {
        uiState.joinSuccess?.let {
            snackbarHostState.showSnackbar(it)
            model.clearJoinResult()
        }
    }
    // Error results follow the same show-then-clear path as successes, and both call the same
    // clearJoinResult.
    LaunchedEffect(uiState.joinError) {
        uiState.joinError?.let {
            snackbarHostState.showSnackbar(it)
            model.clearJoinResult()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.teams_title), fontWeight = FontWeight.Bold) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = asphaltGray),
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        if (uiState.loading) {
            // While loading, the spinner replaces the whole list, including the join field. The
            // typed code is still kept because joinCodeInput is held above this branch.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(color = lapCyan)
            }
        } else {
            // Rows appear in a fixed order: an optional error, the personal-mode row, then the
            // teams or the empty message, and last the join section. Scaffold padding is applied
            // before the extra 16 dp horizontal inset, so the inset is added inside the bars.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .padding(horizontal = 16.dp),
                contentPadding = PaddingValues(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // This general error row is separate from joinError, which only goes to the
                // snackbar. Both can be non-null at the same time.
                if (uiState.error != null) {
                    item {
                        Text(
                            text = uiState.error!!,
                            color = MaterialTheme.colorScheme.error,
                            fontSize = 13.sp,
                            modifier = Modifier.padding(bottom = 8.dp),
                        )
                    }
                }

                // Personal mode counts as active when there is no active team id or it is empty.
                // Selecting it clears the active team.
                item {
                    PersonalModeItem(
                        isActive = uiState.activeTeamId.isNullOrEmpty(),
                        onSelect = { model.clearActiveTeam() },
                    )
                }

                // When there are no teams, only the empty-state text replaces the team rows. The
                // personal-mode row and the join section are still shown.
                if (uiState.teams.isEmpty()) {
                    item {
                        Text(
                            text = stringResource(R.string.teams_empty),
                            color = telemetrySilver,
                            fontSize = 13.sp,
                            modifier = Modifier.padding(vertical = 8.dp),
                        )
                    }
                } else {
                    // A team is marked active by id equality alone, not by object identity.
                    items(uiState.teams) { team ->
                        TeamListItem(
                            team = team,
                            isActive = uiState.activeTeamId == team.id,
                            onSetActive = { model.setActiveTeam(team) },
                        )
                    }
                }

                // The field, its hint and the join button form one lazy item, so they scroll and
                // recompose as a single unit.
                item {
                    Spacer(Modifier.width(8.dp))
                    OutlinedTextField(
                        value = joinCodeInput,
                        onValueChange = { joinCodeInput = it },
                        label = { Text(stringResource(R.string.teams_join_hint), fontSize = 12.sp) },
                        modifier = Modifier.fillMaxWidth(),
                    )
                    Text(
                        text = stringResource(R.string.teams_join_sub),
                        color = telemetrySilver,
                        fontSize = 11.sp,
                    )
                    // Blank input keeps the button disabled, but non-blank text is passed to
                    // joinByCode exactly as typed, with no trimming.
                    Button(
                        onClick = { model.joinByCode(joinCodeInput.text) },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !uiState.joining && joinCodeInput.text.isNotBlank(),
                        colors = ButtonDefaults.buttonColors(containerColor = lapCyan),
                    ) {
                        // While a join is in progress, the button is disabled and shows a small
                        // black spinner instead of its label. This blocks a second joinByCode call
                        // until joining turns false.
                        if (uiState.joining) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(16.dp),
                                color = Color.Black,
                                strokeWidth = 2.dp,
                            )
                        } else {
                            Text(stringResource(R.string.teams_join_btn), fontWeight = FontWeight.Bold)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one team as a card. A tap anywhere on the card, or on its Switch button, calls
 * onSetActive. The card stays clickable even when the team is already active, so tapping it calls
 * onSetActive again. Active state is shown by a lapCyan border, a 0.9-alpha background and a check
 * icon in place of the button.
 */
@Composable
internal fun TeamListItem(
    team: ProfileOuterClass.TeamInfo,
    isActive: Boolean,
    onSetActive: () -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSetActive() },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (isActive) asphaltGray.copy(alpha = 0.9f) else asphaltGray,
        ),
        border = if (isActive) BorderStroke(1.dp, lapCyan) else null,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // weight(1f) gives the text column all the width left over after the trailing icon or
            // button. A long team name then wraps instead of pushing the button off the card.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = team.name,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 16.sp,
                )
                Text(
                    text = roleLabel(team.role),
                    color = telemetrySilver,
                    fontSize = 13.sp,
                )
                // The member count line appears only for a positive count. A count of 0, or any
                // lower value, hides the line entirely instead of showing "0 members".
                if (team.memberCount > 0) {
                    Text(
                        text = "${team.memberCount} members",
                        color = telemetrySilver,
                        fontSize = 12.sp,
                    )
                }
            }
            if (isActive) {
                Icon(
                    Icons.Default.CheckCircle,
                    contentDescription = stringResource(R.string.teams_active_label),
                    modifier = Modifier.size(24.dp),
                    tint = lapCyan,
                )
            } else {
                Button(
                    onClick = onSetActive,
                    modifier = Modifier.height(32.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = lapCyan),
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
                ) {
                    Text("Switch", fontSize = 11.sp, fontWeight = FontWeight.Bold, color = Color.Black)
                }
            }
        }
    }
}

/**
 * Matches only the exact lowercase role strings. For example, "owner" gives "Owner", while
 * "Owner", "editor" or an empty string all fall through to "Member".
 */
private fun roleLabel(role: String): String = when (role) {
    "owner" -> "Owner"
    "admin" -> "Admin"
    else -> "Member"
}

/**
 * Same layout and behaviour as TeamListItem, but for the no-team choice. Its label comes from a
 * string resource, and telemetrySilver replaces lapCyan for the border, icon and button, which
 * sets it apart from team cards. Like a team card, it calls onSelect even when it is already
 * active.
 */
@Composable
internal fun PersonalModeItem(isActive: Boolean, onSelect: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSelect() },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (isActive) asphaltGray.copy(alpha = 0.9f) else asphaltGray,
        ),
        border = if (isActive) BorderStroke(1.dp, telemetrySilver) else null,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.teams_personal_mode),
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 16.sp,
                )
            }
            // isActive comes from TeamScreen, which treats a null or empty activeTeamId as
            // personal mode. So this check icon and a team's check icon never show at the same
            // time for one uiState.
            if (isActive) {
                Icon(
                    Icons.Default.CheckCircle,
                    contentDescription = stringResource(R.string.teams_active_label),
                    modifier = Modifier.size(24.dp),
                    tint = telemetrySilver,
                )
            } else {
                Button(
                    onClick = onSelect,
                    modifier = Modifier.height(32.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = telemetrySilver),
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
                ) {
                    Text(stringResource(R.string.teams_switch), fontSize = 11.sp, fontWeight = FontWeight.Bold, color = Color.Black)
                }
            }
        }
    }
}
