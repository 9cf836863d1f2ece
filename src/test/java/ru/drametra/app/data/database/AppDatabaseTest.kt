/*
 * Exercises the real AppDatabase singleton through repositories and DAOs: session data written out
 * of order and read back sorted, track and gate edits and deletes, the catalog sync cursor, and a
 * migration from a hand-built version 1 file. After each test the database is closed and the
 * singleton cleared so the next test opens a fresh one.
 */
package ru.drametra.app.data.database

import android.database.sqlite.SQLiteDatabase
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.drametra.app.data.model.CatalogSyncState
import ru.drametra.app.data.model.CrossingEvent
import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.data.model.Lap
import ru.drametra.app.data.model.SectorType
import ru.drametra.app.data.model.Track
import ru.drametra.app.data.model.TrackType
import ru.drametra.app.data.repository.SessionRepository
import ru.drametra.app.data.repository.TrackGateRepository
import ru.drametra.app.service.MonotonicTimeProvider

/** The app's own database, built by AppDatabase.getDatabase (as AppModule does) with its migrations. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Lazy matters for the migration test, which must write the version 1 file before getDatabase
     * opens it.
     */
    private val db by lazy { AppDatabase.getDatabase(context) }
    private val t0 = LocalDateTime.of(2024, 6, 1, 12, 0, 0)

    @After
    fun dropSingleton() {
        db.close()
        // getDatabase keeps its instance in the private static INSTANCE; setting it to null by
        // reflection makes the next test build a new one.
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun sessionWithLapsCrossingsAndPointsReadsBackInOrder() = runBlocking {
        val repo = SessionRepository(db.sessionDao(), db.lapDao(), db.gpsPointDao(), db.crossingDao(), db.sensorSampleDao(), MonotonicTimeProvider())
        val id = repo.startSession("test_track_spb", userId = "u1")
        // Laps go in as number 2 then 1, crossings as lap 2 then 1, and GPS points latest first,
        // so the reads below show the order comes from the queries, not from insertion.
        val lap2 = repo.insertLap(Lap(sessionId = id, lapNumber = 2, startTime = t0.plusSeconds(60), duration = 58_000))
        val lap1 = repo.insertLap(Lap(sessionId = id, lapNumber = 1, startTime = t0, duration = 60_000))
        repo.insertCrossings(listOf(crossing(id, lap2, 2, t0.plusSeconds(118)), crossing(id, lap1, 1, t0.plusSeconds(60))))
        repo.insertGpsPoints((3 downTo 1).map { GpsPoint(sessionId = id, timestamp = t0.plusSeconds(it.toLong()), latitude = 59.0, longitude = 30.0 + it, speed = 10f * it, accuracy = 3f, nmeaUtc = t0.plusSeconds(it.toLong())) })
        repo.endSession(id)

        assertEquals(listOf(1, 2), repo.getLapsForSession(id).first().map { it.lapNumber })
        assertEquals(listOf(lap1, lap2), repo.getCrossingsForSession(id).map { it.lapId })
        val points = repo.getAllGpsPointsForSession(id).first()
        // Point n (3, 2, 1) sits n seconds after t0 at longitude 30 + n, so sorted by time the
        // longitudes read 31, 32, 33.
        assertEquals(listOf(31.0, 32.0, 33.0), points.map { it.longitude })
        assertEquals(t0.plusSeconds(1), points.first().nmeaUtc)
        val session = repo.getSessionById(id)!!
        // totalLaps reads 2 after endSession, the number of laps inserted.
        assertEquals(2, session.totalLaps)
        assertEquals("FINISHED", session.status)
        assertEquals(listOf(session), repo.getSessionsNeedingSync())
        // Lap 2's 58 000 ms beats lap 1's 60 000 ms, so it is the best lap.
        assertEquals(lap2, repo.getBestLapForSession(id)!!.id)
    }

    @Test
    fun trackWithGatesIsSavedEditedAndDeleted() = runBlocking {
        val tracks = db.trackDao()
        val gates = TrackGateRepository(db.trackGateDao())
        tracks.insertTrack(Track(trackId = "t1", name = "Ring", configurationsJson = "[]", nameI18n = mapOf("ru" to "Кольцо")))
        val a = gates.createGate("t1", "A", 59.0, 30.0, 59.001, 30.0, expectedBearing = 90.0)
        gates.createGate("t1", "B", 59.1, 30.0, 59.101, 30.0)
        gates.updateGate(a.copy(name = "A2", showSpeedAtCrossing = true))
        // The update renamed A and set its speed flag; B keeps false, and the list comes back as
        // A2 then B.
        assertEquals(listOf("A2" to true, "B" to false), gates.getGatesForTrackOnce("t1").map { it.name to it.showSpeedAtCrossing })
        gates.deleteGate(gates.getGateById(a.id)!!)
        assertEquals(listOf("B"), gates.getGatesForTrackOnce("t1").map { it.name })

        tracks.updateTrack(tracks.getTrackById("t1")!!.copy(name = "Ring 2"))
        // Marking as deleted keeps the row, with the updated name and the translations, and sets
        // isDeleted; version reads 2 after the update and the mark.
        tracks.markTrackAsDeleted("t1")
        val deleted = tracks.getTrackById("t1")!!
        assertEquals("Ring 2" to mapOf("ru" to "Кольцо"), deleted.name to deleted.nameI18n)
        assertEquals(true to 2, deleted.isDeleted to deleted.version)
        // Deleting the track permanently also leaves no gates for it, B included.
        tracks.deleteTrackPermanently("t1")
        assertNull(tracks.getTrackById("t1"))
        assertEquals(emptyList<Any>(), gates.getGatesForTrackOnce("t1"))
    }

    @Test
    fun catalogSyncStateIsReadBackAfterUpsert() = runBlocking {
        // get takes no key and reads back the cursor just upserted.
        db.catalogSyncStateDao().upsert(CatalogSyncState(cursor = "c2", lastServerTime = 42L))
        assertEquals("c2", db.catalogSyncStateDao().get()?.cursor)
    }

    @Test
    fun version1DatabaseMigratesTo31() = runBlocking {
        // Version 1 as the later migrations imply it (gps_points and laps as the entities, less later columns).
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("drametra_database").apply { parentFile!!.mkdirs() }, null).apply {
            execSQL("CREATE TABLE tracks (trackId TEXT PRIMARY KEY NOT NULL, name TEXT NOT NULL, configurationsJson TEXT NOT NULL)")
            execSQL("CREATE TABLE sessions (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, trackId TEXT NOT NULL, startTime TEXT NOT NULL, endTime TEXT, bestLapTime INTEGER, totalLaps INTEGER NOT NULL, isActive INTEGER NOT NULL)")
            execSQL("CREATE TABLE laps (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, sessionId INTEGER NOT NULL, lapNumber INTEGER NOT NULL, startTime TEXT NOT NULL, endTime TEXT, duration INTEGER, sectorTimesJson TEXT NOT NULL)")
            execSQL("CREATE TABLE gps_points (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, sessionId INTEGER NOT NULL, timestamp TEXT NOT NULL, latitude REAL NOT NULL, longitude REAL NOT NULL, speed REAL NOT NULL, accuracy REAL NOT NULL, altitude REAL)")
            execSQL("INSERT INTO tracks VALUES ('test_track_spb', 'Test', '[]')")
            execSQL("INSERT INTO sessions VALUES (1, 'test_track_spb', '2024-01-01T10:00:00', '2024-01-01T10:30:00', 60000, 0, 0)")
            // Two lap rows share lap number 1, and the session row is stored inactive with
            // totalLaps 0.
            execSQL("INSERT INTO laps VALUES (1, 1, 1, '2024-01-01T10:00:00', NULL, 60000, '[]'), (2, 1, 1, '2024-01-01T10:01:00', NULL, 61000, '[]')")
            // Setting user_version to 1 on the file at drametra_database, the path getDatabase
            // opens, makes the lazy open below run the migrations from version 1.
            version = 1
            close()
        }
        val session = db.sessionDao().getSessionById(1)!!
        // After migration the inactive session reads FINISHED and its totalLaps reads 1, not the
        // stored 0.
        assertEquals("FINISHED" to 1, session.status to session.totalLaps)
        // The track row gets type SYSTEM from the migrations.
        assertEquals(TrackType.SYSTEM, db.trackDao().getTrackById("test_track_spb")!!.type)
    }

    /**
     * Builds a flag crossing at sector 0 for the given lap; only the ids, lap number and time vary
     * between calls.
     */
    private fun crossing(sessionId: Long, lapId: Long, lapNumber: Int, at: LocalDateTime) = CrossingEvent(
        sessionId = sessionId, lapId = lapId, lapNumber = lapNumber, sectorIndex = 0, sectorType = SectorType.FLAG,
        timestamp = at, latitude = 59.0, longitude = 30.0, speed = 20f, acceleration = 0f, confidence = 1f,
        interpolationFactor = 0.5, distanceFromPrevious = 1.0, distanceToNext = 1.0
    )
}
