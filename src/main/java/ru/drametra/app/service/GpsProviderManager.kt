package ru.drametra.app.service

import android.util.Log
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.data.model.TcpConnectionInfo
import ru.drametra.app.data.repository.BluetoothDeviceRepository
import ru.drametra.app.data.repository.TcpGpsDeviceRepository
import ru.drametra.app.ui.viewmodel.SettingsRepository

/**
 * Менеджер для управления поставщиками GPS данных
 * Обеспечивает переключение между встроенным GPS, Bluetooth GPS и TCP/IP GPS
 */
@Singleton
class GpsProviderManager @Inject constructor(
    // Встроенный GPS
    private val hybridGpsDataProvider: HybridGpsDataProvider,
    // Bluetooth GPS
    internal val bluetoothGpsService: BluetoothGpsService,
    // TCP/IP GPS
    internal val tcpGpsService: TcpGpsService,
    // Настройки и репозитории auto-connect устройств
    private val settingsRepository: SettingsRepository,
    private val bluetoothDeviceRepository: BluetoothDeviceRepository,
    private val tcpGpsDeviceRepository: TcpGpsDeviceRepository
) : IGpsDataProvider {
    
    companion object {
        private const val TAG = "GpsProviderManager"
        /**
         * This is the first wait before a reconnect attempt; each later wait doubles up to
         * RECONNECT_DELAY_MAX_MS.
         */
        private const val RECONNECT_DELAY_INITIAL_MS = 2_000L   // 2 с — первая попытка
        private const val RECONNECT_DELAY_MAX_MS     = 60_000L  // 60 с — потолок backoff
    }

    /**
     * SupervisorJob keeps one failing collector or reconnect job from cancelling the other
     * coroutines in this scope.
     */
    private val managerScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Последний известный «предпочтительный» адрес BT-устройства (для auto-reconnect)
    @Volatile var lastBluetoothAddress: String? = null
    
    enum class GpsProvider {
        INTERNAL, // Встроенный GPS телефона
        BLUETOOTH, // Bluetooth GPS устройство
        TCP_IP    // TCP/IP GPS устройство
    }

    /**
     * Активный источник GPS — может отличаться от currentProvider при fallback-режиме.
     *
     * - BUILTIN:           штатный встроенный GPS
     * - EXTERNAL_BLUETOOTH: внешний BT GPS подключён
     * - EXTERNAL_TCP:      внешний TCP GPS подключён
     * - FALLBACK_TO_BUILTIN: внешний GPS потерян, fallback включён → переключились на встроенный
     * - EXTERNAL_LOST:     внешний GPS потерян, fallback ВЫКЛ
     */
    enum class ActiveGpsSource {
        BUILTIN,
        EXTERNAL_BLUETOOTH,
        EXTERNAL_TCP,
        FALLBACK_TO_BUILTIN,
        EXTERNAL_LOST
    }

    /**
     * WAITING_BACKOFF covers the delay before an attempt, and RECONNECTING covers the attempt
     * itself.
     */
    enum class ReconnectState { IDLE, RECONNECTING, WAITING_BACKOFF }
    
    internal val _currentProvider = MutableStateFlow(GpsProvider.INTERNAL)
    val currentProvider: StateFlow<GpsProvider> = _currentProvider.asStateFlow()
    
    internal val _currentLocation = MutableStateFlow<GpsPoint?>(null)
    override val currentLocation: StateFlow<GpsPoint?> = _currentLocation.asStateFlow()
    
    /**
     * This holds 0f until the selected provider reports an accuracy.
     */
    internal val _gpsAccuracy = MutableStateFlow(0f)
    override val gpsAccuracy: StateFlow<Float> = _gpsAccuracy.asStateFlow()
    
    internal val _isGpsConnected = MutableStateFlow(false)
    override val isGpsConnected: StateFlow<Boolean> = _isGpsConnected.asStateFlow()

    // Источник реального потока данных
    internal val _activeGpsSource = MutableStateFlow(ActiveGpsSource.BUILTIN)
    val activeGpsSource: StateFlow<ActiveGpsSource> = _activeGpsSource.asStateFlow()

    // Состояние цикла переподключения external GPS (для UI)
    internal val _reconnectState = MutableStateFlow(ReconnectState.IDLE)
    val reconnectState: StateFlow<ReconnectState> = _reconnectState.asStateFlow()

    // Guard: не запускать параллельные reconnect-loop
    @Volatile internal var isReconnecting = false
    /**
     * This is read and replaced only under externalLossLock.
     */
    private var reconnectJob: Job? = null

    // Последнее TCP-подключение для reconnect
    @Volatile var lastTcpConnectionInfo: TcpConnectionInfo? = null

    // --- External GPS "is enabled" flag ---
    @Volatile internal var isExternalGpsEnabled = false

    // Coalescing lock: ensures only one external-GPS loss handler runs at a time and
    // prevents races between concurrent loss notifications and manual disconnects.
    private val externalLossLock = Any()

    init {
        // Подписываемся на данные от HybridGpsDataProvider
        managerScope.launch {
            try {
                hybridGpsDataProvider.currentLocation.filterNotNull().collectLatest(InternalGpsPointForwarder(this@GpsProviderManager)::invoke)
            } catch (e: Exception) {
                Log.e(TAG, "Error in hybrid GPS location collection: ${e.message}", e)
            }
        }
        
        managerScope.launch {
            try {
                hybridGpsDataProvider.gpsAccuracy.collectLatest(InternalAccuracyUpdater(this@GpsProviderManager)::invoke)
            } catch (e: Exception) {
                Log.e(TAG, "Error in hybrid GPS accuracy collection: ${e.message}", e)
            }
        }
        
        managerScope.launch {
            try {
                hybridGpsDataProvider.isGpsConnected.collectLatest(InternalConnectedUpdater(this@GpsProviderManager)::invoke)
            } catch (e: Exception) {
                Log.e(TAG, "Error in hybrid GPS connection collection: ${e.message}", e)
            }
        }
        
        // Подписываемся на данные от BluetoothGpsService
        managerScope.launch {
            try {
                bluetoothGpsService.currentLocation.filterNotNull().collectLatest(BluetoothGpsPointForwarder(this@GpsProviderManager)::invoke)
            } catch (e: Exception) {
                Log.e(TAG, "Error in Bluetooth GPS location collection: ${e.message}", e)
            }
        }
        
        managerScope.launch {
            try {
                bluetoothGpsService.gpsAccuracy.collectLatest(BluetoothAccuracyUpdater(this@GpsProviderManager)::invoke)
            } catch (e: Exception) {
                Log.e(TAG, "Error in Bluetooth GPS accuracy collection: ${e.message}", e)
            }
        }
        
        managerScope.launch {
            try {
                bluetoothGpsService.isGpsConnected.collectLatest(GpsBluetoothConnectionUpdate(this@GpsProviderManager)::onUpdate)
            } catch (e: Exception) {
                Log.e(TAG, "Error in Bluetooth GPS connection collection: ${e.message}", e)
            }
        }
        
        // Подписываемся на данные от TcpGpsService
        managerScope.launch {
            try {
                tcpGpsService.currentLocation.filterNotNull().collectLatest(GpsTcpPointUpdate(this@GpsProviderManager)::onUpdate)
            } catch (e: Exception) {
                Log.e(TAG, "Error in TCP GPS location collection: ${e.message}", e)
            }
        }
        
        managerScope.launch {
            try {
                tcpGpsService.gpsAccuracy.collectLatest(GpsTcpAccuracyUpdate(this@GpsProviderManager)::onUpdate)
            } catch (e: Exception) {
                Log.e(TAG, "Error in TCP GPS accuracy collection: ${e.message}", e)
            }
        }
        
        managerScope.launch {
            try {
                tcpGpsService.isGpsConnected.collectLatest(GpsTcpConnectionUpdate(this@GpsProviderManager)::onUpdate)
            } catch (e: Exception) {
                Log.e(TAG, "Error in TCP GPS connection collection: ${e.message}", e)
            }
        }
        
        // === DB-driven preferred-device tracking ===
        // Observe autoConnect devices from both repositories and keep preferred refs for reconnect
        managerScope.launch {
            try {
                val combined = combine(
                    bluetoothDeviceRepository.getAutoConnectDevices(),
                    tcpGpsDeviceRepository.getAutoConnectDevices()
                ) { bt, tcp -> Pair(bt, tcp) }

                // The first device of each autoConnect list is taken as the preferred one; an
                // empty list sets that reference to null.
                combined.collectLatest { (btDevices, tcpDevices) ->
                    // Persist preferred refs for reconnect logic
                    lastBluetoothAddress = btDevices.firstOrNull()?.address
                    lastTcpConnectionInfo = tcpDevices.firstOrNull()?.let {
                        Log.d(TAG, "DB autoConnect TCP override → ${it.host}:${it.port} (ref '${it.name}')")
                        it.toConnectionInfo()
                    }
                    // Set after the refs above, which the handler reads.
                    ExternalGpsEnabledHandler(this@GpsProviderManager)(ExternalDeviceListsCheck()(btDevices, tcpDevices))
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error in external GPS DB collector: ${e.message}", e)
            }
        }

        // Подписываемся на статус подключения Bluetooth GPS
        managerScope.launch {
            try {
                bluetoothGpsService.connectionStatus.collectLatest(BluetoothStatusHandler(this@GpsProviderManager)::invoke)
            } catch (e: Exception) {
                Log.e(TAG, "Error in Bluetooth connection status collection: ${e.message}", e)
            }
        }

        // One-shot startup auto-connect: try to connect to any saved autoConnect devices once.
        managerScope.launch {
            // small delay before startup auto-connect
            delay(1500L)
            autoConnectOnStartup()
        }
        
        // Подписываемся на статус подключения TCP GPS
        managerScope.launch {
            try {
                tcpGpsService.connectionStatus.collectLatest(TcpStatusHandler(this@GpsProviderManager)::invoke)
            } catch (e: Exception) {
                Log.e(TAG, "Error in TCP connection status collection: ${e.message}", e)
            }
        }
    }

    /**
     * Возвращает true если другой внешний источник GPS сейчас активен и подключён.
     * [isBluetoothLoss] = true означает что теряется BT → есть ли активный TCP?
     */
    internal fun isOtherExternalSourceActive(isBluetoothLoss: Boolean): Boolean {
        return if (isBluetoothLoss) {
            // BT потерян → есть ли активный TCP?
            _activeGpsSource.value == ActiveGpsSource.EXTERNAL_TCP &&
                tcpGpsService.connectionStatus.value == TcpGpsService.ConnectionStatus.CONNECTED
        } else {
            // TCP потерян → есть ли активный BT?
            _activeGpsSource.value == ActiveGpsSource.EXTERNAL_BLUETOOTH &&
                bluetoothGpsService.connectionStatus.value == BluetoothGpsService.ConnectionStatus.CONNECTED
        }
    }

    /**
     * Обработка потери внешнего GPS (BT или TCP).
     *
     * fallback ON  → переключение на встроенный GPS (FALLBACK_TO_BUILTIN)
     * fallback OFF → EXTERNAL_LOST
     *
     * После этого запускается цикл переподключения, если он ещё не идёт.
     */
    internal fun onExternalGpsLost(isBluetoothLoss: Boolean) {
        synchronized(externalLossLock) {
            // If reconnect loop is already running, don't flip UI state or spawn
            // another background connector; let the active loop continue handling it.
            if (isReconnecting) {
                Log.d(TAG, "External GPS loss already handled by active reconnect loop; coalescing duplicate event")
                return
            }

            // The setting is read once, at the moment of loss; changing it later has no effect
            // until the next loss.
            val fallbackEnabled = settingsRepository.fallbackToBuiltinEnabled.value

            if (fallbackEnabled) {
                Log.d(TAG, "External GPS lost, fallback enabled — switching to internal GPS")
                switchToProvider(GpsProvider.INTERNAL)
                // This is set after switchToProvider, which would otherwise leave the source at
                // BUILTIN.
                _activeGpsSource.value = ActiveGpsSource.FALLBACK_TO_BUILTIN
            } else {
                Log.d(TAG, "External GPS lost, fallback disabled — marking as EXTERNAL_LOST")
                // The provider is left unchanged, so the external source stays selected and only
                // the connection flag and source state show the loss.
                _isGpsConnected.value = false
                _activeGpsSource.value = ActiveGpsSource.EXTERNAL_LOST
            }

            // Запускаем цикл переподключения
            startReconnectLoopLocked(isBluetoothLoss)
        }
    }

    /** Запускает reconnect-loop. Must be called under externalLossLock. */
    private fun startReconnectLoopLocked(isBluetoothLoss: Boolean) {
        // The flag is set under the lock before the job is launched, so a second loss notification
        // waiting on the lock sees it and coalesces instead of starting a parallel loop.
        isReconnecting = true
        reconnectJob = managerScope.launch {
            GpsReconnectLoop(isBluetoothLoss, this@GpsProviderManager).run(this)
        }
    }

    /** Stop the reconnect loop and update UI state. */
    fun stopReconnectLoop() {
        // The whole stop runs under the loss lock, so a concurrent loss handler sees either the
        // old loop or a cleared flag, never a half-stopped state.
        synchronized(externalLossLock) {
            isReconnecting = false
            reconnectJob?.cancel()
            reconnectJob = null
            _reconnectState.value = ReconnectState.IDLE
        }
    }

    /**
     * One-shot startup auto-connect.
     * Runs once on init: if a BT autoConnect device is saved → try to connect.
     * If none, but a TCP autoConnect device is saved → try to connect.
     */
    private suspend fun autoConnectOnStartup() {
        try {
            val btDevices = bluetoothDeviceRepository.getAutoConnectDevices().first()
            val tcpDevices = tcpGpsDeviceRepository.getAutoConnectDevices().first()

            val btPreferred = btDevices.firstOrNull()
            val tcpPreferred = tcpDevices.firstOrNull()

            // A BT device takes precedence at startup; a TCP device is tried only when no BT
            // autoConnect device is saved, and never both.
            if (btPreferred != null) {
                Log.d(TAG, "Startup: found autoConnect BT device ${btPreferred.address}, connecting")
                // Persist preference so reconnect logic knows which device
                setPreferredBluetoothAddress(btPreferred.address)
                bluetoothGpsService.autoConnectToDevice(btDevices)
                return
            }

            if (tcpPreferred != null) {
                Log.d(TAG, "Startup: found autoConnect TCP device ${tcpPreferred.host}:${tcpPreferred.port}, connecting")
                setPreferredTcpConnectionInfo(tcpPreferred.toConnectionInfo())
                tcpGpsService.connectToHost(tcpPreferred.toConnectionInfo())
                return
            }

            Log.d(TAG, "Startup: no autoConnect devices configured")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "Error during startup auto-connect: ${e.message}", e)
        }
    }

    fun setPreferredBluetoothAddress(address: String) {
        lastBluetoothAddress = address
        // Choosing a BT device clears the TCP preference, so only one external target is kept at a
        // time.
        lastTcpConnectionInfo = null
        // A new device choice lifts the suppression set by an explicit disconnect.
        userRequestedDisconnect = false
        // External GPS enabled but not connected → trigger the loss handler
        if (isExternalGpsEnabled &&
            bluetoothGpsService.connectionStatus.value != BluetoothGpsService.ConnectionStatus.CONNECTED &&
            _activeGpsSource.value != ActiveGpsSource.EXTERNAL_BLUETOOTH &&
            _activeGpsSource.value != ActiveGpsSource.EXTERNAL_TCP &&
            !isReconnecting &&
            !userRequestedDisconnect
        ) {
            Log.d(TAG, "setPreferredBluetoothAddress($address): external not connected, triggering lost state")
            onExternalGpsLost(isBluetoothLoss = true)
        }
    }
    fun setPreferredTcpConnectionInfo(info: TcpConnectionInfo) {
        lastTcpConnectionInfo = info
        // Choosing a TCP device clears the BT preference, mirroring setPreferredBluetoothAddress.
        lastBluetoothAddress = null
        userRequestedDisconnect = false
        // External GPS enabled but not connected → trigger the loss handler
        if (isExternalGpsEnabled &&
            tcpGpsService.connectionStatus.value != TcpGpsService.ConnectionStatus.CONNECTED &&
            _activeGpsSource.value != ActiveGpsSource.EXTERNAL_BLUETOOTH &&
            _activeGpsSource.value != ActiveGpsSource.EXTERNAL_TCP &&
            !isReconnecting &&
            !userRequestedDisconnect
        ) {
            Log.d(TAG, "setPreferredTcpConnectionInfo(${info.host}:${info.port}): external not connected, triggering lost state")
            onExternalGpsLost(isBluetoothLoss = false)
        }
    }

    fun clearPreferredDevice() {
        lastBluetoothAddress = null
        lastTcpConnectionInfo = null
    }

    /**
     * Вызывается когда пользователь ЯВНО отключился (через кнопку "Отключить").
     * Блокирует рефлексивное переподключение до следующей явной смены устройства.
     */
    @Volatile internal var userRequestedDisconnect = false
    fun onUserExplicitDisconnect() {
        Log.d(TAG, "User explicitly disconnected, suppressing reconnect")
        // The suppression flag is set before the loop is stopped, so the later conditions in
        // setPreferred* see it.
        userRequestedDisconnect = true
        stopReconnectLoop()
        // возвращаемся к встроенному GPS — ручное отключение без цикла на переподключении обратно
        if (_currentProvider.value != GpsProvider.INTERNAL) {
            switchToProvider(GpsProvider.INTERNAL)
        }
        // BUILTIN is forced even when the previous state was FALLBACK_TO_BUILTIN, which
        // switchToProvider would otherwise keep.
        _activeGpsSource.value = ActiveGpsSource.BUILTIN
    }
    
    /**
     * Переключить на определенный поставщик GPS
     */
    fun switchToProvider(provider: GpsProvider) {
        // wrap the entire switching logic with a top-level try/catch so unexpected
        // exceptions can't crash the manager or leave it in an inconsistent state
        try {
            // All failures in switching are logged and never thrown, so callers inside the lock or
            // in collectors are not interrupted.
            Log.d(TAG, "Switching GPS provider: ${_currentProvider.value} -> $provider")

            // Останавливаем текущий поставщик — defensive
            try {
                // The provider being replaced is stopped before currentProvider changes, because
                // this when reads the old value.
                when (_currentProvider.value) {
                    GpsProvider.INTERNAL -> hybridGpsDataProvider.stopLocationUpdates()
                    GpsProvider.BLUETOOTH -> bluetoothGpsService.stopLocationUpdates()
                    GpsProvider.TCP_IP -> tcpGpsService.stopLocationUpdates()
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error stopping current GPS provider: ${e.message}", e)
            }

            // Устанавливаем новый поставщик
            _currentProvider.value = provider

            // Запускаем новый поставщик — defensive
            try {
                when (provider) {
                    GpsProvider.INTERNAL -> {
                        hybridGpsDataProvider.startLocationUpdates()
                        // The selected provider's current values are copied once, because its
                        // StateFlow collector fires again only when a value changes; without the
                        // copy, stale data from the previous provider would remain.
                        managerScope.launch {
                            _currentLocation.value = hybridGpsDataProvider.currentLocation.value
                            _gpsAccuracy.value = hybridGpsDataProvider.gpsAccuracy.value
                            _isGpsConnected.value = hybridGpsDataProvider.isGpsConnected.value
                        }
                        // активный источник — BUILTIN (если только это не fallback)
                        if (_activeGpsSource.value != ActiveGpsSource.FALLBACK_TO_BUILTIN) {
                            _activeGpsSource.value = ActiveGpsSource.BUILTIN
                        }
                    }
                    GpsProvider.BLUETOOTH -> {
                        bluetoothGpsService.startLocationUpdates()
                        managerScope.launch {
                            _currentLocation.value = bluetoothGpsService.currentLocation.value
                            _gpsAccuracy.value = bluetoothGpsService.gpsAccuracy.value
                            _isGpsConnected.value = bluetoothGpsService.isGpsConnected.value
                        }
                        _activeGpsSource.value = ActiveGpsSource.EXTERNAL_BLUETOOTH
                    }
                    GpsProvider.TCP_IP -> {
                        tcpGpsService.startLocationUpdates()
                        managerScope.launch {
                            _currentLocation.value = tcpGpsService.currentLocation.value
                            _gpsAccuracy.value = tcpGpsService.gpsAccuracy.value
                            _isGpsConnected.value = tcpGpsService.isGpsConnected.value
                        }
                        _activeGpsSource.value = ActiveGpsSource.EXTERNAL_TCP
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error starting new GPS provider: ${e.message}", e)
            }

            Log.d(TAG, "GPS provider switched to: $provider")
        } catch (e: Exception) {
            // Must not propagate
            Log.e(TAG, "Critical error in switchToProvider: ${e.message}", e)
        }
    }
    
    /**
     * This delegates to the current provider only; failures are logged, not thrown.
     */
    override fun startLocationUpdates() {
        try {
            Log.d(TAG, "startLocationUpdates() for current provider: ${_currentProvider.value}")
            when (_currentProvider.value) {
                GpsProvider.INTERNAL -> hybridGpsDataProvider.startLocationUpdates()
                GpsProvider.BLUETOOTH -> bluetoothGpsService.startLocationUpdates()
                GpsProvider.TCP_IP -> tcpGpsService.startLocationUpdates()
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error starting location updates: ${e.message}", e)
        }
    }
    
    override fun stopLocationUpdates() {
        try {
            Log.d(TAG, "stopLocationUpdates() for current provider: ${_currentProvider.value}")
            when (_currentProvider.value) {
                GpsProvider.INTERNAL -> hybridGpsDataProvider.stopLocationUpdates()
                GpsProvider.BLUETOOTH -> bluetoothGpsService.stopLocationUpdates()
                GpsProvider.TCP_IP -> tcpGpsService.stopLocationUpdates()
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error stopping location updates: ${e.message}", e)
        }
    }
    
    /**
     * Получить информацию о текущем поставщике GPS
     */
    fun getCurrentProviderName(): String {
        return when (_currentProvider.value) {
            GpsProvider.INTERNAL -> "Встроенный GPS"
            GpsProvider.BLUETOOTH -> "Bluetooth GPS"
            GpsProvider.TCP_IP -> "TCP/IP GPS"
        }
    }
    
    /**
     * Проверить, подключен ли Bluetooth GPS
     */
    fun isBluetoothGpsConnected(): Boolean {
        return bluetoothGpsService.connectionStatus.value == BluetoothGpsService.ConnectionStatus.CONNECTED
    }
    
    /**
     * Проверить, подключен ли TCP GPS
     */
    fun isTcpGpsConnected(): Boolean {
        return tcpGpsService.connectionStatus.value == TcpGpsService.ConnectionStatus.CONNECTED
    }
    
    /**
     * Получить встроенный GPS поставщик
     */
    fun getHybridGpsProvider(): HybridGpsDataProvider {
        return hybridGpsDataProvider
    }
}
