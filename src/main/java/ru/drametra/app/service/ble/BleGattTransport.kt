/*
 * Runs one BLE GATT connection at a time and turns its callback events into a connection status, a
 * chosen protocol and streams of received bytes. connect() creates a client, starts a collector
 * that passes every client event to handleEvent(), then waits on a per-attempt deferred.
 * handleEvent() moves the handshake on step by step: link up, then service discovery, then picking
 * a characteristic, then enabling notifications, and the descriptor write result ends it.
 * Afterwards the same collector pushes characteristic data into shared flows. The client, the
 * selection fields and the pending subscription are shared between connect(), handleEvent() and
 * teardown(), and teardown() resets all of them.
 */
package ru.drametra.app.service.ble

import android.util.Log
import ru.drametra.app.service.BluetoothGpsService
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * BLE transport lifecycle built over [GattClientFactory]/[GattClient]: connect-with-timeout, service
 * discovery, notify-characteristic selection (RaceChrono DIY preferred, Nordic UART fallback), and
 * notifications.
 *
 * Concurrency model: [connect]/[disconnect] are whole-operation `kotlinx.coroutines.sync.Mutex`
 * gated — each call holds the mutex for its full duration.
 */
class BleGattTransport(
    private val gattClientFactory: GattClientFactory,
    private val scope: CoroutineScope,
) {
    /**
     * Protocol is set by where the notifying characteristic was found: RACECHRONO_DIY for the
     * RaceChrono DIY service, NMEA_SERIAL for Nordic UART or any other known serial service.
     */
    enum class SelectedProtocol {
        NMEA_SERIAL,
        RACECHRONO_DIY
    }

    /**
     * Mutex is not re-entrant, so connect() and disconnect() must never call each other while
     * holding it; both call teardown() directly instead.
     */
    private val connectionMutex = Mutex()

    private val _connectionStatus = MutableStateFlow(BluetoothGpsService.ConnectionStatus.DISCONNECTED)
    val connectionStatus: StateFlow<BluetoothGpsService.ConnectionStatus> = _connectionStatus.asStateFlow()

    /**
     * With no replay, bytes emitted while no one is collecting are dropped; the 64-slot buffer
     * lets the event collector emit to slow subscribers without suspending until 64 items are
     * queued.
     */
    private val _notifications = MutableSharedFlow<ByteArray>(extraBufferCapacity = 64)
    val notifications: Flow<ByteArray> = _notifications.asSharedFlow()

    /**
     * Carries both read results (tagged READ) and notifications (the constructor's default kind),
     * each with the UUID of its source characteristic.
     */
    private val _characteristicValues = MutableSharedFlow<GattCharacteristicValue>(extraBufferCapacity = 64)
    val characteristicValues: Flow<GattCharacteristicValue> = _characteristicValues.asSharedFlow()

    /**
     * The protocol of the notify characteristic this transport settled on during service discovery, or null
     * while disconnected (or before discovery has finished on a fresh connection).
     */
    private val _selectedProtocol = MutableStateFlow<SelectedProtocol?>(null)
    val selectedProtocol: StateFlow<SelectedProtocol?> = _selectedProtocol.asStateFlow()

    /**
     * Set by connect() and cleared by teardown() or by a post-handshake DISCONNECTED event from
     * this same client.
     */
    internal var gattClient: GattClient? = null
    private var eventJob: Job? = null
    /**
     * Service and characteristic of the GPS time notification, saved during discovery but only
     * requested after the main characteristic's descriptor write succeeds, so the two
     * subscriptions never overlap.
     */
    private var pendingRaceChronoTimeSubscription: Pair<UUID, UUID>? = null

    /** The characteristic selected during discovery; its descriptor write completes the handshake. */
    private var selectedCharacteristicUuid: UUID? = null

    /**
     * Returns true only if the handshake deferred completes with true within CONNECT_TIMEOUT_MS; a
     * device that never finishes the descriptor write returns false after 30 000 ms, with status
     * ERROR.
     */
    suspend fun connect(address: String): Boolean = connectionMutex.withLock {
        // Drops any previous client and collector first, so their events cannot complete this
        // attempt or overwrite its state.
        teardown()

        _connectionStatus.value = BluetoothGpsService.ConnectionStatus.CONNECTING

        val client = try {
            gattClientFactory.create(address)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to create GATT client for ${maskAddress(address)}: ${e.message}")
            null
        }

        if (client == null) {
            _connectionStatus.value = BluetoothGpsService.ConnectionStatus.ERROR
            return@withLock false
        }

        gattClient = client
        // A fresh deferred per attempt is passed into handleEvent(), so only events from this
        // client can finish this handshake.
        val handshakeResult = CompletableDeferred<Boolean>()

        // Launched in the outer scope rather than inside withTimeout, so it keeps delivering
        // notifications after connect() returns, until teardown() cancels it.
        eventJob = scope.launch {
            client.events.collect { event -> handleEvent(event, client, handshakeResult) }
        }

        val connected = try {
            // The timeout covers both issuing the connect and waiting for the whole handshake.
            withTimeout(CONNECT_TIMEOUT_MS) {
                client.connect()
                handshakeResult.await()
            }
        } catch (e: TimeoutCancellationException) {
            Log.e(TAG, "BLE connect timed out (${CONNECT_TIMEOUT_MS}ms) for ${maskAddress(address)}")
            false
        } catch (e: CancellationException) {
            teardown()
            _connectionStatus.value = BluetoothGpsService.ConnectionStatus.DISCONNECTED
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "BLE connect failed for ${maskAddress(address)}: ${e.message}")
            false
        }

        if (connected) {
            _connectionStatus.value = BluetoothGpsService.ConnectionStatus.CONNECTED
        } else {
            teardown()
            _connectionStatus.value = BluetoothGpsService.ConnectionStatus.ERROR
        }
        connected
    }

    suspend fun disconnect() {
        connectionMutex.withLock {
            teardown()
            _connectionStatus.value = BluetoothGpsService.ConnectionStatus.DISCONNECTED
        }
    }

    /**
     * Handles one [GattEvent] from [client], completing [handshakeResult] once the handshake
     * succeeds or fails.
     */
    internal suspend fun handleEvent(event: GattEvent, client: GattClient, handshakeResult: CompletableDeferred<Boolean>) {
        when (event) {
            is GattEvent.ConnectionStateChanged -> {
                when (event.state) {
                    GattConnectionState.CONNECTED -> {
                        if (event.success) {
                            // Only a successful link moves on to discovery; the handshake then
                            // continues in the ServicesDiscovered branch.
                            client.discoverServices()
                        } else if (!handshakeResult.isCompleted) {
                            handshakeResult.complete(false)
                        }
                    }
                    GattConnectionState.DISCONNECTED -> {
                        // A drop before the handshake ends fails the attempt; connect() then tears
                        // down and reports ERROR.
                        if (!handshakeResult.isCompleted) {
                            handshakeResult.complete(false)
                        } else {
                            // The identity check stops a late event from an older client from
                            // clearing the fields of a newer connection.
                            if (gattClient === client) {
                                gattClient = null
                                _selectedProtocol.value = null
                                selectedCharacteristicUuid = null
                                pendingRaceChronoTimeSubscription = null
                            }
                            _connectionStatus.value = BluetoothGpsService.ConnectionStatus.DISCONNECTED
                        }
                        // Runs in both branches, so every client that reports DISCONNECTED is
                        // closed here.
                        client.close()
                    }
                    else -> {}
                }
            }
            is GattEvent.ServicesDiscovered -> {
                if (!event.success) {
                    Log.w(TAG, "Service discovery failed")
                    if (!handshakeResult.isCompleted) handshakeResult.complete(false)
                    return
                }

                // If nothing matches, the handshake fails and connect() returns false.
                val selection = selectNotifyCharacteristic(client.services)
                if (selection == null) {
                    Log.w(TAG, "No known notify characteristic found among discovered services")
                    if (!handshakeResult.isCompleted) handshakeResult.complete(false)
                    return
                }

                // Published before notifications are confirmed; if the handshake later fails,
                // teardown() resets it to null.
                _selectedProtocol.value = selection.protocol
                selectedCharacteristicUuid = selection.characteristicUuid

                val requested = client.enableNotifications(selection.serviceUuid, selection.characteristicUuid)
                // A request that could not even be sent fails the handshake at once instead of
                // waiting for the timeout.
                if (!requested && !handshakeResult.isCompleted) {
                    handshakeResult.complete(false)
                    return
                }

                // Only the RaceChrono DIY path sets up the time characteristic, after the main
                // notification request has gone out.
                if (selection.protocol == SelectedProtocol.RACECHRONO_DIY) {
                    configureRaceChronoGpsTime(client, client.services)
                }
            }
            is GattEvent.DescriptorWriteCompleted -> {
                // Only the selected characteristic's descriptor write ends the handshake; later
                // writes, such as the time subscription's, fall through here unhandled.
                if (event.characteristicUuid == selectedCharacteristicUuid && !handshakeResult.isCompleted) {
                    if (event.success) {
                        val pendingTimeSubscription = pendingRaceChronoTimeSubscription
                        if (pendingTimeSubscription != null) {
                            val timeRequested = client.enableNotifications(
                                pendingTimeSubscription.first,
                                pendingTimeSubscription.second
                            )
                            if (!timeRequested) {
                                Log.d(TAG, "RaceChrono DIY GPS time notifications could not be enabled")
                            }
                        }
                        // Cleared after one try, so the time subscription is requested at most
                        // once per connection.
                        pendingRaceChronoTimeSubscription = null
                    }
                    // The write result is the handshake result: true lets connect() report
                    // CONNECTED, false makes it return false.
                    handshakeResult.complete(event.success)
                }
            }
            is GattEvent.CharacteristicRead -> {
                if (event.success) {
                    _characteristicValues.emit(GattCharacteristicValue(event.characteristicUuid, event.value, GattValueKind.READ))
                } else {
                    Log.d(TAG, "Characteristic read failed for ${event.characteristicUuid}")
                }
            }
            is GattEvent.CharacteristicChanged -> {
                // Every changed characteristic, including GPS time, goes to both flows: raw bytes
                // to notifications and tagged values to characteristicValues.
                _notifications.emit(event.value)
                _characteristicValues.emit(GattCharacteristicValue(event.characteristicUuid, event.value))
            }
            is GattEvent.Drained -> event.drained.complete(Unit)
        }
    }

    /**
     * Returns silently if the service or time characteristic is missing; otherwise it dispatches a
     * read if one is supported and queues a notification if that is supported.
     */
    private fun configureRaceChronoGpsTime(client: GattClient, services: List<GattServiceInfo>) {
        val service = services.firstOrNull { it.uuid == RACECHRONO_DIY_SERVICE_UUID } ?: return
        val characteristic = service.characteristics.firstOrNull { it.uuid == RACECHRONO_DIY_GPS_TIME_CHARACTERISTIC_UUID }
            ?: return

        if (characteristic.supportsRead) {
            val requested = client.readCharacteristic(RACECHRONO_DIY_SERVICE_UUID, characteristic.uuid)
            if (!requested) {
                Log.d(TAG, "RaceChrono DIY GPS time read could not be dispatched")
            }
        }

        if (characteristic.supportsNotify) {
            pendingRaceChronoTimeSubscription = Pair(RACECHRONO_DIY_SERVICE_UUID, characteristic.uuid)
        }
    }

    /**
     * Checked in priority order. A device with the RaceChrono DIY GPS characteristic and Nordic
     * UART TX gets RACECHRONO_DIY. If the RaceChrono service has no notifying characteristic, UART
     * TX is chosen. If UART TX does not notify, the loop below takes the first notifying
     * characteristic of a known serial service.
     */
    private fun selectNotifyCharacteristic(services: List<GattServiceInfo>): CharacteristicSelection? {
        services.firstOrNull { it.uuid == RACECHRONO_DIY_SERVICE_UUID }?.let { racechronoService ->
            val racechronoGps = racechronoService.characteristics
                .firstOrNull { it.uuid == RACECHRONO_DIY_GPS_CHARACTERISTIC_UUID && it.supportsNotify }
                ?: racechronoService.characteristics.firstOrNull { it.supportsNotify }
            if (racechronoGps != null) {
                return CharacteristicSelection(
                    serviceUuid = RACECHRONO_DIY_SERVICE_UUID,
                    characteristicUuid = racechronoGps.uuid,
                    protocol = SelectedProtocol.RACECHRONO_DIY
                )
            }
        }

        services.firstOrNull { it.uuid == NUS_SERVICE_UUID }?.let { nusService ->
            val nusTx = nusService.characteristics.firstOrNull { it.uuid == NUS_TX_CHARACTERISTIC_UUID && it.supportsNotify }
            if (nusTx != null) {
                return CharacteristicSelection(
                    serviceUuid = NUS_SERVICE_UUID,
                    characteristicUuid = nusTx.uuid,
                    protocol = SelectedProtocol.NMEA_SERIAL
                )
            }
        }

        for (serviceUuid in KNOWN_SERIAL_SERVICE_UUIDS) {
            val service = services.firstOrNull { it.uuid == serviceUuid } ?: continue
            val characteristic = service.characteristics.firstOrNull { it.supportsNotify } ?: continue
            return CharacteristicSelection(
                serviceUuid = serviceUuid,
                characteristicUuid = characteristic.uuid,
                protocol = SelectedProtocol.NMEA_SERIAL
            )
        }

        return null
    }

    /**
     * Cancels the collector before closing the client, so this transport stops handling that
     * client's events before it is closed.
     */
    private fun teardown() {
        eventJob?.cancel()
        eventJob = null
        gattClient?.close()
        gattClient = null
        _selectedProtocol.value = null
        selectedCharacteristicUuid = null
        pendingRaceChronoTimeSubscription = null
    }

    private data class CharacteristicSelection(
        val serviceUuid: UUID,
        val characteristicUuid: UUID,
        val protocol: SelectedProtocol
    )

    companion object {
        private const val TAG = "BleGattTransport"

        /** Upper bound for connecting plus the notification handshake. */
        const val CONNECT_TIMEOUT_MS = 30_000L

        val CCCD_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        val NUS_SERVICE_UUID: UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e")
        val NUS_TX_CHARACTERISTIC_UUID: UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e")

        /**
         * Order sets priority in the fallback loop of selectNotifyCharacteristic().
         */
        val KNOWN_SERIAL_SERVICE_UUIDS = listOf(
            NUS_SERVICE_UUID
        )

        // RaceChrono DIY BLE service and its GPS / GPS time characteristics.
        val RACECHRONO_DIY_SERVICE_UUID: UUID = UUID.fromString("00001ff8-0000-1000-8000-00805f9b34fb")
        val RACECHRONO_DIY_GPS_CHARACTERISTIC_UUID: UUID = UUID.fromString("00000003-0000-1000-8000-00805f9b34fb")
        val RACECHRONO_DIY_GPS_TIME_CHARACTERISTIC_UUID: UUID = UUID.fromString("00000004-0000-1000-8000-00805f9b34fb")

        /**
         * Service UUIDs whose presence makes a peripheral "scannable" for this transport: the serial
         * profiles it understands plus the RaceChrono DIY service.
         */
        val SCANNABLE_SERVICE_UUIDS = KNOWN_SERIAL_SERVICE_UUIDS + RACECHRONO_DIY_SERVICE_UUID

        /**
         * For "AA:BB:CC:DD:EE:FF" the colons are removed and the last four characters are kept,
         * giving "…EEFF".
         */
        private fun maskAddress(address: String): String =
            "…" + address.replace(":", "").takeLast(4)
    }
}
