/*
 * Checks that each setting changed on the settings screen is persisted. The screen is driven by
 * clicks on its labels, and then a new SettingsRepository built on the same application context is
 * read back to see that every value survived. The view model is wired as the app wires it, with an
 * in-memory Room database backing only the GPS device repositories.
 */
package ru.drametra.app.ui.screen

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.drametra.app.analytics.productAnalyticsFor
import ru.drametra.app.data.database.AppDatabase
import ru.drametra.app.data.repository.BluetoothDeviceRepository
import ru.drametra.app.data.repository.TcpGpsDeviceRepository
import ru.drametra.app.service.BluetoothGpsService
import ru.drametra.app.service.GpsDiagnostics
import ru.drametra.app.service.GpsProviderManager
import ru.drametra.app.service.HybridGpsDataProvider
import ru.drametra.app.service.MonotonicTimeProvider
import ru.drametra.app.service.TcpGpsService
import ru.drametra.app.service.ble.AndroidGattClientFactory
import ru.drametra.app.ui.theme.DrameTraTheme
import ru.drametra.app.ui.viewmodel.AppLanguage
import ru.drametra.app.ui.viewmodel.DeltaBlockPresentation
import ru.drametra.app.ui.viewmodel.DeltaReferenceType
import ru.drametra.app.ui.viewmodel.PreferredLockedOrientation
import ru.drametra.app.ui.viewmodel.SettingsRepository
import ru.drametra.app.ui.viewmodel.SettingsViewModel
import ru.drametra.app.ui.viewmodel.VolumeDownAction

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsScreenTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Each call builds its own in-memory AppDatabase. Only the Bluetooth and TCP device
     * repositories that the GPS provider manager needs use it.
     */
    private fun viewModel(settings: SettingsRepository): SettingsViewModel {
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
        val clock = MonotonicTimeProvider()
        val bt = BluetoothDeviceRepository(db.bluetoothDeviceDao())
        val tcp = TcpGpsDeviceRepository(db.tcpGpsDeviceDao())
        val gps = GpsProviderManager(HybridGpsDataProvider(app, clock, GpsDiagnostics(app)),
            BluetoothGpsService(app, bt, settings, clock, AndroidGattClientFactory(app)),
            TcpGpsService(app, settings, clock), settings, bt, tcp)
        return SettingsViewModel(settings, gps, productAnalyticsFor(""))
    }

    /**
     * Takes the index-th node showing the text, scrolls it into view, then clicks it. The index
     * matters where a label appears more than once.
     */
    private fun click(text: String, index: Int = 0) =
        rule.onAllNodesWithText(text)[index].performScrollTo().performClick()

    @Test
    fun eachSettingChangedOnTheScreenIsKeptAfterARestart() {
        // Set only by the onNavigateToAuth callback, which the Sign in click should trigger.
        var toAuth = false
        val vm = viewModel(SettingsRepository(app))
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            DrameTraTheme { SettingsScreen(onNavigateBack = {}, onNavigateToAuth = { toAuth = true }, viewModel = vm) }
        }
        click("Sign in")
        click("Russian")
        click("Rotate with the device")
        click("Portrait")
        // Timer and Start/stop session each appear once per volume key. Index 0 sets the
        // volume-down action and index 1 the volume-up action, as the assertions below expect.
        click("Timer", 0)
        click("Start/stop session", 1)
        // onNode needs exactly one text field on the screen, the timer duration in seconds, and
        // its text is replaced with 45.
        rule.onNode(hasSetTextAction()).performScrollTo().performTextReplacement("45")
        click("Last lap")
        click("0.2 s")
        click("Centre")
        click("Speed extrema")
        click("Hide the session button")
        click("Fall back to built-in GPS")
        click("Debug info")
        // Waits until the clicks have settled before a new repository reads what was written.
        rule.waitForIdle()

        // A second repository on the same context reads only what was persisted, as the app would
        // on its next start.
        val restarted = SettingsRepository(app)
        assertTrue(toAuth)
        assertEquals(AppLanguage.RUSSIAN, restarted.appLanguage.value)
        assertEquals(true, restarted.isOrientationUnlocked.value)
        assertEquals(PreferredLockedOrientation.PORTRAIT, restarted.preferredLockedOrientation.value)
        assertEquals(VolumeDownAction.TIMER, restarted.volumeDownAction.value)
        assertEquals(VolumeDownAction.START_STOP_SESSION, restarted.volumeUpAction.value)
        assertEquals(45, restarted.timerDurationSeconds.value)
        assertEquals(DeltaReferenceType.LAST_LAP, restarted.deltaReferenceType.value)
        // A tolerance is used because the block size is a Double.
        assertEquals(0.2, restarted.deltaBlockSizeSeconds.value, 1e-6)
        assertEquals(DeltaBlockPresentation.CENTER, restarted.deltaBlockPresentation.value)
        assertEquals(true, restarted.showLocalSpeedExtrema.value)
        assertEquals(true, restarted.hideOnScreenSessionControl.value)
        // Asserted false after a single click, so that click toggled the fallback from its earlier
        // state.
        assertEquals(false, restarted.fallbackToBuiltinEnabled.value)
        assertEquals(true, restarted.isDebugInfoEnabled.value)
    }
}
