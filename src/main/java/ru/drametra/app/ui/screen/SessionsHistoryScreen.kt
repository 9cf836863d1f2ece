/*
 * Shows the session history screen from state collected from three Hilt view models, with a sync
 * indicator on top and, below it, a spinner, an empty message or the list. Each card's content
 * comes from SessionsHistoryItemContent, which receives the MutableState holders themselves, so a
 * card can open a dialog by writing a session id. After the Scaffold, the sharing dialog and the
 * reassign dialog look that id up in the current list and show only while the session is still
 * there. A third dialog shows the first sync conflict. The reassign dialog filters tracks by the
 * typed query and lists them with their own key and content-type helpers.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.drametra.app.R
import ru.drametra.app.data.model.Session
import ru.drametra.app.data.model.Track
import ru.drametra.app.data.repository.BaseSessionSyncRepository
import ru.drametra.app.ui.component.SessionSharingDialog
import ru.drametra.app.ui.components.SessionConflictDialog
import ru.drametra.app.ui.components.SessionSyncIndicator
import ru.drametra.app.ui.theme.asphaltGray
import ru.drametra.app.ui.theme.lapCyan
import ru.drametra.app.ui.theme.telemetrySilver
import ru.drametra.app.ui.viewmodel.SessionSyncViewModel
import ru.drametra.app.ui.viewmodel.SessionsHistoryViewModel
import ru.drametra.app.ui.viewmodel.SettingsViewModel

/**
 * TopAppBar is an experimental Material 3 API, hence the opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SessionsHistoryScreen(
    modifier: Modifier = Modifier,
    onSessionClick: (Session) -> Unit,
    onNavigateBack: () -> Unit,
    viewModel: SessionsHistoryViewModel = hiltViewModel(),
    syncViewModel: SessionSyncViewModel = hiltViewModel(),
    settingsViewModel: SettingsViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val sessions by viewModel.sessions.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val tracks by viewModel.tracks.collectAsStateWithLifecycle()
    val trackNames by viewModel.trackNames.collectAsStateWithLifecycle()
    // Kept as a State object, not unwrapped with by, and passed on as is, so the value is read
    // where it is used.
    val currentUserId = viewModel.currentUserId.collectAsStateWithLifecycle()
    val userTeams by viewModel.userTeams.collectAsStateWithLifecycle()
    val sharingError by viewModel.sharingError.collectAsStateWithLifecycle()
    val isSharingInProgress by viewModel.isSharingInProgress.collectAsStateWithLifecycle()
    // Also passed on as a State, like currentUserId.
    val isDebugInfoEnabled = settingsViewModel.isDebugInfoEnabled.collectAsStateWithLifecycle()
    val syncState by syncViewModel.syncState.collectAsStateWithLifecycle()
    val conflicts by syncViewModel.conflicts.collectAsStateWithLifecycle()
    val isStreaming by syncViewModel.isStreaming.collectAsStateWithLifecycle()
    val syncProgress by syncViewModel.syncProgress.collectAsStateWithLifecycle()
    // null means the sharing dialog is closed; a session id opens it.
    val sharingSessionId = remember { mutableStateOf<Long?>(null) }
    // null means the reassign dialog is closed; a session id opens it for that session.
    val reassignSessionId = remember { mutableStateOf<Long?>(null) }
    var unsyncedCount by remember { mutableIntStateOf(0) }

    // Recounted whenever the list or the sync state changes.
    LaunchedEffect(sessions, syncState) {
        // The count is 0 until the first recount finishes.
        unsyncedCount = syncViewModel.getUnsyncedSessionsCount()
    }

    // The dialogs below are outside the Scaffold and draw over it.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.sessions_history_title), fontWeight = FontWeight.Bold) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        // The back button's content description is a fixed string, not a resource.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = asphaltGray),
            )
        },
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The indicator is shown in all three states below, so syncing stays reachable while
            // loading or empty.
            SessionSyncIndicator(
                syncState = syncState,
                unsyncedCount = unsyncedCount,
                onClick = { syncViewModel.syncSessions() },
                syncProgress = syncProgress,
                isStreaming = isStreaming,
                onStartSync = { syncViewModel.startStreamingSync() },
                onStopSync = { syncViewModel.stopStreamingSync() },
                onRetrySync = { syncViewModel.retrySync() },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
            )
            // Loading is checked first, so the empty message appears only after loading ends with
            // no sessions.
            when {
                // While loading, a spinner is centred in the remaining space.
                isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    // The spinner uses the lapCyan colour.
                    CircularProgressIndicator(color = lapCyan)
                }
                // With loading finished and no sessions, a message is centred instead of the list.
                sessions.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    // The empty-list message is drawn in telemetrySilver.
                    Text(stringResource(R.string.sessions_history_no_sessions), color = telemetrySilver)
                }
                else -> {
                    // The bare read subscribes this branch to trackNames, so the cards are rebuilt
                    // when names arrive.
                    trackNames // names in the cards come from here once the tracks have loaded
                    // isGlobalSyncing is true while streaming or while syncState is Syncing; the
                    // two dialog holders are passed on, not their values.
                    val itemContent = SessionsHistoryItemContent(
                        items = sessions,
                        viewModel = viewModel,
                        onSessionClick = onSessionClick,
                        syncViewModel = syncViewModel,
                        context = context,
                        isGlobalSyncing = isStreaming || syncState is BaseSessionSyncRepository.SyncState.Syncing,
                        currentUserId = currentUserId,
                        sharingSessionId = sharingSessionId,
                        reassignSessionId = reassignSessionId,
                        isDebugInfoEnabled = isDebugInfoEnabled
                    )
                    // The list has 16dp horizontal padding, 8dp above and below its content, and
                    // 8dp between cards.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                        contentPadding = PaddingValues(vertical = 8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Keying by session id keeps each card's own state, such as its pending
                        // delete confirmation, with that session when the list changes; ids must
                        // be distinct, as LazyColumn rejects duplicate keys.
                        items(count = sessions.size, key = { sessions[it].id }) { index ->
                            itemContent(this, index)
                        }
                    }
                }
            }
        }
    }

    // If the session left the list, the dialog is not shown even though the id stays set;
    // dismissing clears both the id and any sharing error.
    sharingSessionId.value?.let { id -> sessions.find { it.id == id } }?.let { session ->
        SessionSharingDialog(
            session = session,
            userTeams = userTeams,
            onAddTeam = { viewModel.addTeamToSession(session, it) },
            onRemoveTeam = { viewModel.removeTeamFromSession(session, it) },
            onDismiss = {
                sharingSessionId.value = null
                viewModel.clearSharingError()
            },
            isSaving = isSharingInProgress,
            error = sharingError
        )
    }

    // The session's current track is removed from the choices; picking a track closes the dialog
    // before the reassignment call.
    reassignSessionId.value?.let { id -> sessions.find { it.id == id } }?.let { session ->
        SessionReassignTrackDialog(
            tracks = tracks.filter { it.trackId != session.trackId },
            onTrackSelected = {
                reassignSessionId.value = null
                viewModel.reassignTrack(session, it.trackId)
            },
            onDismiss = { reassignSessionId.value = null }
        )
    }

    // Only the first pending conflict is shown; once a conflict resolves and leaves the list, the
    // next one appears, while dismissing clears them all.
    conflicts.firstOrNull()?.let { conflict ->
        SessionConflictDialog(
            conflict = conflict,
            onResolve = { syncViewModel.resolveConflict(conflict.sessionId, it) },
            onDismiss = { syncViewModel.clearConflicts() }
        )
    }
}

/** Picks the track an orphaned session moves to; the list is searched by name and city. */
@Composable
private fun SessionReassignTrackDialog(
    tracks: List<Track>,
    onTrackSelected: (Track) -> Unit,
    onDismiss: () -> Unit
) {
    // The query is held with remember, so it starts empty each time the dialog opens.
    val searchQuery = remember { mutableStateOf("") }
    // The language of the first locale is passed to each row.
    val lang = LocalConfiguration.current.locales[0].language
    // Filtering runs on every recomposition from the current query.
    val filtered = filterSessionReassignTracks(tracks, searchQuery)
    // There is no confirm button; tapping a track is the choice.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.session_reassign_track_cancel_button)) }
        },
        title = { Text(stringResource(R.string.session_reassign_track_title)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The explanation text sits above the search field.
                Text(stringResource(R.string.session_reassign_track_message))
                // Each keystroke updates the query, which filters the list again.
                OutlinedTextField(
                    value = searchQuery.value,
                    onValueChange = { searchQuery.value = it },
                    placeholder = { Text(stringResource(R.string.session_reassign_track_search_hint)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )
                // No tracks at all and no match for the query show different messages.
                if (filtered.isEmpty()) {
                    // The message is drawn in telemetrySilver.
                    Text(
                        stringResource(if (tracks.isEmpty()) R.string.session_reassign_track_empty else R.string.session_reassign_track_no_results),
                        color = telemetrySilver
                    )
                } else {
                    // Caps the list at 320dp so a long track list scrolls inside the dialog.
                    LazyColumn(modifier = Modifier.heightIn(max = 320.dp)) {
                        // Rows are keyed by trackId through the key helper, which casts each entry
                        // to Track.
                        items(
                            count = filtered.size,
                            key = SessionReassignTrackItemKey({ (it as Track).trackId }, filtered),
                            contentType = SessionReassignTrackItemContentType(SessionReassignTrackDefaultContentType, filtered)
                        ) { index ->
                            SessionReassignTrackItem(filtered, index, lang, onTrackSelected)
                        }
                    }
                }
            }
        }
    )
}
