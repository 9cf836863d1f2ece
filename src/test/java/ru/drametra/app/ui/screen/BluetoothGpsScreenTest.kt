/*
 * Tests the external GPS screen under Robolectric, using the real BluetoothGpsViewModel and GPS
 * services wired by hand. Each test calls showScreen, which builds the services on an in-memory
 * database. It then composes BluetoothGpsScreen on a bare ComponentActivity with a main-thread
 * recomposer and drives it by visible text. Three sources are covered: a bonded classic Bluetooth
 * device fed NMEA through the shadow socket, a TCP feeder process started from the StandIn jar,
 * and an LE device whose GATT is faked. setUp grants permissions and enables the adapter before
 * any screen is shown. tearDown stops connections, the feeder and the composition, then drains the
 * main looper before closing the database.
 */
package ru.drametra.app.ui.screen

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBluetoothDevice
import ru.drametra.app.analytics.productAnalyticsFor
import ru.drametra.app.data.database.AppDatabase
import ru.drametra.app.data.repository.BluetoothDeviceRepository
import ru.drametra.app.data.repository.TcpGpsDeviceRepository
import ru.drametra.app.service.BluetoothGpsService
import ru.drametra.app.service.GpsDiagnostics
import ru.drametra.app.service.GpsProviderManager
import ru.drametra.app.service.GpsSourcesTest
import ru.drametra.app.service.HybridGpsDataProvider
import ru.drametra.app.service.MonotonicTimeProvider
import ru.drametra.app.service.TcpGpsService
import ru.drametra.app.service.ble.AndroidGattClientFactory
import ru.drametra.app.service.ble.BleGattTransport
import ru.drametra.app.service.ble.GattCharacteristicInfo
import ru.drametra.app.service.ble.GattClientFactory
import ru.drametra.app.service.ble.GattServiceInfo
import ru.drametra.app.testing.mainThreadRecomposer
import ru.drametra.app.ui.theme.DrameTraTheme
import ru.drametra.app.ui.viewmodel.BluetoothGpsViewModel
import ru.drametra.app.ui.viewmodel.SettingsRepository
import ru.drametra.app.ui.viewmodel.SettingsViewModel

/** The external GPS screen through the real view model and GPS services, as Hilt joins them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BluetoothGpsScreenTest {
    /**
     * An empty rule, because content is set on the activity with its own recomposer rather than
     * through the rule.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * JUnit builds a new instance for each test, so every test gets its own empty database.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
    private val btDevices = BluetoothDeviceRepository(db.bluetoothDeviceDao())
    private val tcpDevices = TcpGpsDeviceRepository(db.tcpGpsDeviceDao())
    /**
     * bt, tcp, gps and vm are assigned only in showScreen; the tests read bt and tcp directly to
     * reach the socket and the connection status behind the screen.
     */
    private lateinit var bt: BluetoothGpsService
    private lateinit var tcp: TcpGpsService
    private lateinit var gps: GpsProviderManager
    private lateinit var vm: BluetoothGpsViewModel
    /**
     * Null until showScreen runs, so tearDown can skip the parts a failed test never created.
     */
    private var activity: ActivityController<ComponentActivity>? = null
    /**
     * Set only by the TCP test.
     */
    private var feeder: Process? = null
    // The screen composes on the main thread as in the app: on the rule's own recomposer, the device list set on
    // Dispatchers.IO during the dialog's first composition could be missed.
    private var recomposer: Recomposer? = null

    @Before
    fun setUp() {
        // Grants location and Bluetooth connect/scan, so the code under test runs as it would with
        // the user's permission.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        // The shadow default adapter starts disabled here unless it is enabled explicitly.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    }

    @After
    fun tearDown() {
        // Everything stops before the next test: connections, the feeder, the activity's composition.
        if (::gps.isInitialized) runBlocking { gps.onUserExplicitDisconnect(); bt.disconnect(); tcp.disconnect() }
        // Kills the feeder process if one was started; its TCP stream ends with it.
        feeder?.destroy()
        // Runs the lifecycle back down from resumed to destroyed, in order.
        activity?.pause()?.stop()?.destroy()
        recomposer?.cancel()
        // Compose's main-thread dispatcher must run what it posted: Robolectric drops queued tasks between tests,
        // which would leave its global snapshot-apply loop stalled and the next test's screen never idle. The
        // services' reader threads may still post while they wind down.
        Thread.sleep(300)
        // Runs main-looper tasks that fall due within one second of shadow time, including
        // Compose's posted work and late posts from reader threads.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // Closed last, after everything that uses its DAOs has stopped.
        db.close()
    }

    /**
     * The default uses the platform GATT factory; the LE test passes a fake instead. bt and tcp
     * share one SettingsRepository and clock, and gps and vm receive those same instances.
     */
    private fun showScreen(gatt: GattClientFactory = AndroidGattClientFactory(app)) {
        val settings = SettingsRepository(app)
        val clock = MonotonicTimeProvider()
        bt = BluetoothGpsService(app, btDevices, settings, clock, gatt)
        tcp = TcpGpsService(app, settings, clock)
        gps = GpsProviderManager(HybridGpsDataProvider(app, clock, GpsDiagnostics(app)), bt, tcp, settings, btDevices, tcpDevices)
        vm = BluetoothGpsViewModel(bt, tcp, btDevices, tcpDevices, gps)
        val settingsVm = SettingsViewModel(settings, gps, productAnalyticsFor(""))
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        // Created after the activity is set up; setContent then uses it as the parent composition,
        // so the screen recomposes on the main thread.
        recomposer = rule.mainThreadRecomposer()
        activity!!.get().setContent(recomposer!!) {
            DrameTraTheme { BluetoothGpsScreen(onNavigateBack = {}, viewModel = vm, settingsViewModel = settingsVm) }
        }
    }

    /**
     * On each poll this runs tick (for example, writing more NMEA), lets the main looper run what
     * was posted, then looks for a matching node. rule.waitUntil throws if none appears within 15
     * s.
     */
    private fun waitFor(matcher: SemanticsMatcher, tick: () -> Unit = {}) = rule.waitUntil(15_000) {
        tick()
        shadowOf(Looper.getMainLooper()).idle()
        rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Matches only inside a dialog, since labels such as "Connect" also appear on the screen
     * behind it.
     */
    private fun inDialog(text: String) = rule.onNode(hasText(text) and hasAnyAncestor(isDialog()))

    /**
     * Builds an NMEA line: the checksum is the XOR of every character between "$" and "*", as two
     * uppercase hex digits, followed by CRLF. For the body "AB", 0x41 xor 0x42 = 0x03, giving
     * "$AB*03\r\n".
     */
    private fun sentence(body: String) = "$" + body + "*%02X\r\n".format(body.fold(0) { a, c -> a xor c.code })

    @Test
    fun pairedDeviceIsListedConnectedFeedsPositionsAndIsSavedToggledAndDeleted() {
        // No "GPS"/"BT" in the name: refreshState would otherwise probe and adopt it on its own.
        val device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")
        shadowOf(device).setName("Lap Logger")
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC)
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(setOf(device))
        showScreen()
        // The source dialog opens first; picking Bluetooth lists the bonded devices.
        rule.onNodeWithText("Connect").performClick()
        inDialog("Bluetooth").performClick()
        waitFor(hasText("00:11:22:33:44:55") and hasAnyAncestor(isDialog()))
        inDialog("Lap Logger").performClick()
        waitFor(hasText("Connected to"))
        // 59.9 N 30.3 E at 43.2 kn, written to the Bluetooth socket until the screen shows it.
        val nmea = sentence("GPGGA,120000.00,5954.0000,N,03018.0000,E,1,08,0.9,12.0,M,16.0,M,,") +
            sentence("GPRMC,120000.00,A,5954.0000,N,03018.0000,E,043.2,180.0,010625,,,A")
        // Each poll writes both sentences again to the shadow socket's input, until the latitude
        // appears. 5954.0000 N is 59 + 54/60 = 59.9 degrees, shown with six decimals.
        waitFor(hasText("59.900000")) { shadowOf(bt.bluetoothSocket!!).inputStreamFeeder.write(nmea.toByteArray()) }
        // 43.2 knots × 1.852 = 80.0064 km/h, shown as 80.0.
        rule.onNodeWithText("80.0 km/h").assertExists()
        // Connecting saved the device with auto-connect on; the switch turns it off and on again.
        waitFor(isToggleable() and isOn())
        // The switch sits in a scrolling list, so it is scrolled into view before the click.
        rule.onNode(isToggleable()).performScrollTo().performClick()
        waitFor(isToggleable() and isOff())
        // single() also checks that exactly one device is saved.
        assertEquals(false, runBlocking { btDevices.getAllDevices().first().single().autoConnect })
        rule.onNode(isToggleable()).performScrollTo().performClick()
        waitFor(isToggleable() and isOn())
        rule.onNodeWithContentDescription("Delete").performScrollTo().performClick()
        waitFor(hasText("No saved devices"))
        // The stored list is checked as well as the screen text.
        assertTrue(runBlocking { btDevices.getAllDevices().first().isEmpty() })
    }

    @Test
    fun tcpHostFromTheDialogConnectsToTheFeederAndAnEmptyHostIsRefused() {
        // Port 0 lets the operating system pick a free port, which the feeder prints on its first
        // line. readLine blocks until that line arrives; if it does not match, the !! throws.
        val process = ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", "stubs/target/standin.jar",
            "standin.NmeaFeeder", "--port", "0", "--interval-ms", "100").redirectErrorStream(true).start().also { feeder = it }
        val port = Regex("FEEDER READY port=(\\d+)").find(process.inputStream.bufferedReader().readLine())!!.groupValues[1]
        showScreen()
        rule.onNodeWithText("Connect").performClick()
        inDialog("TCP/IP (Wi-Fi)").performClick()
        // The test relies on text-field order in the dialog: index 0 is the host and index 1 the
        // port. The port is typed first, leaving the host empty.
        rule.onAllNodes(hasSetTextAction())[1].performTextInput(port)
        inDialog("Connect").performClick()
        inDialog("Enter the host").assertExists()
        // The empty host is refused before any connection is tried, so the status stays
        // DISCONNECTED.
        assertEquals(TcpGpsService.ConnectionStatus.DISCONNECTED, tcp.connectionStatus.value)
        // The host is filled into the same dialog, which is still open.
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("127.0.0.1")
        inDialog("Connect").performClick()
        // host:port text appears once the connection is shown on the screen.
        waitFor(hasText("127.0.0.1:$port"))
        // The stand-in lap runs around 56.2 N 38.1 E.
        waitFor(hasText("56.20", substring = true))
        rule.onNodeWithText("Connected over TCP/IP to").assertExists()
    }

    @Test
    fun aConnectedRaceBoxGetsTheNativeReceiverCard() {
        // The fake GATT offers one service with NUS_SERVICE_UUID, holding the TX characteristic
        // with notify support.
        showScreen(GpsSourcesTest.FakeGatt(listOf(GattServiceInfo(BleGattTransport.NUS_SERVICE_UUID,
            listOf(GattCharacteristicInfo(BleGattTransport.NUS_TX_CHARACTERISTIC_UUID, supportsNotify = true))))))
        val raceBox = ShadowBluetoothDevice.newInstance("00:11:22:33:44:88")
        shadowOf(raceBox).setType(BluetoothDevice.DEVICE_TYPE_LE)
        shadowOf(raceBox).setName("RaceBox Mini 1234567890")
        // Connects directly through the service rather than through the dialog; the device is LE
        // and its name is set.
        runBlocking { bt.connectToDevice(raceBox) }
        waitFor(hasText("Connected to"))
        // The card sits further down a lazy list, and lazy lists compose only visible items, so
        // index 1 is scrolled to before its text is checked.
        rule.onNode(hasScrollToIndexAction()).performScrollToIndex(1)
        rule.onNodeWithText("Connection: connected").assertExists()
        // No data is fed to this device, so the card stays in its waiting state.
        rule.onNodeWithText("Waiting for data from the receiver…").assertExists()
    }
}
