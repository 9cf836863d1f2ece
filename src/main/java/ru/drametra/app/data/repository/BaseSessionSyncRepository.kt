package ru.drametra.app.data.repository

import android.content.SharedPreferences
import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.drametra.app.data.converter.SessionConverter
import ru.drametra.app.data.database.SessionDao
import ru.drametra.app.data.model.ConflictResolution
import ru.drametra.app.data.model.ConflictType
import ru.drametra.app.data.model.Session
import ru.drametra.app.data.model.SessionConflict
import session.v1.SessionOuterClass
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Random
import java.util.UUID

/**
 * Base class for Session Sync repositories with common synchronization logic
 */
abstract class BaseSessionSyncRepository(
    internal val sessionDao: SessionDao,
    protected val sharedPreferences: SharedPreferences,
    protected val gson: Gson
) {
    companion object {
        protected const val TAG = "BaseSessionSync"
        const val LAST_SYNC_KEY = "session_last_sync"
        private const val NEXT_SYNC_KEY = "session_next_sync"
    }

    // Public API - each repository implements it differently
    abstract suspend fun syncSessions(): Result<Unit>

    // Common state management
    internal val _syncState = MutableStateFlow<SyncState>(SyncState.Idle)
    /**
     * Read-only view. Only subclasses update _syncState.
     */
    val syncState: StateFlow<SyncState> = _syncState.asStateFlow()

    protected val _conflicts = MutableStateFlow<List<SessionConflict>>(emptyList())
    val conflicts: StateFlow<List<SessionConflict>> = _conflicts.asStateFlow()

    sealed class SyncState {
        object Idle : SyncState()
        object Syncing : SyncState()
        data class Success(val syncedCount: Int) : SyncState()
        object NotAuthenticated : SyncState()
        object Disabled : SyncState()
        data class Error(val message: String) : SyncState()
        data class ConflictsDetected(val conflicts: List<SessionConflict>) : SyncState()
    }

    /**
     * Get last sync timestamp
     */
    protected fun getLastSyncTime(): LocalDateTime? {
        // The stored value is epoch seconds written by saveLastSyncTime, read back as UTC. -1 is
        // the "never synced" default, so that case returns null.
        val millis = sharedPreferences.getLong(LAST_SYNC_KEY, -1L)
        return if (millis != -1L) {
            LocalDateTime.ofEpochSecond(millis, 0, java.time.ZoneOffset.UTC)
        } else {
            null
        }
    }

    /**
     * Save last sync timestamp
     */
    internal fun saveLastSyncTime(time: LocalDateTime?) {
        // A null time writes nothing, so the previous stored value stays as it was.
        if (time != null) {
            val epochSeconds = time.toEpochSecond(java.time.ZoneOffset.UTC)
            sharedPreferences.edit()
                .putLong(LAST_SYNC_KEY, epochSeconds)
                .apply()
            Log.d(TAG, "Saved last sync time: $time")
        }
    }

    /**
     * Avoid storing remote sessions as RECORDING: such a status is replaced with FINISHED.
     */
    private fun safeRemoteStatus(remoteStatus: String): String {
        // Only the exact string "RECORDING" is replaced. Null and every other status pass through
        // unchanged.
        return if (remoteStatus == "RECORDING") "FINISHED" else remoteStatus
    }

    /**
     * @return status-safe копия в паре с флагом, был ли статус заменён.
     */
    private fun Session.withSafeRemoteStatus(): Pair<Session, Boolean> {
        val safeStatus = safeRemoteStatus(status)
        // The flag is true only when the status really changed. Callers use it to decide whether
        // the saved row must be pushed back to the server.
        return copy(status = safeStatus) to (safeStatus != status)
    }

    /**
     * Наполняет данными финализации из существующей локальной записи — endTime (берёт локальный,
     * либо удалённый, если локального endTime ещё нет), bestLapTime (берёт локальный либо удалённый)
     * и totalLaps (берёт максимум из двух — локального и удалённого). Используется, когда статус
     * удалённой сессии RECORDING был заменён на FINISHED, чтобы не терять локальные данные заезда.
     */
    private fun Session.withLocalCompletionData(localSession: Session): Session {
        // Local values win when present. totalLaps takes the larger count, e.g. local 12 and
        // remote 9 give 12, so laps recorded locally are kept.
        return copy(
            endTime = localSession.endTime ?: this.endTime,
            bestLapTime = localSession.bestLapTime ?: this.bestLapTime,
            totalLaps = maxOf(localSession.totalLaps, this.totalLaps)
        )
    }

    /**
     * Process remote changes from server
     */
    protected suspend fun processRemoteChanges(
        remoteChanges: List<SessionOuterClass.Session>,
        detectConflicts: Boolean = true
    ) {
        Log.d(TAG, "Processing ${remoteChanges.size} remote changes")

        // Each remote entry goes through these checks in order: remote deleted, then local
        // deleted, then unsynced version mismatch, then plain update. The first match decides what
        // happens.
        for (remoteProto in remoteChanges) {
            val remoteSession = SessionConverter.fromProto(remoteProto)

            // ALWAYS find local session by UUID first, then by serverId
            var localSession = remoteSession.uuid?.let {
                // The lookup includes deleted rows, so a local tombstone still matches and is not
                // recreated as a new session.
                sessionDao.getSessionByUUIDIncludingDeleted(it)
            }

            // If not found by UUID, try by serverId
            if (localSession == null && remoteSession.serverId != null) {
                localSession = sessionDao.getSessionByServerIdIncludingDeleted(remoteSession.serverId)
            }

            if (localSession != null) {
                // Session exists locally
                if (remoteSession.isDeleted) {
                    // The deletion is taken as already synced (needsSync = false), so it is not
                    // sent back to the server.
                    if (!localSession.isDeleted) {
                        // Remote says deleted, but the local copy is not deleted yet => mark it deleted locally
                        sessionDao.updateSession(
                            localSession.copy(
                                isDeleted = true,
                                needsSync = false,
                                lastSyncedAt = LocalDateTime.now()
                            )
                        )
                        Log.d(TAG, "Marked local session as deleted from remote: ${localSession.uuid}")
                    } else {
                        // Both think it's deleted => safe to mark as synced
                        sessionDao.updateSession(
                            localSession.copy(
                                needsSync = false,
                                lastSyncedAt = LocalDateTime.now()
                            )
                        )
                        Log.d(TAG, "Both local and remote are deleted, marking as synced: ${localSession.uuid}")
                    }
                } else if (localSession.isDeleted) {
                    // Local session is deleted but server still has it - this is a CONFLICT
                    // Don't restore by default - ask user what to do
                    val conflict = SessionConflict(
                        sessionId = localSession.id,
                        localSession = localSession,
                        remoteSession = remoteSession,
                        conflictType = ConflictType.DELETED_LOCALLY
                    )
                    // Conflicts are appended and not deduplicated. resolveConflict later removes
                    // every entry with the same sessionId.
                    _conflicts.value = _conflicts.value + conflict
                    Log.d(TAG, "Detected delete conflict for session: ${localSession.uuid}")
                } else if (detectConflicts && localSession.needsSync && localSession.version != remoteSession.version) {
                    // This session has local changes that weren't synced yet
                    // Both local and remote versions are different - CONFLICT!
                    val conflict = SessionConflict(
                        sessionId = localSession.id,
                        localSession = localSession,
                        remoteSession = remoteSession,
                        conflictType = ConflictType.VERSION_MISMATCH
                    )
                    // The local row is left untouched until the user resolves the conflict.
                    _conflicts.value = _conflicts.value + conflict

                    Log.d(TAG, "Detected conflict for session: ${localSession.uuid}")
                } else {
                    // No local changes or versions match
                    if (remoteSession.version > localSession.version) {
                        // Reached only when the remote version is strictly newer. Equal or older
                        // remote versions never overwrite local data.
                        val (safeRemoteSession, statusFixed) = remoteSession.withSafeRemoteStatus()
                        // Completion data is merged only when the status was replaced, since only
                        // then could local finish data be lost.
                        var sessionToSave = if (statusFixed) {
                            safeRemoteSession.withLocalCompletionData(localSession)
                        } else {
                            safeRemoteSession
                        }
                        // A replaced status has to be pushed back to the server
                        sessionToSave = sessionToSave.copy(
                            id = localSession.id,
                            needsSync = statusFixed,
                            lastSyncedAt = LocalDateTime.now()
                        )
                        // id is forced to the local row id so the update hits the existing record.
                        // needsSync stays true only if the status had to be replaced.
                        sessionDao.updateSession(sessionToSave)
                        if (statusFixed) {
                            Log.w(TAG, "Remote session ${localSession.uuid} had RECORDING status but no local context — stored as FINISHED")
                        } else {
                            Log.d(TAG, "Updated local session from remote: ${localSession.uuid}")
                        }
                    } else if (localSession.serverId == null && remoteSession.serverId != null) {
                        // Local session exists, but its serverId was not saved
                        val uuid = remoteSession.uuid ?: localSession.uuid
                        // Adopting needs a uuid from either side. Without one the row is left as
                        // it is and the serverId is not saved.
                        if (uuid != null) {
                            // Adopt the serverId without clearing the pending sync state
                            sessionDao.adoptServerIdPreservingSyncState(
                                sessionId = localSession.id,
                                serverId = remoteSession.serverId,
                                uuid = uuid,
                                version = maxOf(localSession.version, remoteSession.version)
                            )
                            Log.d(TAG, "Adopted serverId for local session id=${localSession.id} without clearing pending data sync")
                        } else {
                            Log.w(TAG, "Cannot adopt serverId for local session id=${localSession.id}: no uuid available")
                        }
                    }
                }
            } else {
                // New session from server (no local version)
                // If server marks as deleted but we don't have it locally, skip it
                if (!remoteSession.isDeleted) {
                    // A new remote session is inserted with lastSyncedAt null. It is marked for
                    // upload only when its RECORDING status was replaced.
                    val (safeRemoteSession, statusFixed) = remoteSession.withSafeRemoteStatus()
                    val newSession = safeRemoteSession.copy(
                        needsSync = statusFixed,
                        lastSyncedAt = null
                    )
                    sessionDao.insertSession(newSession)
                    if (statusFixed) {
                        Log.w(TAG, "Remote session ${newSession.uuid} had RECORDING status but no local context — stored as FINISHED")
                    } else {
                        Log.d(TAG, "Created new session from remote: ${newSession.uuid} (GPS download pending)")
                    }
                } else {
                    Log.d(TAG, "Skipping deleted session from remote (not present locally): ${remoteSession.uuid}")
                }
            }
        }
    }

    /**
     * Process conflicts from server
     */
    protected suspend fun processConflicts(
        conflicts: List<SessionOuterClass.SessionConflict>,
        localIdByUuid: Map<String, Long> = emptyMap()
    ): List<SessionConflict> {
        Log.d(TAG, "Processing ${conflicts.size} conflicts from server")

        // Convert and merge — the local id is resolved through localIdByUuid,
        // conflicts without a resolvable local id are skipped.
        val protoConflicts = conflicts.mapNotNull { conflict ->
            if (!conflict.hasLocalVersion()) {
                // Without a local version there is nothing to map to a local row.
                Log.w(TAG, "Skipping conflict without local version: ${conflict.sessionId}")
                return@mapNotNull null
            }

            // The type is converted first because the remote-version guard below depends on it.
            val convertedConflictType = convertConflictType(conflict.conflictType)

            // TRACK_MISSING conflicts may come without a remote version — the local version
            // is then used for both sides. Skip the hasRemoteVersion guard for them.
            if (!conflict.hasRemoteVersion() && convertedConflictType != ConflictType.TRACK_MISSING) {
                // Every type except TRACK_MISSING needs a remote version.
                Log.w(TAG, "Skipping conflict without remote version: ${conflict.sessionId}")
                return@mapNotNull null
            }

            // The uuid comes from sessionId, else from the local version's id. Empty strings count
            // as missing.
            val conflictUuid = conflict.sessionId.takeIf { it.isNotEmpty() }
                ?: conflict.localVersion.id.takeIf { it.isNotEmpty() }
            val localId = conflictUuid?.let { localIdByUuid[it] }
            
            // Conflicts whose uuid is not in localIdByUuid are dropped. They are never attached to
            // a default id.
            if (localId == null) {
                Log.w(TAG, "Could not resolve local session id for conflict (uuid/serverId=${conflictUuid}); skipping conflict instead of defaulting to sessionId=0")
                return@mapNotNull null
            }
            
            val localSession = SessionConverter.fromProto(conflict.localVersion, localId)
            val remoteSession = if (conflict.hasRemoteVersion()) {
                SessionConverter.fromProto(conflict.remoteVersion)
            } else {
                // With no remote version both sides are the same object, so USE_REMOTE writes the
                // local data back.
                localSession
            }

            SessionConflict(
                sessionId = localSession.id,
                localSession = localSession,
                remoteSession = remoteSession,
                conflictType = convertedConflictType
            )
        }
        
        // Appended to the conflicts already held, including those found in processRemoteChanges.
        _conflicts.value = _conflicts.value + protoConflicts
        return protoConflicts
    }
    
    /**
     * Convert proto ConflictType to local ConflictType
     */
    internal fun convertConflictType(protoType: SessionOuterClass.ConflictType): ConflictType {
        // CONCURRENT_UPDATE and any unknown type fold into VERSION_MISMATCH. SERVER_ERROR maps to
        // TRACK_MISSING.
        return when (protoType) {
            SessionOuterClass.ConflictType.CONFLICT_TYPE_VERSION_MISMATCH -> ConflictType.VERSION_MISMATCH
            SessionOuterClass.ConflictType.CONFLICT_TYPE_CONCURRENT_UPDATE -> ConflictType.VERSION_MISMATCH
            SessionOuterClass.ConflictType.CONFLICT_TYPE_DELETE_UPDATE -> ConflictType.DELETED_LOCALLY
            SessionOuterClass.ConflictType.CONFLICT_TYPE_SERVER_ERROR -> ConflictType.TRACK_MISSING
            else -> ConflictType.VERSION_MISMATCH
        }
    }

    /**
     * Mark local session changes as synced
     */
    protected suspend fun markLocalChangesAsSynced(sessions: List<Session>) {
        // One DAO call per session, each stamped with its own now().
        sessions.forEach { session ->
            sessionDao.markAsSynced(session.id, LocalDateTime.now())
        }
    }

    /**
     * Resolve conflict based on user choice
     */
    suspend fun resolveConflict(sessionId: Long, resolution: ConflictResolution): Result<Unit> {
        return try {
            Log.d(TAG, "Resolving conflict for session $sessionId with resolution $resolution")
            
            // Takes the first entry with this sessionId. The state flow changes only after the
            // database writes succeed.
            val conflict = _conflicts.value.find { it.sessionId == sessionId }
            
            if (conflict == null) {
                Log.w(TAG, "Conflict not found for session $sessionId")
                return Result.failure(Exception("Conflict not found"))
            }
            
            when (resolution) {
                // version is kept as is. Only needsSync and lastModifiedAt change, so the next
                // sync uploads this copy.
                ConflictResolution.USE_LOCAL -> {
                    // Keep local version, mark for sync to update server
                    val localSession = conflict.localSession.copy(
                        needsSync = true,
                        updatedAt = LocalDateTime.now()
                    )
                    sessionDao.updateSession(localSession)
                    Log.d(TAG, "Using local version for session $sessionId")
                }

                ConflictResolution.USE_REMOTE -> {
                    // Use remote version, overwrite local
                    val (safeRemoteSession, statusFixed) = conflict.remoteSession.withSafeRemoteStatus()
                    // The remote data takes over the local row id, so the existing record is
                    // overwritten and no new one is inserted.
                    val remoteSession = safeRemoteSession.copy(
                        id = sessionId,
                        needsSync = statusFixed,
                        lastSyncedAt = LocalDateTime.now()
                    )
                    sessionDao.updateSession(remoteSession)
                    if (statusFixed) {
                        Log.w(TAG, "Remote session ${remoteSession.uuid} had RECORDING status but no local context — stored as FINISHED")
                    }
                    Log.d(TAG, "Using remote version for session $sessionId")
                }

                // The copy is inserted before the original row is overwritten. If the overwrite
                // throws, the copy stays saved and the conflict stays in the list.
                ConflictResolution.CREATE_COPY -> {
                    // Create a copy with local data, keep server version as original
                    val localCopy = conflict.localSession.copy(
                        id = 0, // New ID for copy
                        uuid = UUID.randomUUID().toString(), // Generate new UUID
                        name = "${conflict.localSession.name} (копия)",
                        needsSync = true,
                        version = 1,
                        updatedAt = LocalDateTime.now(),
                        createdAt = LocalDateTime.now()
                    )
                    sessionDao.insertSession(localCopy)
                    
                    // Overwrite local with server version
                    val (safeRemoteSession, statusFixed) = conflict.remoteSession.withSafeRemoteStatus()
                    val remoteSession = safeRemoteSession.copy(
                        id = sessionId,
                        needsSync = statusFixed,
                        lastSyncedAt = LocalDateTime.now()
                    )
                    sessionDao.updateSession(remoteSession)
                    if (statusFixed) {
                        Log.w(TAG, "Remote session ${remoteSession.uuid} had RECORDING status but no local context — stored as FINISHED")
                    }
                    Log.d(TAG, "Created copy for session $sessionId, new UUID: ${localCopy.uuid}")
                }
            }
            
            // Remove conflict from list
            // This runs only after all database writes succeeded. On an exception the conflict
            // list is left unchanged.
            _conflicts.update { list -> list.filterNot { it.sessionId == sessionId } }
            
            // If no more conflicts, update sync state
            if (_conflicts.value.isEmpty() && _syncState.value is SyncState.ConflictsDetected) {
                // The success count is always 1 here, whatever number of conflicts was resolved
                // overall.
                _syncState.value = SyncState.Success(1)
            }

            Result.success(Unit)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to resolve conflict for session $sessionId", e)
            Result.failure(e)
        }
    }

    /**
     * Clear all conflicts
     */
    fun clearConflicts() {
        _conflicts.value = emptyList()
        // Other states such as Error or Success are kept. Only a ConflictsDetected state is reset
        // to Idle.
        if (_syncState.value is SyncState.ConflictsDetected) {
            _syncState.value = SyncState.Idle
        }
    }

    /**
     * Get pending sync count
     */
    suspend fun getUnsyncedSessionsCount(): Int {
        // A DAO failure is reported as 0 pending sessions and does not throw.
        return try {
            sessionDao.getUnsyncedCount()
        } catch (e: Exception) {
            Log.e(TAG, "Failed to get unsynced sessions count", e)
            0
        }
    }

    /**
     * Force sync of specific session
     */
    suspend fun forceSyncSession(sessionId: Long): Result<Unit> {
        return try {
            Log.d(TAG, "Force syncing session $sessionId")
            // The session is flagged first, so the full sync below picks it up. Its Result is
            // returned as is.
            sessionDao.markForSync(sessionId)
            
            // Trigger full sync
            syncSessions()
        } catch (e: Exception) {
            Log.e(TAG, "Failed to force sync session $sessionId", e)
            Result.failure(e)
        }
    }

    /**
     * Schedule next daily sync at random time
     */
    fun scheduleNextDailySync(): LocalDateTime {
        // Local wall-clock time. It is stored as if it were UTC and getNextSyncTime reads it back
        // the same way, so the round trip stays consistent.
        val now = LocalDateTime.now()
        
        // Generate random time for today or tomorrow
        val random = java.util.Random()
        val randomHour = random.nextInt(24) // 0-23
        val randomMinute = random.nextInt(60) // 0-59
        
        // Example: now 10:00 and a random 03:15 gives today 03:15, which has passed, so tomorrow
        // 03:15 is used. A time later than now stays today.
        var nextSync = now.withHour(randomHour).withMinute(randomMinute).withSecond(0).withNano(0)
        
        // If the time has already passed today, schedule for tomorrow
        if (nextSync.isBefore(now)) {
            nextSync = nextSync.plusDays(1)
        }
        
            sharedPreferences.edit()
                .putLong(
                    NEXT_SYNC_KEY,
                    nextSync.toEpochSecond(java.time.ZoneOffset.UTC)
                )
                .apply()
        
        Log.d(TAG, "Scheduled next daily sync at: $nextSync")
        return nextSync
    }
    
    /**
     * Get next scheduled sync time
     */
    fun getNextSyncTime(): LocalDateTime? {
        // Default 0. Any non-positive stored value counts as "not scheduled".
        val millis = sharedPreferences.getLong(NEXT_SYNC_KEY, 0L)
        return if (millis > 0) {
            LocalDateTime.ofEpochSecond(millis, 0, java.time.ZoneOffset.UTC)
        } else {
            null
        }
    }
    
    /**
     * Check if it's time for next sync
     */
    fun shouldPerformDailySync(): Boolean {
        val nextSync = getNextSyncTime()
        // The first call only schedules and returns false, so the first daily sync waits for the
        // random time.
        if (nextSync == null) {
            // First time, schedule sync
            scheduleNextDailySync()
            return false
        }
        
        val now = LocalDateTime.now()
        // Inclusive: a sync is due from the scheduled instant onward.
        return now.isAfter(nextSync) || now.isEqual(nextSync)
    }
}
