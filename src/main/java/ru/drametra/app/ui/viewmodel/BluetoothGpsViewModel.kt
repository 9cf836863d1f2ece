/*
 * Exposes the state of external GPS receivers to the UI and turns user actions into repository and
 * service calls for Bluetooth and TCP sources. Service and repository flows are either passed
 * through or merged with combine and stateIn into single StateFlows, which are started eagerly so
 * their value is current without a collector. User actions launch coroutines on Dispatchers.IO.
 * Connect paths run in a fixed order: clear auto-connect flags, save the device and mark it, set
 * the preferred source in GpsProviderManager, and only then call the service. The
 * Bluetooth-enabled flag and the debounce fields are state held in the ViewModel and shared by
 * refreshState and its helpers.
 */
package ru.drametra.app.ui.viewmodel

import android.bluetooth.BluetoothDevice
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.data.repository.BluetoothDeviceRepository
import ru.drametra.app.data.repository.TcpGpsDeviceRepository
import ru.drametra.app.service.BluetoothGpsService
import ru.drametra.app.service.GpsProviderManager
import ru.drametra.app.service.TcpGpsService
import ru.drametra.app.telemetry.NativeReceiverPreview

/**
 * Hilt supplies the two services, the two device repositories and the provider manager; they are
 * internal, so code in the same module can reach them directly.
 */
@HiltViewModel
class BluetoothGpsViewModel @Inject constructor(
    internal val bluetoothGpsService: BluetoothGpsService,
    internal val tcpGpsService: TcpGpsService,
    internal val bluetoothDeviceRepository: BluetoothDeviceRepository,
    internal val tcpGpsDeviceRepository: TcpGpsDeviceRepository,
    internal val gpsProviderManager: GpsProviderManager
) : ViewModel() {

    /**
     * Written only by refreshBluetoothStatus. It stays false until init has queried the service.
     */
    private val _isBluetoothEnabled = MutableStateFlow(false)
    val isBluetoothEnabled: StateFlow<Boolean> = _isBluetoothEnabled.asStateFlow()

    // Combined connection status from both Bluetooth and TCP
    val connectionStatus: StateFlow<BluetoothGpsService.ConnectionStatus> =
        combine(
            bluetoothGpsService.connectionStatus,
            tcpGpsService.connectionStatus
        ) { btStatus, tcpStatus ->
            when {
                // Branches are checked in priority order, so CONNECTED on either link beats
                // CONNECTING, which beats ERROR, and Bluetooth is checked before TCP at each
                // level. For example, Bluetooth ERROR with TCP CONNECTING yields CONNECTING. TCP
                // values are mapped onto the Bluetooth enum so the UI sees one type.
                btStatus == BluetoothGpsService.ConnectionStatus.CONNECTED -> BluetoothGpsService.ConnectionStatus.CONNECTED
                tcpStatus == TcpGpsService.ConnectionStatus.CONNECTED -> BluetoothGpsService.ConnectionStatus.CONNECTED
                btStatus == BluetoothGpsService.ConnectionStatus.CONNECTING -> BluetoothGpsService.ConnectionStatus.CONNECTING
                tcpStatus == TcpGpsService.ConnectionStatus.CONNECTING -> BluetoothGpsService.ConnectionStatus.CONNECTING
                btStatus == BluetoothGpsService.ConnectionStatus.ERROR -> BluetoothGpsService.ConnectionStatus.ERROR
                tcpStatus == TcpGpsService.ConnectionStatus.ERROR -> BluetoothGpsService.ConnectionStatus.ERROR
                else -> BluetoothGpsService.ConnectionStatus.DISCONNECTED
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = BluetoothGpsService.ConnectionStatus.DISCONNECTED
        )

    /**
     * Covers only the Bluetooth link; the TCP endpoint is exposed separately as connectedTcpHost.
     */
    val connectedDevice: StateFlow<BluetoothDevice?> = bluetoothGpsService.connectedDevice
    
    // TCP connection state
    val tcpConnectionStatus: StateFlow<TcpGpsService.ConnectionStatus> = tcpGpsService.connectionStatus
    val connectedTcpHost: StateFlow<ru.drametra.app.data.model.TcpConnectionInfo?> = tcpGpsService.connectedHost

    /**
     * Bluetooth-only fix. The merged fix that also covers TCP and the provider manager is
     * displayLocation.
     */
    val currentLocation: StateFlow<GpsPoint?> = bluetoothGpsService.currentLocation
    
    /**
     * Depends only on whether an endpoint object is set, not on connection status. A Bluetooth
     * device that is still set while the status is ERROR therefore still counts as true.
     */
    val hasConnectedDevice: StateFlow<Boolean> = combine(
        bluetoothGpsService.connectedDevice,
        tcpGpsService.connectedHost
    ) { btDevice, tcpHost ->
        btDevice != null || tcpHost != null
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )
    
    // True when any Bluetooth or TCP device is marked for auto-connect
    val hasActiveDevice: StateFlow<Boolean> = combine(
        bluetoothDeviceRepository.getAutoConnectDevices(),
        tcpGpsDeviceRepository.getAutoConnectDevices()
    ) { btAutoDevices, tcpAutoDevices ->
        btAutoDevices.isNotEmpty() || tcpAutoDevices.isNotEmpty()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )
    
    // Unified location state - combine all data into one reliable state
    val displayLocation: StateFlow<GpsPoint?> = combine(
        bluetoothGpsService.connectionStatus,
        tcpGpsService.connectionStatus,
        bluetoothGpsService.currentLocation,
        tcpGpsService.currentLocation,
        gpsProviderManager.currentLocation
    ) { btStatus, tcpStatus, btLocation, tcpLocation, resolvedLocation ->
        android.util.Log.d("DEBUG_BLUETOOTH", "BluetoothGpsViewModel - displayLocation update: btStatus=$btStatus, tcpStatus=$tcpStatus")

        // A location from gpsProviderManager takes precedence over both live sources whatever
        // their status. The live branch below runs only when it is null.
        if (resolvedLocation != null) {
            android.util.Log.d("DEBUG_BLUETOOTH", "BluetoothGpsViewModel - displayLocation from resolved: lat=${resolvedLocation.latitude}, lng=${resolvedLocation.longitude}, acc=${resolvedLocation.accuracy}")
            return@combine resolvedLocation
        }

        // Always prefer live data when connected
        val liveLocation =
            when {
                // A fix counts only while its own link is CONNECTED, so a leftover location from a
                // dropped link is not shown. When both links are connected and both have a fix,
                // Bluetooth wins.
                btStatus == BluetoothGpsService.ConnectionStatus.CONNECTED && btLocation != null -> btLocation
                tcpStatus == TcpGpsService.ConnectionStatus.CONNECTED       && tcpLocation != null -> tcpLocation
                else -> null
            }
        android.util.Log.d("DEBUG_BLUETOOTH", "BluetoothGpsViewModel - displayLocation result: lat=${liveLocation?.latitude}, lng=${liveLocation?.longitude}, acc=${liveLocation?.accuracy}, speed=${liveLocation?.speed}")
        return@combine liveLocation
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    /**
     * Live list from the service, suitable for collecting. getAvailableDevices below returns a
     * one-time snapshot instead.
     */
    val availableDevices: StateFlow<List<BluetoothDevice>> = bluetoothGpsService.availableDevices
    
    val discoveryState: StateFlow<ru.drametra.app.service.bluetooth.DiscoveryState> = 
        bluetoothGpsService.discoveryState
    
    // Saved Bluetooth devices
    val savedDevices: Flow<List<ru.drametra.app.data.model.BluetoothDevice>> = 
        bluetoothDeviceRepository.getAllDevices()
    
    /**
     * These repository flows are cold and are not held as StateFlow. autoConnectToDevice and
     * autoConnectToTcpDevice read them with first(), which suspends until the repository emits.
     */
    val autoConnectDevices: Flow<List<ru.drametra.app.data.model.BluetoothDevice>> = 
        bluetoothDeviceRepository.getAutoConnectDevices()

    // TCP devices
    val savedTcpDevices: Flow<List<ru.drametra.app.data.model.TcpGpsDevice>> =
        tcpGpsDeviceRepository.getAllDevices()

    val autoConnectTcpDevices: Flow<List<ru.drametra.app.data.model.TcpGpsDevice>> =
        tcpGpsDeviceRepository.getAutoConnectDevices()

    /**
     * Passed straight through from GpsProviderManager; this class never sets it.
     */
    val reconnectState: StateFlow<GpsProviderManager.ReconnectState> = gpsProviderManager.reconnectState

    /** The native receiver's live preview and the active GPS source, for NativeReceiverStatusCard. */
    val nativeReceiverPreview: StateFlow<NativeReceiverPreview?> = bluetoothGpsService.nativeReceiverPreview
    /**
     * Passed straight through from GpsProviderManager, alongside the Bluetooth service's receiver
     * preview.
     */
    val activeGpsSource: StateFlow<GpsProviderManager.ActiveGpsSource> = gpsProviderManager.activeGpsSource

    // Debouncing mechanism to prevent spam device checks
    private var lastDeviceCheckTime = 0L
    /**
     * Debounce state for refreshState. isCheckingDevices is set on the calling thread and cleared
     * in the launched coroutine's finally block.
     */
    private var isCheckingDevices = false
    
    /**
     * Runs once per ViewModel instance, so isBluetoothEnabled reflects the adapter as soon as the
     * screen gets the ViewModel.
     */
    init {
        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsViewModel - init блок запущен")
        // Проверяем Bluetooth при создании
        initializeBluetooth()
    }

    /**
     * The service is initialized before its enabled state is queried, and the query happens
     * synchronously before the log line reads the result.
     */
    private fun initializeBluetooth() {
        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsViewModel - initializeBluetooth() вызван")
        bluetoothGpsService.initialize()
        refreshBluetoothStatus()
        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsViewModel - Bluetooth инициализирован, enabled: ${_isBluetoothEnabled.value}")
    }

    /**
     * Returns at once. The scan runs on IO, and its results arrive through availableDevices and
     * discoveryState.
     */
    fun scanForDevices() {
        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsViewModel - scanForDevices() вызван")
        viewModelScope.launch(Dispatchers.IO) {
            bluetoothGpsService.scanForDevices()
            Log.d("DEBUG_BLUETOOTH", "BluetoothGpsViewModel - scanForDevices() завершен")
        }
    }

    /**
     * Fire-and-forget on IO. Any result is visible only through the service's own flows.
     */
    fun seedBondedDevices() {
        viewModelScope.launch(Dispatchers.IO) {
            bluetoothGpsService.seedBondedDevices()
        }
    }

    /**
     * All steps run in one IO coroutine inside one try. A failure while persisting skips the
     * service connect, and any exception is only logged.
     */
    fun connectToDevice(device: BluetoothDevice) {
        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsViewModel - connectToDevice вызван для ${device.name}")
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Clear auto-connect from all other devices
                bluetoothDeviceRepository.clearAllAutoConnect()
                // Both repositories are cleared before this address is marked, so the clearing
                // cannot undo the new mark.
                tcpGpsDeviceRepository.clearAllAutoConnect()
                
                // Save as connected device with auto-connect enabled
                bluetoothDeviceRepository.saveConnectedDevice(
                    address = device.address,
                    name = device.name,
                    deviceClass = device.bluetoothClass?.deviceClass,
                    bondState = device.bondState
                )
                // The Bluetooth MAC address is the repository key for this device, as in
                // deleteSavedDevice and toggleAutoConnectDevice.
                bluetoothDeviceRepository.updateAutoConnectStatus(device.address, true)

                // Update preferred source
                gpsProviderManager.setPreferredBluetoothAddress(device.address)

                Log.d("DEBUG_BLUETOOTH", "BluetoothGpsViewModel - Начинаем подключение к ${device.name}")
                // The service connect comes last, after the device is saved and set as preferred.
                // The log after it only means the call returned.
                bluetoothGpsService.connectToDevice(device)
                Log.d("DEBUG_BLUETOOTH", "BluetoothGpsViewModel - Подключение к ${device.name} завершено")
            } catch (e: Exception) {
                Log.e("DEBUG_BLUETOOTH", "BluetoothGpsViewModel - Ошибка подключения к ${device.name}: ${e.message}")
            }
        }
    }

    /**
     * Only the Bluetooth link is disconnected here; disconnectAll also closes TCP and clears the
     * preferred device and the flags.
     */
    fun disconnect() {
        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsViewModel - disconnect вызван")
        // The provider manager is told synchronously, before the disconnect coroutine is launched
        // and before the status changes.
        gpsProviderManager.onUserExplicitDisconnect()
        viewModelScope.launch(Dispatchers.IO) {
            bluetoothGpsService.disconnect()
        }
    }

    /**
     * Reads the adapter state synchronously, so callers can use isBluetoothEnabled.value right
     * after this returns.
     */
    fun refreshBluetoothStatus() {
        val oldStatus = _isBluetoothEnabled.value
        _isBluetoothEnabled.value = bluetoothGpsService.isBluetoothEnabled()
        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsViewModel - refreshBluetoothStatus: $oldStatus -> ${_isBluetoothEnabled.value}")
    }
    
    /**
     * Triggers only the service's status check, without the Bluetooth refresh and device probing
     * that refreshState adds.
     */
    fun checkConnectionStatusOnly() {
        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsViewModel - checkConnectionStatusOnly() вызван")
        viewModelScope.launch(Dispatchers.IO) {
            bluetoothGpsService.checkConnectionStatus()
        }
    }
    
    /**
     * The status check is launched asynchronously, so the values logged below are read before that
     * check finishes.
     */
    fun refreshState() {
        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsViewModel - refreshState() вызван")
        // Обновляем состояние Bluetooth без переинициализации сервиса
        refreshBluetoothStatus()

        // Проверяем статус существующего подключения
        viewModelScope.launch(Dispatchers.IO) {
            bluetoothGpsService.checkConnectionStatus()
        }

        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsViewModel - Текущее состояние после refresh:")
        Log.d("DEBUG_BLUETOOTH", "  - isBluetoothEnabled: ${_isBluetoothEnabled.value}")
        Log.d("DEBUG_BLUETOOTH", "  - connectionStatus: ${connectionStatus.value}")
        Log.d("DEBUG_BLUETOOTH", "  - connectedDevice: ${connectedDevice.value?.name}")

        // Если у нас уже есть подключенное устройство, проверяем его состояние
        if (connectedDevice.value != null && connectionStatus.value != BluetoothGpsService.ConnectionStatus.CONNECTED) {
            Log.d("DEBUG_BLUETOOTH", "BluetoothGpsViewModel - Попытка восстановления состояния")
            // Повторная проверка статуса подключения
            viewModelScope.launch(Dispatchers.IO) {
                delay(500) // Небольшая задержка
                bluetoothGpsService.checkConnectionStatus()
            }
        }

        // Проверяем подключенные устройства только если нет активного подключения
        if (connectedDevice.value == null && _isBluetoothEnabled.value && 
            connectionStatus.value == BluetoothGpsService.ConnectionStatus.DISCONNECTED &&
            !isCheckingDevices &&
            System.currentTimeMillis() - lastDeviceCheckTime > 5000) { // 5 second debounce
            
            Log.d("DEBUG_BLUETOOTH", "BluetoothGpsViewModel - Проверяем подключенные устройства")
            isCheckingDevices = true
            // The timestamp is taken when the probe starts, not when it ends.
            lastDeviceCheckTime = System.currentTimeMillis()
            
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // The probe is delayed by one second. The finally block clears the flag even
                    // if the probe throws or the scope is cancelled, so a failed probe does not
                    // block later ones.
                    delay(1000)
                    bluetoothGpsService.checkForConnectedDevices()
                } finally {
                    isCheckingDevices = false
                }
            }
        }
    }

    /**
     * Synchronous snapshot from the service, unlike the availableDevices flow.
     */
    fun getAvailableDevices(): List<BluetoothDevice> {
        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsViewModel - getAvailableDevices() вызван")
        return bluetoothGpsService.getAvailableDevices()
    }

    /**
     * Переключает автоматическое подключение для устройства
     */
    fun toggleAutoConnectDevice(address: String, autoConnect: Boolean) {
        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsViewModel - toggleAutoConnectDevice: $address, autoConnect: $autoConnect")
        viewModelScope.launch(Dispatchers.IO) {
            // Enabling clears the Bluetooth repository first, so the given address ends up as the
            // only Bluetooth device marked. Disabling changes only this address, and TCP flags are
            // left as they are.
            if (autoConnect) {
                // Если включаем автоматическое подключение, отключаем его для всех остальных устройств
                bluetoothDeviceRepository.clearAllAutoConnect()
            }
            bluetoothDeviceRepository.updateAutoConnectStatus(address, autoConnect)
        }
    }

    /**
     * Удаляет сохраненное устройство
     */
    fun deleteSavedDevice(address: String) {
        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsViewModel - deleteSavedDevice: $address")
        viewModelScope.launch(Dispatchers.IO) {
            // Deletes by MAC address on IO; savedDevices and autoConnectDevices emit the change
            // from the repository.
            bluetoothDeviceRepository.deleteDeviceByAddress(address)
        }
    }

    /**
     * Подключается к сохраненному устройству
     */
    fun connectToSavedDevice(device: ru.drametra.app.data.model.BluetoothDevice) {
        // This method only marks the saved device for auto-connect through toggleAutoConnectDevice
        // and makes no service call itself.
        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsViewModel - connectToSavedDevice вызван для ${device.name} (${device.address})")
        
        // Включаем автоматическое подключение к сохраненному устройству
        toggleAutoConnectDevice(device.address, true)
    }

    /**
     * Выполняет автоматическое подключение к сохраненным устройствам
     */
    fun autoConnectToDevice() {
        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsViewModel - autoConnectToDevice() вызван")
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Takes the current list once rather than following later changes. The whole list
                // goes to the service, so its autoConnectToDevice chooses among the entries.
                val autoDevices = autoConnectDevices.first()
                if (autoDevices.isNotEmpty()) {
                    Log.d("DEBUG_BLUETOOTH", "BluetoothGpsViewModel - Найдено ${autoDevices.size} устройств для автоподключения")
                    
                    bluetoothGpsService.autoConnectToDevice(autoDevices)
                } else {
                    Log.d("DEBUG_BLUETOOTH", "BluetoothGpsViewModel - Нет устройств для автоподключения")
                }
            } catch (e: Exception) {
                Log.e("DEBUG_BLUETOOTH", "BluetoothGpsViewModel - Ошибка автоподключения: ${e.message}")
            }
        }
    }
    
    /**
     * Подключается к TCP GPS хосту
     */
    fun connectToTcpHost(connectionInfo: ru.drametra.app.data.model.TcpConnectionInfo) {
        // Same order as connectToDevice: clear both repositories, save, mark, set as preferred,
        // then connect, all in one try on IO.
        Log.d("DEBUG_TCP_GPS", "BluetoothGpsViewModel - connectToTcpHost вызван для ${connectionInfo.host}:${connectionInfo.port}")
        
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Clear auto-connect from all other devices
                bluetoothDeviceRepository.clearAllAutoConnect()
                tcpGpsDeviceRepository.clearAllAutoConnect()
                
                // Save as connected TCP device with auto-connect enabled
                tcpGpsDeviceRepository.saveConnectedDevice(connectionInfo)
                // The auto-connect key is host and port joined by a colon. For example, host h
                // with port 5000 gives "h:5000".
                tcpGpsDeviceRepository.updateAutoConnectStatus("${connectionInfo.host}:${connectionInfo.port}", true)

                // Update preferred source
                gpsProviderManager.setPreferredTcpConnectionInfo(connectionInfo)
                
                Log.d("DEBUG_TCP_GPS", "BluetoothGpsViewModel - Начинаем подключение к TCP хосту")
                // The TCP connect comes last. The log after it only means the call returned.
                tcpGpsService.connectToHost(connectionInfo)
                Log.d("DEBUG_TCP_GPS", "BluetoothGpsViewModel - Подключение к TCP хосту завершено")
            } catch (e: Exception) {
                Log.e("DEBUG_TCP_GPS", "BluetoothGpsViewModel - Ошибка подключения к TCP хосту: ${e.message}")
            }
        }
    }
    
    /**
     * Отключается от всех внешних GPS источников
     */
    fun disconnectAll() {
        // The preferred device is cleared and the explicit disconnect reported synchronously on
        // the caller's thread, before any link is closed on IO.
        Log.d("DEBUG_TCP_GPS", "BluetoothGpsViewModel - disconnectAll() вызван")

        // Clear preferred device first
        gpsProviderManager.clearPreferredDevice()

        // Notify the provider manager about the explicit disconnect
        gpsProviderManager.onUserExplicitDisconnect()

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // ПЕРВЫМ ДЕЛОМ отключаем auto-connect от всех GPS устройств
                bluetoothDeviceRepository.clearAllAutoConnect()
                // Flags are cleared before the links close, as the Russian comment above requires.
                tcpGpsDeviceRepository.clearAllAutoConnect()
                
                android.util.Log.d("DEBUG_TCP_GPS", "BluetoothGpsViewModel - Отключаем Bluetooth GPS")
                bluetoothGpsService.disconnect()

                android.util.Log.d("DEBUG_TCP_GPS", "BluetoothGpsViewModel - Отключаем TCP GPS")
                // The two disconnects run in sequence inside one try, so an exception from the
                // Bluetooth disconnect is logged and the TCP disconnect is not reached.
                tcpGpsService.disconnect()

                android.util.Log.d("DEBUG_TCP_GPS", "BluetoothGpsViewModel - Все внешние GPS отключены")
            } catch (e: Exception) {
                android.util.Log.e("DEBUG_TCP_GPS", "BluetoothGpsViewModel - Ошибка при отключении: ${e.message}")
            }
        }
    }
    
    /**
     * Подключается к сохраненному TCP устройству
     */
    fun connectToTcpDevice(device: ru.drametra.app.data.model.TcpGpsDevice) {
        // Keyed by device.connectionString, the same key that toggleAutoConnectTcpDevice and
        // deleteTcpDevice use. Like connectToSavedDevice, this only marks the device.
        Log.d("DEBUG_TCP_GPS", "BluetoothGpsViewModel - connectToTcpDevice вызван для ${device.host}:${device.port}")
        
        // Включаем автоматическое подключение к сохраненному устройству
        toggleAutoConnectTcpDevice(device.connectionString, true)
    }
    
    /**
     * Переключает автоматическое подключение для TCP устройства
     */
    fun toggleAutoConnectTcpDevice(connectionString: String, autoConnect: Boolean) {
        Log.d("DEBUG_TCP_GPS", "BluetoothGpsViewModel - toggleAutoConnectTcpDevice: $connectionString, autoConnect: $autoConnect")
        viewModelScope.launch(Dispatchers.IO) {
            // Enabling clears only the TCP repository before marking, and disabling changes only
            // the given key.
            if (autoConnect) {
                // Если включаем автоматическое подключение, отключаем его для всех остальных устройств
                tcpGpsDeviceRepository.clearAllAutoConnect()
            }
            tcpGpsDeviceRepository.updateAutoConnectStatus(connectionString, autoConnect)
        }
    }
    
    /**
     * Удаляет сохраненное TCP устройство
     */
    fun deleteTcpDevice(connectionString: String) {
        Log.d("DEBUG_TCP_GPS", "BluetoothGpsViewModel - deleteTcpDevice: $connectionString")
        viewModelScope.launch(Dispatchers.IO) {
            // Deletes by connection string on IO; savedTcpDevices and autoConnectTcpDevices emit
            // the change from the repository.
            tcpGpsDeviceRepository.deleteDeviceByConnectionString(connectionString)
        }
    }
    
    /**
     * Выполняет автоматическое подключение к сохраненным TCP устройствам
     */
    fun autoConnectToTcpDevice() {
        Log.d("DEBUG_TCP_GPS", "BluetoothGpsViewModel - autoConnectToTcpDevice() вызван")
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Only the first marked TCP device is used. connectToTcpDevice then launches its
                // own coroutine to mark it.
                val autoDevices = autoConnectTcpDevices.first()
                if (autoDevices.isNotEmpty()) {
                    Log.d("DEBUG_TCP_GPS", "BluetoothGpsViewModel - Найдено ${autoDevices.size} TCP устройств для автоподключения")
                    
                    // Подключаемся к первому устройству
                    val device = autoDevices.first()
                    Log.d("DEBUG_TCP_GPS", "BluetoothGpsViewModel - Автоподключение к TCP устройству: ${device.host}:${device.port}")
                    connectToTcpDevice(device)
                } else {
                    Log.d("DEBUG_TCP_GPS", "BluetoothGpsViewModel - Нет TCP устройств для автоподключения")
                }
            } catch (e: Exception) {
                Log.e("DEBUG_TCP_GPS", "BluetoothGpsViewModel - Ошибка автоподключения TCP: ${e.message}")
            }
        }
    }

    /**
     * Connections are not torn down here, so an open link and its GPS stream outlive this
     * ViewModel.
     */
    override fun onCleared() {
        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsViewModel - onCleared() вызван")
        super.onCleared()
        // НЕ вызываем cleanup() здесь, чтобы не испортить GPS поток
        Log.d("DEBUG_BLUETOOTH", "BluetoothGpsViewModel - cleanup() пропущен для сохранения GPS потока")
    }
}
