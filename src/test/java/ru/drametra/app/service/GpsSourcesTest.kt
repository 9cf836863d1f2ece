/*
 * Builds the GPS stack as the app wires it: a GpsProviderManager over the built-in provider,
 * BluetoothGpsService and TcpGpsService, with settings and device repositories on an in-memory
 * database. Each test feeds a source its own way (simulated fixes on the shadow LocationManager,
 * NMEA over a loopback socket, a shadow Bluetooth socket's input stream, or GATT notifications
 * through FakeGatt), then waits for the manager's or service's state to show the result. waitUntil
 * polls in real time, sleeping 20 ms between checks, and fails after 15 s.
 */
package ru.drametra.app.service

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import java.net.InetAddress
import java.net.ServerSocket
import java.nio.ByteBuffer
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBluetoothDevice
import ru.drametra.app.data.database.AppDatabase
import ru.drametra.app.data.model.TcpGpsDevice
import ru.drametra.app.data.repository.BluetoothDeviceRepository
import ru.drametra.app.data.repository.TcpGpsDeviceRepository
import ru.drametra.app.service.GpsProviderManager.ActiveGpsSource
import ru.drametra.app.service.ble.BleGattTransport
import ru.drametra.app.service.ble.BleProfile
import ru.drametra.app.service.ble.GattCharacteristicInfo
import ru.drametra.app.service.ble.GattClient
import ru.drametra.app.service.ble.GattClientFactory
import ru.drametra.app.service.ble.GattConnectionState
import ru.drametra.app.service.ble.GattEvent
import ru.drametra.app.service.ble.GattServiceInfo
import ru.drametra.app.service.ble.ReceiverProfiles
import ru.drametra.app.service.nmea.NmeaParser
import ru.drametra.app.ui.viewmodel.SettingsRepository
import ru.drametra.app.data.model.BluetoothDevice as SavedBluetoothDevice

/** The GPS sources joined as the Hilt graph joins them, over an in-memory database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GpsSourcesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val clock = MonotonicTimeProvider()
    private val settings = SettingsRepository(context)
    private val btDevices = BluetoothDeviceRepository(db.bluetoothDeviceDao())
    private val tcpDevices = TcpGpsDeviceRepository(db.tcpGpsDeviceDao())
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var manager: GpsProviderManager? = null

    @Before
    fun setUp() {
        // Granted before each test so the services can use location and Bluetooth.
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
    }

    @After
    fun tearDown() {
        manager?.onUserExplicitDisconnect()
        db.close()
    }

    private fun bluetooth(gatt: GattClientFactory = FakeGatt(emptyList())) =
        BluetoothGpsService(context, btDevices, settings, clock, gatt)

    /**
     * Wires the three sources and the repositories and keeps the manager so tearDown can
     * disconnect it.
     */
    private fun manager() = GpsProviderManager(HybridGpsDataProvider(context, clock, GpsDiagnostics(context)),
        bluetooth(), TcpGpsService(context, settings, clock), settings, btDevices, tcpDevices).also { manager = it }

    /**
     * NMEA checksum: the XOR of every character between '$' and '*', written as two upper-case hex
     * digits, then CR LF.
     */
    private fun sentence(body: String) = "$" + body + "*%02X\r\n".format(body.fold(0) { a, c -> a xor c.code })

    /** 59.9 N 30.3 E at 43.2 kn (80 km/h). */
    private val nmea = sentence("GPGGA,120000.00,5954.0000,N,03018.0000,E,1,08,0.9,12.0,M,16.0,M,,") +
        sentence("GPRMC,120000.00,A,5954.0000,N,03018.0000,E,043.2,180.0,010625,,,A")

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** Feeds one built-in fix until the manager shows it. */
    private fun builtInFix(m: GpsProviderManager, latitude: Double) = waitUntil("built-in fix") {
        // The fix is fed again on every poll and the main looper drained, until currentLocation
        // shows this latitude.
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; longitude = 30.0; accuracy = 4f; speed = 10f; time = 1_750_000_000_000
        })
        shadowOf(Looper.getMainLooper()).idle()
        m.currentLocation.value?.latitude == latitude
    }

    @Test
    fun builtInGpsFeedsTheManagerWithoutAnExternalLoss() {
        val m = manager()
        m.startLocationUpdates()
        builtInFix(m, 59.5)
        val point = m.currentLocation.value!!
        // A built-in speed of 10 m/s comes out as 36, that is 10 × 3.6, so the point holds speed
        // in km/h.
        assertEquals(36f, point.speed, 0.01f)
        // With no NMEA behind it, the point's nmeaUtc equals its timestamp.
        assertEquals(point.timestamp, point.nmeaUtc)
        // The 300 ms pause gives the manager time to react to the source states before they are
        // checked.
        Thread.sleep(300)
        // No external device is saved: the initial DISCONNECTED states are no loss.
        assertEquals(ActiveGpsSource.BUILTIN, m.activeGpsSource.value)
        assertEquals(GpsProviderManager.ReconnectState.IDLE, m.reconnectState.value)
    }

    @Test
    fun tcpNmeaFeedsTheManagerAndFallsBackToBuiltInWhenItStops() {
        // Port 0 lets the system pick a free loopback port.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
            val port = server.localPort
            runBlocking { tcpDevices.insertDevice(TcpGpsDevice("127.0.0.1:$port", "127.0.0.1", port, autoConnect = true)) }
            val m = manager()
            // accept blocks until the manager, built on the line above with a saved autoConnect
            // device, opens its connection.
            val client = server.accept()
            // A receiver sends every second or so; here until the manager shows the fix.
            waitUntil("TCP fix") {
                client.getOutputStream().write(nmea.toByteArray())
                // 5954.0000 N is 59° 54′ = 59.9 and 03018.0000 E is 30° 18′ = 30.3.
                m.currentLocation.value?.latitude?.let { Math.abs(it - 59.9) < 1e-9 } == true
            }
            assertEquals(30.3, m.currentLocation.value!!.longitude, 1e-9)
            // 43.2 knots × 1.852 = 80.0 km/h, hence 80 within 0.1.
            assertEquals(80f, m.currentLocation.value!!.speed, 0.1f)
            client.close()
            server.close()
            // The feed ended: fallback is on by default, so the built-in GPS takes over.
            waitUntil("fallback") { m.activeGpsSource.value == ActiveGpsSource.FALLBACK_TO_BUILTIN }
            // After fallback the provider reads INTERNAL, and a new built-in fix at 59.7 must
            // reach the manager.
            assertEquals(GpsProviderManager.GpsProvider.INTERNAL, m.currentProvider.value)
            builtInFix(m, 59.7)
        }
    }

    @Test
    fun bluetoothNmeaFeedsTheManagerAndIsMarkedLostWithFallbackOff() {
        // With fallback off, a lost device must not hand over to the built-in GPS.
        settings.setFallbackToBuiltinEnabled(false)
        val address = "00:11:22:33:44:55"
        val device = ShadowBluetoothDevice.newInstance(address)
        // The device is set classic and bonded, listed as bonded on the adapter, then saved with
        // autoConnect, so the manager connects to it by itself.
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC)
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(setOf(device))
        runBlocking { btDevices.insertDevice(SavedBluetoothDevice(address, "GPS", autoConnect = true)) }
        val m = manager()
        waitUntil("BT connection") { m.activeGpsSource.value == ActiveGpsSource.EXTERNAL_BLUETOOTH }
        // The shadow socket's input-stream feeder plays the receiver: bytes written here are what
        // the service reads.
        val feeder = shadowOf(m.bluetoothGpsService.bluetoothSocket!!).inputStreamFeeder
        waitUntil("BT fix") {
            feeder.write(nmea.toByteArray())
            m.currentLocation.value?.latitude?.let { Math.abs(it - 59.9) < 1e-9 } == true
        }
        assertEquals(BluetoothGpsService.ConnectionStatus.CONNECTED, m.bluetoothGpsService.connectionStatus.value)
        // Closing the feeder ends the stream; the manager must report EXTERNAL_LOST, keep the
        // Bluetooth provider and show isGpsConnected false.
        feeder.close()
        waitUntil("loss") { m.activeGpsSource.value == ActiveGpsSource.EXTERNAL_LOST }
        assertEquals(GpsProviderManager.GpsProvider.BLUETOOTH, m.currentProvider.value)
        assertEquals(false, m.isGpsConnected.value)
    }

    private fun leDevice(address: String) = ShadowBluetoothDevice.newInstance(address).also {
        shadowOf(it).setType(BluetoothDevice.DEVICE_TYPE_LE)
    }

    @Test
    fun bleNordicUartNmeaReachesTheParser() = runBlocking {
        val tx = BleGattTransport.NUS_TX_CHARACTERISTIC_UUID
        val gatt = FakeGatt(listOf(GattServiceInfo(BleGattTransport.NUS_SERVICE_UUID,
            listOf(GattCharacteristicInfo(tx, supportsNotify = true)))))
        val bt = bluetooth(gatt)
        // FakeGatt answers connect, discovery and the notification write at once, so CONNECTED
        // holds as soon as connectToDevice returns.
        bt.connectToDevice(leDevice("00:11:22:33:44:66"))
        assertEquals(BluetoothGpsService.ConnectionStatus.CONNECTED, bt.connectionStatus.value)
        // The whole NMEA text arrives as one notification on the TX characteristic.
        gatt.events.emit(GattEvent.CharacteristicChanged(tx, nmea.toByteArray()))
        waitUntil("BLE NMEA fix") { bt.currentLocation.value != null }
        assertEquals(59.9, bt.currentLocation.value!!.latitude, 1e-9)
    }

    @Test
    fun bleRaceChronoDiyPacketReachesTheParser() = runBlocking {
        val gps = BleGattTransport.RACECHRONO_DIY_GPS_CHARACTERISTIC_UUID
        val gatt = FakeGatt(listOf(GattServiceInfo(BleGattTransport.RACECHRONO_DIY_SERVICE_UUID,
            listOf(GattCharacteristicInfo(gps, supportsNotify = true)))))
        val bt = bluetooth(gatt)
        bt.connectToDevice(leDevice("00:11:22:33:44:77"))
        // Time within the hour, speed flag, 1e-7 degree latitude and longitude, then the rest.
        val packet = ByteBuffer.allocate(20).put(0).putShort(100).put(0xC8.toByte())
            .putInt(599_000_000).putInt(303_000_000).putShort(6000).putShort(2000).putShort(9000)
            .put(10).put(10).array()
        // Worked values in the 20-byte packet: latitude 599 000 000 × 1e-7 = 59.9 and longitude
        // 303 000 000 × 1e-7 = 30.3, as asserted below.
        gatt.events.emit(GattEvent.CharacteristicChanged(gps, packet))
        // No time characteristic: the point comes out with phone time after the 250 ms wait.
        waitUntil("DIY fix") { bt.currentLocation.value != null }
        assertEquals(59.9, bt.currentLocation.value!!.latitude, 1e-9)
        assertEquals(30.3, bt.currentLocation.value!!.longitude, 1e-9)
    }

    @Test
    fun anExplicitComNmeaChoiceSelectsTheNmeaProfile() {
        // Remembering an explicit COM NMEA choice for an address makes selected return NMEA_SERIAL
        // for it.
        val profiles = ReceiverProfiles(context.getSharedPreferences("receiver_profiles", Context.MODE_PRIVATE))
        profiles.remember("00:11:22:33:44:99", explicitComNmeaProfile = true)
        assertEquals(BleProfile.NMEA_SERIAL, profiles.selected("00:11:22:33:44:99"))
    }

    @Test
    fun anRmcThatTimesOutKeepsThePointOfTheSameChunkForTheNextCall() {
        // The receiver sends RMC ten times a second and GGA once a second.
        val parser = NmeaParser(clock)
        fun rmc(time: String, latitude: String) = sentence("GPRMC,$time,A,$latitude,N,03018.0000,E,043.2,180.0,010625,,,A")
        // The first RMC, 5953.9900 = 59° 53.99′ = 59.899833, gives no point yet.
        assertEquals(null, parser.parseGpsData(rmc("115959.90", "5953.9900"))?.gpsPoint)
        // The 100 ms pause lets that RMC time out before the next call.
        Thread.sleep(100)
        val chunk = sentence("GPGGA,120000.00,5954.0000,N,03018.0000,E,1,08,0.9,12.0,M,16.0,M,,") + rmc("120000.00", "5954.0000")
        // The chunk's call returns the earlier RMC's point, 59.899833, not the chunk's own 59.9.
        assertEquals(59.899833, parser.parseGpsData(chunk)!!.gpsPoint!!.latitude, 1e-6)
        // The next call returns the chunk's kept 59.9, not this RMC's 5954.0060 = 59.9001.
        assertEquals(59.9, parser.parseGpsData(rmc("120000.10", "5954.0060"))!!.gpsPoint!!.latitude, 1e-9)
    }

    /** A GATT peer that completes the handshake at once; events replay for late collectors. */
    internal class FakeGatt(services: List<GattServiceInfo>) : GattClientFactory {
        /**
         * replay 16 lets the service collect events emitted before it subscribes, such as the
         * answers raised inside connect and discoverServices.
         */
        val events = MutableSharedFlow<GattEvent>(replay = 16)
        private val client = object : GattClient {
            override val events = this@FakeGatt.events
            override val services = services
            // connect and discoverServices answer success at once; readCharacteristic always
            // refuses.
            override fun connect() { events.tryEmit(GattEvent.ConnectionStateChanged(true, GattConnectionState.CONNECTED)) }
            override fun discoverServices() { events.tryEmit(GattEvent.ServicesDiscovered(true)) }
            override fun readCharacteristic(serviceUuid: UUID, characteristicUuid: UUID) = false
            // Reports whether tryEmit accepted the completion event, true while the buffer has
            // room.
            override fun enableNotifications(serviceUuid: UUID, characteristicUuid: UUID) =
                events.tryEmit(GattEvent.DescriptorWriteCompleted(characteristicUuid, true))
            override fun close() = Unit
        }
        /**
         * Every address gets the same client, so all connections share one event flow.
         */
        override fun create(address: String): GattClient = client
    }
}
