/*
 * Drives the track selection, creation, editing and gate screens, and the track sync, in
 * Robolectric over an AppGraph's database and repositories, reaching the server through the
 * graph's track and team stubs. show composes each screen in a bare ComponentActivity after
 * removing the active network. waitFor steps the main looper 50 ms at a time so main-dispatcher
 * work runs between checks. Tests act on nodes found by text, tag or content description, then
 * check the result in the repository, DAO or server stub rather than only on screen. The graph is
 * closed after each test.
 */
package ru.drametra.app.ui.screen

import android.net.ConnectivityManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.test.swipeDown
import androidx.lifecycle.SavedStateHandle
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.drametra.app.R
import ru.drametra.app.analytics.NoOpProductAnalytics
import ru.drametra.app.data.model.ConflictResolution
import ru.drametra.app.data.model.Track
import ru.drametra.app.data.model.TrackType
import ru.drametra.app.data.repository.TrackFavoritesRepository
import ru.drametra.app.data.repository.TrackGateRepository
import ru.drametra.app.data.repository.TrackRepository
import ru.drametra.app.data.subscription.SubscriptionDataStore
import ru.drametra.app.service.MockGpsDataProvider
import ru.drametra.app.testing.AppGraph
import ru.drametra.app.ui.theme.DrameTraTheme
import ru.drametra.app.ui.viewmodel.CreateTrackViewModel
import ru.drametra.app.ui.viewmodel.EditTrackViewModel
import ru.drametra.app.ui.viewmodel.SubscriptionViewModel
import ru.drametra.app.ui.viewmodel.TrackGatesViewModel
import ru.drametra.app.ui.viewmodel.TrackKeyPointsViewModel
import ru.drametra.app.ui.viewmodel.TrackSelectionViewModel
import track.v1.TrackOuterClass.CreateTrackRequest
import track.v1.TrackOuterClass.GetAccessibleTracksRequest
import track.v1.TrackOuterClass.UpdateTrackRequest

/** The track screens and the track sync through their real view models, repositories, AppDatabase and the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "h1200dp")
class TrackScreensTest {
    /**
     * An empty compose rule: content comes from setContent in show, and the rule only finds nodes
     * and waits.
     */
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * One AppGraph per test instance. Its database, preferences and stubs back every repository
     * and view model built here.
     */
    private val app = AppGraph()
    private val context = app.context
    /**
     * A getter, so each use reads app.tracks. The system-tracks test treats its first read as the
     * app's first start.
     */
    private val tracks get() = app.tracks

    @After
    fun close() = app.close()

    private fun show(content: @Composable () -> Unit) {
        // No network for the map: osmdroid fetches no tiles and shows a blank map.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { DrameTraTheme { content() } }
    }

    /**
     * Polls for up to 15 s, advancing the main looper by 50 ms before each check of condition.
     */
    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(15_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }

    /**
     * Waits for exactly count nodes with the text. A count of 0 waits for it to disappear, and a
     * count of 2 for a track shown both in its group and among favourites.
     */
    private fun waitForText(text: String, count: Int = 1) =
        waitFor { rule.onAllNodesWithText(text).fetchSemanticsNodes().size == count }

    private fun string(id: Int) = context.getString(id)

    /**
     * Clicks, then idles the main looper so the click's queued work has run.
     */
    private fun SemanticsNodeInteraction.tap() = performClick().also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * The track id is "t-" plus the name. ownerId stays null unless given, and the conflict test
     * passes the signed-in user's id.
     */
    private fun userTrack(name: String, owner: String? = null) = Track(trackId = "t-$name", name = name, configurationsJson = "[]", ownerId = owner).also {
        runBlocking { tracks.insertTrack(it) }
    }

    // The lists are filtered on the main thread, so the screen's list states are written there, as in the app. The
    // test rule resumes the screen's collectors on whichever thread sets the flow: written from a worker while the
    // main thread measured the LazyColumn, the list kept its old items (Compose took the newer value as seen).
    private fun selectionVm() = TrackSelectionViewModel(tracks, app.authStorage, TrackFavoritesRepository(context), NoOpProductAnalytics(), Dispatchers.Main)

    /**
     * Writes the plan into the subscription store before the view model is built. With "pro" the
     * gate editor shows, and with "free" the pro gate shows.
     */
    private fun subscription(plan: String): SubscriptionViewModel {
        val store = SubscriptionDataStore(context)
        runBlocking { store.savePlan(plan) } // the stand-in answers "free"; only a test sets "pro"
        return SubscriptionViewModel(app.subscriptions, app.authStorage, NoOpProductAnalytics())
    }

    /**
     * Clears the tagged search field before typing, so each query replaces the last one.
     */
    private fun search(query: String) = rule.onNodeWithTag("track_search_field").run { performTextClearance(); performTextInput(query) }

    @Test
    fun searchAndFavouriteFilterTheListAndATapSelectsTheTrack() {
        val alpha = userTrack("Alpha Ring")
        userTrack("Beta Loop")
        var chosen: Track? = null
        show { TrackSelectionScreen(onSelectTrack = { chosen = it }, trackViewModel = selectionVm(), subscriptionViewModel = subscription("free")) }

        // The official group's header appears once the list has loaded.
        waitForText(string(R.string.track_group_official))
        // "loop" matches Beta Loop but not Alpha Ring, so the match ignores case.
        search("loop")
        waitForText("Alpha Ring", 0)
        waitForText("Beta Loop")

        // Its star makes "Beta Loop" a favourite: it shows once more, under the favourites header,
        // and the search filters the favourites too.
        rule.onNode(hasContentDescription(string(R.string.track_card_favorite_add_content_description)) and hasAnyAncestor(hasText("Beta Loop"))).tap()
        waitForText("Beta Loop", 2)
        rule.onNodeWithText(string(R.string.favorites)).assertExists()
        // With "ring", no favourite matches, so Beta Loop disappears from both places and the
        // favourites header goes too.
        search("ring")
        waitForText("Beta Loop", 0)
        waitForText("Alpha Ring")
        rule.onNodeWithText(string(R.string.favorites)).assertDoesNotExist()

        rule.onNodeWithText("Alpha Ring").tap()
        // A tap on a card only sets the repository's selected track. The select button then passes
        // that track to onSelectTrack.
        waitFor { tracks.selectedTrack.value?.trackId == alpha.trackId }
        rule.onNodeWithText(string(R.string.track_selection_select_btn)).tap()
        assertEquals(alpha.trackId, chosen?.trackId)
    }

    @Test
    fun refreshBringsTheCatalogAndOwnServerTracksIntoGroupsAndDeletingOneRemovesItOnTheServer() {
        app.signIn()
        // Made on another device: on the server only.
        runBlocking { app.trackStub.createTrack(CreateTrackRequest.newBuilder().setName("Server Loop").setConfigurationsJson("[]").build()) }
        show { TrackSelectionScreen(trackViewModel = selectionVm(), subscriptionViewModel = subscription("free")) }
        // The list must be composed before it can take the pull-to-refresh swipe.
        waitFor { rule.onAllNodesWithTag("track_list").fetchSemanticsNodes().isNotEmpty() }

        // Swiping down on the list starts a refresh, which downloads the server's tracks.
        rule.onNodeWithTag("track_list").performTouchInput { swipeDown() }
        waitForText("Server Loop")
        rule.onNodeWithText(string(R.string.track_group_my_tracks)).assertExists()
        // The stand-in pages its three catalog tracks two at a time.
        search("stand-in")
        // All three catalog tracks must arrive, so the refresh reads past the first page.
        listOf("Stand-in Oval", "Stand-in Ring", "Stand-in Hill").forEach { waitForText(it) }

        search("server")
        // The delete icon on Server Loop's card opens a confirmation dialog. Its confirm button is
        // labelled with track_card_close_btn and is looked up inside the dialog.
        rule.onNode(hasContentDescription(string(R.string.track_delete)) and hasAnyAncestor(hasText("Server Loop"))).tap()
        rule.onNode(hasText(string(R.string.track_card_close_btn)) and hasAnyAncestor(isDialog())).tap()
        waitForText("Server Loop", 0)
        // The stub reports no accessible tracks, so the delete reached the server and did not only
        // clear the local row.
        waitFor { runBlocking { app.trackStub.getAccessibleTracks(GetAccessibleTracksRequest.getDefaultInstance()) }.tracksCount == 0 }
    }

    @Test
    fun aLinePlacedOnTheMapIsSavedAsANewTrackAndSharedWithATeam() {
        app.signIn()
        val teamId = runBlocking { app.teams.joinTeamByCode("PITLANE7").id }
        // The view model gets a MockGpsDataProvider, so the map is positioned by panning rather
        // than by any location feed.
        val vm = CreateTrackViewModel(MockGpsDataProvider(), tracks, app.trackSync, app.authStorage, app.authApi, app.gson, context)
        show { CreateTrackScreen(viewModel = vm) }

        // Unlocked, each point is the map centre, so the map is panned before each point.
        rule.onNodeWithText(string(R.string.create_track_unlock_location)).tap()
        // A leftward swipe pans the map. The wait lasts until the view model has a map centre.
        rule.onRoot().performTouchInput { swipe(Offset(width * 0.8f, height * 0.15f), Offset(width * 0.2f, height * 0.15f)) }
        waitFor { vm.uiState.value.mapCenter != null }
        rule.onNodeWithText(string(R.string.create_track_set_control_point)).tap()
        // The control point becomes the line's right point at the current map centre.
        waitFor { vm.uiState.value.rightPoint != null }
        rule.onRoot().performTouchInput { swipe(Offset(width * 0.5f, height * 0.3f), Offset(width * 0.5f, height * 0.05f)) }
        // An upward pan moves the centre away from the right point, so the left point lands
        // somewhere else.
        waitFor { vm.uiState.value.mapCenter != vm.uiState.value.rightPoint }
        rule.onNodeWithText(string(R.string.create_track_set_left_point)).tap()
        rule.onNodeWithText(string(R.string.create_track_extend)).tap()
        // Extend lengthens the line. The wait lasts until the line's right point has moved away
        // from the one placed.
        waitFor { vm.uiState.value.startFinishLine?.rightPoint != vm.uiState.value.rightPoint }
        // Kept so the stored line can be compared with the lengthened one rather than with the
        // placed points.
        val adjusted = vm.uiState.value.startFinishLine!!
        rule.onNodeWithText(string(R.string.create_track_confirm_button)).tap()
        rule.onNode(hasText(string(R.string.create_track_name_label)) and hasSetTextAction()).performTextInput("Harbour Loop")
        rule.onNodeWithText(string(R.string.create_track_forward)).performScrollTo().tap()
        waitForText(string(R.string.create_track_success_message))

        // Exactly one stored track has the typed name. Its only configuration holds a single
        // sector, the start/finish line.
        val saved = runBlocking { tracks.allTracks.first() }.single { it.name == "Harbour Loop" }
        val line = tracks.getTrackConfigurations(saved).single().sectors.single()
        assertTrue(line.rightPoint != line.leftPoint)
        assertEquals(adjusted.rightPoint to adjusted.leftPoint, line.rightPoint to line.leftPoint) // the lengthened line
        assertTrue(saved.lastSyncedAt != null) // created on the server

        fun share(team: String) {
            rule.onNodeWithText(string(R.string.track_sharing_button)).performScrollTo().tap()
            rule.onNodeWithText(string(R.string.track_sharing_add_team)).performScrollTo().tap()
            rule.onNode(hasText(string(R.string.track_sharing_team_id)) and hasSetTextAction()).performTextInput(team)
            rule.onNodeWithText(string(R.string.track_sharing_add)).tap()
            rule.onNodeWithText(string(R.string.track_sharing_save)).tap()
        }
        // A team id the server doesn't know (here the join code) is refused, and the panel says so.
        share("PITLANE7")
        // The refusal message contains the rejected id.
        waitFor { rule.onAllNodesWithText("no team PITLANE7", substring = true).fetchSemanticsNodes().isNotEmpty() }
        share(teamId)
        // Sharing with the real team id is stored on the track as exactly that team.
        waitFor { runBlocking { tracks.getTrackById(saved.trackId) }?.sharedWithTeamIds == listOf(teamId) }
    }

    @Test
    fun anEditedNameIsSavedAndADeletedTrackLeavesTheList() {
        val track = userTrack("Old Name")
        userTrack("Other Name")
        // SavedStateHandle carries the trackId, which is where the edit view model reads its
        // track.
        val edit = EditTrackViewModel(SavedStateHandle(mapOf("trackId" to track.trackId)), tracks, app.authStorage, app.gson)
        var updated = false
        // editing is Compose state, so onTrackDeleted swaps the same activity's content to the
        // selection screen.
        var editing by mutableStateOf(true)
        show {
            if (editing) EditTrackScreen(onTrackUpdated = { updated = true }, onTrackDeleted = { editing = false }, viewModel = edit)
            else TrackSelectionScreen(trackViewModel = selectionVm(), subscriptionViewModel = subscription("free"))
        }
        val nameField = hasText(string(R.string.edit_track_name_label)) and hasSetTextAction()
        // Waits until the view model has loaded the current name before the field is cleared and
        // retyped.
        waitFor { edit.uiState.value.name == "Old Name" }
        rule.onNode(nameField).performTextClearance()
        rule.onNode(nameField).performTextInput("New Name")
        rule.onNodeWithText(string(R.string.save)).tap()
        waitFor { updated }
        // The new name is checked in storage once onTrackUpdated has fired.
        assertEquals("New Name", runBlocking { tracks.getTrackById(track.trackId) }?.name)

        rule.onNodeWithText(string(R.string.track_delete)).performScrollTo().tap()
        // The delete confirmation is the clickable Delete inside the dialog, not the screen's own
        // Delete button.
        rule.onNode(hasText(string(R.string.track_delete)) and hasClickAction() and hasAnyAncestor(isDialog())).tap()
        // The search field's tag appears only once the selection screen has replaced the editor.
        waitFor { rule.onAllNodesWithTag("track_search_field").fetchSemanticsNodes().isNotEmpty() }
        search("name")
        waitForText("New Name", 0)
        waitForText("Other Name")
    }

    /**
     * Composes the key points screen with a gates view model over the database's gate DAO and a
     * subscription set to plan.
     */
    private fun keyPoints(track: Track, plan: String) = show {
        val gates = TrackGatesViewModel(TrackGateRepository(app.db.trackGateDao()), app.sessions, NoOpProductAnalytics(), context)
        TrackKeyPointsScreen(
            trackId = track.trackId, viewModel = TrackKeyPointsViewModel(tracks),
            trackGatesViewModel = gates, subscriptionViewModel = subscription(plan)
        )
    }

    @Test
    fun aProUserAddsRenamesAndDeletesAGate() {
        val track = userTrack("Gate Track")
        // A second repository over the same DAO reads back what the screen stored.
        val gates = TrackGateRepository(app.db.trackGateDao())
        keyPoints(track, "pro")
        waitForText(string(R.string.track_gates_empty_hint))

        // A tap on the map stages a gate; confirming with a blank name gives the default name.
        rule.onRoot().performTouchInput { click(center.copy(y = height * 0.3f)) }
        waitForText(string(R.string.track_gates_dialog_title))
        rule.onNodeWithText(string(R.string.track_gates_dialog_confirm)).tap()
        waitForText(string(R.string.track_gates_dialog_title), 0)
        // Confirming with an empty name stores the gate under the default name Gate 1.
        waitForText("Gate 1")

        rule.onNodeWithText("Gate 1").tap()
        rule.onNodeWithText(string(R.string.track_gates_action_name_label)).tap()
        rule.onNode(hasSetTextAction()).performTextClearance()
        rule.onNode(hasSetTextAction()).performTextInput("Hairpin")
        rule.onNodeWithText(string(R.string.track_gates_rename_confirm)).tap()
        waitForText("Hairpin")
        // The rename replaced the gate's name in storage, leaving one gate.
        assertEquals(listOf("Hairpin"), runBlocking { gates.getGatesForTrackOnce(track.trackId) }.map { it.name })

        rule.onNodeWithText(string(R.string.track_gates_delete_button)).tap()
        waitForText("Hairpin", 0)
        // The delete removed the only gate from storage.
        assertTrue(runBlocking { gates.getGatesForTrackOnce(track.trackId) }.isEmpty())
    }

    @Test
    fun aFreeUserSeesTheProGateInsteadOfTheEditor() {
        keyPoints(userTrack("Gate Track"), "free")
        waitForText(string(R.string.pro_gate_title))
        // On the free plan the pro gate shows and the gate list title does not.
        rule.onNodeWithText(string(R.string.track_gates_list_title)).assertDoesNotExist()
    }

    @Test
    fun aTrackChangedOnBothSidesGivesOneConflictAndKeepingTheLocalCopyReachesTheServer() = runBlocking {
        // Owned by the signed-in user, so the first sync uploads it. Afterwards it has
        // lastSyncedAt and no pending changes.
        val track = userTrack("Club Ring", app.signIn())
        tracks.syncTracks().getOrThrow()
        val synced = tracks.getTrackById(track.trackId)!!
        assertTrue(synced.lastSyncedAt != null && !synced.needsSync)
        // Renamed twice on another device, and once here.
        for ((step, name) in listOf("Remote Oval", "Remote Ring").withIndex()) {
            // Each remote rename expects the version at its step: synced.version first, then
            // synced.version + 1. The server therefore ends two versions ahead with Remote Ring.
            app.trackStub.updateTrack(UpdateTrackRequest.newBuilder().setId(synced.trackId).setName(name)
                .setConfigurationsJson("[]").setExpectedVersion(synced.version + step).build())
        }
        // The local rename leaves the track with a pending change against an older version than
        // the server's.
        tracks.updateTrack(synced.copy(name = "Local Ring"))
        tracks.syncTracks().getOrThrow()
        assertEquals("Local Ring", tracks.getTrackById(track.trackId)?.name) // the download keeps the local edit

        // Exactly one conflict, pairing the local name with the latest remote name.
        val conflict = tracks.conflicts.value.single()
        assertEquals("Local Ring" to "Remote Ring", conflict.localTrack.name to conflict.remoteTrack.name)
        // USE_LOCAL followed by a sync leaves no conflict and puts the local name on the server.
        tracks.resolveConflict(synced.trackId, ConflictResolution.USE_LOCAL).getOrThrow()
        tracks.syncTracks().getOrThrow()
        assertTrue(tracks.conflicts.value.isEmpty())
        val onServer = app.trackStub.getAccessibleTracks(GetAccessibleTracksRequest.getDefaultInstance()).tracksList.single()
        assertEquals("Local Ring", onServer.name)
    }

    @Test
    fun systemTracksAreInsertedOnceAndTheUsersChoiceOutlivesARestart() {
        val dao = app.db.trackDao()
        // The first read of the getter stands for the app's first start.
        tracks // the first start
        // Waits until nine system tracks are stored and the default track is selected.
        waitFor { runBlocking { dao.getTracksByType(TrackType.SYSTEM) }.size == 9 && tracks.selectedTrack.value?.trackId == "pitstop_narvskaya_clockwise" }
        // Records updatedAt for each system track, to compare after the restart.
        val stamps = runBlocking { dao.getTracksByType(TrackType.SYSTEM) }.associate { it.trackId to it.updatedAt }
        runBlocking { tracks.selectTrackById("igora_drive_5km") }

        // The next start: a new repository on the same database and preferences.
        val restarted = TrackRepository(dao, app.trackSync, app.prefs, app.gson)
        // The restarted repository restores the selection from the shared preferences.
        waitFor { restarted.selectedTrack.value?.trackId == "igora_drive_5km" }
        // Gives the restarted repository time to run any start-up insertion. Unchanged stamps then
        // show that the system tracks were not written again.
        Thread.sleep(500)
        assertEquals(stamps, runBlocking { dao.getTracksByType(TrackType.SYSTEM) }.associate { it.trackId to it.updatedAt })
    }
}
