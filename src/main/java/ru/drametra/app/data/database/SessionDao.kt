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
 * Deletion is soft: is_deleted hides a session from most reads, but the IncludingDeleted lookups
 * still find it.
 */
@Dao
interface SessionDao {
    
    @Query("SELECT * FROM sessions WHERE is_deleted = 0 ORDER BY start_time DESC")
    fun getAllSessions(): Flow<List<Session>>
    
    /**
     * Also returns sessions that are not yet tied to any user.
     */
    @Query("SELECT * FROM sessions WHERE (user_id = :userId OR user_id IS NULL) AND is_deleted = 0 ORDER BY start_time DESC")
    suspend fun getSessionsByUser(userId: String): List<Session>
    
    @Query("SELECT * FROM sessions WHERE id = :sessionId AND is_deleted = 0")
    suspend fun getSessionById(sessionId: Long): Session?
    
    @Query("SELECT * FROM sessions WHERE server_id = :serverId AND is_deleted = 0")
    suspend fun getSessionByServerId(serverId: String): Session?

    @Query("SELECT * FROM sessions WHERE server_id = :serverId")
    suspend fun getSessionByServerIdIncludingDeleted(serverId: String): Session?

    @Query("SELECT * FROM sessions WHERE uuid = :uuid AND is_deleted = 0 LIMIT 1")
    suspend fun getSessionByUUID(uuid: String): Session?

    @Query("SELECT * FROM sessions WHERE uuid = :uuid LIMIT 1")
    suspend fun getSessionByUUIDIncludingDeleted(uuid: String): Session?

    @Query("UPDATE sessions SET uuid = :uuid, updated_at = :updatedAt WHERE id = :sessionId AND uuid IS NULL")
    suspend fun setUUIDIfMissing(sessionId: Long, uuid: String, updatedAt: LocalDateTime = LocalDateTime.now())

    /**
     * A session without end_time is still running. If several are, LIMIT 1 picks any one of them.
     */
    @Query("SELECT * FROM sessions WHERE end_time IS NULL AND is_deleted = 0 LIMIT 1")
    suspend fun getActiveSession(): Session?
    
    @Query("SELECT * FROM sessions WHERE is_synced = 0 AND user_id IS NOT NULL")
    suspend fun getSessionsNeedingSync(): List<Session>
    
    /**
     * Sessions without a user are never counted here or offered for sync.
     */
    @Query("SELECT COUNT(*) FROM sessions WHERE is_synced = 0 AND user_id IS NOT NULL")
    suspend fun getUnsyncedCount(): Int
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSession(session: Session): Long
    
    @Update
    suspend fun updateSession(session: Session)
    
    /**
     * Sets only the sync fields and leaves updated_at unchanged.
     */
    @Query("UPDATE sessions SET is_synced = 1, last_sync_at = :syncTime, sync_status = 'synced' WHERE id = :sessionId")
    suspend fun markAsSynced(sessionId: Long, syncTime: LocalDateTime)

    @Query("UPDATE sessions SET is_synced = 1, uuid = :uuid, server_id = :serverId, last_sync_at = :syncedAt, sync_status = 'synced', sync_version = :version WHERE id = :localId")
    suspend fun markAsSyncedWithIds(localId: Long, serverId: String, uuid: String, syncedAt: LocalDateTime, version: Int)

    /**
     * Same as markAsSyncedWithIds, but last_sync_at keeps its stored value.
     */
    @Query("UPDATE sessions SET is_synced = 1, uuid = :uuid, server_id = :serverId, sync_status = 'synced', sync_version = :version WHERE id = :localId")
    suspend fun adoptServerIdPreservingSyncState(localId: Long, serverId: String, uuid: String, version: Int)
    
    /**
     * The default updatedAt is taken at each call.
     */
    @Query("UPDATE sessions SET is_synced = 0, sync_status = 'pending', updated_at = :updatedAt WHERE id = :sessionId")
    suspend fun markForSync(sessionId: Long, updatedAt: LocalDateTime = LocalDateTime.now())

    /**
     * Claims only ownerless sessions that are not deleted, and queues them for sync.
     */
    @Query("""
        UPDATE sessions SET user_id = :userId, sync_status = 'pending', updated_at = :updatedAt
        WHERE user_id IS NULL AND is_deleted = 0
    """)
    suspend fun assignUserIdToSessionsWithoutUser(userId: String, updatedAt: LocalDateTime)

    /**
     * Changing the track marks the session as needing sync again.
     */
    @Query("UPDATE sessions SET track_remote_id = :trackId, is_synced = 0, sync_status = 'pending', updated_at = :updatedAt WHERE id = :sessionId")
    suspend fun reassignTrack(sessionId: Long, trackId: String, updatedAt: LocalDateTime)
    
    @Query("UPDATE sessions SET best_lap_time = :bestLapTime, updated_at = :updatedAt WHERE id = :sessionId")
    suspend fun updateBestLapTime(sessionId: Long, bestLapTime: Long, updatedAt: LocalDateTime = LocalDateTime.now())
    
    /**
     * Increments in SQL, so callers need no prior read and cannot write back a stale count.
     */
    @Query("UPDATE sessions SET total_laps = total_laps + 1, updated_at = :updatedAt WHERE id = :sessionId")
    suspend fun incrementTotalLaps(sessionId: Long, updatedAt: LocalDateTime = LocalDateTime.now())
    
    @Query("UPDATE sessions SET end_time = :endTime, updated_at = :updatedAt WHERE id = :sessionId")
    suspend fun endSession(sessionId: Long, endTime: LocalDateTime, updatedAt: LocalDateTime = LocalDateTime.now())
    
    /**
     * Removes the row outright, unlike deleteSessionById.
     */
    @Delete
    suspend fun deleteSession(session: Session)
    
    /**
     * The row stays hidden from filtered reads and is marked pending, so the deletion itself can
     * be synced.
     */
    @Query("UPDATE sessions SET is_deleted = 1, updated_at = :updatedAt, is_synced = 0, sync_status = 'pending' WHERE id = :sessionId")
    suspend fun deleteSessionById(sessionId: Long, updatedAt: LocalDateTime = LocalDateTime.now())

    /**
     * Clears the owner and bumps sync_version but leaves is_synced alone. With user_id NULL, the
     * session drops out of getSessionsNeedingSync.
     */
    @Query("UPDATE sessions SET user_id = NULL, updated_at = :updatedAt, sync_status = 'orphaned', sync_version = sync_version + 1 WHERE id = :sessionId")
    suspend fun markAsOrphaned(sessionId: Long, updatedAt: LocalDateTime)
}
