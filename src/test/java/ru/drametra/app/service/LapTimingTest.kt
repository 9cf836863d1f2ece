/*
 * Runs the lap timing pipeline over a made-up circular course and checks its outputs against times
 * worked out from the motion formulas. Each fix is built from angleAt, turned into coordinates by
 * at, stored through SessionRepository and then passed to LapDetectionService and
 * GateCrossingDetector. DeltaTimeCalculator reads the stored points and laps back from the same
 * in-memory Room database. The repository reads db when the instance is built, so db must be
 * declared before it. The third test instead takes fixes from MockGpsDataProvider by advancing the
 * Robolectric main looper.
 */
package ru.drametra.app.service

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import java.time.LocalDateTime
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.drametra.app.data.database.AppDatabase
import ru.drametra.app.data.model.CrossingDirection
import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.data.model.Lap
import ru.drametra.app.data.model.LatLng
import ru.drametra.app.data.model.Sector
import ru.drametra.app.data.model.SectorType
import ru.drametra.app.data.model.TrackConfiguration
import ru.drametra.app.data.model.TrackDirection
import ru.drametra.app.data.model.TrackGate
import ru.drametra.app.data.repository.SessionRepository

/**
 * A car drives clockwise round a 150 m circle: 20 m/s until a quarter into lap 2, then 16 m/s.
 * The flag line lies at the north point, a sector line at the south point, a gate at the east
 * point. Fixes come every 500 ms; the device time is in nmeaUtc, the phone receive time (with
 * jitter) in timestamp.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LapTimingTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * JUnit creates a new instance for each test, so each test gets its own in-memory database,
     * and tearDown closes it.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()

    @After
    fun tearDown() = db.close()

    private val r = 150.0
    /**
     * Angular speeds in rad/s: 20/150 ≈ 0.1333 and 16/150 ≈ 0.1067.
     */
    private val w1 = 20.0 / r
    private val w2 = 16.0 / r
    /**
     * Starting 0.61 rad before the north flag line gives the detector fixes before the first
     * crossing, which comes at 0.61 / 0.1333 ≈ 4.6 s.
     */
    private val theta0 = -0.61
    /**
     * Angle 2.5π is a quarter of the way into lap 2, where the speed drops; tSlow = (7.854 + 0.61)
     * / 0.1333 ≈ 63.5 s.
     */
    private val slowAt = 2 * PI + PI / 2
    private val tSlow = (slowAt - theta0) / w1

    /**
     * Angle of the car at time t, linear in two pieces; timeAt is its inverse and gives the exact
     * crossing times the assertions expect, not times taken from sampled fixes.
     */
    private fun angleAt(t: Double) = if (t < tSlow) theta0 + w1 * t else slowAt + w2 * (t - tSlow)
    private fun timeAt(theta: Double) = if (theta < slowAt) (theta - theta0) / w1 else tSlow + (theta - slowAt) / w2
    private fun ms(seconds: Double) = Math.round(seconds * 1000)

    /**
     * Angle 0 is north and the angle grows clockwise through east at π/2; metres become degrees at
     * 111320 m per degree of latitude, divided further by cos(59.9°) for longitude.
     */
    private fun at(theta: Double, radius: Double = r) = LatLng(
        59.9 + cos(theta) * radius / 111320.0,
        30.3 + sin(theta) * radius / (cos(Math.toRadians(59.9)) * 111320.0)
    )

    /**
     * A radial segment from 120 m to 180 m at the given angle, so the 150 m path crosses its
     * middle.
     */
    private fun line(type: SectorType, theta: Double) = Sector(type, at(theta, r - 30), at(theta, r + 30))

    private fun gate(id: String, theta: Double, bearing: Double): TrackGate {
        val a = at(theta, r - 30)
        val b = at(theta, r + 30)
        return TrackGate(id, "track", name = id, lat1 = a.latitude, lon1 = a.longitude,
            lat2 = b.latitude, lon2 = b.longitude, expectedBearing = bearing)
    }

    private val clock = MonotonicTimeProvider()
    private val sessions = SessionRepository(db.sessionDao(), db.lapDao(), db.gpsPointDao(), db.crossingDao(),
        db.sensorSampleDao(), clock)

    @Test
    fun sessionGivesLapsSectorsGateCrossingsAndDelta() = runBlocking {
        val laps = LapDetectionService(sessions, clock)
        val gates = GateCrossingDetector()
        val delta = DeltaTimeCalculator(sessions)

        val sessionId = sessions.startSession("track")
        laps.startSession(sessionId, TrackConfiguration("cfg", TrackDirection.CLOCKWISE,
            listOf(line(SectorType.FLAG, 0.0), line(SectorType.SECTOR, PI))))
        // Moving clockwise the car heads south at the east point and north at the west point.
        gates.setActiveGates(listOf(gate("east", PI / 2, 180.0), gate("west", 3 * PI / 2, 180.0)))
        // The collector starts undispatched, so it subscribes to crossings before the first fix is
        // processed.
        val events = mutableListOf<GateCrossingEvent>()
        val collector = launch(start = CoroutineStart.UNDISPATCHED) { gates.crossings.collect { events += it } }

        val base = LocalDateTime.of(2025, 6, 1, 12, 0)
        var previous: GpsPoint? = null
        var measuredDelta: Long? = null
        var phi = 0.0
        var i = 0
        // Runs until 0.3 rad past the half of lap 3 (5π), so laps 1 and 2 complete, lap 3 starts
        // and the delta point is reached.
        while (angleAt(i * 0.5) < 5 * PI + 0.3) {
            val t = i * 0.5
            val theta = angleAt(t)
            val pos = at(theta)
            // nmeaUtc is exact, while timestamp adds 0, 97 or 194 ms in turn; the 20 ms tolerances
            // below are tighter than that jitter.
            val utc = base.plusNanos(ms(t) * 1_000_000)
            val point = GpsPoint(sessionId = sessionId, timestamp = utc.plusNanos((i % 3) * 97_000_000L),
                latitude = pos.latitude, longitude = pos.longitude,
                speed = (if (t < tSlow) 72f else 57.6f), accuracy = 3f, nmeaUtc = utc)
            sessions.insertGpsPoint(point)
            laps.processGpsPoint(point)
            gates.processGpsPoint(point)
            // Once lap 3 runs, laps 1 and 2 are stored, and lap 1 is best: 2π / 0.1333 ≈ 47.1 s
            // against 11.8 + 44.2 ≈ 56.0 s for lap 2.
            if (laps.lapNumber.value == 3 && !delta.hasReferenceLap()) {
                delta.setReferenceLap(sessionId, sessions.getBestLapForSession(sessionId)!!)
            }
            // Measured once, at the first fix past the half of lap 3; phi is how far into lap 3
            // that fix lies.
            if (measuredDelta == null && theta > 5 * PI) {
                phi = theta - 4 * PI
                measuredDelta = delta.calculateDelta(point, previous, laps.getCurrentLapTime())
            }
            previous = point
            i++
        }
        // Lets the collector take any crossing still pending before it is cancelled.
        yield()
        collector.cancel()

        val stored = sessions.getLapsForSession(sessionId).first().sortedBy { it.lapNumber }
        assertEquals(listOf(1, 2, 3), stored.map { it.lapNumber })
        val lap1 = stored[0]
        val lap2 = stored[1]
        assertEquals(ms(timeAt(2 * PI) - timeAt(0.0)).toDouble(), lap1.duration!!.toDouble(), 20.0)
        assertEquals(ms(timeAt(4 * PI) - timeAt(2 * PI)).toDouble(), lap2.duration!!.toDouble(), 20.0)
        assertEquals(lap1.duration, laps.bestLapTime.value)
        assertEquals(lap2.duration, laps.lastLapTime.value)

        // Sector 1 (the south line) is timed from the lap start.
        val sector1 = sessions.getLapSectorTimes(lap1).single()
        assertEquals(1, sector1.sectorId)
        // Flag line to south line at 20 m/s: π / 0.1333 ≈ 23.56 s.
        assertEquals(ms(timeAt(PI) - timeAt(0.0)).toDouble(), sector1.duration!!.toDouble(), 20.0)
        val sector2 = sessions.getLapSectorTimes(lap2).single()
        // Lap 2's sector spans the slowdown: 0.5π at w1, then 0.5π at w2, about 11.78 + 14.73 ≈
        // 26.5 s.
        assertEquals(ms(timeAt(3 * PI) - timeAt(2 * PI)).toDouble(), sector2.duration!!.toDouble(), 20.0)

        // Three passes of the east gate, none of the west gate whose bearing is the wrong way.
        assertEquals(listOf("east", "east", "east"), events.map { it.gateId })
        // The first east pass, at π/2, comes before the slowdown, so it reports 20 m/s = 72 km/h.
        assertEquals(72f, events.first().speedKmh, 0.01f)

        // Half way round lap 3 at 16 m/s against lap 1 at 20 m/s.
        val expected = phi * (1 / w2 - 1 / w1) * 1000
        assertTrue("delta $measuredDelta, expected $expected", measuredDelta != null)
        assertEquals(expected, measuredDelta!!.toDouble(), 150.0)
    }

    @Test
    fun deltaNearTheLineInterpolatesAcrossTheLapBoundary() = runBlocking {
        val delta = DeltaTimeCalculator(sessions)
        val sessionId = sessions.startSession("track")
        // One fix a second over a 60 s lap; the first fix lies on the line at the lap start.
        val base = LocalDateTime.of(2025, 6, 1, 12, 0)
        // The fixes at seconds 0 to 59 cover one 942 m lap; 942 m / 60 s ≈ 15.7 m/s, which is the
        // 56.5 km/h given as speed.
        for (second in 0 until 60) {
            val pos = at(2 * PI * second / 60)
            sessions.insertGpsPoint(GpsPoint(sessionId = sessionId, timestamp = base.plusSeconds(second.toLong()),
                latitude = pos.latitude, longitude = pos.longitude, speed = 56.5f, accuracy = 3f))
        }
        delta.setReferenceLap(sessionId, Lap(sessionId = sessionId, lapNumber = 1, startTime = base,
            endTime = base.plusSeconds(60), duration = 60_000))
        // Half way from the last fix to the line, one second behind the reference.
        val pos = at(2 * PI * 59.5 / 60)
        val point = GpsPoint(sessionId = sessionId, timestamp = base.plusSeconds(120), latitude = pos.latitude,
            longitude = pos.longitude, speed = 56.5f, accuracy = 3f)
        // At 60.5 s into the current lap the car is where the reference was at 59.5 s. That point
        // lies between the 59 s fix and the line at 60 s, so the expected delta is +1000 ms.
        assertEquals(1000.0, delta.calculateDelta(point, null, 60_500)!!.toDouble(), 50.0)
    }

    @Test
    fun theSimulatedRouteCompletesLapsOnTheDefaultTrack() = runBlocking {
        val laps = LapDetectionService(sessions, clock)
        val sessionId = sessions.startSession("pitstop_narvskaya_clockwise")
        // The start/finish line of the default track, Pitstop clockwise.
        laps.startSession(sessionId, TrackConfiguration("clockwise_layout", TrackDirection.CLOCKWISE, listOf(
            Sector(SectorType.FLAG, LatLng(59.90046992800009, 30.266926778476165),
                LatLng(59.90057240466651, 30.267520222439373), CrossingDirection.FORWARD)), minLapTimeSeconds = 40))
        val mock = MockGpsDataProvider()
        mock.startLocationUpdates()
        // The default route: 30 fixes a lap, one each 200 ms.
        repeat(70) {
            // Advancing the main looper by 200 ms lets the mock provider post its next fix; 70
            // steps cover a little over two laps of 30 fixes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            // Each fix is copied with this session's id before it is timed.
            mock.currentLocation.value?.let { laps.processGpsPoint(it.copy(sessionId = sessionId)) }
        }
        mock.stopLocationUpdates()
        // Passes when at least one lap has been closed with a duration.
        assertTrue(sessions.getLapsForSession(sessionId).first().any { it.duration != null })
    }
}
