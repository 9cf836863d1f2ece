package ru.drametra.app

import androidx.test.core.app.ApplicationProvider
import dagger.hilt.android.EntryPointAccessors
import org.acra.ACRA
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.drametra.app.di.AppModule

@RunWith(RobolectricTestRunner::class)
class DrameTraApplicationTest {

    @Test
    fun startsAndServesTheEntryPointAsOnCreateDoes() {
        // Robolectric creates the manifest's application and runs its onCreate.
        val app = ApplicationProvider.getApplicationContext<DrameTraApplication>()
        val entryPoint = EntryPointAccessors.fromApplication(app, DebugLoggerEntryPoint::class.java)

        assertSame(entryPoint.settingsRepository(), entryPoint.settingsRepository())
        assertNotNull(entryPoint.subscriptionRepository())
        // attachBaseContext set up crash reports (a failure there is only logged).
        assertTrue(ACRA.isInitialised)
        // With the placeholder AppMetrica key nothing is activated; an event must not throw.
        AppModule.provideProductAnalytics().trackLoginSuccess()
    }
}
