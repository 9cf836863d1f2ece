/*
 * Keeps session recordings on device by sending each call to one of five DAOs, and stamps writes
 * with the time from the monotonic time provider. A session is created as RECORDING by
 * startSession and moved to FINISHED by endSession. deleteSession hides a session rather than
 * removing it, and raises its version. Each lap that is really inserted adds one to the session's
 * lap counter. GPS points can be merged with an existing point that has the same coordinates.
 * Reference-lap fixes are read page by page from the optional measurement store. Session writes
 * set needsSync only when the session has a userId.
 */
package ru.drametra.app.data.repository

import android.util.Log
import com.google.gson.Gson
import java.time.LocalDateTime
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import ru.drametra.app.data.database.CrossingDao
import ru.drametra.app.data.database.GpsPointDao
import ru.drametra.app.data.database.LapDao
import ru.drametra.app.data.database.SectorStatistics
import ru.drametra.app.data.database.SensorSampleDao
import ru.drametra.app.data.database.SessionDao
import ru.drametra.app.data.model.CrossingEvent
import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.data.model.Lap
import ru.drametra.app.data.model.SectorTime
import ru.drametra.app.data.model.SectorType
import ru.drametra.app.data.model.SensorSample
import ru.drametra.app.data.model.Session
import ru.drametra.app.data.model.getEffectiveTimestamp
import ru.drametra.app.service.MonotonicTimeProvider
import ru.drametra.app.service.gpsPoint
import ru.drametra.app.telemetry.MeasurementStore

/**
 * Repository for session operations
 */
@Singleton
class SessionRepository @Inject constructor(
    private val sessionDao: SessionDao,
    private val lapDao: LapDao,
    private val gpsPointDao: GpsPointDao,
    private val crossingDao: CrossingDao,
    private val sensorSampleDao: SensorSampleDao,
    private val monotonicTimeProvider: MonotonicTimeProvider,
    private val measurements: MeasurementStore? = null
) {
    /**
     * Used only to convert lap sector times to and from the JSON text stored on each Lap.
     */
    private val gson = Gson()

    // Session operations
    fun getAllSessions(): Flow<List<Session>> = sessionDao.getAllSessions()

    suspend fun getActiveSession(): Session? = sessionDao.getActiveSession()

    suspend fun getSessionById(sessionId: Long): Session? = sessionDao.getSessionById(sessionId)

    suspend fun startSession(
        trackId: String,
        userId: String? = null,
        sessionName: String? = null,
        teamId: String? = null
    ): Long {
        // Generate UUID client-side
        val entityUuid = UUID.randomUUID().toString()
        // startTime, createdAt and updatedAt each call nowUtc separately, so they can differ by a
        // few ticks. A session started without a userId is not flagged for sync.
        val session = Session(
            trackId = trackId,
            uuid = entityUuid,
            userId = userId,
            name = sessionName,
            startTime = monotonicTimeProvider.nowUtc(),
            status = "RECORDING",
            createdAt = monotonicTimeProvider.nowUtc(),
            updatedAt = monotonicTimeProvider.nowUtc(),
            needsSync = userId != null, // Mark for sync if there's a user
            teamId = teamId
        )
        // The uuid is set before the insert, so it is already known while the id comes back from
        // the DAO.
        val sessionId = sessionDao.insertSession(session)
        Log.d("SessionRepository", "Created session: id=$sessionId, uuid=$entityUuid, trackId=$trackId, status=RECORDING")
        return sessionId
    }

    /**
     * endTime defaults to the time of the call. When the row exists, the whole row is copied with
     * status FINISHED, a fresh updatedAt and needsSync recomputed from userId, then written back.
     */
    suspend fun endSession(sessionId: Long, endTime: LocalDateTime = monotonicTimeProvider.nowUtc()) {
        Log.d("SessionRepository", "Ending session: id=$sessionId, endTime=$endTime")

        // Get existing session
        val existingSession = sessionDao.getSessionById(sessionId)
        // For an unknown id, the repository sets no status or sync flag itself. The id and both
        // times go to the DAO's endSession query.
        if (existingSession == null) {
            Log.w("SessionRepository", "Session not found: id=$sessionId")
            // Fallback to direct update
            sessionDao.endSession(sessionId, endTime, monotonicTimeProvider.nowUtc())
            return
        }

        // Create updated session with fresh timestamps
        val updatedSession = existingSession.copy(
            endTime = endTime,
            status = "FINISHED",
            updatedAt = monotonicTimeProvider.nowUtc(),
            needsSync = (existingSession.userId != null) // Mark for sync if has user
        )

        // Update session using @Update annotation
        sessionDao.updateSession(updatedSession)
        Log.d("SessionRepository", "Session updated via @Update: id=$sessionId, status=${updatedSession.status}, endTime=${updatedSession.endTime}, isDeleted=${updatedSession.isDeleted}")
    }

    suspend fun updateBestLapTime(sessionId: Long, bestLapTime: Long) =
        sessionDao.updateBestLapTime(sessionId, bestLapTime, monotonicTimeProvider.nowUtc())

    suspend fun updateSession(session: Session) = sessionDao.updateSession(session)

    /**
     * Writes the passed object back whole, marked deleted, so any stale fields in the caller's
     * copy replace the stored ones. The version goes up by one, e.g. 3 becomes 4.
     */
    suspend fun deleteSession(session: Session) {
        // Soft delete - increment version and mark as deleted
        val softDeletedSession = session.copy(
            isDeleted = true,
            version = session.version + 1,
            updatedAt = monotonicTimeProvider.nowUtc(),
            needsSync = (session.userId != null) // Mark for sync if has user
        )
        sessionDao.updateSession(softDeletedSession)
    }

    suspend fun deleteSessionById(sessionId: Long) =
        sessionDao.deleteSessionById(sessionId, monotonicTimeProvider.nowUtc())

    // Lap operations
    fun getLapsForSession(sessionId: Long): Flow<List<Lap>> =
        lapDao.getLapsForSession(sessionId)

    suspend fun getBestLapForSession(sessionId: Long): Lap? =
        lapDao.getBestLapForSession(sessionId)

    suspend fun getLastLapForSession(sessionId: Long): Lap? =
        lapDao.getLastLapForSession(sessionId)

    /** The delta reference of a native recording: its best completed lap, or else its last completed one. */
    suspend fun getCompletedMeasurementLap(sessionId: Long, best: Boolean): Lap? =
        if (best) lapDao.getBestLapForSession(sessionId)
        else lapDao.getLapsForSessionSync(sessionId).lastOrNull { it.duration != null }

    /**
     * The recording's eligible fixes from 2 s before the lap's start up to its finish (as
     * DeltaTimeCalculator.setReferenceLap filters GPS points), read from the measurement store.
     */
    suspend fun getMeasurementNavigation(sessionId: Long, startedAt: LocalDateTime, finishedAt: LocalDateTime?): List<GpsPoint> {
        // The store is an optional constructor argument that defaults to null, and without it the
        // result is always empty.
        val store = measurements ?: return emptyList()
        val points = ArrayList<GpsPoint>()
        // after is a keyset cursor. Each round asks for up to 500 measurements after it, then
        // moves it to the last captureSequence of that page.
        var after = 0L
        // The loop stops only on an empty page. The whole session is scanned even after fixes pass
        // finishedAt.
        while (true) {
            val page = store.page(sessionId, after, 500)
            if (page.isEmpty()) break
            // Measurements that give no GPS point, or whose fix falls outside the window, are
            // dropped.
            page.mapNotNullTo(points) { measurement ->
                measurement.gpsPoint(sessionId)?.takeIf {
                    // 2000 * 1_000_000 ns is 2 s. For a lap starting at 12:00:10.000, fixes from
                    // 12:00:08.000 inclusive are kept. With finishedAt null there is no upper
                    // bound.
                    it.getEffectiveTimestamp() >= startedAt.minusNanos(2000 * 1_000_000L) &&
                        (finishedAt == null || it.getEffectiveTimestamp() <= finishedAt)
                }
            }
            after = page.last().captureSequence
        }
        return points
    }

    suspend fun insertLap(lap: Lap): Long {
        val lapId = lapDao.insertLap(lap)
        // The DAO returns -1 when no row was inserted. Only a real insert raises the session's
        // totalLaps, so the counter stays equal to the stored laps.
        if (lapId != -1L) { // Круг засчитывается только если реально вставлен
            sessionDao.incrementTotalLaps(lap.sessionId, monotonicTimeProvider.nowUtc())
        }
        return lapId
    }

    /**
     * An empty list returns early, so laps.first() below never fails.
     */
    suspend fun insertLaps(laps: List<Lap>) {
        if (laps.isEmpty()) return
        val results = lapDao.insertLaps(laps)
        // Counts the rows that were really inserted. With three laps and one rejected, the counter
        // goes up by two.
        val insertedCount = results.count { it != -1L }
        if (insertedCount > 0) {
            // Every increment uses the first lap's sessionId, so the list is expected to hold laps
            // of one session.
            val sessionId = laps.first().sessionId
            repeat(insertedCount) {
                // Each increment is its own DAO call with its own timestamp.
                sessionDao.incrementTotalLaps(sessionId, monotonicTimeProvider.nowUtc())
            }
        }
    }

    suspend fun updateLap(lap: Lap) = lapDao.updateLap(lap)

    suspend fun getLapCountForSession(sessionId: Long): Int =
        lapDao.getLapCountForSession(sessionId)

    fun getLapSectorTimes(lap: Lap): List<SectorTime> {
        return try {
            // Gson returns null for null JSON, and the later toList then throws. So missing or
            // malformed sectorTimesJson yields an empty list, not an error.
            gson.fromJson(lap.sectorTimesJson, Array<SectorTime>::class.java).toList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Replaces the lap's whole sector list and writes the full copied lap through updateLap.
     */
    suspend fun updateLapSectorTimes(lap: Lap, sectorTimes: List<SectorTime>) {
        val sectorTimesJson = gson.toJson(sectorTimes)
        updateLap(lap.copy(sectorTimesJson = sectorTimesJson))
    }

    // GPS points operations
    fun getRecentGpsPoints(sessionId: Long, limit: Int = 100): Flow<List<GpsPoint>> =
        gpsPointDao.getRecentGpsPoints(sessionId, limit)

    fun getAllGpsPointsForSession(sessionId: Long): Flow<List<GpsPoint>> =
        gpsPointDao.getAllGpsPointsForSession(sessionId)

    suspend fun getGpsPointsCount(sessionId: Long): Int =
        gpsPointDao.getGpsPointsCount(sessionId)

    /**
     * Plain inserts with no coordinate merge, unlike insertOrMergeGpsPoint.
     */
    suspend fun insertGpsPoint(gpsPoint: GpsPoint) = gpsPointDao.insertGpsPoint(gpsPoint)

    suspend fun insertGpsPoints(gpsPoints: List<GpsPoint>) = gpsPointDao.insertGpsPoints(gpsPoints)

    /**
     * Вставляет GPS-точку с мёржем на уровне репозитория.
     * 
     * Если в сессии уже есть точка с теми же координатами,
     * сливает её с существующей и делает update вместо insert.
     */
    suspend fun insertOrMergeGpsPoint(gpsPoint: GpsPoint) {
        // The lookup matches exact latitude and longitude equality within the session. Any
        // exception from the lookup or the update falls back to a plain insert, and an exception
        // from that insert reaches the caller.
        try {
            // 1) Ищем последнюю точку сессии с теми же координатами
            val existing = gpsPointDao.findLatestByCoords(gpsPoint.sessionId, gpsPoint.latitude, gpsPoint.longitude)
            // Zero speed and zero accuracy count as missing. Accuracy: existing 5 and new 3 gives
            // 3, existing 0 and new 4 gives 4, existing 5 and new 0 keeps 5. The timestamp is the
            // later of the two.
            if (existing != null) {
                // 2) Сливаем данные: берём более "поздний" timestamp, не перезаписываем непустые поля на null
                val updated = existing.copy(
                    timestamp = maxOf(existing.timestamp, gpsPoint.timestamp),
                    // speed: берём новую, если она ненулевая
                    speed = if (gpsPoint.speed != 0f) gpsPoint.speed else existing.speed,
                    // accuracy: берём лучшую (меньшую) ненулевую точность
                    accuracy = if (existing.accuracy == 0f || (gpsPoint.accuracy != 0f && gpsPoint.accuracy < existing.accuracy)) gpsPoint.accuracy else existing.accuracy,
                    // altitude: берём non-null если было
                    altitude = gpsPoint.altitude ?: existing.altitude,
                    // deviceReceivedAt: берём non-null если было
                    deviceReceivedAt = gpsPoint.deviceReceivedAt ?: existing.deviceReceivedAt,
                    // nmeaUtc: берём non-null если было
                    nmeaUtc = gpsPoint.nmeaUtc ?: existing.nmeaUtc
                )
                // The copy keeps the existing row's id, so the matched row is updated in place.
                gpsPointDao.updateGpsPoint(updated)
            } else {
                // Нет существующей точки - вставляем
                gpsPointDao.insertGpsPoint(gpsPoint)
            }
        } catch (e: Exception) {
            // В случае ошибки - пытаемся вставить как есть
            gpsPointDao.insertGpsPoint(gpsPoint)
        }
    }

    /**
     * Вставляет несколько GPS-точек с мёржем на уровне репозитория.
     * 
     * Для каждой точки применяет логику insertOrMergeGpsPoint.
     */
    suspend fun insertOrMergeGpsPoints(gpsPoints: List<GpsPoint>) {
        // Points are handled one at a time in order. A later point can merge into one inserted
        // earlier in the same loop.
        for (gpsPoint in gpsPoints) {
            insertOrMergeGpsPoint(gpsPoint)
        }
    }

    // Sensor samples operations
    suspend fun insertSensorSamples(samples: List<SensorSample>) {
        // Skips the DAO call entirely for an empty batch.
        if (samples.isEmpty()) return
        sensorSampleDao.insertSamples(samples)
    }

    /**
     * One-shot read, not a Flow, so later inserts are not seen.
     */
    suspend fun getSensorSamplesForSession(sessionId: Long): List<SensorSample> =
        sensorSampleDao.getSamplesForSessionSync(sessionId)

    suspend fun deleteSensorSamplesForSession(sessionId: Long) =
        sensorSampleDao.deleteForSession(sessionId)

    // Crossing operations
    suspend fun insertCrossing(crossing: CrossingEvent): Long =
        crossingDao.insertCrossing(crossing)

    suspend fun insertCrossings(crossings: List<CrossingEvent>) =
        crossingDao.insertCrossings(crossings)

    suspend fun updateCrossing(crossing: CrossingEvent) =
        crossingDao.updateCrossing(crossing)

    suspend fun getCrossingsForSession(sessionId: Long): List<CrossingEvent> =
        crossingDao.getCrossingsForSession(sessionId)

    fun getCrossingsForSessionFlow(sessionId: Long): Flow<List<CrossingEvent>> =
        crossingDao.getCrossingsForSessionFlow(sessionId)

    suspend fun getCrossingsForLap(lapId: Long): List<CrossingEvent> =
        crossingDao.getCrossingsForLap(lapId)

    fun getCrossingsForLapFlow(lapId: Long): Flow<List<CrossingEvent>> =
        crossingDao.getCrossingsForLapFlow(lapId)

    suspend fun getCrossingsForSector(sessionId: Long, sectorType: SectorType): List<CrossingEvent> =
        crossingDao.getCrossingsForSector(sessionId, sectorType)

    suspend fun getCrossingsForSectorIndex(sessionId: Long, sectorIndex: Int): List<CrossingEvent> =
        crossingDao.getCrossingsForSectorIndex(sessionId, sectorIndex)

    /**
     * Get flag crossings for a session (only crossings marked as flag crossings)
     */
    suspend fun getFlagCrossingsForSession(sessionId: Long): List<CrossingEvent> =
        crossingDao.getFlagCrossingsForSession(sessionId)

    /**
     * Get flag crossings for a session as Flow (only crossings marked as flag crossings)
     */
    fun getFlagCrossingsForSessionFlow(sessionId: Long): Flow<List<CrossingEvent>> =
        crossingDao.getFlagCrossingsForSessionFlow(sessionId)

    /**
     * A nullable average from the DAO is passed through unchanged, so callers must handle null.
     */
    suspend fun getAverageSpeedForSector(sessionId: Long, sectorType: SectorType): Float? =
        crossingDao.getAverageSpeedForSector(sessionId, sectorType)

    suspend fun getAverageAccelerationForSector(sessionId: Long, sectorType: SectorType): Float? =
        crossingDao.getAverageAccelerationForSector(sessionId, sectorType)

    suspend fun getAverageConfidenceForSession(sessionId: Long): Float? =
        crossingDao.getAverageConfidenceForSession(sessionId)

    suspend fun getSectorStatistics(sessionId: Long): List<SectorStatistics> =
        crossingDao.getSectorStatistics(sessionId)

    /**
     * Takes no session id, only the confidence threshold.
     */
    suspend fun getLowConfidenceCrossings(minConfidence: Float): List<CrossingEvent> =
        crossingDao.getLowConfidenceCrossings(minConfidence)

    suspend fun getMaxSpeedCrossing(sessionId: Long): CrossingEvent? =
        crossingDao.getMaxSpeedCrossing(sessionId)

    suspend fun getMinSpeedCrossing(sessionId: Long): CrossingEvent? =
        crossingDao.getMinSpeedCrossing(sessionId)

    suspend fun deleteCrossingsForLap(lapId: Long) =
        crossingDao.deleteCrossingsForLap(lapId)

    // Sync operations
    suspend fun getSessionsNeedingSync(): List<Session> =
        sessionDao.getSessionsNeedingSync()

    suspend fun getSessionsByUser(userId: String): List<Session> =
        sessionDao.getSessionsByUser(userId)

    /**
     * Both sync markers pass the current time so the DAO can stamp updatedAt.
     */
    suspend fun markSessionAsSynced(sessionId: Long) =
        sessionDao.markAsSynced(sessionId, monotonicTimeProvider.nowUtc())

    suspend fun markSessionForSync(sessionId: Long) =
        sessionDao.markForSync(sessionId, monotonicTimeProvider.nowUtc())

    /**
     * Переназначить сессию на новый трек
     */
    suspend fun reassignSessionTrack(sessionId: Long, trackId: String) =
        sessionDao.reassignTrack(sessionId, trackId, monotonicTimeProvider.nowUtc())

    /**
     * A single count from the DAO, with no session list loaded.
     */
    suspend fun getUnsyncedSessionsCount(): Int =
        sessionDao.getUnsyncedCount()

    /**
     * Назначить userId всем локальным сессиям, у которых userId = NULL
     */
    suspend fun assignUserIdToSessionsWithoutUser(userId: String) =
        sessionDao.assignUserIdToSessionsWithoutUser(userId, monotonicTimeProvider.nowUtc())
}
