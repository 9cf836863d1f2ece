/*
 * Room data access for a session's sensor samples, read oldest first by timestampUtcMs and deleted
 * per session.
 */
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
     * Samples link to a session through sessionId, the local session id.
     */
    @Query("SELECT * FROM sensor_samples WHERE sessionId = :sessionId ORDER BY timestampUtcMs ASC")
    fun getSamplesForSession(sessionId: Long): Flow<List<SensorSample>>

    /**
     * One-shot read of the same rows that the Flow above emits.
     */
    @Query("SELECT * FROM sensor_samples WHERE sessionId = :sessionId ORDER BY timestampUtcMs ASC")
    suspend fun getSamplesForSessionSync(sessionId: Long): List<SensorSample>

    @Query("SELECT COUNT(*) FROM sensor_samples WHERE sessionId = :sessionId")
    suspend fun getCountForSession(sessionId: Long): Int

    /**
     * IGNORE skips each sample that clashes on a key and keeps the stored row. The rest of the
     * batch is still inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertSamples(samples: List<SensorSample>)

    @Query("DELETE FROM sensor_samples WHERE sessionId = :sessionId")
    suspend fun deleteForSession(sessionId: Long)
}
