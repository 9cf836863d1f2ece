/*
 * Room data access for crossing events, read by session, lap, sector type or sector index. Besides
 * row lists, it computes session aggregates in SQL: the slowest and fastest crossing, average
 * speed, acceleration and confidence, and a per-sector summary mapped onto SectorStatistics.
 * Inserts replace clashing rows, and deletes work per row, per session or per lap.
 */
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
 * The Flow variants re-emit whenever crossings changes, while the suspend variants read
 * once. Lists are oldest first.
 */
@Dao
interface CrossingDao {
    
    @Query("SELECT * FROM crossings WHERE sessionId = :sessionId ORDER BY timestamp ASC")
    fun getCrossingsForSessionFlow(sessionId: Long): Flow<List<CrossingEvent>>
    
    @Query("SELECT * FROM crossings WHERE sessionId = :sessionId ORDER BY timestamp ASC")
    suspend fun getCrossingsForSession(sessionId: Long): List<CrossingEvent>
    
    @Query("SELECT * FROM crossings WHERE lapId = :lapId ORDER BY timestamp ASC")
    fun getCrossingsForLapFlow(lapId: Long): Flow<List<CrossingEvent>>
    
    @Query("SELECT * FROM crossings WHERE lapId = :lapId ORDER BY timestamp ASC")
    suspend fun getCrossingsForLap(lapId: Long): List<CrossingEvent>
    
    /**
     * Returns only rows that have a sectorIndex; rows with a NULL sectorIndex are left out.
     */
    @Query("SELECT * FROM crossings WHERE sessionId = :sessionId AND sectorIndex IS NOT NULL ORDER BY timestamp ASC")
    suspend fun getFlagCrossingsForSession(sessionId: Long): List<CrossingEvent>

    @Query("SELECT * FROM crossings WHERE sessionId = :sessionId AND sectorIndex IS NOT NULL ORDER BY timestamp ASC")
    fun getFlagCrossingsForSessionFlow(sessionId: Long): Flow<List<CrossingEvent>>

    @Query("SELECT * FROM crossings WHERE sessionId = :sessionId AND sectorType = :sectorType ORDER BY timestamp ASC")
    suspend fun getCrossingsForSector(sessionId: Long, sectorType: SectorType): List<CrossingEvent>

    /**
     * Equality never matches a NULL sectorIndex, so crossings without an index never appear here.
     */
    @Query("SELECT * FROM crossings WHERE sessionId = :sessionId AND sectorIndex = :sectorIndex ORDER BY timestamp ASC")
    suspend fun getCrossingsForSectorIndex(sessionId: Long, sectorIndex: Int): List<CrossingEvent>

    /**
     * Sorts by speed and keeps the first row. Ties come back in no set order, and an empty session
     * gives null.
     */
    @Query("SELECT * FROM crossings WHERE sessionId = :sessionId ORDER BY speed ASC LIMIT 1")
    suspend fun getMinSpeedCrossing(sessionId: Long): CrossingEvent?

    @Query("SELECT * FROM crossings WHERE sessionId = :sessionId ORDER BY speed DESC LIMIT 1")
    suspend fun getMaxSpeedCrossing(sessionId: Long): CrossingEvent?

    @Query("SELECT AVG(speed) FROM crossings WHERE sessionId = :sessionId AND sectorType = :sectorType")
    suspend fun getAverageSpeedForSector(sessionId: Long, sectorType: SectorType): Float?

    @Query("SELECT AVG(acceleration) FROM crossings WHERE sessionId = :sessionId AND sectorType = :sectorType")
    suspend fun getAverageAccelerationForSector(sessionId: Long, sectorType: SectorType): Float?
    
    @Query("SELECT * FROM crossings WHERE confidence IS NOT NULL AND confidence < :minConfidence ORDER BY confidence ASC")
    suspend fun getLowConfidenceCrossings(minConfidence: Float): List<CrossingEvent>
    
    /**
     * AVG already skips NULLs. With no matching rows it returns NULL, which arrives as a null
     * Float.
     */
    @Query("SELECT AVG(confidence) FROM crossings WHERE sessionId = :sessionId AND confidence IS NOT NULL")
    suspend fun getAverageConfidenceForSession(sessionId: Long): Float?

    @Query("""
        SELECT 
            sectorType AS sectorType,
            AVG(speed) AS avg_speed,
            AVG(acceleration) AS avg_acceleration,
            AVG(confidence) AS avg_confidence,
            COUNT(*) AS count
        FROM crossings
        WHERE sessionId = :sessionId
        GROUP BY sectorType
    """)
    /**
     * Room maps each row onto SectorStatistics by column name, so the aliases avg_speed,
     * avg_acceleration, avg_confidence and count must keep matching its fields. One row comes back
     * for each distinct sectorType in the session.
     */
    suspend fun getSectorStatistics(sessionId: Long): List<SectorStatistics>

    /**
     * Returns the new row id. A row that clashes on a key is deleted first and then replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCrossing(crossing: CrossingEvent): Long
    
    /**
     * Room runs the list insert in one transaction, so a failure leaves none of the batch written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCrossings(crossings: List<CrossingEvent>)
    
    /**
     * Matches by primary key, so an unsaved crossing is not inserted.
     */
    @Update
    suspend fun updateCrossing(crossing: CrossingEvent)
    
    @Delete
    suspend fun deleteCrossing(crossing: CrossingEvent)
    
    @Query("DELETE FROM crossings WHERE sessionId = :sessionId")
    suspend fun deleteCrossingsForSession(sessionId: Long)
    
    /**
     * Deletes by lapId, so other crossings in the same session stay.
     */
    @Query("DELETE FROM crossings WHERE lapId = :lapId")
    suspend fun deleteCrossingsForLap(lapId: Long)
}
