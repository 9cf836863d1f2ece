/*
 * Holds the state of a session history screen as read-only StateFlows backed by private mutable
 * ones. Construction starts independent coroutines that collect sessions and tracks, and read the
 * current user and the user's teams once. Sharing changes go to the session service over gRPC, and
 * the team list the server returns is written back through the local repository. Deleting a
 * session or moving it to another track starts a session sync only when the session has a userId.
 */
package ru.drametra.app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import profile.v1.ProfileOuterClass
import ru.drametra.app.analytics.ProductAnalytics
import ru.drametra.app.data.auth.storage.AuthStorage
import ru.drametra.app.data.model.Session
import ru.drametra.app.data.model.Track
import ru.drametra.app.data.repository.BaseSessionSyncRepository
import ru.drametra.app.data.repository.SessionRepository
import ru.drametra.app.data.repository.TeamRepository
import ru.drametra.app.data.repository.TrackRepository
import ru.drametra.app.domain.cta.SessionCtaManager
import session.v1.SessionOuterClass
import session.v1.SessionServiceGrpcKt

@HiltViewModel
class SessionsHistoryViewModel @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val settingsRepository: SettingsRepository,
    private val trackRepository: TrackRepository,
    private val sessionSyncRepository: BaseSessionSyncRepository,
    private val teamRepository: TeamRepository,
    private val authStorage: AuthStorage,
    private val sessionServiceClient: SessionServiceGrpcKt.SessionServiceCoroutineStub,
    private val sessionCtaManager: SessionCtaManager,
    private val productAnalytics: ProductAnalytics
) : ViewModel() {

    private val _isLoading = MutableStateFlow(false)
    /**
     * Set to true when each loadSessions collection starts, and back to false on the first
     * emission or on failure.
     */
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _sessions = MutableStateFlow<List<Session>>(emptyList())
    val sessions: StateFlow<List<Session>> = _sessions

    // Кэш для названий треков
    private val _trackNames = MutableStateFlow<Map<String, String>>(emptyMap())
    /**
     * Maps trackId to track name. If two tracks share a trackId, associate keeps the last one.
     */
    val trackNames: StateFlow<Map<String, String>> = _trackNames.asStateFlow()

    // Кэш для списка всех треков
    private val _tracks = MutableStateFlow<List<Track>>(emptyList())
    val tracks: StateFlow<List<Track>> = _tracks.asStateFlow()

    // ID текущего пользователя
    private val _currentUserId = MutableStateFlow<String?>(null)
    /**
     * Stays null if reading the auth state fails or the traits carry neither id nor email.
     */
    val currentUserId: StateFlow<String?> = _currentUserId.asStateFlow()

    // Список команд пользователя
    private val _userTeams = MutableStateFlow<List<ProfileOuterClass.TeamInfo>>(emptyList())
    val userTeams: StateFlow<List<ProfileOuterClass.TeamInfo>> = _userTeams.asStateFlow()
    
    // Ошибки при добавлении/удалении команд
    private val _sharingError = MutableStateFlow<String?>(null)
    /**
     * Cleared at the start of every sharing call and by clearSharingError. Set to the exception
     * message when a call fails, so it may itself be null.
     */
    val sharingError: StateFlow<String?> = _sharingError.asStateFlow()
    
    // Состояние процесса добавления/удаления команд
    private val _isSharingInProgress = MutableStateFlow(false)
    val isSharingInProgress: StateFlow<Boolean> = _isSharingInProgress.asStateFlow()

    /**
     * Each load runs in its own coroutine, so their results arrive in no fixed order.
     */
    init {
        loadSessions()
        loadCurrentUser()
        loadTeams()
        // Загружаем треки при инициализации
        viewModelScope.launch {
            try {
                // The collection runs for the life of viewModelScope, and each emission replaces
                // both caches together. After an exception both caches are emptied and collection
                // is not restarted.
                trackRepository.allTracks.collect { tracks ->
                    val namesMap = tracks.associate { it.trackId to it.name }
                    _trackNames.value = namesMap
                    _tracks.value = tracks
                }
            } catch (e: Exception) {
                _trackNames.value = emptyMap()
                _tracks.value = emptyList()
            }
        }
    }

    /**
     * Records the CTA action with the manager first, then sends the analytics event.
     */
    fun onWebCtaTargetAction() {
        sessionCtaManager.onTargetAction()
        productAnalytics.trackWebCtaClicked()
    }

    private fun loadCurrentUser() {
        viewModelScope.launch {
            try {
                // first() reads only the current auth state, so later logins or logouts do not
                // update currentUserId.
                val authState = authStorage.authState.first()
                // With traits id null and email "a@b", userId is "a@b". With traits null, userId
                // is null.
                val userId = authState.traits?.id ?: authState.traits?.email
                _currentUserId.value = userId
            } catch (e: Exception) {
                // Игнорируем ошибки
            }
        }
    }
    
    private fun loadTeams() {
        viewModelScope.launch {
            try {
                // Loaded only once, at construction. A failure leaves an empty list, which looks
                // the same as having no teams.
                val teams = teamRepository.getMyTeams()
                _userTeams.value = teams
            } catch (e: Exception) {
                _userTeams.value = emptyList()
            }
        }
    }

    /**
     * Keeps the running sessions collection so that the next loadSessions call can cancel it.
     */
    private var sessionsJob: Job? = null

    /**
     * Each call launches a new collection in viewModelScope. refreshSessions goes through here
     * too, so the previous collection is cancelled before the new one starts.
     */
    fun loadSessions() {
        android.util.Log.d("SessionsHistoryViewModel", "loadSessions() called")
        // Cancelling first keeps two collectors from writing _sessions at the same time.
        sessionsJob?.cancel()
        sessionsJob = viewModelScope.launch {
            _isLoading.value = true
            android.util.Log.d("SessionsHistoryViewModel", "Starting to collect sessions from Flow")
            try {
                sessionRepository.getAllSessions().collect { sessionList ->
                    android.util.Log.d("SessionsHistoryViewModel", "Received ${sessionList.size} sessions from Flow")
                    // Newest first. For startTimes 100, 300 and 200 the order becomes 300, 200,
                    // 100.
                    val sorted = sessionList.sortedByDescending { it.startTime }
                    _sessions.value = sorted
                    _isLoading.value = false    // обнуляется по каждой эмиссии Flow, не после collect
                }
            } catch (e: Exception) {
                // Cancellation caused by a later loadSessions call is rethrown, so it does not
                // clear the list or log an error.
                if (e is CancellationException) throw e
                android.util.Log.e("SessionsHistoryViewModel", "Error loading sessions", e)
                _sessions.value = emptyList()
                _isLoading.value = false
            }
        }
    }

    fun addTeamToSession(session: Session, teamId: String) {
        // Runs on the IO dispatcher. Writing StateFlow values from there is allowed because
        // MutableStateFlow is thread-safe.
        viewModelScope.launch(Dispatchers.IO) {
            _isSharingInProgress.value = true
            _sharingError.value = null
            try {
                // Uses serverId first and falls back to uuid. If both are null the call ends
                // quietly: no error is set, and finally still resets isSharingInProgress.
                val sessionServerId = session.serverId ?: session.uuid
                if (sessionServerId == null) {
                    return@launch
                }
                
                val request = SessionOuterClass.UpdateSessionSharingRequest.newBuilder()
                    .setSessionId(sessionServerId)
                    .addAddTeamIds(teamId)
                    .build()
                
                // A failed RPC throws here. Its message goes to sharingError and the local session
                // is left unchanged.
                val response = sessionServiceClient.updateSessionSharing(request)
                
                // Обновляем локальную сессию
                val updatedSession = session.copy(
                    sharedWithTeamIds = response.session.sharedWithTeamIdsList.toList()
                )
                // The local copy takes the server's full team list rather than adding teamId
                // itself, so it matches whatever the server holds.
                sessionRepository.updateSession(updatedSession)
            } catch (e: Exception) {
                android.util.Log.e("SessionsHistoryViewModel", "Failed to add team to session", e)
                _sharingError.value = e.message
            } finally {
                _isSharingInProgress.value = false
            }
        }
    }
    
    /**
     * Works the same way as addTeamToSession, except that the request lists teamId under the teams
     * to remove.
     */
    fun removeTeamFromSession(session: Session, teamId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _isSharingInProgress.value = true
            _sharingError.value = null
            try {
                val sessionServerId = session.serverId ?: session.uuid
                if (sessionServerId == null) {
                    return@launch
                }
                
                val request = SessionOuterClass.UpdateSessionSharingRequest.newBuilder()
                    .setSessionId(sessionServerId)
                    .addRemoveTeamIds(teamId)
                    .build()
                
                val response = sessionServiceClient.updateSessionSharing(request)
                
                // Обновляем локальную сессию
                val updatedSession = session.copy(
                    sharedWithTeamIds = response.session.sharedWithTeamIdsList.toList()
                )
                sessionRepository.updateSession(updatedSession)
            } catch (e: Exception) {
                android.util.Log.e("SessionsHistoryViewModel", "Failed to remove team from session", e)
                _sharingError.value = e.message
            } finally {
                _isSharingInProgress.value = false
            }
        }
    }
    
    /**
     * Lets the UI dismiss a shown sharing error. The next sharing call clears the error anyway.
     */
    fun clearSharingError() {
        _sharingError.value = null
    }

    fun deleteSession(session: Session) {
        viewModelScope.launch {
            try {
                // The local delete comes first. If it throws, no sync is started.
                sessionRepository.deleteSession(session)
                
                // Если у сессии есть пользователь, запускаем синхронизацию
                if (session.userId != null) {
                    android.util.Log.d("SessionsHistoryViewModel", "Session deleted, triggering sync")
                    // Launched as a child coroutine on IO, so a sync failure is logged on its own
                    // and is not reported as a delete error.
                    launch(Dispatchers.IO) {
                        try {
                            sessionSyncRepository.syncSessions()
                        } catch (e: Exception) {
                            android.util.Log.e("SessionsHistoryViewModel", "Sync failed after session deletion", e)
                        }
                    }
                }
            } catch (e: Exception) {
                android.util.Log.e("SessionsHistoryViewModel", "Error deleting session", e)
            }
        }
    }

    /**
     * Переносит сессию-сироту на существующий трек.
     */
    fun reassignTrack(session: Session, newTrackId: String) {
        viewModelScope.launch {
            try {
                // If the reassignment fails, the coroutine returns and no sync runs.
                sessionRepository.reassignSessionTrack(session.id, newTrackId)
            } catch (e: Exception) {
                android.util.Log.e("SessionsHistoryViewModel", "Error reassigning track for orphaned session", e)
                return@launch
            }
            // Запускаем синхронизацию после переназначения трека
            if (session.userId == null) return@launch
            try {
                // Unlike deleteSession, the sync runs in sequence inside the same coroutine via
                // withContext.
                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                    sessionSyncRepository.syncSessions()
                }
            } catch (e: Exception) {
                android.util.Log.e("SessionsHistoryViewModel", "Sync failed after track reassignment", e)
            }
        }
    }

    fun refreshSessions() {
        // Simply restarts the collection through loadSessions, which cancels the previous one.
        loadSessions()
    }

    /**
     * Получает читаемое название трека по trackId
     */
    fun getTrackDisplayName(trackId: String): String {
        // Falls back to the raw trackId when no name is cached, for example before tracks have
        // loaded: an unknown id "abc" returns "abc".
        return _trackNames.value[trackId] ?: trackId
    }
}
