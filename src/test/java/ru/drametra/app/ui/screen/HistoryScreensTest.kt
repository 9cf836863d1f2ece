/*
 * Drives the sessions history, session sync and session details screens in Robolectric over an
 * AppGraph whose repositories and database each test fills directly. Sessions are first written
 * through record, the way the timer stores them. The history screen is then composed in a bare
 * ComponentActivity and worked through semantics queries. waitFor steps the main looper between
 * checks so that view-model coroutines and database callbacks can run. Each assertion then reads
 * the repositories, DAOs or sync state to confirm that a tap changed stored data and not only the
 * screen.
 */
package ru.drametra.app.ui.screen

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.drametra.app.analytics.NoOpProductAnalytics
import ru.drametra.app.data.model.CrossingEvent
import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.data.model.Lap
import ru.drametra.app.data.model.SectorType
import ru.drametra.app.data.model.Session
import ru.drametra.app.data.model.SessionSyncEvent
import ru.drametra.app.data.model.Track
import ru.drametra.app.data.repository.BaseSessionSyncRepository
import ru.drametra.app.data.repository.BluetoothDeviceRepository
import ru.drametra.app.data.repository.TcpGpsDeviceRepository
import ru.drametra.app.data.repository.TrackDetailsRepository
import ru.drametra.app.domain.cta.SessionCtaManager
import ru.drametra.app.service.BluetoothGpsService
import ru.drametra.app.service.GpsDiagnostics
import ru.drametra.app.service.GpsProviderManager
import ru.drametra.app.service.HybridGpsDataProvider
import ru.drametra.app.service.MonotonicTimeProvider
import ru.drametra.app.service.TcpGpsService
import ru.drametra.app.service.ble.AndroidGattClientFactory
import ru.drametra.app.testing.AppGraph
import ru.drametra.app.testing.StandIn
import ru.drametra.app.ui.components.buildSessionWebUrl
import ru.drametra.app.ui.theme.DrameTraTheme
import ru.drametra.app.ui.viewmodel.SessionSyncViewModel
import ru.drametra.app.ui.viewmodel.SessionsHistoryViewModel
import ru.drametra.app.ui.viewmodel.SettingsRepository
import ru.drametra.app.ui.viewmodel.SettingsViewModel
import ru.drametra.app.ui.viewmodel.TrackDetailsViewModel

/** Sessions history, session sync and session analysis through their real view models, repositories, AppDatabase and the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "h1200dp")
class HistoryScreensTest {
    /**
     * An empty compose rule composes nothing itself. Each test's content comes from setContent in
     * show, and the rule is used only to find nodes and to wait.
     */
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * One AppGraph per test instance, closed in close after each test. context, sessions and every
     * view model below are built on it, so rows a test writes are the rows the screens read.
     */
    private val app = AppGraph()
    private val context = app.context
    private val sessions = app.sessions
    /**
     * Lazy, so the one SessionSyncViewModel used by showHistory and waitForSynced is created only
     * when one of them first needs it. The screen's sync card and the wait then watch the same
     * isStreaming state.
     */
    private val syncVm by lazy { SessionSyncViewModel(app.sessionSync) }
    /**
     * Start time for recorded sessions. record lays the laps out from here, and the newer session
     * in the first test starts one day later.
     */
    private val t0 = LocalDateTime.of(2024, 6, 1, 9, 0)

    @After
    fun close() = app.close()

    /**
     * Builds the history view model from AppGraph's repositories. The CTA manager gets its own
     * shared preferences file and the system UTC clock, and analytics is the no-op one.
     */
    private fun historyVm() = SessionsHistoryViewModel(sessions, SettingsRepository(context), app.tracks, app.sessionSync, app.teams,
        app.authStorage, app.sessionStub,
        SessionCtaManager(sessions, app.authStorage, context.getSharedPreferences("cta_prefs", Context.MODE_PRIVATE), java.time.Clock.systemUTC()),
        NoOpProductAnalytics())

    /**
     * Wires a SettingsViewModel the way the app does, with a GPS provider manager over the
     * built-in, Bluetooth and TCP sources. The history screen takes it as a parameter, and no test
     * here reads it directly.
     */
    private fun settingsVm(): SettingsViewModel {
        val settings = SettingsRepository(context)
        val time = MonotonicTimeProvider()
        val bt = BluetoothDeviceRepository(app.db.bluetoothDeviceDao())
        val tcp = TcpGpsDeviceRepository(app.db.tcpGpsDeviceDao())
        val gps = GpsProviderManager(HybridGpsDataProvider(context, time, GpsDiagnostics(context)),
            BluetoothGpsService(context, bt, settings, time, AndroidGattClientFactory(context)), TcpGpsService(context, settings, time), settings, bt, tcp)
        return SettingsViewModel(settings, gps, NoOpProductAnalytics())
    }

    /**
     * Composes the history screen with fresh history and settings view models but the shared
     * syncVm. It returns the activity so a test can inspect the intents started from it.
     */
    private fun showHistory(onSessionClick: (Session) -> Unit = {}) = show {
        SessionsHistoryScreen(onSessionClick = onSessionClick, onNavigateBack = {}, viewModel = historyVm(), syncViewModel = syncVm, settingsViewModel = settingsVm())
    }

    /**
     * Creates and sets up a bare ComponentActivity, then sets the themed content. apply makes show
     * return the activity itself.
     */
    private fun show(content: @Composable () -> Unit) =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply { setContent { DrameTraTheme { content() } } }

    /**
     * Polls for up to 15 s. Each poll first advances the main looper's clock by 50 ms, so delayed
     * posts and Dispatchers.Main work run before condition is checked.
     */
    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(15_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }

    /**
     * Waits until exactly count nodes show text. A count of 0 waits for the text to disappear, and
     * a count of 2 waits for a value shown in two places.
     */
    private fun waitForText(text: String, count: Int = 1) = waitFor { rule.onAllNodesWithText(text).fetchSemanticsNodes().size == count }

    /**
     * Clicks, then idles the main looper so the click's queued effects have run before the next
     * query.
     */
    private fun SemanticsNodeInteraction.tap() = performClick().also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Creates a track whose id is "t-" plus its name, with an empty configuration list, and stores
     * it before returning it.
     */
    private fun track(name: String) = Track(trackId = "t-$name", name = name, configurationsJson = "[]").also { runBlocking { app.tracks.insertTrack(it) } }

    /** A session recorded as the timer does: started, then laps with their points and line crossings, ended. */
    private fun record(track: Track, start: LocalDateTime, lapMs: List<Long>, userId: String? = null): Long = runBlocking {
        // startSession returns the new session's id. Every lap, point and crossing written below
        // refers to that id.
        val id = sessions.startSession(track.trackId, userId)
        var t = start
        lapMs.forEachIndexed { i, ms ->
            val end = t.plusNanos(ms * 1_000_000)
            // lapNumber is 1-based. The returned lap id ties this lap's crossing to the lap.
            val lapId = sessions.insertLap(Lap(sessionId = id, lapNumber = i + 1, startTime = t, endTime = end, duration = ms))
            // One GPS point per lap, one second after the lap starts, with the longitude shifted
            // per lap so the points differ.
            sessions.insertGpsPoints(listOf(GpsPoint(sessionId = id, timestamp = t.plusSeconds(1), latitude = 56.2, longitude = 38.1 + i * 0.001, speed = 20f, accuracy = 3f)))
            // One flag-line crossing per lap, stamped at the lap's end and linked by both lap id
            // and lap number.
            sessions.insertCrossings(listOf(CrossingEvent(sessionId = id, lapId = lapId, lapNumber = i + 1, sectorIndex = 0, sectorType = SectorType.FLAG,
                timestamp = end, latitude = 56.2, longitude = 38.1, speed = 20f, acceleration = 0f, confidence = 1f,
                interpolationFactor = 0.5, distanceFromPrevious = 1.0, distanceToNext = 1.0)))
            t = end
        }
        // The session is ended first. It is then re-read and overwritten so that its start is the
        // given start and its best lap is the shortest entry of lapMs. For example, [60_000,
        // 59_000] gives 59_000, and an empty list gives null.
        sessions.endSession(id)
        sessions.updateSession(sessions.getSessionById(id)!!.copy(startTime = start, bestLapTime = lapMs.minOrNull()))
        id
    }

    /**
     * Top edge of the only node with this text, in root coordinates. A smaller value means higher
     * on the screen.
     */
    private fun top(text: String) = rule.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    /** The session's upload has finished and the sync card is idle again. */
    private fun waitForSynced(id: Long) = waitFor { runBlocking { !sessions.getSessionById(id)!!.needsSync } && !syncVm.isStreaming.value }

    @Test
    fun historyListsNewestFirstReassignsAnOrphanAndDeletes() {
        val alpha = track("Alpha Ring")
        val beta = track("Beta Loop")
        val gamma = track("Gamma Hill")
        // Alpha's session starts at t0 with one lap, and Beta's starts a day later with two.
        // Newest-first order must therefore put Beta above Alpha.
        val older = record(alpha, t0, listOf(61_000))
        val newer = record(beta, t0.plusDays(1), listOf(60_000, 59_000))
        // The sync marks a session whose track the server lacks as orphaned.
        runBlocking { app.db.sessionDao().markAsOrphaned(older, t0) }
        showHistory()
        waitForText("Alpha Ring")
        waitForText("Beta Loop")
        assertTrue(top("Beta Loop") < top("Alpha Ring"))

        // onNode needs exactly one match, so only the orphaned session may offer the move action.
        rule.onNode(hasContentDescription("Move to another track")).tap()
        // Typing into the dialog's text field filters its list of tracks by name.
        rule.onNode(hasAnyAncestor(isDialog()) and hasSetTextAction()).performTextInput("gamma")
        // Before picking, wait until the filter has dropped Beta Loop from the dialog's choices.
        waitFor { rule.onAllNodes(hasAnyAncestor(isDialog()) and hasText("Beta Loop")).fetchSemanticsNodes().isEmpty() }
        rule.onNode(hasAnyAncestor(isDialog()) and hasText("Gamma Hill")).tap()
        waitForText("Gamma Hill")
        // The move is checked in storage: the orphaned session now belongs to Gamma Hill.
        assertEquals(gamma.trackId, runBlocking { sessions.getSessionById(older)!!.trackId })

        // Matches only the Delete icon inside Beta Loop's card.
        rule.onNode(hasContentDescription("Delete") and hasAnyAncestor(hasText("Beta Loop"))).tap()
        rule.onNodeWithText("Delete session?").assertExists()
        // The confirm button is looked up inside the dialog, so the card's Delete icon cannot
        // match.
        rule.onNode(hasAnyAncestor(isDialog()) and hasText("Delete")).tap()
        waitForText("Beta Loop", 0)
        // The deleted id is gone from the stored sessions, while the moved session is still listed
        // under Gamma Hill.
        assertNull(runBlocking { sessions.getAllSessions().first() }.find { it.id == newer })
        rule.onNodeWithText("Gamma Hill").assertExists()
    }

    @Test
    fun syncUploadsTheSessionWithItsDataThenItOpensOnTheWebAndIsSharedWithATeam() {
        // signIn returns the user id, and the session below is recorded under it.
        val userId = app.signIn()
        // The joined team's id is what the share step below must store on the session.
        val teamId = runBlocking { app.teams.joinTeamByCode("PITLANE7").id }
        val id = record(track("Alpha Ring"), t0, listOf(60_000, 59_000), userId)
        val activity = showHistory()
        // A freshly recorded session is shown as not synced before any upload.
        waitForText("Not synced")

        // The stand-in refuses an upload whose points, laps or crossings differ from the counts announced.
        rule.onNodeWithText("Sync").tap()
        waitForSynced(id)
        waitForText("Not synced", 0)

        rule.onNode(hasContentDescription("Open on the web")).tap()
        // The started intent wraps another under EXTRA_INTENT. That inner intent's EXTRA_TEXT must
        // contain the web URL built from the uuid the session holds after the sync.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uuid = runBlocking { sessions.getSessionById(id)!!.uuid!! }
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains(buildSessionWebUrl(uuid)))

        rule.onNode(hasContentDescription("Share session")).tap()
        rule.onNodeWithText("Add").tap()
        // The share is checked in storage: the session is shared with exactly the joined team.
        waitFor { runBlocking { sessions.getSessionById(id)!!.sharedWithTeamIds } == listOf(teamId) }
        rule.onNodeWithText("OK").tap()
        waitForText("Shared")
    }

    @Test
    fun syncConflictIsShownAndKeepingTheServerCopyResolvesIt() {
        val id = record(track("Alpha Ring"), t0, listOf(60_000), app.signIn())
        showHistory()
        rule.onNodeWithText("Sync").tap()
        waitForSynced(id)
        // The server now holds a newer version than this device, as after an edit elsewhere.
        runBlocking { app.db.sessionDao().updateSession(sessions.getSessionById(id)!!.copy(version = 0, name = "Local edit", needsSync = true)) }
        rule.onNodeWithText("Sync").tap()
        waitForText("Session conflict")
        // The conflict dialog shows the local side's name.
        rule.onNodeWithText("Name: Local edit").assertExists()
        // Choosing Server keeps the server copy. The local row gets version 1 back and loses the
        // local name.
        rule.onNodeWithText("Server").tap()
        waitForText("Session conflict", 0)
        val kept = runBlocking { sessions.getSessionById(id)!! }
        assertEquals(1, kept.version)
        assertTrue(kept.name != "Local edit")
    }

    @Test
    fun aSyncWhileTheServerIsDownIsRetriedAndReportsTheError() = runBlocking {
        val id = record(track("Alpha Ring"), t0, listOf(60_000), app.signIn())
        StandIn.stop()
        val errors = mutableListOf<SessionSyncEvent.SyncError>()
        // Dispatchers.Unconfined starts the collector at once on this thread, so it is subscribed
        // before syncSessions emits. Errors are gathered until cancel.
        val events = launch(Dispatchers.Unconfined) { app.sessionSync.syncEvents.filterIsInstance<SessionSyncEvent.SyncError>().collect { errors += it } }
        assertTrue(app.sessionSync.syncSessions().isFailure)
        events.cancel()
        assertEquals(3, errors.size) // three attempts
        // After the failed attempts, the repository's state stays Error and the session is still
        // marked as needing sync.
        assertTrue(app.sessionSync.syncState.value is BaseSessionSyncRepository.SyncState.Error)
        assertTrue(sessions.getSessionById(id)!!.needsSync)
    }

    @Test
    fun openedSessionShowsItsLapsWithTheBestMarkedAndASelectedLapsTime() {
        // Three laps, of which the second, 59_876 ms, is the best. It shows as 0:59.876.
        record(track("Alpha Ring"), t0, listOf(62_345, 59_876, 61_000))
        var opened: Session? = null
        // The click callback stores the session tapped in the list. Its id then feeds the details
        // screen, composed next in a second activity.
        showHistory { opened = it }
        waitForText("Alpha Ring")
        rule.onNodeWithText("Alpha Ring").tap()
        val vm = TrackDetailsViewModel(TrackDetailsRepository(sessions, app.tracks), sessions)
        show { TrackDetailsScreen(sessionId = opened!!.id, viewModel = vm) }
        waitForText("Laps: 3")

        // The best lap carries the trophy and is the one selected at first.
        rule.onNode(hasText("🏆")).assert(hasText("0:59.876"))
        rule.onNodeWithText("Best lap").assertExists()
        // hasClickAction picks lap 1's clickable row among the nodes showing that time.
        rule.onNode(hasText("1:02.345") and hasClickAction()).tap()
        waitForText("Lap 1")
        // Once lap 1 is selected, its time shows twice, in its row and as the selected lap's time.
        // The Best lap label goes away because the selection is no longer the best lap.
        waitForText("1:02.345", 2)
        rule.onNodeWithText("Best lap").assertDoesNotExist()
    }
}
