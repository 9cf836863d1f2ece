/*
 * Room data-access interface for the track_gates table. It returns a track's gates oldest first,
 * either as an observable Flow or as a one-shot list, and adds single-row writes and lookups by
 * gate id.
 */
package ru.drametra.app.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import kotlinx.coroutines.flow.Flow

import ru.drametra.app.data.model.TrackGate

@Dao
interface TrackGateDao {
    /**
     * Re-emits whenever track_gates changes; getGatesForTrackOnce gives a single read.
     */
    @Query("SELECT * FROM track_gates WHERE trackId = :trackId ORDER BY createdAt ASC")
    fun getGatesForTrack(trackId: String): Flow<List<TrackGate>>

    @Query("SELECT * FROM track_gates WHERE trackId = :trackId ORDER BY createdAt ASC")
    suspend fun getGatesForTrackOnce(trackId: String): List<TrackGate>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(gate: TrackGate)

    @Update
    suspend fun update(gate: TrackGate)

    @Delete
    suspend fun delete(gate: TrackGate)

    @Query("DELETE FROM track_gates WHERE id = :id")
    suspend fun deleteById(id: String)

    @Query("SELECT * FROM track_gates WHERE id = :id")
    suspend fun getByIdOnce(id: String): TrackGate?
}
