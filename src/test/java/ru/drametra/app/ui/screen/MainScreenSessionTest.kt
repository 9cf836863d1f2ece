package ru.drametra.app.ui.screen

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.compositionContext
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ActivityLifecycleCallback
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.gson.Gson
import dagger.hilt.android.EntryPointAccessors
import java.time.Duration
import java.time.LocalDateTime
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.drametra.app.DebugLoggerEntryPoint
import ru.drametra.app.MainActivity
import ru.drametra.app.R
import ru.drametra.app.data.database.AppDatabase
import ru.drametra.app.data.model.LatLng
import ru.drametra.app.data.model.Sector
import ru.drametra.app.data.model.SectorType
import ru.drametra.app.data.model.Session
import ru.drametra.app.data.model.Track
import ru.drametra.app.data.model.TrackConfiguration
import ru.drametra.app.data.model.TrackDirection
import ru.drametra.app.testing.mainThreadRecomposer
import ru.drametra.app.ui.viewmodel.DeltaReferenceType

/**
 * The timing job through MainActivity as the app starts it: a made-up 150 m circle is the
 * selected track, and the built-in GPS (Robolectric's location shadow) drives round it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h400dp-land")
class MainScreenSessionTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val db = AppDatabase.getDatabase(app)
    private var scenario: ActivityScenario<MainActivity>? = null
    // MainActivity composes on the main thread as in the app: on the rule's own recomposer, the GPS points were timed
    // on the worker that emitted them and the HUD's states written from there, where Compose can miss them.
    private lateinit var recomposer: Recomposer
    private val onCreated = ActivityLifecycleCallback { activity, stage ->
        if (stage == Stage.CREATED) activity.window.decorView.compositionContext = recomposer
    }

    @Before
    fun setUp() {
        recomposer = rule.mainThreadRecomposer()
        ActivityLifecycleMonitorRegistry.getInstance().addLifecycleCallback(onCreated)
    }

    @After
    fun close() {
        scenario?.close()
        ActivityLifecycleMonitorRegistry.getInstance().removeLifecycleCallback(onCreated)
        recomposer.cancel()
        // Runs what the closed activity left queued, so Compose's apply loop lives on into the next test.
        shadowOf(Looper.getMainLooper()).idle()
        // AppDatabase keeps one instance per process; the next test's app gets its own database.
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    private fun s(id: Int) = app.getString(id)

    private fun waitFor(matcher: SemanticsMatcher) = rule.waitUntil(15_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    }

    private fun tap(text: String) {
        waitFor(hasText(text))
        rule.onAllNodes(hasText(text)).onFirst().performClick()
    }

    private fun launch() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        waitFor(hasText(s(R.string.main_start_button)))
    }

    private val radius = 150.0
    private fun at(theta: Double, r: Double = radius) = LatLng(
        59.7 + cos(theta) * r / 111320.0,
        30.6 + sin(theta) * r / (cos(Math.toRadians(59.7)) * 111320.0)
    )

    /**
     * Lap 1 at 20 m/s (47.1 s), lap 2 at 16 m/s (58.9 s), then a quarter of lap 3 at [lap3Speed];
     * fixes come at 2 Hz, and the main looper's clock follows them. Returns the session's id.
     */
    private fun driveTwoLapsAndAQuarter(lap3Speed: Double): Long {
        // The flag line crosses the circle at its north point.
        val flag = Sector(SectorType.FLAG, at(0.0, radius - 30), at(0.0, radius + 30))
        // The top bar names it in the app's language (English here), as the Tracks list does.
        val track = Track("made-up", "Выдуманное кольцо",
            Gson().toJson(listOf(TrackConfiguration("main", TrackDirection.CLOCKWISE, listOf(flag)))),
            nameI18n = mapOf("en" to "Made-up Ring"))
        runBlocking { db.trackDao().insertTrack(track) }
        app.getSharedPreferences("drametra_prefs", 0).edit().putString("selected_track_id", track.trackId).commit()
        launch()
        waitFor(hasText("Made-up Ring", substring = true))
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        val start = System.currentTimeMillis()
        fun drive(t: Double, theta: Double, speed: Float) {
            val p = at(theta)
            locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = p.latitude; longitude = p.longitude; accuracy = 4f; this.speed = speed
                time = start + Math.round(t * 1000)
            })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        drive(0.0, -0.6, 20f)
        tap(s(R.string.main_start_button))
        waitFor(hasText(s(R.string.main_stop_button)))
        var t = 0.0
        var theta = -0.6
        while (theta < 4.5 * PI) {
            val speed = if (theta < 2 * PI) 20.0 else if (theta < 4 * PI) 16.0 else lap3Speed
            t += 0.5
            theta += speed * 0.5 / radius
            drive(t, theta, speed.toFloat())
            Thread.sleep(5)
        }
        return runBlocking { db.sessionDao().getAllSessions().first() }.filter { it.trackId == track.trackId }.maxOf { it.id }
    }

    @Test
    fun twoLapsShowOnTheHudWithADeltaAndAreSavedWhenTheSessionStops() {
        val session = driveTwoLapsAndAQuarter(lap3Speed = 16.0)
        fun finished() = runBlocking { db.lapDao().getLapsForSessionSync(session) }.filter { it.duration != null }.sortedBy { it.lapNumber }
        rule.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); finished().size == 2 }
        val (lap1, lap2) = finished().map { it.duration!! }
        assertEquals(47_124.0, lap1.toDouble(), 250.0)
        assertEquals(58_905.0, lap2.toDouble(), 250.0)
        // The HUD: lap 3 under way, the last and the best lap, and lap 3 behind the best by about 2.9 s.
        for (time in listOf(lap1, lap2)) waitFor(hasText("%d.%03d".format(time / 1000, time % 1000), substring = true))
        waitFor(hasText("3"))
        waitFor(hasText("+2.", substring = true) or hasText("+3.", substring = true))
        tap(s(R.string.main_stop_button))
        waitFor(hasText(s(R.string.main_start_button)))
        rule.waitUntil(15_000) { runBlocking { db.gpsPointDao().getGpsPointsCount(session) } > 200 }
        assertEquals("FINISHED", runBlocking { db.sessionDao().getAllSessions().first() }.single { it.id == session }.status)
    }

    @Test
    fun withTheLastLapAsReferenceTheDeltaIsTakenAgainstTheLastFinishedLap() {
        EntryPointAccessors.fromApplication(app, DebugLoggerEntryPoint::class.java).settingsRepository()
            .setDeltaReferenceType(DeltaReferenceType.LAST_LAP)
        // Lap 3 at 20 m/s again: level with the best lap, about 2.9 s ahead of the last one.
        driveTwoLapsAndAQuarter(lap3Speed = 20.0)
        waitFor(hasText("-2.", substring = true) or hasText("-3.", substring = true))
    }

    @Test
    fun aSignedOutDriverGetsTheRegisterCardAfterThreeLongSessions() {
        val ended = LocalDateTime.now().minusHours(4)
        runBlocking {
            repeat(3) { i ->
                db.sessionDao().insertSession(Session(trackId = "elsewhere", startTime = ended.minusMinutes(10L + i),
                    endTime = ended.minusMinutes(i.toLong()), status = "FINISHED", totalLaps = 5))
            }
        }
        launch()
        waitFor(hasText(s(R.string.cta_register_title)))
        tap(s(R.string.cta_register_button))
        waitFor(hasText(s(R.string.auth_login_title)))
    }
}
