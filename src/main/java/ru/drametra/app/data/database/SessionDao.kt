/*
 * Room data access for recording sessions and their sync state with a server. Content changes,
 * such as reassigning the track, assigning a user or soft deletion, set needsSync = 1 with a new
 * updatedAt. getSessionsNeedingSync collects flagged sessions that have an owner. markAsSynced,
 * clearSyncStateForSessions and the id-adopting updates then clear the flag. The lap count, best
 * lap and end-time updates change updatedAt only and leave needsSync as it is.
 */
package ru.drametra.app.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import ru.drametra.app.data.model.Session

/**
 * Deletion is soft: isDeleted hides a session from most reads, but the IncludingDeleted lookups
 * still find it.
 */
@Dao
interface SessionDao {
    
    @Query("SELECT * FROM sessions WHERE isDeleted = 0 ORDER BY startTime DESC")
    fun getAllSessions(): Flow<List<Session>>
    
    /**
     * Also returns sessions that have no userId, with the newest start first.
     */
    @Query("SELECT * FROM sessions WHERE (userId = :userId OR userId IS NULL) AND isDeleted = 0 ORDER BY startTime DESC")
    suspend fun getSessionsByUser(userId: String): List<Session>
    
    /**
     * Returns null for a soft-deleted session even though its row still exists.
     */
    @Query("SELECT * FROM sessions WHERE id = :sessionId AND isDeleted = 0")
    suspend fun getSessionById(sessionId: Long): Session?
    
    @Query("SELECT * FROM sessions WHERE serverId = :serverId AND isDeleted = 0")
    suspend fun getSessionByServerId(serverId: String): Session?

    @Query("SELECT * FROM sessions WHERE serverId = :serverId")
    suspend fun getSessionByServerIdIncludingDeleted(serverId: String): Session?

    @Query("SELECT * FROM sessions WHERE uuid = :uuid AND isDeleted = 0 LIMIT 1")
    suspend fun getSessionByUUID(uuid: String): Session?

    @Query("SELECT * FROM sessions WHERE uuid = :uuid LIMIT 1")
    suspend fun getSessionByUUIDIncludingDeleted(uuid: String): Session?

    @Query("UPDATE sessions SET uuid = :uuid, updatedAt = :updatedAt WHERE id = :sessionId AND uuid IS NULL")
    suspend fun setUUIDIfMissing(sessionId: Long, uuid: String, updatedAt: LocalDateTime = LocalDateTime.now())

    /**
     * A session without endTime is still running. If several are, LIMIT 1 picks any one of them.
     */
    @Query("SELECT * FROM sessions WHERE endTime IS NULL AND isDeleted = 0 LIMIT 1")
    suspend fun getActiveSession(): Session?
    
    @Query("SELECT * FROM sessions WHERE needsSync = 1 AND userId IS NOT NULL")
    suspend fun getSessionsNeedingSync(): List<Session>
    
    /**
     * Uses the same filter as getSessionsNeedingSync, so the count equals the size of that list.
     */
    @Query("SELECT COUNT(*) FROM sessions WHERE needsSync = 1 AND userId IS NOT NULL")
    suspend fun getUnsyncedCount(): Int
    
    /**
     * REPLACE deletes a row that clashes on a key and inserts this one. The returned value is the
     * new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSession(session: Session): Long
    
    /**
     * Writes every field as given, including updatedAt and needsSync; nothing is set
     * automatically.
     */
    @Update
    suspend fun updateSession(session: Session)
    
    /**
     * Sets only the sync fields and leaves updatedAt unchanged.
     */
    @Query("UPDATE sessions SET needsSync = 0, lastSyncedAt = :syncTime WHERE id = :sessionId")
    suspend fun markAsSynced(sessionId: Long, syncTime: LocalDateTime)

    /**
     * Batch form of markAsSynced. An empty list updates no rows.
     */
    @Query("UPDATE sessions SET needsSync = 0, lastSyncedAt = :syncTime WHERE id IN (:sessionIds)")
    suspend fun clearSyncStateForSessions(sessionIds: List<Long>, syncTime: LocalDateTime)

    /**
     * Takes the server's ids and version and clears needsSync, leaving updatedAt unchanged.
     */
    @Query("UPDATE sessions SET needsSync = 0, uuid = :uuid, serverId = :serverId, lastSyncedAt = :syncedAt, version = :version WHERE id = :localId")
    suspend fun markAsSyncedWithIds(localId: Long, serverId: String, uuid: String, syncedAt: LocalDateTime, version: Int)

    /**
     * Same as markAsSyncedWithIds, but lastSyncedAt keeps its stored value.
     */
    @Query("UPDATE sessions SET needsSync = 0, uuid = :uuid, serverId = :serverId, version = :version WHERE id = :sessionId")
    suspend fun adoptServerIdPreservingSyncState(sessionId: Long, serverId: String, uuid: String, version: Int)
    
    /**
     * updatedAt defaults to the time of the call.
     */
    @Query("UPDATE sessions SET needsSync = 1, updatedAt = :updatedAt WHERE id = :sessionId")
    suspend fun markForSync(sessionId: Long, updatedAt: LocalDateTime = LocalDateTime.now())

    /**
     * Gives every live session without an owner to userId and queues it for sync. Soft-deleted
     * sessions keep a NULL userId.
     */
    @Query("""
        UPDATE sessions SET userId = :userId, needsSync = 1, updatedAt = :updatedAt
        WHERE userId IS NULL AND isDeleted = 0
    """)
    suspend fun assignUserIdToSessionsWithoutUser(userId: String, updatedAt: LocalDateTime)

    /**
     * Changing the track also queues the session for sync.
     */
    @Query("UPDATE sessions SET trackId = :trackId, needsSync = 1, updatedAt = :updatedAt WHERE id = :sessionId")
    suspend fun reassignTrack(sessionId: Long, trackId: String, updatedAt: LocalDateTime)
    
    /**
     * Changes updatedAt but not needsSync, unlike reassignTrack. The same holds for
     * incrementTotalLaps and endSession.
     */
    @Query("UPDATE sessions SET bestLapTime = :bestLapTime, updatedAt = :updatedAt WHERE id = :sessionId")
    suspend fun updateBestLapTime(sessionId: Long, bestLapTime: Long, updatedAt: LocalDateTime = LocalDateTime.now())
    
    /**
     * The increment runs in SQL, so two calls add two laps without a read-modify-write.
     */
    @Query("UPDATE sessions SET totalLaps = totalLaps + 1, updatedAt = :updatedAt WHERE id = :sessionId")
    suspend fun incrementTotalLaps(sessionId: Long, updatedAt: LocalDateTime = LocalDateTime.now())
    
    /**
     * Once endTime is set, the session no longer qualifies for getActiveSession.
     */
    @Query("UPDATE sessions SET endTime = :endTime, updatedAt = :updatedAt WHERE id = :sessionId")
    suspend fun endSession(sessionId: Long, endTime: LocalDateTime, updatedAt: LocalDateTime = LocalDateTime.now())
    
    /**
     * Removes the row outright, unlike deleteSessionById, which only flags it.
     */
    @Delete
    suspend fun deleteSession(session: Session)
    
    /**
     * Soft delete also sets needsSync. Because getSessionsNeedingSync does not filter on
     * isDeleted, the deletion is still picked up for sync.
     */
    @Query("UPDATE sessions SET isDeleted = 1, updatedAt = :updatedAt, needsSync = 1 WHERE id = :sessionId")
    suspend fun deleteSessionById(sessionId: Long, updatedAt: LocalDateTime = LocalDateTime.now())

    /**
     * Clears the owner and bumps version but leaves needsSync alone. With userId NULL, the
     * session drops out of getSessionsNeedingSync.
     */
    @Query("UPDATE sessions SET userId = NULL, updatedAt = :updatedAt, isOrphaned = 1, version = version + 1 WHERE id = :sessionId")
    suspend fun markAsOrphaned(sessionId: Long, updatedAt: LocalDateTime)
}
