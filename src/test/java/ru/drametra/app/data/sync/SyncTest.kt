/*
 * Two installs in one Robolectric process, each an AppGraph over its own in-memory database and
 * preferences file, sync against StandIn, started before each test. The phone signs in, records a
 * finished session and uploads it; the tablet then streams sessions down and must hold the same
 * session, points and laps. Every graph made by device is closed after the test.
 */
package ru.drametra.app.data.sync

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.drametra.app.data.database.AppDatabase
import ru.drametra.app.data.model.CrossingEvent
import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.data.model.Lap
import ru.drametra.app.data.model.SectorType
import ru.drametra.app.data.model.SessionSyncEvent
import ru.drametra.app.data.repository.SessionDataUploadRepository
import ru.drametra.app.testing.AppGraph
import ru.drametra.app.testing.StandIn

/**
 * Session and track sync against the stand-in, through the sync repositories joined as di/AppModule and
 * di/NetworkModule join them. Each device is one install of the app with its own empty database and
 * preferences; both are signed in to the same account (the app's one sign-in store).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val devices = mutableListOf<AppGraph>()

    /** One install of the app: its own empty database and preferences, the app's one sign-in store. */
    private fun device(prefs: String) =
        AppGraph(app, Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build(), prefs).also { devices += it }

    /** A finished session of 5 GPS points, 2 laps and 3 crossings, recorded the way the timing service saves one. */
    private suspend fun AppGraph.recordSession(userId: String): Long {
        val id = sessions.startSession("track-1", userId, "Sunday practice")
        // withNano(0) drops the sub-second part, so every recorded time is a whole second.
        val t0 = LocalDateTime.now().withNano(0)
        // Points 0 to 4 lie 30 s apart, stepping north by 1e-4 degree, with speed 30 to 34.
        sessions.insertGpsPoints((0 until 5).map {
            GpsPoint(sessionId = id, timestamp = t0.plusSeconds(it * 30L), latitude = 56.2 + it * 1e-4, longitude = 38.1, speed = 30f + it, accuracy = 3f)
        })
        // Lap n runs from (n − 1)·60 s to n·60 s after t0, so lap 1 covers 0–60 s and lap 2 60–120
        // s, each 60 000 ms.
        val laps = (1..2).map { n ->
            sessions.insertLap(Lap(sessionId = id, lapNumber = n, startTime = t0.plusSeconds(n * 60L - 60), endTime = t0.plusSeconds(n * 60L), duration = 60_000))
        }
        // Crossing i goes to lap min(i, 1) + 1: crossing 0 on lap 1 at 0 s, crossings 1 and 2 on
        // lap 2 at 60 s and 120 s.
        sessions.insertCrossings((0 until 3).map {
            CrossingEvent(
                sessionId = id, lapId = laps[minOf(it, 1)], lapNumber = minOf(it, 1) + 1, sectorIndex = 0, sectorType = SectorType.FLAG,
                timestamp = t0.plusSeconds(it * 60L), latitude = 56.2, longitude = 38.1, speed = 30f, acceleration = 0f, confidence = 1f,
                interpolationFactor = 0.5, distanceFromPrevious = 1.0, distanceToNext = 1.0
            )
        })
        sessions.endSession(id)
        return id
    }

    @Before
    fun setUp() {
        StandIn.start()
    }

    @After
    fun tearDown() = devices.forEach { it.close() }

    /**
     * The body runs on Dispatchers.IO, off the test thread, which Robolectric treats as the main
     * thread.
     */
    private fun test(body: suspend CoroutineScope.() -> Unit) = runBlocking(Dispatchers.IO) { body() }

    @Test
    fun finishedSessionIsUploadedWithItsDataAndDownloadedOnASecondDevice() = test {
        val phone = device("drametra_prefs")
        val tablet = device("drametra_prefs_tablet")
        val userId = phone.signIn()
        val id = phone.recordSession(userId)

        assertTrue(phone.sessionSync.syncSessions().isSuccess)
        // The finished upload state carries the counts sent: 5 points, 2 laps and 3 crossings, as
        // recordSession wrote them.
        val receipt = (phone.upload.uploadState.value as SessionDataUploadRepository.UploadState.Success).stats
        assertEquals(listOf(5, 2, 3), listOf(receipt.totalGpsPoints, receipt.totalLaps, receipt.totalCrossings))
        val uploaded = phone.db.sessionDao().getSessionById(id)!!
        assertFalse(uploaded.needsSync)
        assertEquals("the server id (the client uuid) is kept for sharing", uploaded.uuid, uploaded.serverId)

        // toList collects until the streaming flow completes, so events holds the whole exchange,
        // ending with SyncComplete.
        val events = tablet.sessionSync.startStreamingSync().toList()
        // single() also requires exactly one session in that event.
        assertTrue(events.any { it is SessionSyncEvent.SessionsReceived && it.sessions.single().uuid == uploaded.uuid })
        assertTrue((events.last() as SessionSyncEvent.SyncComplete).success)
        val copy = tablet.db.sessionDao().getSessionByUUID(uploaded.uuid!!)!!
        assertEquals(listOf("FINISHED", "Sunday practice", uploaded.serverId), listOf(copy.status, copy.name, copy.serverId))
        assertEquals(2, copy.totalLaps)
        val points = tablet.sessions.getAllGpsPointsForSession(copy.id).first()
        // The latitudes must match in order, so the points arrive complete and sorted the same way
        // on both devices.
        assertEquals(phone.sessions.getAllGpsPointsForSession(id).first().map { it.latitude }, points.map { it.latitude })
        assertEquals(2, tablet.sessions.getLapCountForSession(copy.id))
    }
}
