/*
 * Turns each message of a streaming session sync into a SessionSyncEvent on the outer flow and
 * applies its side effects through the repository. The payload a message carries picks the branch.
 * An accepted response sets the shared syncAccepted flag. Session batches hand remote sessions to
 * the repository and rewrite matching entries in localChanges. Conflict batches add TRACK_MISSING
 * ids to orphanedLocalIds. The completion message reads all three to decide which finished
 * sessions get their data uploaded and how each local change is marked in the DAO, so its marking
 * reflects only the batches that came before it.
 */
package ru.drametra.app.data.repository

import android.util.Log
import java.time.LocalDateTime
import kotlinx.coroutines.flow.FlowCollector
import ru.drametra.app.data.converter.SessionConverter
import ru.drametra.app.data.model.ConflictType
import ru.drametra.app.data.model.Session
import ru.drametra.app.data.model.SessionConflict
import ru.drametra.app.data.model.SessionSyncEvent
import ru.drametra.app.data.model.SyncStats
import ru.drametra.app.data.repository.BaseSessionSyncRepository.SyncState
import session.v1.SessionOuterClass
import kotlin.jvm.internal.Ref

/**
 * The flag, the list and the set are passed in from outside and mutated here, so state that must
 * survive from one message to the next lives in these shared objects rather than in the collector.
 */
internal class SyncMessageCollector(
    private val syncAccepted: Ref.BooleanRef,
    private val flow: FlowCollector<SessionSyncEvent>,
    private val repository: SessionStreamingSyncRepository,
    private val localChanges: MutableList<Session>,
    private val orphanedLocalIds: MutableSet<Long>,
) : FlowCollector<SessionOuterClass.SessionSyncMessage> {
    /**
     * Each call handles one message. The when takes the first has-check that matches, in the order
     * written, so a message that carried several payloads would only run its earliest branch.
     */
    override suspend fun emit(value: SessionOuterClass.SessionSyncMessage) {
        Log.d("StreamingSync", "Received message: hasSyncResponse=${value.hasSyncResponse()}, hasSessionBatch=${value.hasSessionBatch()}, hasConflictBatch=${value.hasConflictBatch()}, hasSyncComplete=${value.hasSyncComplete()}, hasSyncError=${value.hasSyncError()}")

        when {
            value.hasSyncResponse() -> {
                val response = value.syncResponse
                if (response.accepted) {
                    syncAccepted.element = true
                    flow.emit(
                        SessionSyncEvent.SyncAccepted(
                            message = response.message,
                            serverBatchSize = response.serverBatchSize,
                        ),
                    )
                    Log.d("StreamingSync", "Sync accepted by server")
                } else {
                    // Throwing here propagates out of emit and ends the upstream collection with
                    // this exception; syncAccepted stays false, so no later completion could mark
                    // anything.
                    throw Exception("Sync rejected: ${response.message}")
                }
            }

            value.hasSessionBatch() -> {
                val batch = value.sessionBatch
                val sessions =
                    batch.sessionsList.map { proto ->
                        SessionConverter.fromProto(proto)
                    }
                // The event goes out before processRemoteSessions runs, so downstream observers
                // see the batch even if processing it then throws.
                flow.emit(
                    SessionSyncEvent.SessionsReceived(
                        sessions = sessions,
                        batchNumber = batch.batchNumber,
                        totalBatches = batch.totalBatches,
                        isLastBatch = batch.isLastBatch,
                    ),
                )
                repository.processRemoteSessions(sessions)

                // Adopt the server's identifiers and the newer version for matching local changes
                sessions.forEach { remote ->
                    val idx =
                        localChanges.indexOfFirst { local ->
                            local.uuid == remote.uuid ||
                                (remote.serverId != null && local.serverId == remote.serverId)
                        }
                    // Only the first local change matching by uuid or serverId is rewritten. For
                    // example, local uuid "a" version 3 and remote uuid "a" with no serverId and
                    // version 5 becomes serverId "a" and version 5. Taking the max means a local
                    // version never moves backwards.
                    if (idx >= 0) {
                        // When the server sends no serverId, the remote uuid is used as the
                        // serverId.
                        val serverId = remote.serverId ?: remote.uuid
                        localChanges[idx] =
                            localChanges[idx].copy(
                                uuid = remote.uuid,
                                serverId = serverId,
                                version = maxOf(localChanges[idx].version, remote.version),
                            )
                    }
                }
            }

            value.hasConflictBatch() -> {
                val batch = value.conflictBatch
                val conflicts =
                    batch.conflictsList.mapNotNull { conflict ->
                        if (conflict.hasLocalVersion() && conflict.hasRemoteVersion()) {
                            // Every emitted conflict gets sessionId 0L. Conflicts lacking either
                            // version are dropped from the event, but processServerConflicts below
                            // still receives the full raw list.
                            SessionConflict(
                                sessionId = 0L,
                                localSession = SessionConverter.fromProto(conflict.localVersion),
                                remoteSession = SessionConverter.fromProto(conflict.remoteVersion),
                                conflictType =
                                    repository.convertConflictType(
                                        conflict.conflictType,
                                    ),
                            )
                        } else {
                            null
                        }
                    }
                flow.emit(
                    SessionSyncEvent.ConflictsDetected(
                        conflicts = conflicts,
                        isLastBatch = batch.isLastBatch,
                    ),
                )
                // Only TRACK_MISSING results are kept; the ids collected here make completion mark
                // those sessions orphaned instead of synced.
                repository
                    .processServerConflicts(
                        batch.conflictsList,
                        localChanges,
                    ).filter { it.conflictType == ConflictType.TRACK_MISSING }
                    .forEach { orphanedLocalIds.add(it.sessionId) }
            }

            // Progress is only forwarded as an event, with no state change.
            value.hasSyncProgress() -> {
                val progress = value.syncProgress
                flow.emit(
                    SessionSyncEvent.SyncProgress(
                        sessionsProcessed = progress.sessionsProcessed,
                        totalSessions = progress.totalSessions,
                        conflictsFound = progress.conflictsFound,
                        currentOperation = progress.currentOperation,
                    ),
                )
            }

            value.hasSyncComplete() -> {
                val complete = value.syncComplete
                val stats =
                    SyncStats(
                        sessionsUploaded = complete.stats.sessionsUploaded,
                        sessionsDownloaded = complete.stats.sessionsDownloaded,
                        conflictsDetected = complete.stats.conflictsDetected,
                        sessionsDeleted = complete.stats.sessionsDeleted,
                    )
                // If the server timestamp converts to null, the local clock is used instead. This
                // one value is then shared by every DAO mark, the event and the saved last sync
                // time.
                val syncTimestamp =
                    SessionConverter.fromTimestamp(complete.syncTimestamp)
                        ?: LocalDateTime.now()

                val failedDataUploadSessionIds = mutableSetOf<Long>()
                // Uploading and marking need both an earlier accepted response and a successful
                // completion; otherwise localChanges is left untouched, though the SyncComplete
                // event below is still emitted.
                if (syncAccepted.element && complete.success) {
                    // Only sessions whose status is exactly "FINISHED" have data uploaded; the
                    // others go straight to marking.
                    val finishedSessions = localChanges.filter { it.status == "FINISHED" }

                    if (finishedSessions.isNotEmpty()) {
                        Log.d(
                            "StreamingSync",
                            "Uploading data for ${finishedSessions.size} finished sessions",
                        )
                        // Syncing covers the upload phase; Success replaces it further down, since
                        // complete.success is already known to be true on this path.
                        repository._syncState.value = SyncState.Syncing

                        var successfulUploads = 0
                        var failedUploads = 0

                        // Uploads run one after another. A failed Result and a thrown exception
                        // are counted the same way: the session id goes into
                        // failedDataUploadSessionIds, and the loop moves on to the next session.
                        finishedSessions.forEach { session ->
                            try {
                                val result =
                                    repository.sessionDataUploadRepository
                                        .uploadSessionData(session)
                                if (result.isSuccess) {
                                    successfulUploads++
                                    val serverId = session.serverId ?: session.uuid
                                    Log.d(
                                        "StreamingSync",
                                        "Successfully uploaded data for session $serverId",
                                    )
                                } else {
                                    failedUploads++
                                    failedDataUploadSessionIds.add(session.id)
                                    val serverId = session.serverId ?: session.uuid
                                    val error = result.exceptionOrNull()
                                    Log.w(
                                        "StreamingSync",
                                        "Failed to upload data for session $serverId: ${error?.message}",
                                    )
                                }
                            } catch (e: Exception) {
                                failedUploads++
                                failedDataUploadSessionIds.add(session.id)
                                val serverId = session.serverId ?: session.uuid
                                Log.e(
                                    "StreamingSync",
                                    "Error uploading data for session $serverId",
                                    e,
                                )
                            }
                        }

                        Log.d(
                            "StreamingSync",
                            "Data upload completed: $successfulUploads succeeded, $failedUploads failed",
                        )
                    }

                    // Orphaned sessions are flagged; sessions whose data upload failed stay unsynced
                    localChanges.forEach { session ->
                        when (session.id) {
                            in orphanedLocalIds -> {
                                repository.sessionDao.markAsOrphaned(
                                    session.id,
                                    syncTimestamp,
                                )
                                Log.d(
                                    "StreamingSync",
                                    "Session ${session.id} marked as orphaned: track missing on server",
                                )
                            }

                            // The orphan check comes first, so a session that is both orphaned and
                            // failed upload is still marked orphaned. Only sessions in neither set
                            // reach the synced marks.
                            !in failedDataUploadSessionIds -> {
                                val serverId = session.serverId ?: session.uuid
                                val uuid = session.uuid
                                // serverId falls back to uuid, so this condition holds exactly
                                // when uuid is non-null. A session with a serverId but no uuid
                                // takes the plain markAsSynced path. The version stored is the one
                                // possibly raised during batch handling.
                                if (serverId != null && uuid != null) {
                                    repository.sessionDao.markAsSyncedWithIds(
                                        session.id,
                                        serverId,
                                        uuid,
                                        syncTimestamp,
                                        session.version,
                                    )
                                    Log.d(
                                        "StreamingSync",
                                        "Session ${session.id} marked as synced with serverId adopted",
                                    )
                                } else {
                                    repository.sessionDao.markAsSynced(
                                        session.id,
                                        syncTimestamp,
                                    )
                                }
                            }

                            else ->
                                Log.d(
                                    "StreamingSync",
                                    "Session ${session.id} not marked as synced due to failed data upload",
                                )
                        }
                    }
                    // The count is derived by subtraction rather than tallied. For example, 10
                    // local changes with 2 failed uploads and 1 orphaned logs 7.
                    Log.d(
                        "StreamingSync",
                        "Marked ${localChanges.size - failedDataUploadSessionIds.size - orphanedLocalIds.size} sessions as synced",
                    )
                }

                // Emitted after marking, so listeners receive completion once the DAO updates for
                // this run have been issued.
                flow.emit(
                    SessionSyncEvent.SyncComplete(
                        stats = stats,
                        syncTimestamp = syncTimestamp,
                        success = complete.success,
                    ),
                )
                // On failure the last sync time is not saved, no next sync is scheduled and
                // syncState is not changed here.
                if (complete.success) {
                    repository.saveLastSyncTime(syncTimestamp)
                    repository.scheduleNextDailySync()
                    // The synced count comes from the server's sessionsUploaded stat, not from the
                    // local upload counters above.
                    repository._syncState.value =
                        SyncState.Success(
                            syncedCount = stats.sessionsUploaded,
                        )
                }
            }

            value.hasSyncError() -> {
                val error = value.syncError
                flow.emit(
                    SessionSyncEvent.SyncError(
                        errorCode = error.errorCode,
                        errorMessage = error.errorMessage,
                        canRetry = error.canRetry,
                        retryAfterSeconds = error.retryAfterSeconds,
                    ),
                )
                // A sync error is reported through the event and the state but does not throw, so
                // collection continues with any further messages.
                repository._syncState.value =
                    SyncState.Error(error.errorMessage)
            }

            else -> {
                // Messages with no recognised payload produce no event and change no state.
                Log.w("StreamingSync", "Unknown message type")
            }
        }
    }
}
