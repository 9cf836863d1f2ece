package ru.drametra.app.ui.screen

import androidx.compose.ui.test.hasText
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.drametra.app.DebugLoggerEntryPoint
import ru.drametra.app.R
import ru.drametra.app.data.subscription.SubscriptionDataStore
import ru.drametra.app.testing.RealAppTest
import ru.drametra.app.testing.StandIn

/** Sign-in through the real app (Profile → AuthScreen, AuthViewModel, AuthRepositoryImpl) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthFlowTest : RealAppTest() {

    @Test
    fun registerConfirmTheEmailedCodeSeeTheAccountAndSignOut() {
        // No plan is known before the sign-in, so a stored "free" afterwards is the profile service's answer.
        val plans = SubscriptionDataStore(app)
        runBlocking { plans.savePlan("") }
        val email = email()

        signUp(email)

        waitFor(hasText(s(R.string.auth_email_format, email)))
        waitFor(hasText(s(R.string.auth_name_format, "Ann", "Rider")))
        waitUntil { runBlocking { plans.plan.first() } == "free" }
        val subscription = EntryPointAccessors.fromApplication(app, DebugLoggerEntryPoint::class.java).subscriptionRepository()
        assertEquals("free", subscription.plan.value)

        click(button(s(R.string.auth_logout_button)))
        waitFor(chip(s(R.string.auth_registration_chip)))
        assertFalse(runBlocking { auth.authState.first() }.isLoggedIn)
    }

    @Test
    fun anEmptyEmailAWrongPasswordAndAnUnconfirmedEmailAreRefusedWithTheirTexts() {
        val email = email()
        open(R.string.main_menu_profile)
        register(email)
        // The code dialog is closed unused: the e-mail stays unconfirmed.
        waitFor(hasText(s(R.string.auth_verification_dialog_title)))
        waitUntil { StandIn.verificationCode(email) != null }
        val firstCode = StandIn.verificationCode(email)
        click(button(s(R.string.auth_verification_cancel_button)))
        click(chip(s(R.string.auth_login_chip)))

        type(s(R.string.auth_email_label), "")
        click(button(s(R.string.auth_login_button)))
        waitFor(hasText(s(R.string.auth_email_required_error)))

        type(s(R.string.auth_email_label), email)
        type(s(R.string.auth_password_label), "wrong-password")
        click(button(s(R.string.auth_login_button)))
        waitFor(hasText("Неверный email или пароль"))

        // The right password for an account whose e-mail is not confirmed: the server's message, then the
        // code sent with that answer confirms it from "Enter the code", and the app signs in.
        type(s(R.string.auth_password_label), PASSWORD)
        click(button(s(R.string.auth_login_button)))
        waitFor(hasText("Email не подтвержден"))
        click(button(s(R.string.auth_verification_confirm_button)))
        confirmCode(email, previous = firstCode)
        waitFor(button(s(R.string.auth_logout_button)))
        assertTrue(runBlocking { auth.authState.first() }.isLoggedIn)
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedAndARefusedRefreshSignsOut() {
        val email = email()
        signUp(email)
        val before = runBlocking { auth.authState.first() }
        // The app refreshes 60 s before expires_at; the stand-in's access tokens live 90 s (StandIn.kt).
        waitUntil(75_000) { Thread.sleep(200); System.currentTimeMillis() >= before.expiresAt!! - 60_000 }
        back()
        open(R.string.main_menu_profile) // a new AuthViewModel checks the session: GET api/v1/profile
        waitUntil { runBlocking { auth.getAccessToken() }.let { it != null && it != before.accessToken } }
        val after = runBlocking { auth.authState.first() }
        assertTrue(after.isLoggedIn)
        assertNotEquals(before.refreshToken, after.refreshToken)
        assertEquals(email, after.traits?.email)
        waitFor(button(s(R.string.auth_logout_button)))

        // A restarted server knows neither token: the 401 is followed by a refused refresh, and the app signs out.
        StandIn.stop()
        StandIn.start()
        back()
        open(R.string.main_menu_profile)
        waitFor(chip(s(R.string.auth_registration_chip)))
        assertFalse(runBlocking { auth.authState.first() }.isLoggedIn)
    }
}
