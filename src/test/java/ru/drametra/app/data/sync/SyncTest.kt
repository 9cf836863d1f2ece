package ru.drametra.app.data.sync

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import java.time.LocalDateTime
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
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
import ru.drametra.app.data.auth.AuthRepository
import ru.drametra.app.data.database.AppDatabase
import ru.drametra.app.data.model.CrossingEvent
import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.data.model.Lap
import ru.drametra.app.data.model.SectorType
import ru.drametra.app.data.model.SessionSyncEvent
import ru.drametra.app.data.repository.SessionDataUploadRepository
import ru.drametra.app.data.repository.SessionRepository
import ru.drametra.app.data.repository.SessionStreamingSyncRepository
import ru.drametra.app.data.repository.SubscriptionRepository
import ru.drametra.app.data.repository.TrackRepository
import ru.drametra.app.data.repository.TrackSyncRepository
import ru.drametra.app.data.subscription.SubscriptionDataStore
import ru.drametra.app.di.AppModule
import ru.drametra.app.di.NetworkModule
import ru.drametra.app.service.MonotonicTimeProvider
import ru.drametra.app.service.RecordingStateHolder
import ru.drametra.app.testing.StandIn

/**
 * Session and track sync against the stand-in, through the sync repositories joined as di/AppModule and
 * di/NetworkModule join them. Each [Device] is one install of the app with its own empty database and
 * preferences; both are signed in to the same account (the app's one sign-in store).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val gson = AppModule.provideGson()
    private val authStorage = AppModule.provideAuthStorage(app, gson)
    private val devices = mutableListOf<Device>()

    private inner class Device(prefs: String) {
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
        private val preferences = app.getSharedPreferences(prefs, Context.MODE_PRIVATE)
        val channel = NetworkModule.provideManagedChannel()
        private lateinit var authRepository: AuthRepository
        private val auth = Provider { authRepository }
        private val sessionStub = NetworkModule.provideSessionServiceStub(channel, authStorage, auth)
        val sessions = SessionRepository(
            db.sessionDao(), db.lapDao(), db.gpsPointDao(), db.crossingDao(), db.sensorSampleDao(), MonotonicTimeProvider()
        )
        val trackSync = TrackSyncRepository(
            db.trackDao(), db.catalogSyncStateDao(), authStorage, preferences, gson,
            NetworkModule.provideTrackServiceStub(channel, authStorage, auth)
        )
        val tracks = TrackRepository(db.trackDao(), trackSync, preferences, gson)
        val upload = SessionDataUploadRepository(authStorage, db.gpsPointDao(), db.lapDao(), db.crossingDao(), sessions, sessionStub)

        init {
            val http = AppModule.provideOkHttpClient(AppModule.provideCookieManager(), authStorage, auth)
            val subscription = SubscriptionRepository(
                NetworkModule.provideProfileServiceStub(channel, authStorage, auth), SubscriptionDataStore(app), RecordingStateHolder()
            )
            authRepository = AppModule.provideAuthRepository(
                AppModule.provideAuthApi(AppModule.provideRetrofit(gson, http)), authStorage, sessions, tracks,
                AppModule.provideProductAnalytics(), subscription
            )
            devices += this
        }

        val sessionSync = SessionStreamingSyncRepository(
            db.sessionDao(), authStorage, preferences, gson, sessionStub, upload, authRepository, sessions
        )

        /** Registers a new account through the app's AuthRepository, confirms the e-mailed code and signs in. */
        suspend fun signUp(): String {
            val email = "sync${System.nanoTime()}@example.org"
            val flow = authRepository.initRegistration().getOrThrow().flow_id
            val registered = authRepository.register(flow, email, PASSWORD, "Ann", "Rider", null, true, "1").getOrThrow()
            var code = StandIn.verificationCode(email)
            while (code == null) { delay(50); code = StandIn.verificationCode(email) }
            authRepository.verifyCode(registered.verificationFlowId!!, email, code).getOrThrow()
            return authRepository.login(email, PASSWORD).getOrThrow().profile.id!!
        }

        /** A finished session of 5 GPS points, 2 laps and 3 crossings, recorded the way the timing service saves one. */
        suspend fun recordSession(userId: String): Long {
            val id = sessions.startSession("track-1", userId, "Sunday practice")
            val t0 = LocalDateTime.now().withNano(0)
            sessions.insertGpsPoints((0 until 5).map {
                GpsPoint(sessionId = id, timestamp = t0.plusSeconds(it * 30L), latitude = 56.2 + it * 1e-4, longitude = 38.1, speed = 30f + it, accuracy = 3f)
            })
            val laps = (1..2).map { n ->
                sessions.insertLap(Lap(sessionId = id, lapNumber = n, startTime = t0.plusSeconds(n * 60L - 60), endTime = t0.plusSeconds(n * 60L), duration = 60_000))
            }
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
    }

    @Before
    fun setUp() = runBlocking {
        StandIn.start()
        authStorage.clear()
    }

    @After
    fun tearDown() = runBlocking {
        authStorage.clear()
        devices.forEach { it.channel.shutdownNow(); it.db.close() }
    }

    private fun test(body: suspend CoroutineScope.() -> Unit) = runBlocking(Dispatchers.IO) { body() }

    @Test
    fun finishedSessionIsUploadedWithItsDataAndDownloadedOnASecondDevice() = test {
        val phone = Device("drametra_prefs")
        val tablet = Device("drametra_prefs_tablet")
        val userId = phone.signUp()
        val id = phone.recordSession(userId)

        assertTrue(phone.sessionSync.syncSessions().isSuccess)
        val receipt = (phone.upload.uploadState.value as SessionDataUploadRepository.UploadState.Success).stats
        assertEquals(listOf(5, 2, 3), listOf(receipt.totalGpsPoints, receipt.totalLaps, receipt.totalCrossings))
        val uploaded = phone.db.sessionDao().getSessionById(id)!!
        assertFalse(uploaded.needsSync)
        assertEquals("the server id (the client uuid) is kept for sharing", uploaded.uuid, uploaded.serverId)

        val events = tablet.sessionSync.startStreamingSync().toList()
        assertTrue(events.any { it is SessionSyncEvent.SessionsReceived && it.sessions.single().uuid == uploaded.uuid })
        assertTrue((events.last() as SessionSyncEvent.SyncComplete).success)
        val copy = tablet.db.sessionDao().getSessionByUUID(uploaded.uuid!!)!!
        assertEquals(listOf("FINISHED", "Sunday practice", uploaded.serverId), listOf(copy.status, copy.name, copy.serverId))
        assertEquals(2, copy.totalLaps)
        val points = tablet.sessions.getAllGpsPointsForSession(copy.id).first()
        assertEquals(phone.sessions.getAllGpsPointsForSession(id).first().map { it.latitude }, points.map { it.latitude })
        assertEquals(2, tablet.sessions.getLapCountForSession(copy.id))
    }

    private companion object {
        const val PASSWORD = "pitlane-42"
    }
}
