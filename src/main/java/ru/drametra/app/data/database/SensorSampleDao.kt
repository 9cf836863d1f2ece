package ru.drametra.app.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.drametra.app.data.model.SensorSample

@Dao
interface SensorSampleDao {

    /**
     * Samples link to a session through session_local_id, the local session id.
     */
    @Query("SELECT * FROM sensor_samples WHERE session_local_id = :sessionId ORDER BY timestamp ASC")
    fun getSamplesForSession(sessionId: Long): Flow<List<SensorSample>>

    @Query("SELECT * FROM sensor_samples WHERE session_local_id = :sessionId ORDER BY timestamp ASC")
    suspend fun getSamplesForSessionSync(sessionId: Long): List<SensorSample>

    @Query("SELECT COUNT(*) FROM sensor_samples WHERE session_local_id = :sessionId")
    suspend fun getCountForSession(sessionId: Long): Int

    /**
     * Unlike the other DAOs, a conflicting sample is dropped and the stored row is kept.
     * Re-inserting a batch leaves existing samples unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertSamples(samples: List<SensorSample>)

    @Query("DELETE FROM sensor_samples WHERE session_local_id = :sessionId")
    suspend fun deleteForSession(sessionId: Long)
}
