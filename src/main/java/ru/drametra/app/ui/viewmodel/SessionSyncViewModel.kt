/*
 * Connects the UI to session synchronization. Plain sync, conflict resolution and forced sync are
 * passed to the injected repository on the IO dispatcher. When that repository also implements the
 * streaming interface, its event stream is folded into one SyncProgressData state. Each event
 * copies the previous progress and changes only the fields it carries. SyncComplete and SyncError
 * clear the streaming flag, so a new run or retry can start. syncState and conflicts come straight
 * from the repository without being transformed.
 */
package ru.drametra.app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.drametra.app.R
import ru.drametra.app.data.model.ConflictResolution
import ru.drametra.app.data.model.SessionConflict
import ru.drametra.app.data.model.SessionSyncEvent
import ru.drametra.app.data.repository.BaseSessionSyncRepository
import ru.drametra.app.data.repository.SessionStreamingSyncRepository
import ru.drametra.app.ui.util.UiText

/**
 * ViewModel для управления синхронизацией сессий
 */
@HiltViewModel
class SessionSyncViewModel @Inject constructor(
    private val sessionSyncRepository: BaseSessionSyncRepository
) : ViewModel() {

    /**
     * The safe cast gives null when the injected repository has no streaming support. In that case
     * startStreamingSync returns at once and stopStreamingSync only resets local state.
     */
    private val streamingRepository: SessionStreamingSyncRepository? =
        sessionSyncRepository as? SessionStreamingSyncRepository

    // Состояние синхронизации
    val syncState: StateFlow<BaseSessionSyncRepository.SyncState> = sessionSyncRepository.syncState
    /**
     * This is the repository's own flow, exposed as is. Clearing or resolving conflicts shows up
     * here only if the repository updates it.
     */
    val conflicts: StateFlow<List<SessionConflict>> = sessionSyncRepository.conflicts
    
    // События стриминга (если поддерживается)
    val syncEvents: SharedFlow<SessionSyncEvent> = streamingRepository?.syncEvents ?: MutableSharedFlow<SessionSyncEvent>().asSharedFlow()

    // UI состояния
    private val _isStreaming = MutableStateFlow(false)
    /**
     * Besides driving the UI, this flag is the guard that stops startStreamingSync from launching
     * a second collector.
     */
    val isStreaming: StateFlow<Boolean> = _isStreaming.asStateFlow()

    /**
     * Progress accumulates across events through copy. Any field an event does not set keeps its
     * value from earlier events in the same run.
     */
    private val _syncProgress = MutableStateFlow(SyncProgressData())
    val syncProgress: StateFlow<SyncProgressData> = _syncProgress.asStateFlow()

    /**
     * Запускает обычную синхронизацию сессий
     */
    fun syncSessions() {
        // The job belongs to viewModelScope, so it is cancelled when the ViewModel is cleared, and
        // nothing waits for its result.
        viewModelScope.launch(Dispatchers.IO) {
            sessionSyncRepository.syncSessions()
        }
    }

    /**
     * Запускает стриминговую синхронизацию сессий (если поддерживается)
     */
    fun startStreamingSync() {
        // Calls made while a stream is marked active are ignored, as are all calls when streaming
        // is unsupported.
        if (streamingRepository == null || _isStreaming.value) return
        
        _isStreaming.value = true
        // Resetting before the launch drops counts, errors and canRetry left over from a previous
        // run.
        _syncProgress.value = SyncProgressData()
        
        viewModelScope.launch(Dispatchers.IO) {
            // The launched Job is not stored. Collection here ends only when the flow completes or
            // viewModelScope is cancelled.
            streamingRepository.startStreamingSync().collect { event ->
                when (event) {
                    is SessionSyncEvent.SyncStarted -> {
                        _syncProgress.value = _syncProgress.value.copy(
                            status = UiText.Res(R.string.session_sync_status_starting)
                        )
                    }
                    
                    is SessionSyncEvent.SyncAccepted -> {
                        _syncProgress.value = _syncProgress.value.copy(
                            status = UiText.Res(R.string.session_sync_status_accepted)
                        )
                    }
                    
                    is SessionSyncEvent.SessionsReceived -> {
                        // Here the batch counter goes into the session fields. For example, batch
                        // 2 of 5 holding 40 sessions shows 2 of 5, with status arguments 40, 2 and
                        // 5.
                        _syncProgress.value = _syncProgress.value.copy(
                            sessionsProcessed = event.batchNumber,
                            totalSessions = event.totalBatches,
                            status = UiText.Res(R.string.session_sync_status_sessions_received, listOf(event.sessions.size, event.batchNumber, event.totalBatches))
                        )
                    }
                    
                    is SessionSyncEvent.ConflictsDetected -> {
                        _syncProgress.value = _syncProgress.value.copy(
                            conflictsFound = event.conflicts.size,
                            status = UiText.Res(R.string.session_sync_status_conflicts_detected, listOf(event.conflicts.size))
                        )
                    }
                    
                    is SessionSyncEvent.SyncProgress -> {
                        // The operation names are matched as exact strings. Any unknown value
                        // falls back to the generic syncing text.
                        _syncProgress.value = _syncProgress.value.copy(
                            sessionsProcessed = event.sessionsProcessed,
                            totalSessions = event.totalSessions,
                            conflictsFound = event.conflictsFound,
                            status = when (event.currentOperation) {
                                "downloading" -> UiText.Res(R.string.session_sync_status_downloading)
                                "uploading" -> UiText.Res(R.string.session_sync_status_uploading)
                                "resolving_conflicts" -> UiText.Res(R.string.session_sync_status_resolving_conflicts)
                                else -> UiText.Res(R.string.session_sync_status_syncing)
                            }
                        )
                    }
                    
                    is SessionSyncEvent.SyncComplete -> {
                        // Both fields get uploaded plus downloaded, so 3 uploads and 7 downloads
                        // show as 10 of 10.
                        _syncProgress.value = _syncProgress.value.copy(
                            sessionsProcessed = event.stats.sessionsUploaded + event.stats.sessionsDownloaded,
                            totalSessions = event.stats.sessionsUploaded + event.stats.sessionsDownloaded,
                            conflictsFound = event.stats.conflictsDetected,
                            status = if (event.success) {
                                UiText.Res(R.string.session_sync_status_complete_success)
                            } else {
                                UiText.Res(R.string.session_sync_status_complete_error)
                            }
                        )
                        // Clearing the flag re-enables startStreamingSync and retrySync for the
                        // next run.
                        _isStreaming.value = false
                    }
                    
                    is SessionSyncEvent.SyncError -> {
                        // The raw error message goes into both the formatted status and the error
                        // field. Counts from earlier events are kept.
                        _syncProgress.value = _syncProgress.value.copy(
                            status = UiText.Res(R.string.session_sync_error_prefix, listOf(event.errorMessage)),
                            error = UiText.Dynamic(event.errorMessage),
                            canRetry = event.canRetry
                        )
                        _isStreaming.value = false
                    }
                }
            }
        }
    }

    /**
     * Останавливает стриминговую синхронизацию
     */
    fun stopStreamingSync() {
        // For a non-streaming repository nothing is called, and only the local flag and progress
        // are reset.
        streamingRepository?.stopSync()
        _isStreaming.value = false
        // Progress returns to its defaults, which also discards any shown error and the canRetry
        // value.
        _syncProgress.value = SyncProgressData()
    }

    /**
     * Перезапускает синхронизацию после ошибки
     */
    fun retrySync() {
        // Retry starts only when no stream is marked active. startStreamingSync repeats this check
        // and also requires streaming support.
        if (!_isStreaming.value) {
            startStreamingSync()
        }
    }

    /**
     * Разрешает конфликт
     */
    fun resolveConflict(sessionId: Long, resolution: ConflictResolution) {
        viewModelScope.launch(Dispatchers.IO) {
            // The caller gets nothing back from this call, because the result stays inside the
            // launched coroutine.
            sessionSyncRepository.resolveConflict(sessionId, resolution)
        }
    }

    /**
     * Принудительно синхронизирует конкретную сессию
     */
    fun forceSyncSession(sessionId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            sessionSyncRepository.forceSyncSession(sessionId)
        }
    }

    /**
     * Очищает список конфликтов
     */
    fun clearConflicts() {
        // Unlike the other repository calls, this one runs synchronously on the caller's thread,
        // without a coroutine.
        sessionSyncRepository.clearConflicts()
    }

    /**
     * Получает количество несинхронизированных сессий
     */
    suspend fun getUnsyncedSessionsCount(): Int {
        // The call suspends in the caller's context. No dispatcher switch happens here, so the
        // caller picks the thread.
        return sessionSyncRepository.getUnsyncedSessionsCount()
    }
}
