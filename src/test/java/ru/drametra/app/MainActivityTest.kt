/*
 * Drives the real app through MainActivity in a landscape 800x400 dp window, finding nodes by the
 * string resources the screens themselves use. waitFor is the one polling loop: each round it runs
 * an optional action, drains the main looper so posted work moves on, then checks the semantics
 * tree; tap, menu and launch are built on it. Each test must call launch before back or volumeKey,
 * which use the lateinit scenario, and the database singleton is cleared around every test.
 */
package ru.drametra.app

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.KeyEvent
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.drametra.app.data.database.AppDatabase
import ru.drametra.app.testing.StandIn

/** The app from its start: the real DrameTraApplication and MainActivity, driven through its own buttons. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h400dp-land")
class MainActivityTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun freshDatabase() = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)

    @After
    fun close() {
        scenario.close()
        shadowOf(Looper.getMainLooper()).idle() // what the closed activity left queued, as MainScreenSessionTest does
        // AppDatabase keeps one instance per process; each test's app gets its own database
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    private fun s(id: Int) = app.getString(id)

    /** [text] on the screen itself, not in the open menu (its items share the titles). */
    private fun shown(text: String) = hasText(text) and !hasAnyAncestor(isPopup())

    /**
     * Returns once any node matches, or throws ComposeTimeoutException after timeoutMs (20 s by
     * default); the session test expects that exception from a 3 s wait. each runs before every
     * check, so a value such as a location can be fed again until the screen reacts.
     */
    private fun waitFor(matcher: SemanticsMatcher, timeoutMs: Long = 20_000, each: () -> Unit = {}) = rule.waitUntil(timeoutMs) {
        each()
        // Without draining the main looper, work the app posts there would not run between checks
        // and the screen would never change.
        shadowOf(Looper.getMainLooper()).idle()
        rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    }

    private fun tap(matcher: SemanticsMatcher, scroll: Boolean = false) {
        waitFor(matcher)
        // onFirst because the same text can match more than one node; scroll brings items below
        // the 400 dp height into view before the click.
        rule.onAllNodes(matcher).onFirst().apply { if (scroll) performScrollTo() }.performClick()
    }

    /**
     * Two taps, each waiting for its node: the menu button found by its content description, then
     * the item by its title.
     */
    private fun menu(item: Int) {
        tap(hasContentDescription(s(R.string.main_menu_content_description)))
        tap(hasText(s(item)))
    }

    private fun back() = scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    /**
     * Calls onKeyDown directly with an ACTION_DOWN event; a repeat above 0 marks it as the
     * auto-repeat of a held key.
     */
    private fun volumeKey(code: Int, repeat: Int = 0) =
        scenario.onActivity { it.onKeyDown(code, KeyEvent(0, 0, KeyEvent.ACTION_DOWN, code, repeat)) }

    private fun launch() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        waitFor(hasText(s(R.string.main_start_button)))
        // the default track is selected only once the app has put in its system tracks; a session needs it
        waitFor(hasText("Pitstop", substring = true))
    }

    @Test
    fun eachRouteOpensFromTheAppsOwnButtons() {
        launch()
        // a session recorded with the button, to open from the history
        tap(hasText(s(R.string.main_start_button)))
        tap(hasText(s(R.string.main_stop_button)))
        // Waiting for the start button again makes sure the session has ended before the menu is
        // used.
        waitFor(hasText(s(R.string.main_start_button)))
        // Each pair is a menu item and the title its screen shows; two of the screens also get one
        // step further before going back.
        for ((item, title) in listOf(
            R.string.main_menu_sessions to R.string.sessions_history_title,
            R.string.main_menu_gps to R.string.bluetooth_gps_title,
            R.string.main_menu_teams to R.string.teams_title,
            R.string.main_menu_profile to R.string.auth_login_title,
            R.string.main_menu_options to R.string.settings_title,
            R.string.main_menu_tracks to R.string.track_selection_title,
        )) {
            menu(item)
            waitFor(shown(s(title)))
            when (item) {
                R.string.main_menu_sessions -> {
                    // The completed status is matched as a substring, since the history row holds
                    // it among other text; opening it leads to the track details.
                    tap(hasText(s(R.string.session_status_completed), substring = true))
                    waitFor(hasText(s(R.string.track_details_all_track)))
                    back()
                    waitFor(shown(s(R.string.sessions_history_title)))
                }
                R.string.main_menu_options -> { // the sign-in entry opens the auth gate
                    tap(hasText(s(R.string.pro_gate_cta_sign_in)), scroll = true)
                    waitFor(hasText(s(R.string.auth_password_label)))
                    back()
                    waitFor(shown(s(R.string.settings_title)))
                }
            }
            // Tracks comes last, and the loop stops there so the track list stays open for the
            // steps that follow.
            if (item == R.string.main_menu_tracks) break
            back()
            waitFor(hasText(s(R.string.main_start_button)))
        }
        tap(hasContentDescription(s(R.string.track_selection_create)))
        // The create-track screen is recognised by either of its two location-lock labels,
        // whichever state it opens in.
        waitFor(hasText(s(R.string.create_track_lock_location)) or hasText(s(R.string.create_track_unlock_location)))
        back()
        // Back on the track list, configuring a track opens the key-point screen, known by its
        // back button's description.
        tap(hasText(s(R.string.track_card_configure)))
        waitFor(hasContentDescription(s(R.string.track_key_points_back_button)))
    }

    @Test
    fun volumeKeyStartsAndStopsTheSession() {
        // commit() writes synchronously, so the volume-down action is stored before launch starts
        // the app.
        app.getSharedPreferences("app_settings", 0).edit().putString("volume_down_action", "START_STOP_SESSION").commit()
        launch()
        volumeKey(KeyEvent.KEYCODE_VOLUME_DOWN)
        waitFor(hasText(s(R.string.main_stop_button)))
        // the key held down: its auto-repeat keeps the session going
        volumeKey(KeyEvent.KEYCODE_VOLUME_DOWN, repeat = 1)
        // The start button must not come back within 3 s; waitFor's timeout exception is the
        // expected outcome.
        assertThrows(ComposeTimeoutException::class.java) { waitFor(hasText(s(R.string.main_start_button)), 3_000) }
        volumeKey(KeyEvent.KEYCODE_VOLUME_DOWN)
        waitFor(hasText(s(R.string.main_start_button)))
    }

    @Test
    fun volumeKeyTimerCountsDownToTimeUp() {
        // Volume up is set to the timer with a 12 s duration before launch.
        app.getSharedPreferences("app_settings", 0).edit()
            .putString("volume_up_action", "TIMER").putInt("timer_duration_seconds", 12).commit()
        launch()
        volumeKey(KeyEvent.KEYCODE_VOLUME_UP)
        waitFor(hasText("12"))
        // idleFor moves the looper's clock by one second, so the countdown goes from 12 to 11
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor(hasText("11"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12)) // past the end: the last second runs out
        waitFor(hasText(s(R.string.timer_overlay_time_up)))
    }

    @Test
    fun farFromTheSelectedTrackThePromptAppearsAndKeepStartsTheSession() {
        StandIn.start() // its catalog holds the tracks near the position below
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        launch()
        val tracks = AppDatabase.getDatabase(app).trackDao()
        // Each poll moves the looper clock 100 ms, so the 3 s delay elapses within the wait, then
        // reads the current track list once with first().
        rule.waitUntil(30_000) { // the startup sync runs 3 s after the start
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            runBlocking { tracks.getAllTracks().first() }.any { it.name == "Stand-in Oval" }
        }
        // the default selection is Pitstop (St Petersburg); the position is on the stand-in's oval
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        // The fix is fed again in each poll until the accuracy label shows it, "±4m" from accuracy
        // 4f.
        waitFor(hasText("±4m", substring = true)) {
            locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 56.2000; longitude = 38.1024; accuracy = 4f; time = System.currentTimeMillis()
            })
        }
        tap(hasText(s(R.string.main_start_button)))
        // With the position away from Pitstop, start asks first; the prompt names the nearby track
        // from the synced catalog.
        waitFor(hasText(s(R.string.distant_track_start_title)))
        waitFor(hasText("Stand-in Oval"))
        tap(hasText(s(R.string.distant_track_btn_keep_current)))
        waitFor(hasText(s(R.string.main_stop_button)))
        waitFor(hasText("Pitstop", substring = true))
    }

    @Test
    fun languageChosenInSettingsShowsAfterTheActivityRecreates() {
        launch()
        menu(R.string.main_menu_options)
        tap(hasText("Russian"), scroll = true)
        // The chosen language shows only after the activity is recreated, done here through the
        // scenario.
        scenario.recreate()
        waitFor(shown("Настройки"))
        // The options are labelled in the current language, so English is now tapped under its
        // Russian label.
        tap(hasText("Английский"), scroll = true)
        scenario.recreate()
        waitFor(shown("Settings"))
    }
}
