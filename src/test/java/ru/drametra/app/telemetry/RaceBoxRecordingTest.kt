/*
 * Runs a RaceBox Mini recording end to end. A fake GATT client answers Device Information reads
 * and sends UBX data frames as notifications; BluetoothGpsService decodes them,
 * MeasurementCaptureSession stores each fix through MeasurementStore, and NativeLiveConsumers
 * times laps on the device UTC. The test sends one frame at a time and waits until
 * BleMeasurementDelivery reports it persisted before sending the next. After the capture finishes
 * it checks the stored lap and the first v2 measurement. It then uploads with MeasurementUpload
 * over gRPC, first under a wrong owner to see the upload refused, and compares the server's
 * completion counts and digest with the local manifest. Sign-in through the HTTP auth API comes
 * first because the upload authenticates with the saved tokens.
 */
package ru.drametra.app.telemetry

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.okhttp.OkHttpChannelBuilder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.UUID
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBluetoothDevice
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.drametra.app.BuildConfig
import ru.drametra.app.data.auth.model.LoginSubmitRequest
import ru.drametra.app.data.auth.model.ProfileTraits
import ru.drametra.app.data.auth.model.RegistrationSubmitRequest
import ru.drametra.app.data.auth.model.Traits
import ru.drametra.app.data.auth.model.VerificationSubmitRequest
import ru.drametra.app.data.auth.remote.AuthApi
import ru.drametra.app.data.auth.storage.AuthDataStore
import ru.drametra.app.data.database.AppDatabase
import ru.drametra.app.data.model.LatLng
import ru.drametra.app.data.model.Sector
import ru.drametra.app.data.model.SectorType
import ru.drametra.app.data.model.Session
import ru.drametra.app.data.model.TrackConfiguration
import ru.drametra.app.data.model.TrackDirection
import ru.drametra.app.data.network.AuthInterceptor
import ru.drametra.app.data.repository.BluetoothDeviceRepository
import ru.drametra.app.data.repository.SessionRepository
import ru.drametra.app.service.BluetoothGpsService
import ru.drametra.app.service.DeltaTimeCalculator
import ru.drametra.app.service.GateCrossingDetector
import ru.drametra.app.service.LapDetectionService
import ru.drametra.app.service.MonotonicTimeProvider
import ru.drametra.app.service.NativeLiveConsumers
import ru.drametra.app.service.ble.BleGattTransport
import ru.drametra.app.service.ble.GattCharacteristicInfo
import ru.drametra.app.service.ble.GattClient
import ru.drametra.app.service.ble.GattClientFactory
import ru.drametra.app.service.ble.GattConnectionState
import ru.drametra.app.service.ble.GattEvent
import ru.drametra.app.service.ble.GattServiceInfo
import ru.drametra.app.service.ble.RaceBoxBleDecoder
import ru.drametra.app.testing.StandIn
import ru.drametra.app.ui.viewmodel.SettingsRepository
import telemetry.v2.DeviceModel
import telemetry.v2.GetRecordingRequest
import telemetry.v2.SessionTelemetryServiceGrpcKt
import telemetry.v2.Source

/**
 * A RaceBox Mini drives clockwise round a 150 m circle at 20 m/s, a data message every 200 ms,
 * each UBX frame split over 20-byte notifications. Through BluetoothGpsService, the capture session
 * and NativeLiveConsumers the fixes time a lap; the recording is stored as v2 measurements and
 * uploaded to the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RaceBoxRecordingTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()

    @After
    fun tearDown() = db.close()

    private val r = 150.0
    private val speed = 20.0
    private val theta0 = -0.61
    private val base = LocalDateTime.of(2025, 6, 1, 12, 0)

    private fun at(theta: Double, radius: Double = r) = LatLng(
        59.9 + cos(theta) * radius / 111320.0,
        30.3 + sin(theta) * radius / (cos(Math.toRadians(59.9)) * 111320.0)
    )

    /** RaceBox data message (UBX class FF id 01, 80-byte payload) for fix [i]: 3D fix, device UTC. */
    private fun frame(i: Int, theta: Double): ByteArray {
        // Device UTC advances exactly 200 ms per fix, whatever the real time at which the frame is
        // sent.
        val utc = base.plusNanos(i * 200_000_000L)
        val pos = at(theta)
        // Heading is in units of 1e-5 degree, wrapped into 0 to 36_000_000. Clockwise travel
        // points 90° past the angle, so theta = π/2 (the east point) gives 180°, which is
        // 18_000_000.
        val heading = Math.floorMod(((Math.toDegrees(theta) + 90) * 1e5).roundToLong(), 36_000_000L)
        // Little-endian 80-byte payload; latitude and longitude are written as integers in 1e-7
        // degree, and speed as 20000 mm/s.
        val payload = ByteBuffer.allocate(80).order(ByteOrder.LITTLE_ENDIAN)
            .putInt(100_000_000 + i * 200).putShort(utc.year.toShort()).put(utc.monthValue.toByte())
            .put(utc.dayOfMonth.toByte()).put(utc.hour.toByte()).put(utc.minute.toByte()).put(utc.second.toByte())
            .put(0x07).putInt(25).putInt(utc.nano).put(3).put(0x21).put(0xE0.toByte()).put(12)
            .putInt((pos.longitude * 1e7).roundToInt()).putInt((pos.latitude * 1e7).roundToInt())
            .putInt(35_000).putInt(20_000).putInt(900).putInt(1500).putInt((speed * 1000).toInt())
            .putInt(heading.toInt()).putInt(200).putInt(50_000).putShort(120).put(0).put(0xD5.toByte())
            .putShort(10).putShort(-20).putShort(1000).putShort(5).putShort(-5).putShort(0).array()
        // Class 0xFF, id 0x01 and a little-endian length of 80 come before the payload.
        val body = byteArrayOf(0xFF.toByte(), 0x01, 80, 0) + payload
        var a = 0
        var b = 0
        // The 8-bit Fletcher checksum of the UBX protocol, taken over class, id, length and
        // payload but not over the two sync bytes.
        body.forEach { a = (a + (it.toInt() and 0xFF)) and 0xFF; b = (b + a) and 0xFF }
        // A complete frame has 2 sync bytes, 4 header bytes, 80 payload bytes and 2 checksum
        // bytes, 88 in all.
        return byteArrayOf(0xB5.toByte(), 0x62) + body + byteArrayOf(a.toByte(), b.toByte())
    }

    /**
     * Polls every 5 ms and fails after 15 s with the name of the awaited step; it blocks the
     * calling thread while it waits.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(5)
        }
    }

    /** Registers, verifies and signs in a new account on the stand-in as AuthRepositoryImpl.login does. */
    private suspend fun signIn(storage: AuthDataStore): String {
        val api = Retrofit.Builder().baseUrl(BuildConfig.BFF_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create()).build().create(AuthApi::class.java)
        // A new address for each run keeps registration clear of accounts made in earlier runs.
        val email = "racebox-${System.nanoTime()}@example.com"
        val registered = api.submitRegistration(api.initRegistration().data!!.flow_id,
            RegistrationSubmitRequest("pit-lane-42", Traits(email = email), true, "1")).data!!
        // The verification code is read from StandIn and may appear only after the registration
        // reply, so it is polled.
        waitUntil("verification code") { StandIn.verificationCode(email) != null }
        api.submitVerification(registered.verification!!.flow_id,
            VerificationSubmitRequest(email = email, code = StandIn.verificationCode(email)))
        val login = api.submitLogin(api.initLogin().data!!.flow_id,
            LoginSubmitRequest(identifier = email, password = "pit-lane-42")).data!!
        // AuthInterceptor is later built on this store, so the saved tokens are what authenticate
        // the upload.
        storage.saveTokens(login.access_token!!, login.refresh_token!!, login.expires_in!!,
            ProfileTraits.fromIdentity(login.identity))
        // The identity id becomes the recording's userId, the owner that the upload is checked
        // against.
        return login.identity.id!!
    }

    @Test
    fun raceBoxFramesTimeALapAreStoredAndUploaded() = runBlocking {
        StandIn.start()
        // Grants BLUETOOTH_CONNECT to the Robolectric application before the service touches the
        // device.
        shadowOf(context as Application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val auth = AuthDataStore(context, Gson())
        val owner = signIn(auth)

        val clock = MonotonicTimeProvider()
        val store = MeasurementStore(db)
        // The same store instance is shared by this repository, the capture session and the
        // upload.
        val sessions = SessionRepository(db.sessionDao(), db.lapDao(), db.gpsPointDao(), db.crossingDao(),
            db.sensorSampleDao(), clock, store)
        val settings = SettingsRepository(context)
        val laps = LapDetectionService(sessions, clock)
        val consumers = NativeLiveConsumers(sessions, laps, GateCrossingDetector(), DeltaTimeCalculator(sessions), settings)
        val delivery = BleMeasurementDelivery()
        val capture = MeasurementCaptureSession(store, delivery)
        val gatt = RaceBoxGatt()
        val bt = BluetoothGpsService(context, BluetoothDeviceRepository(db.bluetoothDeviceDao()), settings, clock, gatt, delivery)

        val session = Session(trackId = "track", uuid = UUID.randomUUID().toString(), userId = owner,
            startTime = base, status = "RECORDING")
        // The returned id keys the recording in every later step.
        val id = store.insertRecording(session, base.toInstant(ZoneOffset.UTC))
        val flag = Sector(SectorType.FLAG, at(0.0, r - 30), at(0.0, r + 30))
        // The capture is bound to the service's native input before the connection, and the lambda
        // prepares lap timing with a single flag line at the north point.
        capture.beginPrepared(id, bt.nativeInput) {
            consumers.prepare(id, TrackConfiguration("cfg", TrackDirection.CLOCKWISE, listOf(flag)), emptyList())
        }
        bt.connectToDevice(ShadowBluetoothDevice.newInstance("00:11:22:33:44:88").also {
            shadowOf(it).setType(BluetoothDevice.DEVICE_TYPE_LE)
            shadowOf(it).setName("RaceBox Mini 1234567890")
        })
        // Model and firmware are read from Device Information before any data message decodes.
        waitUntil("DIS reads") { gatt.reads == 2 }

        var fixes = 0
        // Each fix moves 0.2 s × 20 m/s / 150 m ≈ 0.0267 rad; the loop stops 1.5 rad past the
        // second flag crossing at 2π, after about 315 fixes.
        while (theta0 + fixes * 0.2 * speed / r < 2 * PI + 1.5) {
            // Each 88-byte frame goes out as notifications of 20, 20, 20, 20 and 8 bytes, so the
            // decoder has to reassemble it.
            frame(fixes, theta0 + fixes * 0.2 * speed / r).toList().chunked(20).forEach {
                gatt.events.emit(GattEvent.CharacteristicChanged(BleGattTransport.NUS_TX_CHARACTERISTIC_UUID, it.toByteArray()))
            }
            // The wait after the count keeps each frame matched to exactly one stored measurement
            // before the next is sent.
            fixes++
            waitUntil("fix $fixes stored (${delivery.evidence.value})") { delivery.evidence.value.persisted == fixes.toLong() }
        }
        assertEquals(DeviceModel.DEVICE_MODEL_MINI, bt.nativeReceiverPreview.value?.model)
        assertEquals(85.0, bt.nativeReceiverPreview.value?.batteryPercent)
        capture.finish(id)
        sessions.endSession(id, base.plusSeconds(60))

        // The lap from flag line to flag line, timed on the device's UTC.
        val lap = sessions.getLapsForSession(id).first().first { it.lapNumber == 1 }
        // One circumference at 20 m/s: 2π · 150 / 20 ≈ 47.12 s, within 50 ms.
        assertEquals(2 * PI * r / speed * 1000, lap.duration!!.toDouble(), 50.0)
        assertTrue(consumers.timing.value.hasReference)
        assertEquals(72f, consumers.timing.value.speedKmh!!, 0.01f)

        // Every fix is a durable v2 measurement, in capture order, carrying its RaceBox payload.
        assertEquals(fixes.toLong(), store.dao.count(id))
        val first = store.page(id, 0, 1).single()
        // Capture sequence numbers start at 1.
        assertEquals(1L, first.captureSequence)
        assertEquals(Source.SOURCE_RACEBOX, first.gnss.meta.source)
        // Matches to 1e-7 degree, the resolution of the frame's integer coordinates.
        assertEquals(at(theta0).latitude, first.gnss.latitude.value, 1e-7)
        // Expects the decoder to scale the frame's -20 axis value by 0.00980665, a thousandth of
        // standard gravity.
        assertEquals(-20 * 0.00980665, first.accel.y, 1e-9)
        // Bytes 6 to 85 of the frame are exactly the 80-byte payload, expected unchanged as the
        // first diagnostic packet.
        assertEquals(frame(0, theta0).copyOfRange(6, 86).toList(), first.diagnostics.getPackets(0).payload.toByteArray().toList())

        // The refresh callback fails the test if the interceptor tries to refresh the token.
        val stub = SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineStub(
            OkHttpChannelBuilder.forAddress(BuildConfig.GRPC_HOST, BuildConfig.GRPC_PORT).useTransportSecurity().build()
        ).withInterceptors(AuthInterceptor(auth) { error("no refresh expected") })
        val upload = MeasurementUpload(db, store, stub, context)
        // A recording of another account is refused before any call reaches the server.
        val finished = db.sessionDao().getSessionById(id)!!
        db.sessionDao().updateSession(finished.copy(userId = "someone-else"))
        val refused = runCatching { upload.sync(id) }.exceptionOrNull()
        assertEquals(Status.Code.PERMISSION_DENIED, (refused as StatusException).status.code)
        // Restores the owner so the next sync is accepted.
        db.sessionDao().updateSession(finished)

        upload.sync(id)
        // The local manifest digest must equal both the server's completion digest and the
        // entries_sha256 stored in the local completion row.
        val manifest = store.manifest(id)
        val server = stub.withOption(AuthInterceptor.REQUIRED_ACCOUNT, owner).getRecording(
            GetRecordingRequest.newBuilder().setSessionId(session.uuid).setIncludeOwnedCompletion(true).build()
        )
        // Each frame describes a 3D fix, so every fix counts both as a record and as an eligible
        // GNSS record.
        assertEquals(fixes.toLong(), server.completion.totalRecords)
        assertEquals(fixes.toLong(), server.completion.eligibleGnssRecords)
        assertEquals(manifest.digest, server.completion.recordingEntriesSha256)
        assertEquals(manifest.digest.toByteArray().toList(), store.dao.completion(id)!!.entries_sha256.toList())
    }

    /** A RaceBox Mini over GATT: Device Information (model, firmware) and the Nordic UART TX notify. */
    private class RaceBoxGatt : GattClientFactory {
        /**
         * A replay of 16 keeps the connection and discovery events for a collector that subscribes
         * after connect(), and gives tryEmit room in the buffer.
         */
        val events = MutableSharedFlow<GattEvent>(replay = 16)
        /**
         * Volatile because waitUntil polls it from the test thread.
         */
        @Volatile var reads = 0
        private val client = object : GattClient {
            // The client shares the factory's flow, so the frames the test sends reach the
            // service.
            override val events = this@RaceBoxGatt.events
            override val services = listOf(
                GattServiceInfo(RaceBoxBleDecoder.DIS, listOf(
                    GattCharacteristicInfo(RaceBoxBleDecoder.MODEL, supportsNotify = false, supportsRead = true),
                    GattCharacteristicInfo(RaceBoxBleDecoder.FIRMWARE, supportsNotify = false, supportsRead = true))),
                GattServiceInfo(BleGattTransport.NUS_SERVICE_UUID,
                    listOf(GattCharacteristicInfo(BleGattTransport.NUS_TX_CHARACTERISTIC_UUID, supportsNotify = true))),
            )
            override fun connect() { events.tryEmit(GattEvent.ConnectionStateChanged(true, GattConnectionState.CONNECTED)) }
            override fun discoverServices() { events.tryEmit(GattEvent.ServicesDiscovered(true)) }
            // Answers the model characteristic with the model name and any other read with the
            // firmware text, reporting success at once.
            override fun readCharacteristic(serviceUuid: UUID, characteristicUuid: UUID): Boolean {
                reads++
                val text = if (characteristicUuid == RaceBoxBleDecoder.MODEL) "RaceBox Mini" else "3.3"
                return events.tryEmit(GattEvent.CharacteristicRead(characteristicUuid, text.toByteArray(), true))
            }
            // Acknowledges the descriptor write straight away, so notifications count as enabled.
            override fun enableNotifications(serviceUuid: UUID, characteristicUuid: UUID) =
                events.tryEmit(GattEvent.DescriptorWriteCompleted(characteristicUuid, true))
            override fun close() = Unit
        }
        /**
         * Every address gets the same client.
         */
        override fun create(address: String): GattClient = client
    }
}
