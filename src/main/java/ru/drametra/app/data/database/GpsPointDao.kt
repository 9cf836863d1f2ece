/*
 * Room data access for GPS points stored per session. Full reads return points oldest first,
 * either as a Flow or as a one-shot list. The recent read is newest first and capped, and the
 * coordinate lookup finds a point by near-equal position. Inserts replace clashing rows.
 */
package ru.drametra.app.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import ru.drametra.app.data.model.GpsPoint

@Dao
interface GpsPointDao {
    
    @Query("SELECT * FROM gps_points WHERE sessionId = :sessionId ORDER BY timestamp ASC")
    fun getAllGpsPointsForSession(sessionId: Long): Flow<List<GpsPoint>>
    
    @Query("SELECT * FROM gps_points WHERE sessionId = :sessionId ORDER BY timestamp ASC")
    suspend fun getAllGpsPointsForSessionSync(sessionId: Long): List<GpsPoint>
    
    /**
     * Newest first: DESC with LIMIT keeps the last limit points, 100 by default, in the reverse
     * order of the full reads.
     */
    @Query("SELECT * FROM gps_points WHERE sessionId = :sessionId ORDER BY timestamp DESC LIMIT :limit")
    fun getRecentGpsPoints(sessionId: Long, limit: Int = 100): Flow<List<GpsPoint>>
    
    @Query("SELECT COUNT(*) FROM gps_points WHERE sessionId = :sessionId")
    suspend fun getGpsPointsCount(sessionId: Long): Int

    /**
     * Matches within 0.000001 on each axis instead of exact Double equality. Among several matches
     * the newest wins, and no match gives null.
     */
    @Query("SELECT * FROM gps_points WHERE sessionId = :sessionId AND ABS(latitude - :latitude) < 0.000001 AND ABS(longitude - :longitude) < 0.000001 ORDER BY timestamp DESC LIMIT 1")
    suspend fun findLatestByCoords(sessionId: Long, latitude: Double, longitude: Double): GpsPoint?
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGpsPoint(gpsPoint: GpsPoint)
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGpsPoints(gpsPoints: List<GpsPoint>)
    
    /**
     * Matches by primary key and never inserts.
     */
    @Update
    suspend fun updateGpsPoint(gpsPoint: GpsPoint)
    
    @Query("DELETE FROM gps_points WHERE sessionId = :sessionId")
    suspend fun deleteGpsPointsForSession(sessionId: Long)
}
