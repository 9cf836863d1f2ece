package ru.drametra.app.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import ru.drametra.app.data.model.CrossingEvent
import ru.drametra.app.data.model.SectorType

/**
 * The Flow variants re-emit whenever crossing_events changes, while the suspend variants read
 * once. Lists are oldest first.
 */
@Dao
interface CrossingDao {
    
    @Query("SELECT * FROM crossing_events WHERE session_id = :sessionId ORDER BY timestamp ASC")
    fun getCrossingsForSessionFlow(sessionId: Long): Flow<List<CrossingEvent>>
    
    @Query("SELECT * FROM crossing_events WHERE session_id = :sessionId ORDER BY timestamp ASC")
    suspend fun getCrossingsForSession(sessionId: Long): List<CrossingEvent>
    
    @Query("SELECT * FROM crossing_events WHERE lap_id = :lapId ORDER BY timestamp ASC")
    fun getCrossingsForLapFlow(lapId: Long): Flow<List<CrossingEvent>>
    
    @Query("SELECT * FROM crossing_events WHERE lap_id = :lapId ORDER BY timestamp ASC")
    suspend fun getCrossingsForLap(lapId: Long): List<CrossingEvent>
    
    /**
     * Returns only the crossings that carry a sector index.
     */
    @Query("SELECT * FROM crossing_events WHERE session_id = :sessionId AND sector_index IS NOT NULL ORDER BY timestamp ASC")
    suspend fun getFlagCrossingsForSession(sessionId: Long): List<CrossingEvent>

    @Query("SELECT * FROM crossing_events WHERE session_id = :sessionId AND sector_index IS NOT NULL ORDER BY timestamp ASC")
    fun getFlagCrossingsForSessionFlow(sessionId: Long): Flow<List<CrossingEvent>>

    @Query("SELECT * FROM crossing_events WHERE session_id = :sessionId AND sector_type = :sectorType ORDER BY timestamp ASC")
    suspend fun getCrossingsForSector(sessionId: Long, sectorType: SectorType): List<CrossingEvent>

    @Query("SELECT * FROM crossing_events WHERE session_id = :sessionId AND sector_index = :sectorIndex ORDER BY timestamp ASC")
    suspend fun getCrossingsForSectorIndex(sessionId: Long, sectorIndex: Int): List<CrossingEvent>

    /**
     * Returns the newest matching crossing, or null when none matches.
     */
    @Query("SELECT * FROM crossing_events WHERE session_id = :sessionId AND distance < confidence * 2000 ORDER BY timestamp DESC LIMIT 1")
    suspend fun getMinSpeedCrossing(sessionId: Long): CrossingEvent?

    @Query("SELECT * FROM crossing_events WHERE session_id = :sessionId AND distance > confidence * 1000 ORDER BY timestamp DESC LIMIT 1")
    suspend fun getMaxSpeedCrossing(sessionId: Long): CrossingEvent?

    @Query("SELECT AVG(distance / confidence) FROM crossing_events WHERE session_id = :sessionId AND sector_type = :sectorType")
    suspend fun getAverageSpeedForSector(sessionId: Long, sectorType: SectorType): Float?

    @Query("SELECT AVG(distance) FROM crossing_events WHERE session_id = :sessionId AND sector_type = :sectorType")
    suspend fun getAverageAccelerationForSector(sessionId: Long, sectorType: SectorType): Float?
    
    @Query("SELECT * FROM crossing_events WHERE sector_confidence IS NOT NULL AND sector_confidence < :minConfidence ORDER BY sector_confidence ASC")
    suspend fun getLowConfidenceCrossings(minConfidence: Float): List<CrossingEvent>
    
    /**
     * AVG yields null when the session has no crossing with a sector confidence.
     */
    @Query("SELECT AVG(sector_confidence) FROM crossing_events WHERE session_id = :sessionId AND sector_confidence IS NOT NULL")
    suspend fun getAverageConfidenceForSession(sessionId: Long): Float?

    @Query("""
        SELECT 
            sector_type AS sectorType,
            AVG(distance / confidence) AS avg_speed,
            AVG(distance) AS avg_acceleration,
            AVG(confidence) AS avg_confidence,
            COUNT(*) AS count
        FROM crossing_events
        WHERE session_id = :sessionId
        GROUP BY sector_type
    """)
    /**
     * The column aliases must match the SectorStatistics property names for Room to map rows, so
     * rename both together. A row with zero confidence adds NULL to avg_speed, and AVG skips it.
     */
    suspend fun getSectorStatistics(sessionId: Long): List<SectorStatistics>

    /**
     * Returns the new row id. On a key clash, the old row is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCrossing(crossing: CrossingEvent): Long
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCrossings(crossings: List<CrossingEvent>)
    
    @Update
    suspend fun updateCrossing(crossing: CrossingEvent)
    
    @Delete
    suspend fun deleteCrossing(crossing: CrossingEvent)
    
    /**
     * Removes every crossing of the session, whatever lap it belongs to.
     */
    @Query("DELETE FROM crossing_events WHERE session_id = :sessionId")
    suspend fun deleteCrossingsForSession(sessionId: Long)
    
    @Query("DELETE FROM crossing_events WHERE lap_id = :lapId")
    suspend fun deleteCrossingsForLap(lapId: Long)
}
