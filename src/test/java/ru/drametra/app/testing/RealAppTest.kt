package ru.drametra.app.testing

import android.app.Application
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import ru.drametra.app.MainActivity
import ru.drametra.app.R
import ru.drametra.app.data.auth.storage.AuthDataStore
import ru.drametra.app.data.repository.ActiveTeamRepository
import ru.drametra.app.di.ActiveTeamDataStoreModule

/**
 * Runs the real app (DrameTraApplication, MainActivity and its Hilt graph) against the stand-in and drives it
 * through its screens. The app's DataStores outlive a test (their delegates are static in the sandbox), so the
 * sign-in and the active team are cleared before and after each test.
 */
abstract class RealAppTest {
    @get:Rule val rule = createEmptyComposeRule()
    protected val app: Application = ApplicationProvider.getApplicationContext()
    /** The app's own sign-in store (the same DataStore the Hilt graph's AuthStorage reads). */
    protected val auth = AuthDataStore(app, Gson())
    private var scenario: ActivityScenario<MainActivity>? = null

    @Before
    fun startApp() {
        StandIn.start()
        clearAccount()
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    @After
    fun stopApp() {
        scenario?.close()
        clearAccount()
    }

    private fun clearAccount() = runBlocking {
        auth.clear()
        ActiveTeamRepository(ActiveTeamDataStoreModule.provideActiveTeamDataStore(app)).clear()
    }

    protected fun s(id: Int, vararg args: Any): String = app.getString(id, *args)

    protected fun email() = "rider${System.nanoTime()}@example.org"

    protected fun button(text: String) =
        hasText(text) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)

    protected fun chip(text: String) = hasText(text) and hasClickAction() and !button(text)

    protected fun field(label: String) = hasSetTextAction() and hasText(label)

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    protected fun waitUntil(timeoutMs: Long = 30_000, condition: () -> Boolean) =
        rule.waitUntil(timeoutMs) { idle(); condition() }

    protected fun waitFor(matcher: SemanticsMatcher, timeoutMs: Long = 30_000) =
        waitUntil(timeoutMs) { rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    /** The node, scrolled into view when it sits in a scrolling list or column. */
    private fun shown(matcher: SemanticsMatcher): SemanticsNodeInteraction {
        waitFor(matcher)
        val scrolls = rule.onAllNodes(matcher and hasAnyAncestor(hasScrollAction())).fetchSemanticsNodes().isNotEmpty()
        return rule.onNode(matcher).also { if (scrolls) it.performScrollTo() }
    }

    protected fun click(matcher: SemanticsMatcher) {
        shown(matcher).performClick()
    }

    protected fun type(label: String, text: String) {
        shown(field(label)).performTextReplacement(text)
    }

    /** Opens a screen from the main screen's menu. */
    protected fun open(menuItem: Int) {
        click(hasContentDescription(s(R.string.main_menu_content_description)))
        waitFor(hasText(s(menuItem)))
        rule.onNode(hasText(s(menuItem)) and hasClickAction()).performClick()
    }

    /** The back control of the auth (text) or teams (icon) screen. */
    protected fun back() {
        rule.onNode((hasText("Back") or hasContentDescription("Back")) and hasClickAction()).performClick()
        waitFor(hasContentDescription(s(R.string.main_menu_content_description)))
    }

    /** Fills the registration form on the open Profile screen and submits it. */
    protected fun register(email: String, password: String = PASSWORD) {
        click(chip(s(R.string.auth_registration_chip)))
        type(s(R.string.auth_email_label), email)
        type(s(R.string.auth_password_label), password)
        type(s(R.string.auth_first_name_label), "Ann")
        type(s(R.string.auth_last_name_label), "Rider")
        click(isToggleable() and hasAnyAncestor(hasScrollAction())) // the consent box
        click(button(s(R.string.auth_register_button)) and isEnabled())
    }

    /** Enters the code the stand-in e-mailed (a newer one than [previous]) in the app's code dialog. */
    protected fun confirmCode(email: String, previous: String? = null): String {
        waitFor(hasText(s(R.string.auth_verification_dialog_title)))
        waitUntil { StandIn.verificationCode(email).let { it != null && it != previous } }
        val code = StandIn.verificationCode(email)!!
        rule.onNode(field(s(R.string.auth_verification_code_label))).performTextReplacement(code)
        rule.onNode(button("Подтвердить →")).performClick()
        return code
    }

    /** Registers a new account from the main screen's Profile entry and waits until it is signed in. */
    protected fun signUp(email: String) {
        open(R.string.main_menu_profile)
        register(email)
        confirmCode(email)
        waitFor(button(s(R.string.auth_logout_button)))
    }

    companion object {
        const val PASSWORD = "pitlane-42"

        /**
         * Robolectric creates DrameTraApplication before @Before, and its subscription refresh is the app's first gRPC
         * call: with the stand-in not up yet, that call is refused and the channel waits out its reconnect backoff,
         * during which the test's first call fails at once with UNAVAILABLE. So the stand-in starts before the app.
         */
        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            StandIn.start()
        }
    }
}
