/*
 * Room data access for the laps of a session, read in lapNumber order and queried for the best and
 * the latest finished lap.
 */
package ru.drametra.app.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import ru.drametra.app.data.model.Lap

@Dao
interface LapDao {
    
    /**
     * Ordered by lapNumber, not by time.
     */
    @Query("SELECT * FROM laps WHERE sessionId = :sessionId ORDER BY lapNumber ASC")
    fun getLapsForSession(sessionId: Long): Flow<List<Lap>>
    
    @Query("SELECT * FROM laps WHERE sessionId = :sessionId ORDER BY lapNumber ASC")
    suspend fun getLapsForSessionSync(sessionId: Long): List<Lap>
    
    /**
     * Best means shortest duration. Laps with a NULL duration are skipped, and a session with no
     * finished laps gives null.
     */
    @Query("SELECT * FROM laps WHERE sessionId = :sessionId AND duration IS NOT NULL ORDER BY duration ASC LIMIT 1")
    suspend fun getBestLapForSession(sessionId: Long): Lap?
    
    @Query("SELECT * FROM laps WHERE sessionId = :sessionId AND duration IS NOT NULL ORDER BY lapNumber DESC LIMIT 1")
    suspend fun getLastLapForSession(sessionId: Long): Lap?
    
    @Query("SELECT COUNT(*) FROM laps WHERE sessionId = :sessionId")
    suspend fun getLapCountForSession(sessionId: Long): Int
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLap(lap: Lap): Long
    
    /**
     * Returns one row id per lap, in the order of the list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLaps(laps: List<Lap>): List<Long>
    
    /**
     * Matches by primary key, so an unsaved lap is not inserted.
     */
    @Update
    suspend fun updateLap(lap: Lap)
    
    @Query("DELETE FROM laps WHERE sessionId = :sessionId")
    suspend fun deleteLapsForSession(sessionId: Long)
}
