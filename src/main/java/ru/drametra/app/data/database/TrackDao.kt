/*
 * Room data-access interface for the tracks table that handles reads, writes and the sync
 * workflow. Deletion is soft: markTrackAsDeleted flags a row, bumps its version and sets
 * needsSync. getTracksNeedingSync then collects flagged rows, markTracksSynced clears the flag,
 * and deleteTrackPermanently removes only rows that are already flagged deleted.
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

import ru.drametra.app.data.model.Track
import ru.drametra.app.data.model.TrackType

@Dao
interface TrackDao {
    /**
     * Returns a Flow that Room re-emits whenever the tracks table changes, newest first.
     */
    @Query("SELECT * FROM tracks ORDER BY createdAt DESC")
    fun getAllTracks(): Flow<List<Track>>

    @Query("SELECT * FROM tracks WHERE type = :type ORDER BY createdAt DESC")
    suspend fun getTracksByType(type: TrackType): List<Track>

    /**
     * Unlike getTracksByType, this leaves out private and soft-deleted rows.
     */
    @Query("SELECT * FROM tracks WHERE type = :type AND isPublic = 1 AND isDeleted = 0 ORDER BY createdAt DESC")
    suspend fun getPublicTracksByType(type: TrackType): List<Track>

    @Query("SELECT * FROM tracks WHERE trackId = :trackId")
    suspend fun getTrackById(trackId: String): Track?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrack(track: Track)

    /**
     * A row whose primary key already exists is replaced, so the batch does not fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTracks(tracks: List<Track>)

    @Update
    suspend fun updateTrack(track: Track)

    @Deprecated("Use markTrackAsDeleted instead")
    @Delete
    suspend fun deleteTrack(track: Track)

    @Deprecated("Use markTrackAsDeleted instead")
    @Query("DELETE FROM tracks WHERE trackId = :trackId")
    suspend fun deleteTrackById(trackId: String)

    // Методы для синхронизации
    @Query("UPDATE tracks SET isDeleted = 1, updatedAt = :deletedAt, needsSync = 1, version = version + 1 WHERE trackId = :trackId")
    suspend fun markTrackAsDeleted(trackId: String, deletedAt: LocalDateTime = LocalDateTime.now())

    /**
     * Sets the version directly and leaves needsSync and updatedAt unchanged.
     */
    @Query("UPDATE tracks SET version = :version WHERE trackId = :trackId")
    suspend fun updateTrackVersion(trackId: String, version: Int)

    @Query("SELECT * FROM tracks WHERE needsSync = 1")
    suspend fun getTracksNeedingSync(): List<Track>

    /**
     * Only needsSync and lastSyncedAt change, and version is left as it is.
     */
    @Query("UPDATE tracks SET needsSync = 0, lastSyncedAt = :syncTime WHERE trackId IN (:trackIds)")
    suspend fun markTracksSynced(trackIds: List<String>, syncTime: LocalDateTime)

    /**
     * A null lastSyncedAt becomes 0 through COALESCE, so for such rows only the since bound
     * filters.
     */
    @Query("SELECT * FROM tracks WHERE updatedAt > :since AND updatedAt > COALESCE(lastSyncedAt, 0)")
    suspend fun getTracksUpdatedSince(since: LocalDateTime): List<Track>

    /**
     * The isDeleted = 1 guard makes this do nothing for rows that were not soft-deleted first.
     */
    @Query("DELETE FROM tracks WHERE trackId = :trackId AND isDeleted = 1")
    suspend fun deleteTrackPermanently(trackId: String)

    @Query("SELECT COUNT(*) FROM tracks WHERE type = :type")
    suspend fun getTrackCountByType(type: TrackType): Int

    // Присвоение userId трекам без владельца
    @Query("UPDATE tracks SET ownerId = :userId, needsSync = 1, updatedAt = :updatedAt WHERE ownerId IS NULL")
    suspend fun assignUserIdToTracksWithoutUser(userId: String, updatedAt: LocalDateTime)
}
