/*
 * Renders one row of the sessions history list. It looks up the session by index, works out from
 * the signed-in user whether the row is the user's own and may be edited, and builds click
 * callbacks for SessionCard. Deleting and forced sync go straight to the view models. Sharing and
 * reassigning only write the session id into MutableState holders supplied by the caller.
 */
package ru.drametra.app.ui.screen

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import ru.drametra.app.data.model.Session
import ru.drametra.app.ui.components.buildSessionWebUrl
import ru.drametra.app.ui.components.shareSessionLink
import ru.drametra.app.ui.viewmodel.SessionSyncViewModel
import ru.drametra.app.ui.viewmodel.SessionsHistoryViewModel

class SessionsHistoryItemContent(
    private val items: List<Session>,
    private val viewModel: SessionsHistoryViewModel,
    private val onSessionClick: (Session) -> Unit,
    private val syncViewModel: SessionSyncViewModel,
    private val context: Context,
    private val isGlobalSyncing: Boolean,
    private val currentUserId: State<String?>,
    private val sharingSessionId: MutableState<Long?>,
    private val reassignSessionId: MutableState<Long?>,
    private val isDebugInfoEnabled: State<Boolean>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val session = items[index]
        val trackDisplayName = viewModel.getTrackDisplayName(session.trackId)
        val currentUser = currentUserId.value
        // isOwnSession is false whenever no user is signed in, whatever the session's userId
        // holds.
        val isOwnSession = currentUser != null && session.userId == currentUser
        // Without a signed-in user every session can be edited
        val canEdit = currentUser == null || isOwnSession
        // Each callback is remembered with its captured values as keys, so the same lambda
        // instance is kept across recompositions until the session or a handler changes.
        val onSessionClickAction = remember(onSessionClick, session) {
            { onSessionClick(session) }
        }
        val onDeleteAction = remember(viewModel, session) { { viewModel.deleteSession(session) } }
        // No sharing happens here: the id is only stored in sharingSessionId.
        val onShareAction = remember(session) { { sharingSessionId.value = session.id } }
        val onSyncAction = remember(syncViewModel, session) { { syncViewModel.forceSyncSession(session.id) } }
        val onReassignAction = remember(session) { { reassignSessionId.value = session.id } }
        val onWebShareAction = remember(session, context, viewModel) {
            {
                // A session without a serverId has no web link, so the action then does nothing.
                val serverId = session.serverId
                if (serverId != null) {
                    shareSessionLink(context, buildSessionWebUrl(serverId)) {
                        viewModel.onWebCtaTargetAction()
                    }
                }
            }
        }
        // The syncing indicator shows only while a global sync runs and this session still needs
        // syncing.
        SessionCard(
            session = session,
            trackTitle = trackDisplayName,
            isOwnSession = isOwnSession,
            showEditControls = canEdit,
            onClick = onSessionClickAction,
            onDelete = onDeleteAction,
            onShare = onShareAction,
            onForceSync = onSyncAction,
            onReassign = onReassignAction,
            onWebShare = onWebShareAction,
            isDebugInfoEnabled = isDebugInfoEnabled.value,
            isSyncing = isGlobalSyncing && session.needsSync
        )
    }
}
