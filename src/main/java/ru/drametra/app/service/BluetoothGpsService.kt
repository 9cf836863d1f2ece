/*
 * Connects the app to one external Bluetooth GPS receiver and turns what it sends into location
 * flows. Scanning overlays devices found by classic discovery and by a service-filtered BLE scan
 * onto the bonded list, then publishes the merged result. Connecting picks RFCOMM serial or BLE
 * GATT from the device type, and dual-mode devices fall back to BLE when RFCOMM fails. RFCOMM
 * bytes pass through a reading loop into the NMEA parser; BLE values go either through the
 * RaceChrono DIY time assembler into the same location flows, or through a native decoder into
 * measurement delivery, reaching a bound capture queue or the live preview. The flags, socket,
 * stream and BLE transport are shared by all these paths: connectionMutex serializes connect,
 * disconnect and status checks, discoveryMutex serializes scans, and every teardown path clears
 * location, accuracy and the connected flag together.
 */
package ru.drametra.app.service

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.location.LocationManager
import android.os.Build
import android.os.ParcelUuid
import android.os.SystemClock
import android.util.Log
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.io.InputStream
import java.util.UUID
import java.util.concurrent.CopyOnWriteArraySet
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.data.repository.BluetoothDeviceRepository
import ru.drametra.app.service.ble.BleDecoderSelection
import ru.drametra.app.service.ble.BleDecoderSelector
import ru.drametra.app.service.ble.BleGattTransport
import ru.drametra.app.service.ble.BleProfile
import ru.drametra.app.service.ble.GattCharacteristicValue
import ru.drametra.app.service.ble.GattClientFactory
import ru.drametra.app.service.ble.GattOperation
import ru.drametra.app.service.ble.GattOperationKind
import ru.drametra.app.service.ble.GattValueKind
import ru.drametra.app.service.bluetooth.DeviceEntry
import ru.drametra.app.service.bluetooth.DiscoveryFailureReason
import ru.drametra.app.service.bluetooth.DiscoveryState
import ru.drametra.app.service.bluetooth.mergeDevices
import ru.drametra.app.service.nmea.NmeaParser
import ru.drametra.app.service.racechrono.RaceChronoDiyParser
import ru.drametra.app.service.racechrono.RaceChronoDiyTimeAssembler
import ru.drametra.app.telemetry.BleMeasurementDelivery
import ru.drametra.app.telemetry.MeasurementCallbackInput
import ru.drametra.app.telemetry.MeasurementCaptureSession
import ru.drametra.app.telemetry.NativeReceiverPreview
import ru.drametra.app.ui.viewmodel.SettingsRepository
import telemetry.v2.DeviceModel

/**
 * A single shared instance, so the connection, the scan state and the flows it exposes are the
 * same for every injected caller. It serves as an IGpsDataProvider through currentLocation,
 * gpsAccuracy and isGpsConnected.
 */
@Singleton
class BluetoothGpsService @Inject constructor(
    @ApplicationContext private val context: Context,
    private val bluetoothDeviceRepository: BluetoothDeviceRepository,
    private val settingsRepository: SettingsRepository,
    private val monotonicTimeProvider: MonotonicTimeProvider,
    private val gattClientFactory: GattClientFactory,
    private val measurementDelivery: BleMeasurementDelivery = BleMeasurementDelivery()
) : IGpsDataProvider {
    
    companion object {
        private const val TAG = "BluetoothGpsService"
        // Стандартный UUID для Serial Port Profile
        private val SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
        private const val DISCOVERY_WATCHDOG_MS = 15_000L

        /**
         * Маскирует MAC-адрес для логов: показывает только последние 4 hex-символа,
         * чтобы в логах он не появлялся в открытом виде.
         */
        private fun maskAddress(address: String): String {
            // Colons are dropped before the tail is taken. A standard 17-character colon-separated
            // address leaves 12 hex characters, and the result is the ellipsis followed by the
            // last 4 of them. A string shorter than 4 characters comes back whole after the
            // ellipsis.
            val hex = address.filter { it != ':' }
            return "…" + hex.takeLast(4)
        }
    }
    
    // Состояние подключения
    enum class ConnectionStatus {
        DISCONNECTED,
        CONNECTING,
        CONNECTED,
        ERROR
    }
    
    // Основные компоненты
    private var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * The socket and its input stream are set together on a successful RFCOMM connect. Every reset
     * path nulls them together.
     */
    internal var bluetoothSocket: BluetoothSocket? = null
    private var inputStream: InputStream? = null
    /**
     * Serializes connectToDevice, connectToDeviceByAddress, disconnect and the two status checks.
     * A Mutex is not reentrant, so code that already holds it calls disconnectInternal rather than
     * disconnect.
     */
    private val connectionMutex = Mutex()
    /**
     * Held for the whole of scanForDevices, so two scans cannot interleave their receiver
     * registration and discoveryState updates.
     */
    private val discoveryMutex = Mutex()

    /**
     * The RFCOMM reading loop reads this on every pass, and the BLE status collector checks it
     * before reacting to a lost link. It becomes true only after a transport reports success.
     */
    internal var isConnected: Boolean = false

    /**
     * Keeps startReading from launching a second loop. Clearing it together with isConnected ends
     * the loop at its next pass.
     */
    private var isReading = false
    /**
     * Set only inside the two locked connect methods and cleared in their finally blocks, so an
     * exception cannot leave it stuck at true.
     */
    private var isConnecting = false

    /**
     * Becomes true once startDiscovery has accepted the request. stopDiscoveryIfNeeded sets it
     * back to false.
     */
    internal var isDiscovering: Boolean = false

    /**
     * The receiver of the current scan session. Null means nothing is registered, which lets
     * safelyUnregisterDiscoveryReceiver skip the unregister call.
     */
    private var discoveryReceiver: BroadcastReceiver? = null
    /**
     * The SupervisorJob keeps a failing child, such as a watchdog, from cancelling the scope that
     * later scans reuse.
     */
    private val discoveryScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * At most one watchdog is tracked. scanForDevices cancels the old one before it launches a new
     * one.
     */
    private var watchdogJob: Job? = null

    // Состояние
    private val _connectionStatus = MutableStateFlow(ConnectionStatus.DISCONNECTED)
    /**
     * ERROR is published when there is no adapter or a connect fails. The other values follow the
     * connect lifecycle, including the BLE transport states that connectBle forwards.
     */
    val connectionStatus: StateFlow<ConnectionStatus> = _connectionStatus.asStateFlow()

    private val _currentLocation = MutableStateFlow<GpsPoint?>(null)
    override val currentLocation: StateFlow<GpsPoint?> = _currentLocation.asStateFlow()

    /**
     * 0f is the reset value that every disconnect path writes alongside a null location.
     */
    private val _gpsAccuracy = MutableStateFlow(0f)
    override val gpsAccuracy: StateFlow<Float> = _gpsAccuracy.asStateFlow()

    private val _isGpsConnected = MutableStateFlow(false)
    override val isGpsConnected: StateFlow<Boolean> = _isGpsConnected.asStateFlow()

    // Merged list of bonded and discovered devices
    internal val _availableDevices = MutableStateFlow<List<BluetoothDevice>>(emptyList())
    val availableDevices: StateFlow<List<BluetoothDevice>> = _availableDevices.asStateFlow()

    // Devices found by classic discovery and BLE scan in the current scan session.
    // Cleared at scan start.
    internal val discoveredDevicesByAddress: MutableMap<String, BluetoothDevice> = mutableMapOf()

    // Bonded devices, loaded from the adapter. Kept separate from the discovery overlay.
    private val bondedDevicesByAddress: MutableMap<String, BluetoothDevice> = mutableMapOf()
    
    // Get a snapshot of available devices
    fun getAvailableDevices(): List<BluetoothDevice> {
        // Returns the list produced by the last republish. Later republishes swap in a new list
        // and do not change the one returned here.
        val devices = _availableDevices.value
        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - getAvailableDevices() вызван, текущий список: ${devices.size} устройств")
        return devices
    }
    
    /**
     * Set only after a transport reports success and cleared by every reset path. The connect
     * methods compare its address to detect a request for the device that is already linked.
     */
    internal val _connectedDevice = MutableStateFlow<BluetoothDevice?>(null)
    val connectedDevice: StateFlow<BluetoothDevice?> = _connectedDevice.asStateFlow()

    // Discovery state
    internal val _discoveryState = MutableStateFlow<DiscoveryState>(DiscoveryState.Idle)
    val discoveryState: StateFlow<DiscoveryState> = _discoveryState.asStateFlow()

    /**
     * Non-null from startBleScan until stopBleScan. stopScan needs this same callback object to
     * end the scan.
     */
    private var bleScanCallback: ScanCallback? = null
    // BLE transport state (main-stream + optional time-stream assembly for DIY trackers)
    private var bleTransport: BleGattTransport? = null
    /**
     * Hosts the BLE status and value jobs, the RaceChrono expiry timers, background transport
     * disconnects and the eagerly shared preview flow. The SupervisorJob keeps one failing job
     * from cancelling the others.
     */
    private val bleScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * A copy-on-write set, because jobs remove themselves from coroutine threads while teardown
     * iterates over the set.
     */
    private val raceChronoExpiryJobs = CopyOnWriteArraySet<Job>()
    private var bleStatusJob: Job? = null
    private var bleNotificationsJob: Job? = null
    /**
     * connectBle creates a fresh assembler for each BLE connection. While this is null, RaceChrono
     * DIY values are dropped.
     */
    private var raceChronoTimeAssembler: RaceChronoDiyTimeAssembler? = null
    // Native receivers (RaceBox, RaceChrono DIY): the decoder BleDecoderSelector chose and the
    // Device Information reads still to run, one at a time.
    @Volatile internal var bleSelection: BleDecoderSelection? = null
    /**
     * Guarded by synchronizing on the deque itself. Filling, popping and clearing it happen on
     * different coroutines.
     */
    private val pendingBleReads = ArrayDeque<GattOperation>()
    /**
     * Volatile so the decode path running on bleScope sees the start and stop calls made by the
     * capture session.
     */
    @Volatile private var nativeQueue: MeasurementCallbackInput? = null

    /**
     * The BLE native receiver as a capture input (MeasurementCaptureSession.begin): while a
     * recording is bound its measurements queue to it, otherwise they go to the live preview.
     */
    val nativeInput = object : MeasurementCaptureSession.Input {
        override suspend fun start(binding: BleMeasurementDelivery.Input) {
            // Builds the queue on bleScope with the shared measurementDelivery. From then on,
            // decoded measurements are offered to this binding instead of the preview.
            nativeQueue = MeasurementCallbackInput(bleScope, measurementDelivery, binding)
        }
        override suspend fun stopAndJoin() {
            // The field is cleared before closeAndDrain runs on the old queue, so values decoded
            // during the drain go to the live preview. A second call finds null and does nothing.
            nativeQueue?.also { nativeQueue = null }?.closeAndDrain()
        }
    }

    /** The connected native receiver's model, fix and power, for NativeReceiverStatusCard. */
    val nativeReceiverPreview: StateFlow<NativeReceiverPreview?> = measurementDelivery.latestMeasurement
        .map { root -> root?.takeIf { it.diagnostics.model != DeviceModel.DEVICE_MODEL_UNSPECIFIED }?.let { NativeReceiverPreview.from(it, it.gnss.meta.receivedElapsedNs) } }
        .stateIn(bleScope, SharingStarted.Eagerly, null)

    /**
     * The parser exposes clear(), and every reset path calls it so nothing from the previous link
     * carries into the next one.
     */
    private val nmeaParser = NmeaParser(monotonicTimeProvider)
    private val raceChronoDiyParser = RaceChronoDiyParser()
    
    init {
        // Runs at construction. Without an adapter, connectionStatus is ERROR from the start, and
        // every adapter-dependent method then sees null.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter == null) {
            Log.e(TAG, "Bluetooth не поддерживается на этом устройстве")
            _connectionStatus.value = ConnectionStatus.ERROR
        }
    }

    /**
     * Verbose logs are on for any debuggable build, and in release builds only while the
     * debug-info setting is enabled.
     */
    private fun isVerboseLoggingEnabled(): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0 ||
            settingsRepository.isDebugInfoEnabled.value

    internal fun logVerbose(tag: String, message: String) {
        if (isVerboseLoggingEnabled()) {
            Log.d(tag, message)
        }
    }

    /**
     * Fetches the default adapter again, so a call after construction picks up the current one.
     * Without an adapter it publishes ERROR and stops.
     */
    fun initialize() {
        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - initialize() вызван")
        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - this: $this")
        
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - bluetoothAdapter: $bluetoothAdapter")
        
        if (bluetoothAdapter == null) {
            Log.e(TAG, "Bluetooth не поддерживается на этом устройстве")
            Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Bluetooth не поддерживается на этом устройстве")
            _connectionStatus.value = ConnectionStatus.ERROR
            return
        } else {
            Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Bluetooth адаптер инициализирован, enabled: ${bluetoothAdapter?.isEnabled}")
        }
        
        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - bluetoothAdapter.isEnabled: ${bluetoothAdapter?.isEnabled}")
    }

    /**
     * Also returns false when there is no adapter at all.
     */
    fun isBluetoothEnabled(): Boolean = bluetoothAdapter?.isEnabled == true

    /**
     * Загружает bonded-устройства из BluetoothAdapter в `bondedDevicesByAddress`
     * и публикует их (вместе с текущим discovery-overlay) в `_availableDevices`.
     *
     * Ошибки (в т.ч. при отсутствии `BLUETOOTH_CONNECT`) перехватываются и логируются.
     */
    fun seedBondedDevices() {
        try {
            // bondedDevices is read before the map is cleared. If that read throws, for example a
            // SecurityException, the previous bonded map and the published list stay untouched.
            val bonded = bluetoothAdapter?.bondedDevices ?: emptySet()
            bondedDevicesByAddress.clear()
            for (device in bonded) {
                // Devices without an address are skipped.
                device.address?.let { bondedDevicesByAddress[it] = device }
            }
            Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - seedBondedDevices: ${bondedDevicesByAddress.size} устройств")
            republishAvailableDevices()
        } catch (e: Exception) {
            Log.e(TAG, "Ошибка при загрузке bonded устройств: ${e.message}")
        }
    }

    /**
     * Пересобирает `_availableDevices` как merge двух источников (bonded + discovered)
     * через `mergeDevices`; сами `BluetoothDevice` берутся из обоих словарей по адресу.
     */
    internal fun republishAvailableDevices() {
        // Only addresses go into mergeDevices, which decides the order and the duplicates. Because
        // of the second putAll, an address present in both maps resolves to the discovered object.
        // mapNotNull drops any merged address found in neither map.
        val bonded = bondedDevicesByAddress.keys.map { DeviceEntry(it, null) }
        val discovered = discoveredDevicesByAddress.keys.map { DeviceEntry(it, null) }
        val merged = mergeDevices(bonded, discovered)
        val lookup = LinkedHashMap<String, BluetoothDevice>()
        lookup.putAll(bondedDevicesByAddress)
        lookup.putAll(discoveredDevicesByAddress)
        _availableDevices.value = merged.mapNotNull { entry -> lookup[entry.address] }
    }

    private fun isLocationEnabled(): Boolean {
        // A missing LocationManager counts as disabled, so scanForDevices then fails with
        // LOCATION_DISABLED.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            ?: return false
        // API 28 added LocationManager.isLocationEnabled. Older versions count location as on when
        // either the GPS provider or the network provider is enabled.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            locationManager.isLocationEnabled
        } else {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }
    }

    private fun hasBluetoothScanPermission(): Boolean {
        // BLUETOOTH_SCAN is a runtime permission only from Android 12 (API 31), so on earlier
        // versions the check passes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.BLUETOOTH_SCAN
            ) == android.content.pm.PackageManager.PERMISSION_GRANTED
        }
        return true
    }

    private fun hasBluetoothConnectPermission(): Boolean {
        // BLUETOOTH_CONNECT likewise exists only from Android 12; classifyDeviceType relies on
        // this check before reading device.type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.BLUETOOTH_CONNECT
            ) == android.content.pm.PackageManager.PERMISSION_GRANTED
        }
        return true
    }

    suspend fun scanForDevices() {
        // Preconditions are checked in a fixed order: Bluetooth on, location on, scan permission.
        // The first failure publishes Failed with its reason and returns before anything from an
        // earlier scan is stopped.
        discoveryMutex.withLock {
            try {
                Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - scanForDevices() вызван")
                
                // An adapter that is off is reported as BT_DISABLED even when location is also
                // off, because this check runs first.
                if (bluetoothAdapter == null || !bluetoothAdapter!!.isEnabled) {
                    Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - BT выключен, сканирование невозможно")
                    _discoveryState.value = DiscoveryState.Failed(DiscoveryFailureReason.BT_DISABLED)
                    return
                }

                if (!isLocationEnabled()) {
                    val reason = "Геолокация выключена, сканирование невозможно"
                    Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - $reason")
                    _discoveryState.value = DiscoveryState.Failed(DiscoveryFailureReason.LOCATION_DISABLED)
                    return
                }

                if (!hasBluetoothScanPermission()) {
                    val reason = "Нет разрешения BLUETOOTH_SCAN"
                    Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - $reason")
                    _discoveryState.value = DiscoveryState.Failed(DiscoveryFailureReason.PERMISSION_DENIED)
                    return
                }

                // Останавливаем предыдущее сканирование
                cancelDiscoveryAdapter()
                // The previous session's classic discovery, BLE scan and watchdog are all ended
                // before the maps are reset.
                cancelWatchdog()
                
                // Заселяем bonded и сбрасываем discovery overlay до registerReceiver/startDiscovery,
                // чтобы список bonded-устройств был виден сразу.
                seedBondedDevices()
                // seedBondedDevices has already published bonded devices plus the old overlay.
                // Clearing the overlay and republishing removes the previous scan's devices, so
                // the list briefly shows bonded devices only.
                discoveredDevicesByAddress.clear()
                republishAvailableDevices()
                Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Bonded устройства засеяны, discovery overlay сброшен")

                // Регистрируем receiver для обработки найденных устройств и завершения
                val filter = IntentFilter().apply {
                    // The receiver is registered for these three adapter broadcasts before
                    // startDiscovery is called, so none of them can arrive before it is in place.
                    addAction(android.bluetooth.BluetoothAdapter.ACTION_DISCOVERY_STARTED)
                    addAction(android.bluetooth.BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
                    addAction(BluetoothDevice.ACTION_FOUND)
                }
                // The receiver gets this service, and it is kept in discoveryReceiver so every
                // exit path can unregister it.
                val receiver = BluetoothGpsScanReceiver(this@BluetoothGpsService)
                discoveryReceiver = receiver

                // Ошибка регистрации ресивера логируется и не прерывает сканирование.
                try {
                    context.registerReceiver(receiver, filter)
                } catch (e: Exception) {
                    Log.e(TAG, "Ошибка регистрации ресивера обнаружения: ${e.message}")
                }

                // cancelDiscovery и startDiscovery без разрешения BLUETOOTH_SCAN
                // (Android 12+) бросают SecurityException.
                val started = try {
                    // The result of cancelDiscovery only drives a log line; the start below is
                    // attempted either way.
                    if (bluetoothAdapter?.cancelDiscovery() == true) {
                        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Предыдущее сканирование отменено")
                    }
                    // A null adapter yields false, which is then reported as START_FAILED.
                    bluetoothAdapter?.startDiscovery() ?: false
                } catch (e: SecurityException) {
                    Log.e(TAG, "Недостаточно прав для сканирования Bluetooth: ${e.message}")
                    _discoveryState.value = DiscoveryState.Failed(DiscoveryFailureReason.PERMISSION_DENIED)
                    // This failure and the false result below both remove the receiver registered
                    // above, so a failed start leaves nothing registered.
                    safelyUnregisterDiscoveryReceiver()
                    return
                }

                Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - startDiscovery(): $started")

                if (!started) {
                    Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - startDiscovery() вернул false")
                    _discoveryState.value = DiscoveryState.Failed(DiscoveryFailureReason.START_FAILED)
                    safelyUnregisterDiscoveryReceiver()
                    return
                }

                // Running is published only after classic discovery has started. The BLE scan
                // starts afterwards, and a BLE failure is only logged, so the state stays Running.
                isDiscovering = true
                _discoveryState.value = DiscoveryState.Running
                startBleScan()

                // Завершаем discovery принудительно, если DISCOVERY_FINISHED так и не пришёл
                watchdogJob = discoveryScope.launch { discoveryWatchdog() }

            } catch (e: Exception) {
                // Any other exception undoes every step that may already have run: the watchdog,
                // classic discovery, the BLE scan and the receiver.
                Log.e(TAG, "Ошибка при сканировании устройств: ${e.message}")
                Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Ошибка при сканировании устройств: ${e.message}")
                _discoveryState.value = DiscoveryState.Failed(DiscoveryFailureReason.START_FAILED)
                cancelWatchdog()
                cancelDiscoveryAdapter()
                safelyUnregisterDiscoveryReceiver()
            }
        }
    }

    /**
     * Does nothing when no watchdog exists. Clearing the field keeps a later cancel from touching
     * a job from an old scan.
     */
    internal fun cancelWatchdog() {
        watchdogJob?.cancel()
        watchdogJob = null
    }

    /**
     * Also stops the BLE scan, so one call ends both scans. An exception from the adapter is
     * caught, and stopBleScan still runs.
     */
    internal fun cancelDiscoveryAdapter() {
        try {
            if (bluetoothAdapter?.isDiscovering == true) {
                bluetoothAdapter?.cancelDiscovery()
                Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - cancelDiscovery() вызван")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Ошибка при остановке discovery: ${e.message}")
        }
        stopBleScan()
    }

    private fun startBleScan() {
        // Failures in here never change discoveryState; the classic discovery that already started
        // carries the session.
        try {
            val scanner = bluetoothAdapter?.bluetoothLeScanner
            if (scanner == null) {
                Log.w(TAG, "BLE scanner unavailable, skipping BLE scan")
                return
            }
            // One ScanFilter per service UUID. Android reports a result when it matches any filter
            // in the list, so only advertisers of one of these services are found.
            val filters = BleGattTransport.SCANNABLE_SERVICE_UUIDS.map { uuid ->
                ScanFilter.Builder().setServiceUuid(ParcelUuid(uuid)).build()
            }
            // Low-latency mode trades battery use for faster results while the scan runs.
            val scanSettings = ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build()
            val callback = object : ScanCallback() {
                override fun onScanResult(callbackType: Int, result: ScanResult) {
                    val device = result.device
                    val address = device.address ?: return
                    // Repeat results for a known address are ignored, so the list is republished
                    // once per new device rather than on every advertisement.
                    if (!discoveredDevicesByAddress.containsKey(address)) {
                        discoveredDevicesByAddress[address] = device
                        republishAvailableDevices()
                        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - BLE scan нашел устройство: $address")
                    }
                }

                override fun onScanFailed(errorCode: Int) {
                    // Only logged. bleScanCallback stays set, so a later stopBleScan still calls
                    // stopScan.
                    Log.e(TAG, "BLE scan failed, errorCode=$errorCode")
                }
            }
            bleScanCallback = callback
            scanner.startScan(filters, scanSettings, callback)
        } catch (e: SecurityException) {
            Log.e(TAG, "BLE scan start failed, missing permission: ${e.message}")
        } catch (e: Exception) {
            Log.e(TAG, "BLE scan start failed: ${e.message}")
        }
    }

    internal fun stopBleScan() {
        // With no stored callback there is no scan of ours to stop.
        val callback = bleScanCallback ?: return
        try {
            bluetoothAdapter?.bluetoothLeScanner?.stopScan(callback)
        } catch (e: SecurityException) {
            Log.e(TAG, "BLE scan stop failed, missing permission: ${e.message}")
        } catch (e: Exception) {
            Log.e(TAG, "BLE scan stop failed: ${e.message}")
        } finally {
            // Cleared even when stopScan throws, so a repeated stop is a no-op.
            bleScanCallback = null
        }
    }

    private fun stopDiscoveryIfNeeded() {
        // Ends every part of a scan session. Finished carries the size of the merged list, bonded
        // devices included. A Failed or Idle state is left unchanged.
        cancelWatchdog()
        cancelDiscoveryAdapter()
        safelyUnregisterDiscoveryReceiver()

        isDiscovering = false
        if (_discoveryState.value is DiscoveryState.Running) {
            _discoveryState.value = DiscoveryState.Finished(_availableDevices.value.size)
        }
    }

    internal fun safelyUnregisterDiscoveryReceiver() {
        // The field is cleared in finally, so a second call does nothing even when the first one
        // threw.
        try {
            discoveryReceiver?.let {
                context.unregisterReceiver(it)
                Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - discoveryReceiver unregistered")
            }
        } catch (e: IllegalArgumentException) {
            // receiver не был зарегистрирован — фактически идемпотентно
        } catch (e: Exception) {
            Log.e(TAG, "Ошибка при снятии регистрации ресивера: ${e.message}")
        } finally {
            discoveryReceiver = null
        }
    }

    suspend fun connectToDevice(device: BluetoothDevice) {
        // Runs entirely under connectionMutex, so disconnect and the status checks wait for it.
        // Nothing is returned; callers read connectionStatus or isConnected to learn the outcome.
        connectionMutex.withLock {
            Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - connectToDevice() ВХОД в метод для ${device.name}")
            
            if (isConnecting) {
                Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Уже идет процесс подключения, пропускаем")
                return
            }
            
            // Devices are matched by address, not by object identity, so a different
            // BluetoothDevice instance for the same address still counts as already connected.
            if (isConnected && _connectedDevice.value?.address == device.address) {
                Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Уже подключены к ${device.name}")
                return
            }
            
            try {
                Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - connectToDevice() вызван для ${device.name}")
                isConnecting = true
                _connectionStatus.value = ConnectionStatus.CONNECTING
                
                // Отключаемся от текущего устройства, если подключены
                if (isConnected) {
                    Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Отключаемся от текущего устройства")
                    // disconnectInternal is called because this code already holds
                    // connectionMutex; calling disconnect here would wait on the same mutex
                    // forever.
                    disconnectInternal()
                }

                // Ends any running scan before the connect attempt. disconnectInternal does the
                // same, and this call covers the case where nothing was connected.
                stopDiscoveryIfNeeded()

                // The transport helpers catch most of their own failures. The catches below handle
                // whatever escapes them.
                connectByTransport(device)
                
            } catch (e: IOException) {
                Log.e(TAG, "Ошибка подключения: ${e.message}")
                Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Ошибка подключения: ${e.message}")
                _connectionStatus.value = ConnectionStatus.ERROR
                disconnectInternal()
            } catch (e: Exception) {
                Log.e(TAG, "Неожиданная ошибка подключения: ${e.message}")
                Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Неожиданная ошибка подключения: ${e.message}")
                _connectionStatus.value = ConnectionStatus.ERROR
                disconnectInternal()
            } finally {
                // Cleared on every exit, including exceptions.
                isConnecting = false
            }
        }
    }

    private suspend fun connectByTransport(device: BluetoothDevice) {
        // Example: a DUAL device whose RFCOMM attempt returns false gets a second try over BLE. A
        // CLASSIC device has no fallback, and any other type goes to RFCOMM. The helpers' Boolean
        // results are not passed on, so callers check isConnected.
        when (classifyDeviceType(device)) {
            BluetoothDevice.DEVICE_TYPE_CLASSIC -> connectRfcomm(device)
            BluetoothDevice.DEVICE_TYPE_LE -> connectBle(device)
            BluetoothDevice.DEVICE_TYPE_DUAL -> {
                val rfcommConnected = connectRfcomm(device)
                if (!rfcommConnected) {
                    Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - DUAL-устройство: RFCOMM не удался, пробуем BLE")
                    connectBle(device)
                }
            }
            else -> connectRfcomm(device)
        }
    }

    /**
     * Возвращает тип устройства с проверкой `BLUETOOTH_CONNECT` permission.
     *
     * На Android 12+ доступ к `device.type` без `BLUETOOTH_CONNECT` бросает
     * `SecurityException`. При отсутствии permission или при таком исключении
     * возвращаем `DEVICE_TYPE_CLASSIC`.
     */
    private fun classifyDeviceType(device: BluetoothDevice): Int {
        if (!hasBluetoothConnectPermission()) {
            Log.w(TAG, "Missing BLUETOOTH_CONNECT, defaulting device type to CLASSIC for ${maskAddress(device.address)}")
            return BluetoothDevice.DEVICE_TYPE_CLASSIC
        }
        return try {
            device.type
        } catch (e: SecurityException) {
            Log.e(TAG, "device.type threw SecurityException, defaulting to CLASSIC: ${e.message}")
            BluetoothDevice.DEVICE_TYPE_CLASSIC
        }
    }

    private suspend fun connectRfcomm(device: BluetoothDevice): Boolean {
        // Wall-clock start time, used only for the duration log.
        val startTime = System.currentTimeMillis()

        try {
            Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Создаем сокет для подключения")
            // Socket for the Serial Port Profile service; creating it does not connect yet.
            bluetoothSocket = device.createRfcommSocketToServiceRecord(SPP_UUID)

            Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Подключаемся к устройству...")

            try {
                // The attempt is capped at 30 s. A timeout surfaces as
                // TimeoutCancellationException, which is not an IOException, so the generic
                // handler at the end of this method catches it and the method returns false.
                withTimeout(30000) {
                    connectRfcomm(this@BluetoothGpsService)
                }
            } catch (e: IOException) {
                Log.e(TAG, "Ошибка подключения (первая попытка): ${e.message}")
                // An already bonded device is not retried. The error goes to the outer IOException
                // handler, which tears down and returns false.
                if (device.bondState == BluetoothDevice.BOND_BONDED) {
                    throw e
                }

                Log.d("DEBUG_BLUETOOTH", "Попытка создать bond с устройством перед повторным подключением")
                // An unbonded device gets one pairing attempt and, if pairing succeeds, one retry
                // on a fresh socket. If pairing fails, the old socket stays unconnected, and the
                // check below publishes ERROR and returns false.
                if (ensureBonded(device)) {
                    bluetoothSocket = device.createRfcommSocketToServiceRecord(SPP_UUID)
                    withTimeout(30000) {
                        connectRfcomm(this@BluetoothGpsService)
                    }
                }
            }

            val connectionTime = System.currentTimeMillis() - startTime
            Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Подключение заняло ${connectionTime}мс")

            Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Проверяем состояние подключения")
            // Success is judged from the socket itself, which covers both the first attempt and
            // the retry.
            if (bluetoothSocket?.isConnected == true) {
                Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Подключение успешно!")
                // The stream must be set before startReading, because its loop reads this field.
                inputStream = bluetoothSocket?.inputStream
                isConnected = true
                _connectedDevice.value = device
                _connectionStatus.value = ConnectionStatus.CONNECTED
                Log.d(TAG, "Подключено к ${device.name}")
                Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Начинаем чтение данных")

                try {
                    val deviceAddress = device.address
                    // The repository write is best effort: a failure is logged and the connection
                    // still counts as up.
                    val currentTime = monotonicTimeProvider.nowUtc()
                    bluetoothDeviceRepository.updateConnectionInfo(deviceAddress, currentTime)
                    Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Информация о подключении обновлена в БД")
                } catch (e: Exception) {
                    Log.e("DEBUG_BLUETOOTH", "BluetoothGpsService - Ошибка обновления БД: ${e.message}")
                }

                startReading()
                return true
            }

            Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Подключение не удалось, сокет не подключен")
            _connectionStatus.value = ConnectionStatus.ERROR
            return false
        } catch (e: IOException) {
            Log.e(TAG, "Ошибка подключения: ${e.message}")
            Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Ошибка подключения: ${e.message}")
            // disconnectInternal ends by publishing DISCONNECTED, and ERROR is set after it, so
            // ERROR is the status that remains.
            disconnectInternal()
            _connectionStatus.value = ConnectionStatus.ERROR
            return false
        } catch (e: Exception) {
            Log.e(TAG, "Неожиданная ошибка подключения: ${e.message}")
            Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Неожиданная ошибка подключения: ${e.message}")
            disconnectInternal()
            _connectionStatus.value = ConnectionStatus.ERROR
            return false
        }
    }

    private suspend fun connectBle(device: BluetoothDevice): Boolean {
        // Any earlier BLE transport and its jobs are torn down before a new one is built, so two
        // transports never feed the same state.
        teardownBleTransport()

        val transport = BleGattTransport(gattClientFactory, bleScope)
        bleTransport = transport
        // A new assembler per connection keeps half-assembled packets from an earlier link out of
        // this one.
        raceChronoTimeAssembler = RaceChronoDiyTimeAssembler()
        // Launched before transport.connect, so the job that handles incoming values already
        // exists when the link comes up.
        bleNotificationsJob = bleScope.launch {
            connectBleCharacteristicValues(transport, this@BluetoothGpsService)
        }
        bleStatusJob = bleScope.launch {
            transport.connectionStatus.collect { status ->
                when (status) {
                    ConnectionStatus.CONNECTED -> {
                        _connectionStatus.value = ConnectionStatus.CONNECTED
                    }
                    ConnectionStatus.DISCONNECTED, ConnectionStatus.ERROR -> {
                        // Реагируем только на потерю уже установленного соединения с этим устройством
                        if (isConnected && _connectedDevice.value?.address == device.address) {
                            Log.d(TAG, "BLE transport lost connection")
                            bleNotificationsJob?.cancel()
                            bleNotificationsJob = null
                            // This cancels the collector that is running this very block. The rest
                            // of the block still runs, because cancellation takes effect only at a
                            // suspension point and none follows.
                            bleStatusJob?.cancel()
                            bleStatusJob = null
                            raceChronoExpiryJobs.forEach { it.cancel() }
                            raceChronoExpiryJobs.clear()
                            raceChronoTimeAssembler = null
                            // bleTransport stays set here; the next connectBle or
                            // disconnectInternal tears it down.
                            resetConnectionStateAfterBleLoss()
                        }
                    }
                    ConnectionStatus.CONNECTING -> {
                        _connectionStatus.value = ConnectionStatus.CONNECTING
                    }
                }
            }
        }

        val address = device.address
        val connected = transport.connect(address)
        // On failure, the transport and jobs just built are torn down. Cancelling the status
        // collector means ERROR stays the published status.
        if (!connected) {
            Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - BLE подключение не удалось для $address")
            _connectionStatus.value = ConnectionStatus.ERROR
            teardownBleTransport()
            return false
        }

        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - BLE подключение успешно для $address")
        // RaceBox and RaceChrono DIY receivers also get their native decoder; NMEA stays on the parser.
        bleSelection = try {
            BleDecoderSelector(monotonicTimeProvider, legacyPreview = false)
                .select(runCatching { device.name }.getOrNull(), null, transport.gattClient?.services.orEmpty())
                ?.takeIf { it.profile != BleProfile.NMEA_SERIAL }
        } catch (e: IllegalArgumentException) {
            Log.w(TAG, "No native decoder for ${maskAddress(address)}: ${e.message}")
            null
        }
        // Only READ operations are queued. With no selection nothing is queued, and readNextBle
        // returns at once.
        synchronized(pendingBleReads) { bleSelection?.operations?.filterTo(pendingBleReads) { it.kind == GattOperationKind.READ } }
        // Starts the read chain: one read is issued now, and decodeBle issues the next after each
        // read result, so at most one read is outstanding.
        readNextBle()
        // isConnected is set only after the decoder and its reads are in place; from here on, the
        // status collector above reacts to a lost link.
        isConnected = true
        _connectedDevice.value = device
        _connectionStatus.value = ConnectionStatus.CONNECTED

        // Same best-effort repository update as on the RFCOMM path.
        try {
            val currentTime = monotonicTimeProvider.nowUtc()
            bluetoothDeviceRepository.updateConnectionInfo(address, currentTime)
        } catch (e: Exception) {
            Log.e("DEBUG_BLUETOOTH", "BluetoothGpsService - Ошибка обновления БД (BLE): ${e.message}")
        }

        return true
    }

    /**
     * Синхронный сброс состояния сервиса после потери BLE-соединения.
     * Сбрасывает тот же набор полей, что и финальная часть [disconnectInternal],
     * но не трогает `bleTransport`, inputStream/bluetoothSocket и не берёт connectionMutex.
     */
    internal fun resetConnectionStateAfterBleLoss() {
        // Unlike disconnectInternal, this does not republish the device list or stop a running
        // scan.
        releaseBleDecoder()
        isConnected = false
        _connectedDevice.value = null
        _connectionStatus.value = ConnectionStatus.DISCONNECTED
        _currentLocation.value = null
        _gpsAccuracy.value = 0f
        _isGpsConnected.value = false
        nmeaParser.clear()
    }

    private suspend fun teardownBleTransport() {
        // The jobs are cancelled before the transport is torn down, so neither the status
        // collector nor the value job reacts to the disconnect it causes. The method suspends
        // until teardownBleTransport(transport) returns.
        bleNotificationsJob?.cancel()
        bleNotificationsJob = null
        bleStatusJob?.cancel()
        bleStatusJob = null
        raceChronoExpiryJobs.forEach { it.cancel() }
        raceChronoExpiryJobs.clear()
        raceChronoTimeAssembler = null
        releaseBleDecoder()
        bleTransport?.let { teardownBleTransport(it) }
        bleTransport = null
    }

    private fun releaseBleDecoder() {
        // The decoder is reset before the selection is dropped. measurementDelivery.disconnected()
        // runs even when there was no selection.
        bleSelection?.decoder?.reset()
        bleSelection = null
        synchronized(pendingBleReads) { pendingBleReads.clear() }
        measurementDelivery.disconnected()
    }

    /** The next Device Information read, once the previous value has arrived. */
    internal fun readNextBle() {
        // Pops one operation under the deque lock, and an empty queue ends the chain. When there
        // is no transport or GATT client, the popped operation is not issued.
        val operation = synchronized(pendingBleReads) { pendingBleReads.removeFirstOrNull() } ?: return
        bleTransport?.gattClient?.readCharacteristic(operation.serviceUuid, operation.characteristicUuid)
    }

    /** One value through the native decoder; its measurements go to the capture input or the live preview. */
    internal suspend fun decodeBle(selection: BleDecoderSelection, value: GattCharacteristicValue) {
        val output = try {
            // accept handles the value, then expire is called with the same value's receive time
            // in nanoseconds, and the two outputs are combined into one.
            selection.decoder.accept(value) + selection.decoder.expire(value.receivedElapsedNs)
        } catch (e: IllegalArgumentException) {
            logVerbose(TAG, "Native decode failed: ${e.message}")
            return
        } finally {
            if (value.kind == GattValueKind.READ) readNextBle()
        }
        output.measurements.forEach { measurement ->
            try {
                // With a capture queue bound, measurements are offered to it. Without one, they go
                // straight to the preview input of the shared delivery.
                nativeQueue?.offer(measurement) ?: measurementDelivery.deliver(measurement, measurementDelivery.previewInput())
            } catch (e: IllegalStateException) {
                // A failure for one measurement is logged, and the rest of the batch is still
                // delivered.
                logVerbose(TAG, "Native delivery failed: ${e.message}")
            }
        }
    }

    /**
     * Non-suspending counterpart of teardownBleTransport, used by forceCleanup. It does the same
     * job and decoder cleanup, but detaches the transport at once and disconnects it on bleScope
     * without waiting.
     */
    private fun teardownBleTransportAsync() {
        bleNotificationsJob?.cancel()
        bleNotificationsJob = null
        bleStatusJob?.cancel()
        bleStatusJob = null
        raceChronoExpiryJobs.forEach { it.cancel() }
        raceChronoExpiryJobs.clear()
        raceChronoTimeAssembler = null
        releaseBleDecoder()
        val transport = bleTransport
        bleTransport = null
        if (transport != null) {
            bleScope.launch { transport.disconnect() }
        }
    }

    suspend fun connectToDeviceByAddress(address: String): Boolean {
        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - connectToDeviceByAddress() вызван для адреса: $address")
        
        // The work runs in GlobalScope on the IO dispatcher and the caller awaits it. Cancelling
        // the caller cancels only the await, not the connect running in GlobalScope.
        return GlobalScope.async(Dispatchers.IO) {
            connectionMutex.withLock {
                try {
                    // Bonded devices are searched first. Only an unknown address falls back to
                    // getRemoteDevice, which throws IllegalArgumentException for a malformed
                    // address, and this method then returns false.
                    val bondedDevices = bluetoothAdapter?.bondedDevices ?: emptySet()
                    var device = bondedDevices.find { it.address == address }
                    
                    if (device == null) {
                        device = try {
                            bluetoothAdapter?.getRemoteDevice(address)?.also {
                                Log.d(
                                    "DEBUG_BLUETOOTH",
                                    "BluetoothGpsService - Получен remote device по адресу: ${it.address} (${it.name})"
                                )
                            } ?: run {
                                Log.d(
                                    "DEBUG_BLUETOOTH",
                                    "BluetoothGpsService - getRemoteDevice вернул null для адреса: $address"
                                )
                                null
                            }
                        } catch (e: IllegalArgumentException) {
                            Log.e(TAG, "Некорректный MAC-адрес устройства: $address")
                            return@withLock false
                        }
                    }
                    
                    if (device == null) {
                        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Устройство с адресом $address не найдено")
                        return@withLock false
                    }

                    Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Найдено устройство: ${device.name} (${device.address})")
                    
                    // Unlike connectToDevice, the device lookup runs before these guards, and a
                    // request for the device that is already connected returns true.
                    if (isConnecting) {
                        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Уже идет процесс подключения, пропускаем")
                        return@withLock false
                    }
                    
                    if (isConnected && _connectedDevice.value?.address == device.address) {
                        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Уже подключены к ${device.name}")
                        return@withLock true
                    }
                    
                    try {
                        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - connectToDeviceByAddress() - начинаем подключение к ${device.name}")
                        isConnecting = true
                        _connectionStatus.value = ConnectionStatus.CONNECTING
                        
                        if (isConnected) {
                            Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Отключаемся от текущего устройства")
                            disconnectInternal()
                        }

                        stopDiscoveryIfNeeded()

                        connectByTransport(device)

                        // The result is isConnected after the transport helpers ran, so a failed
                        // RFCOMM or BLE attempt returns false even though no exception escaped.
                        return@withLock isConnected
                        
                    } catch (e: IOException) {
                        Log.e(TAG, "Ошибка подключения: ${e.message}")
                        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Ошибка подключения: ${e.message}")
                        _connectionStatus.value = ConnectionStatus.ERROR
                        disconnectInternal()
                        return@withLock false
                    } catch (e: Exception) {
                        Log.e(TAG, "Неожиданная ошибка подключения: ${e.message}")
                        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Неожиданная ошибка подключения: ${e.message}")
                        _connectionStatus.value = ConnectionStatus.ERROR
                        disconnectInternal()
                        return@withLock false
                    } finally {
                        isConnecting = false
                    }
                    
                } catch (e: Exception) {
                    // Lookup failures, such as an exception from bondedDevices, end up here and
                    // return false.
                    Log.e(TAG, "Ошибка при поиске устройства по адресу: ${e.message}")
                    Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Ошибка при поиске устройства по адресу: ${e.message}")
                    return@withLock false
                }
            }
        }.await()
    }
    
    suspend fun disconnect() {
        // The public entry point takes connectionMutex, so it waits for any connect in progress
        // before tearing down.
        connectionMutex.withLock {
            disconnectInternal()
        }
    }
    
    private suspend fun disconnectInternal() {
        // Every caller in this class holds connectionMutex. The flags are cleared first so the
        // RFCOMM loop stops at its next pass. Closing the stream then makes a blocked read fail,
        // and because isConnected is already false, the loop skips its own reset.
        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - disconnectInternal() вызван")
        isReading = false
        isConnected = false
        isConnecting = false
        stopDiscoveryIfNeeded()
        // Also tears down any BLE link, so this one method ends either transport.
        teardownBleTransport()
        
        try {
            Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Закрываем потоки и сокет")
            // Stream first, then socket. An IOException is logged and the state reset below still
            // runs.
            inputStream?.close()
            bluetoothSocket?.close()
            Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Потоки и сокет закрыты")
        } catch (e: IOException) {
            Log.e(TAG, "Ошибка при отключении: ${e.message}")
            Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Ошибка при отключении: ${e.message}")
        }
        
        inputStream = null
        bluetoothSocket = null
        _connectedDevice.value = null
        _connectionStatus.value = ConnectionStatus.DISCONNECTED
        
        _currentLocation.value = null
        _gpsAccuracy.value = 0f
        _isGpsConnected.value = false
        
        nmeaParser.clear()
        
        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Состояние сброшено")

        // Ошибка republish не должна прерывать отключение
        try {
            republishAvailableDevices()
        } catch (e: Exception) {
        }
    }
    
    suspend fun checkConnectionStatus() {
        // Only a CONNECTED status is checked. The transport is chosen by whether bleTransport is
        // set, which holds from connectBle until a teardown.
        connectionMutex.withLock {
            if (_connectionStatus.value == ConnectionStatus.CONNECTED) {
                val connectionAlive = if (bleTransport != null) {
                    // BLE connection has no RFCOMM socket. Read state from the transport only.
                    bleTransport?.connectionStatus?.value == ConnectionStatus.CONNECTED
                } else {
                    // An RFCOMM link counts as alive only when the socket reports connected and
                    // the stream reference is still set.
                    bluetoothSocket?.isConnected == true && inputStream != null
                }
                if (!connectionAlive) {
                    Log.d(TAG, "Соединение потеряно, сбрасываем состояние")
                    disconnectInternal()
                }
            }
        }
    }
    
    suspend fun checkForConnectedDevices() {
        // Refreshes the bonded list and, when nothing is connected, adopts the first name-matched
        // bonded device that the system already reports as connected.
        connectionMutex.withLock {
            try {
                Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - checkForConnectedDevices() вызван")
                
                if (isConnected) {
                    Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Уже подключены к устройству, пропускаем проверку")
                    return
                }
                
                // Сначала обновляем _availableDevices на основе bondedDevices
                val bondedDevices = bluetoothAdapter?.bondedDevices ?: emptySet()
                Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Найдено ${bondedDevices.size} связанных устройств")
                
                bondedDevicesByAddress.clear()
                for (device in bondedDevices) {
                    device.address?.let { bondedDevicesByAddress[it] = device }
                }
                republishAvailableDevices()
                
                Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - _availableDevices обновлен в checkForConnectedDevices: ${_availableDevices.value.size} устройств")
                
                // Проверяем GPS устройства среди связанных
                val gpsDevices = bondedDevices.filter { device ->
                    device.name?.let { name ->
                        name.contains("GPS", ignoreCase = true) || 
                        name.contains("FreeLogic", ignoreCase = true) ||
                        name.contains("BT", ignoreCase = true)
                    } ?: false
                }
                
                // The filter above keeps bonded devices whose name contains one of three
                // substrings, ignoring case; devices without a name are excluded.
                Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Найдено ${gpsDevices.size} потенциальных GPS устройств")
                
                // The loop stops after the first device reported as connected, whether or not the
                // connect attempt succeeds.
                for (device in gpsDevices) {
                    Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Проверяем устройство: ${device.name} (${device.address})")
                    
                    if (isDeviceConnected(device)) {
                        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Найдено подключенное устройство: ${device.name}")
                        _connectionStatus.value = ConnectionStatus.CONNECTING
                        connectByTransport(device)
                        break
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Ошибка при проверке подключенных устройств: ${e.message}")
                Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Ошибка при проверке подключенных устройств: ${e.message}")
            }
        }
    }

    suspend fun autoConnectToDevice(autoConnectDevices: List<ru.drametra.app.data.model.BluetoothDevice>) {
        // Only the first device in the list is tried, and the rest are ignored even when it fails.
        // The parameter is the app's own BluetoothDevice model, written out in full because
        // android.bluetooth.BluetoothDevice is imported under the same simple name.
        if (autoConnectDevices.isEmpty()) {
            Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Нет устройств для автоподключения")
            return
        }
        
        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Автоподключение к ${autoConnectDevices.size} устройству(ам)")
        
        val deviceToConnect = autoConnectDevices.first()
        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Пытаемся подключиться к: ${deviceToConnect.name}")
        
        val success = connectToDeviceByAddress(deviceToConnect.address)
        if (success) {
            Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Автоподключение успешно к: ${deviceToConnect.name}")
        } else {
            Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Автоподключение не удалось к: ${deviceToConnect.name}")
        }
    }
    
    private suspend fun isDeviceConnected(device: BluetoothDevice): Boolean {
        // Any failure of the reflective call counts as not connected: a missing method, refused
        // access or a non-Boolean result.
        return withContext(Dispatchers.IO) {
            try {
                // BluetoothDevice.isConnected() скрыт в SDK, вызываем его через reflection
                device.javaClass.getMethod("isConnected").invoke(device) as Boolean
            } catch (e: Exception) {
                false
            }
        }
    }
    
    private fun startReading() {
        // Runs once per RFCOMM connection; a second call while the loop is active returns here.
        if (isReading) {
            Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - startReading() уже запущен, пропускаем")
            return
        }
        
        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - startReading() запущен")
        Log.d("DEBUG_GPS_FLOW", "BluetoothGpsService - Начинаем чтение GPS данных от Bluetooth устройства")
        isReading = true
        
        // Запускаем чтение данных в отдельном потоке
        GlobalScope.launch(Dispatchers.IO) {
            // Each read returns whatever bytes are available, up to 1024. An NMEA sentence can
            // therefore arrive split over two chunks, and the parser receives the chunks as they
            // come.
            val buffer = ByteArray(1024)
            var bytes: Int
            
            Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Начинаем цикл чтения данных")
            while (isConnected && isReading) {
                try {
                    // A null stream reads as 0 bytes, which counts neither as data nor as end of
                    // stream.
                    bytes = inputStream?.read(buffer) ?: 0
                    
                    if (bytes > 0) {
                        // Bytes are decoded with the platform default charset, which is UTF-8 on
                        // Android; ASCII NMEA text decodes unchanged.
                        val data = String(buffer, 0, bytes)
                        logVerbose("DEBUG_BLUETOOTH", "BluetoothGpsService - Получены данные ($bytes bytes): ${data.take(200)}")
                        logVerbose("DEBUG_RAW_NMEA", "RAW NMEA: ${data.replace("\r", "\\r").replace("\n", "\\n")}")
                        parseGpsData(data)
                    } else if (bytes == -1) {
                        // Соединение закрыто удаленной стороной
                        Log.d(TAG, "Соединение закрыто удаленной стороной")
                        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Соединение закрыто удаленной стороной")
                        break
                    }
                } catch (e: IOException) {
                    Log.e(TAG, "Ошибка чтения данных: ${e.message}")
                    Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Ошибка чтения данных: ${e.message}")
                    break
                }
            }
            
            // Если чтение прервалось, сбрасываем состояние
            if (isConnected) {
                // isConnected is still true here only when the remote side closed or a read
                // failed; a local disconnect clears it first. This reset runs without
                // connectionMutex and does not republish the device list or touch BLE state.
                Log.d(TAG, "Соединение потеряно, сбрасываем состояние")
                Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Соединение потеряно, сбрасываем состояние")
                isReading = false
                isConnected = false
                try {
                    inputStream?.close()
                    bluetoothSocket?.close()
                } catch (e: Exception) {
                    Log.e(TAG, "Ошибка при закрытии соединения: ${e.message}")
                }
                inputStream = null
                bluetoothSocket = null
                _connectedDevice.value = null
                _connectionStatus.value = ConnectionStatus.DISCONNECTED
                _currentLocation.value = null
                _gpsAccuracy.value = 0f
                _isGpsConnected.value = false
                nmeaParser.clear()
            }
        }
    }
    
    internal fun parseGpsData(data: String) {
        // The verbose check is passed as a function, so the parser asks on each call. A null
        // result changes nothing.
        val result = nmeaParser.parseGpsData(data, ::isVerboseLoggingEnabled)
        if (result != null) {
            // A result without a point keeps the last location but still updates accuracy and the
            // connected flag.
            result.gpsPoint?.let { point ->
                _currentLocation.value = point
                logVerbose("DEBUG_GPS_FLOW", "BluetoothGpsService - Emitted GPS point: $point")
            }
            _gpsAccuracy.value = result.accuracy
            _isGpsConnected.value = result.isConnected
        }
    }

    internal fun handleRaceChronoDiyCharacteristicValue(characteristicUuid: UUID, bytes: ByteArray) {
        // Without an assembler there is no active BLE session, so the value is dropped.
        val assembler = raceChronoTimeAssembler ?: return
        // The assembler pairs main and time packets using elapsedRealtime milliseconds as its
        // clock. A value from any other characteristic returns before anything is emitted.
        val nowMs = SystemClock.elapsedRealtime()
        val outputs = when (characteristicUuid) {
            BleGattTransport.RACECHRONO_DIY_GPS_CHARACTERISTIC_UUID -> assembler.onMain(bytes, nowMs)
            BleGattTransport.RACECHRONO_DIY_GPS_TIME_CHARACTERISTIC_UUID -> assembler.onTime(bytes, nowMs)
            else -> return
        }
        emitRaceChronoDiyOutputs(outputs)
        // While the assembler still holds main packets, a timer asks it later to expire them.
        if (assembler.hasPendingMains()) {
            scheduleRaceChronoExpiry(assembler)
        }
    }

    private fun scheduleRaceChronoExpiry(assembler: RaceChronoDiyTimeAssembler) {
        // The deadline is fixed when the timer is scheduled. Example: scheduled at elapsedRealtime
        // 10 000 ms, the job sleeps 250 ms and calls expire(10 250), even if it wakes a little
        // late. Each call that leaves mains pending schedules its own job, so several timers can
        // run at once.
        val whenMs = SystemClock.elapsedRealtime() + 250L
        val job = bleScope.launch {
            delay(250L)
            val outputs = assembler.expire(whenMs)
            emitRaceChronoDiyOutputs(outputs)
        }
        raceChronoExpiryJobs.add(job)
        // Each job removes itself when it finishes or is cancelled, so the set holds only live
        // timers for teardown to cancel.
        job.invokeOnCompletion { raceChronoExpiryJobs.remove(job) }
    }

    private fun emitRaceChronoDiyOutputs(outputs: List<RaceChronoDiyTimeAssembler.Output>) {
        // DeviceTime outputs are parsed with the device's timestamp plus the current UTC time.
        // PhoneTimeFallback outputs are parsed from the main packet with the current UTC time,
        // after the reason is logged.
        outputs.forEach { output ->
            val parsedPoint = when (output) {
                is RaceChronoDiyTimeAssembler.Output.DeviceTime ->
                    raceChronoDiyParser.parseWithDeviceTime(
                        output.mainPacket,
                        output.timestamp,
                        monotonicTimeProvider.nowUtc()
                    )
                is RaceChronoDiyTimeAssembler.Output.PhoneTimeFallback -> {
                    Log.d(TAG, "RaceChrono DIY GPS-time fallback: ${output.reason}")
                    raceChronoDiyParser.parse(output.mainPacket, monotonicTimeProvider.nowUtc())
                }
            }
            emitRaceChronoDiyPoint(parsedPoint, packetSize = output.mainPacket.size)
        }
    }

    private fun emitRaceChronoDiyPoint(point: GpsPoint?, packetSize: Int) {
        // A rejected packet only logs its size, and the previous location stays published.
        if (point == null) {
            logVerbose(
                "DEBUG_BLUETOOTH",
                "BluetoothGpsService - RaceChrono DIY packet rejected ($packetSize bytes)"
            )
            return
        }
        _currentLocation.value = point
        // Accuracy comes from the parsed point, and the connected flag is set on every accepted
        // point.
        _gpsAccuracy.value = point.accuracy
        _isGpsConnected.value = true
        logVerbose("DEBUG_GPS_FLOW", "BluetoothGpsService - Emitted RaceChrono DIY GPS point: $point")
    }
    
    override fun startLocationUpdates() {
        // Для Bluetooth GPS уже выполняется чтение данных
        Log.d(TAG, "startLocationUpdates() вызван для Bluetooth GPS")
    }
    
    override fun stopLocationUpdates() {
        // Clears the location and the connected flag but not accuracy. The reading loop keeps
        // running, so the next parsed sentence sets them again.
        Log.d(TAG, "stopLocationUpdates() вызван для Bluetooth GPS")
        _currentLocation.value = null
        _isGpsConnected.value = false
        // Bluetooth соединение остается активным
    }
    
    fun cleanup() {
        // Only logs. The link stays up until disconnect() or forceCleanup() ends it.
        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - cleanup() вызван")
        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - ВНИМАНИЕ: cleanup() больше не прерывает GPS поток")
        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Используйте disconnect() для полного отключения")
    }

    fun forceCleanup() {
        // A non-suspending reset that takes no mutex, for callers outside coroutines. The BLE
        // disconnect finishes in the background through teardownBleTransportAsync, and unlike
        // disconnectInternal, the device list is not republished.
        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - forceCleanup() вызван")

        isReading = false
        isConnected = false
        isConnecting = false
        cancelWatchdog()
        stopDiscoveryIfNeeded()
        teardownBleTransportAsync()

        try {
            inputStream?.close()
            bluetoothSocket?.close()
        } catch (e: Exception) {
            Log.e(TAG, "Error in forceCleanup: ${e.message}")
        }

        inputStream = null
        bluetoothSocket = null
        _connectedDevice.value = null
        _connectionStatus.value = ConnectionStatus.DISCONNECTED
        _currentLocation.value = null
        _gpsAccuracy.value = 0f
        _isGpsConnected.value = false
        nmeaParser.clear()

        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - Force cleanup completed")
    }

    private suspend fun ensureBonded(device: BluetoothDevice): Boolean {
        // Runs on the IO dispatcher. createBond returning false means pairing could not start.
        // Otherwise the state is polled every 500 ms while it is BONDING, so a pairing that ends
        // after 1.2 s is noticed at the check at 1.5 s. The final state decides the result, and a
        // pairing that ends in BOND_NONE returns false.
        return withContext(Dispatchers.IO) {
            if (device.bondState == BluetoothDevice.BOND_BONDED) {
                return@withContext true
            }
            if (!device.createBond()) {
                return@withContext false
            }
            // Ждём окончания процесса bonding
            while (device.bondState == BluetoothDevice.BOND_BONDING) {
                delay(500L)
            }
            device.bondState == BluetoothDevice.BOND_BONDED
        }
    }
}
