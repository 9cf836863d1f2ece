/*
 * Connects to a TCP host that streams NMEA text, reads it line by line on a background coroutine,
 * and publishes the parsed position, accuracy and fix flag as StateFlows. connectToHost,
 * disconnect and checkConnectionStatus take one Mutex. connectToHost opens the socket and reader,
 * marks the service connected, then starts the read loop, which passes each line through
 * parseGpsData to NmeaParser. The socket, reader, isConnected and isReading fields are shared
 * between those locked calls and the reader coroutine, which stops once a flag is cleared or the
 * socket is replaced. disconnectInternal, the end of the read loop and forceCleanup each close the
 * streams and reset every flow to its idle value.
 */
package ru.drametra.app.service

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.data.model.TcpConnectionInfo
import ru.drametra.app.service.nmea.NmeaParser
import ru.drametra.app.ui.viewmodel.SettingsRepository

/**
 * Hilt provides a single instance, so every observer of these flows sees the same connection and
 * the same parser state.
 */
@Singleton
class TcpGpsService @Inject constructor(
    @ApplicationContext private val context: Context,
    private val settingsRepository: SettingsRepository,
    private val monotonicTimeProvider: MonotonicTimeProvider
) : IGpsDataProvider {
    
    companion object {
        private const val TAG = "TcpGpsService"
        /**
         * Used twice: as the connect timeout of the socket and as the coroutine timeout around the
         * connect block.
         */
        private const val CONNECTION_TIMEOUT_MS = 10000
        /**
         * Becomes soTimeout, so readLine throws SocketTimeoutException after 5 s without data and
         * the read loop rechecks its conditions.
         */
        private const val READ_TIMEOUT_MS = 5000
    }
    
    private var socket: Socket? = null
    private var reader: BufferedReader? = null
    private var isConnected = false
    private var isConnecting = false
    /**
     * Set by startReading so a second call cannot start a second loop; clearing it makes the
     * running loop exit at its next check.
     */
    private var isReading = false
    private var currentConnectionInfo: TcpConnectionInfo? = null
    
    // Защита от одновременных попыток подключения
    private val connectionMutex = Mutex()
    
    // NMEA Parser
    private val nmeaParser = NmeaParser(monotonicTimeProvider)
    
    // Состояния подключения
    enum class ConnectionStatus {
        DISCONNECTED, CONNECTING, CONNECTED, ERROR
    }
    
    /**
     * Moves DISCONNECTED to CONNECTING to CONNECTED, or to ERROR on invalid settings or a socket
     * that reports not connected.
     */
    private val _connectionStatus = MutableStateFlow(ConnectionStatus.DISCONNECTED)
    val connectionStatus: StateFlow<ConnectionStatus> = _connectionStatus.asStateFlow()
    
    // GPS данные
    private val _currentLocation = MutableStateFlow<GpsPoint?>(null)
    override val currentLocation: StateFlow<GpsPoint?> = _currentLocation.asStateFlow()
    
    /**
     * 0f means no accuracy is known; each reset path writes this value.
     */
    private val _gpsAccuracy = MutableStateFlow(0.0f)
    override val gpsAccuracy: StateFlow<Float> = _gpsAccuracy.asStateFlow()
    
    /**
     * Reports the fix state given by the parser, separate from whether the TCP socket is open.
     */
    private val _isGpsConnected = MutableStateFlow(false)
    override val isGpsConnected: StateFlow<Boolean> = _isGpsConnected.asStateFlow()
    
    // Информация о подключении
    private val _connectedHost = MutableStateFlow<TcpConnectionInfo?>(null)
    val connectedHost: StateFlow<TcpConnectionInfo?> = _connectedHost.asStateFlow()
    
    /**
     * Инициализация сервиса
     */
    fun initialize() {
        Log.d("DEBUG_TCP_GPS", "TcpGpsService - initialize() вызван")
        Log.d("DEBUG_TCP_GPS", "TcpGpsService - this: $this")
    }

    /**
     * Read on every call, so changing the debug setting takes effect for the next line logged.
     */
    private fun isVerboseLoggingEnabled(): Boolean {
        val isDebug = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        return isDebug || settingsRepository.isDebugInfoEnabled.value
    }

    private fun logVerbose(tag: String, message: String) {
        if (isVerboseLoggingEnabled()) {
            Log.d(tag, message)
        }
    }
    
    /**
     * Подключение к хосту
     */
    suspend fun connectToHost(connectionInfo: TcpConnectionInfo) {
        // The lock is held for the whole attempt, including a connect of up to 10 s, so disconnect
        // and checkConnectionStatus wait until it finishes.
        connectionMutex.withLock {
            Log.d("DEBUG_TCP_GPS", "TcpGpsService - connectToHost() ВХОД в метод для ${connectionInfo.host}:${connectionInfo.port}")
            
            // Проверяем, не идет ли уже процесс подключения
            if (isConnecting) {
                Log.d("DEBUG_TCP_GPS", "TcpGpsService - Уже идет процесс подключения, пропускаем")
                return
            }
            
            // Invalid settings set ERROR but leave any existing connection open.
            if (!connectionInfo.isValid()) {
                Log.e(TAG, "Некорректные настройки подключения: $connectionInfo")
                _connectionStatus.value = ConnectionStatus.ERROR
                return
            }
            
            // Если уже подключены к тому же хосту, не переподключаемся
            if (isConnected && currentConnectionInfo?.host == connectionInfo.host && 
                currentConnectionInfo?.port == connectionInfo.port) {
                // Only host and port are compared, so a request that differs in other
                // TcpConnectionInfo fields keeps the current connection.
                Log.d("DEBUG_TCP_GPS", "TcpGpsService - Уже подключены к ${connectionInfo.host}:${connectionInfo.port}")
                return
            }
            
            try {
                Log.d("DEBUG_TCP_GPS", "TcpGpsService - connectToHost() вызван для ${connectionInfo.host}:${connectionInfo.port}")
                
                isConnecting = true
                _connectionStatus.value = ConnectionStatus.CONNECTING
                
                // Отключаемся от текущего хоста, если подключены
                if (isConnected) {
                    Log.d("DEBUG_TCP_GPS", "TcpGpsService - Отключаемся от текущего хоста")
                    // disconnectInternal also clears isConnecting and sets the status to
                    // DISCONNECTED, so the CONNECTING value set just above is replaced during a
                    // reconnect.
                    disconnectInternal()
                }
                
                val startTime = System.currentTimeMillis()
                
                Log.d("DEBUG_TCP_GPS", "TcpGpsService - Создаем TCP сокет для ${connectionInfo.host}:${connectionInfo.port}")
                
                // Создаем TCP сокет с таймаутом подключения
                try {
                    // connectToHost does not switch dispatcher, so the blocking connect runs on
                    // the caller's thread.
                    withTimeout(CONNECTION_TIMEOUT_MS.toLong()) {
                        // The socket field is assigned before connect, so on failure the outer
                        // catch can still close it through disconnectInternal.
                        socket = Socket()
                        socket?.apply {
                            // Подключаемся с таймаутом
                            connect(InetSocketAddress(connectionInfo.host, connectionInfo.port), CONNECTION_TIMEOUT_MS)
                            
                            // Устанавливаем таймауты для чтения данных
                            soTimeout = READ_TIMEOUT_MS
                        }
                        
                        // Создаем reader сразу после подключения
                        reader = BufferedReader(InputStreamReader(socket!!.getInputStream()))
                    }
                } catch (e: SocketTimeoutException) {
                    Log.e(TAG, "Таймаут подключения к ${connectionInfo.host}:${connectionInfo.port}")
                    // SocketTimeoutException is an IOException, so after logging it reaches the
                    // outer IOException branch, which sets ERROR and clears state.
                    throw e
                } catch (e: IOException) {
                    Log.e(TAG, "Ошибка подключения к ${connectionInfo.host}:${connectionInfo.port}: ${e.message}")
                    throw e
                }
                
                // The connection time is only logged.
                val connectionTime = System.currentTimeMillis() - startTime
                Log.d("DEBUG_TCP_GPS", "TcpGpsService - Подключение заняло ${connectionTime}мс")
                
                Log.d("DEBUG_TCP_GPS", "TcpGpsService - Проверяем состояние подключения")
                if (socket?.isConnected == true) {
                    Log.d("DEBUG_TCP_GPS", "TcpGpsService - Подключение успешно!")
                    isConnected = true
                    currentConnectionInfo = connectionInfo
                    _connectedHost.value = connectionInfo
                    _connectionStatus.value = ConnectionStatus.CONNECTED
                    Log.d(TAG, "Подключено к ${connectionInfo.host}:${connectionInfo.port}")
                    
                    // Начинаем чтение данных
                    Log.d("DEBUG_TCP_GPS", "TcpGpsService - Начинаем чтение данных")
                    // startReading launches the loop and returns at once, so the mutex is released
                    // without waiting for data.
                    startReading()
                } else {
                    Log.d("DEBUG_TCP_GPS", "TcpGpsService - Подключение не удалось, сокет не подключен")
                    _connectionStatus.value = ConnectionStatus.ERROR
                }
                
            } catch (e: IOException) {
                Log.e(TAG, "Ошибка подключения: ${e.message}")
                Log.d("DEBUG_TCP_GPS", "TcpGpsService - Ошибка подключения: ${e.message}")
                // disconnectInternal then sets DISCONNECTED; StateFlow conflates values, so a
                // collector may see only the final DISCONNECTED and never ERROR.
                _connectionStatus.value = ConnectionStatus.ERROR
                disconnectInternal()
            } catch (e: Exception) {
                Log.e(TAG, "Неожиданная ошибка подключения: ${e.message}")
                Log.d("DEBUG_TCP_GPS", "TcpGpsService - Неожиданная ошибка подключения: ${e.message}")
                _connectionStatus.value = ConnectionStatus.ERROR
                disconnectInternal()
            } finally {
                // Runs on success and failure alike; the early returns above happen before
                // isConnecting is set.
                isConnecting = false
            }
        }
    }
    
    /**
     * Отключение от хоста
     */
    suspend fun disconnect() {
        // Takes the lock, so a disconnect issued during a connect attempt runs after that attempt
        // ends.
        connectionMutex.withLock {
            disconnectInternal()
        }
    }
    
    /**
     * Внутреннее отключение (без mutex)
     */
    private suspend fun disconnectInternal() {
        Log.d("DEBUG_TCP_GPS", "TcpGpsService - disconnectInternal() вызван")
        
        // Сначала останавливаем чтение данных
        isReading = false
        // The flags are cleared before closing, so the read loop, unblocked by the close, sees
        // isConnected false and skips its own reset.
        isConnected = false
        isConnecting = false
        
        try {
            // Закрываем потоки
            Log.d("DEBUG_TCP_GPS", "TcpGpsService - Закрываем потоки и сокет")
            // Closing the socket makes a readLine blocked in the reader coroutine throw, which
            // ends that loop.
            reader?.close()
            socket?.close()
            
            Log.d("DEBUG_TCP_GPS", "TcpGpsService - Потоки и сокет закрыты")
        } catch (e: IOException) {
            Log.e(TAG, "Ошибка при отключении: ${e.message}")
            Log.d("DEBUG_TCP_GPS", "TcpGpsService - Ошибка при отключении: ${e.message}")
        }
        
        // The fields are cleared even if close threw, so the next connect starts from null
        // references.
        reader = null
        socket = null
        currentConnectionInfo = null
        
        _connectedHost.value = null
        _connectionStatus.value = ConnectionStatus.DISCONNECTED
        _currentLocation.value = null
        _gpsAccuracy.value = 0f
        _isGpsConnected.value = false
        
        // Очищаем состояние парсера
        nmeaParser.clear()
        
        Log.d("DEBUG_TCP_GPS", "TcpGpsService - Состояние сброшено")
    }
    
    /**
     * Проверка состояния подключения
     */
    suspend fun checkConnectionStatus() {
        // Only a CONNECTED status is checked; Socket.isConnected stays true once a socket has
        // connected, so this mainly reacts to a reader or socket that is already null.
        connectionMutex.withLock {
            if (_connectionStatus.value == ConnectionStatus.CONNECTED) {
                if (socket?.isConnected != true || reader == null) {
                    Log.d(TAG, "Соединение потеряно, сбрасываем состояние")
                    disconnectInternal()
                }
            }
        }
    }
    
    /**
     * Начало чтения данных с GPS
     */
    private fun startReading() {
        // Предотвращаем множественные запуски чтения
        if (isReading) {
            Log.d("DEBUG_TCP_GPS", "TcpGpsService - startReading() уже запущен, пропускаем")
            return
        }
        
        Log.d("DEBUG_TCP_GPS", "TcpGpsService - startReading() запущен")
        Log.d("DEBUG_GPS_FLOW", "TcpGpsService - Начинаем чтение GPS данных от TCP хоста")
        
        isReading = true
        // The socket and reader are captured so the loop keeps reading its own stream; the
        // identity test against the field detects a newer connection.
        val readSocket = socket
        val readReader = reader
        
        // The coroutine belongs to no lifecycle and ends only when the loop conditions fail or a
        // read ends it.
        GlobalScope.launch(Dispatchers.IO) {
            Log.d("DEBUG_TCP_GPS", "TcpGpsService - Начинаем цикл чтения данных")
            while (isConnected && isReading && socket === readSocket) {
                try {
                    val line = readReader?.readLine()
                    if (line != null) {
                        // Only the first 200 characters are logged; the full line is still parsed.
                        logVerbose("DEBUG_TCP_GPS", "TcpGpsService - Получены данные: ${line.take(200)}")
                        logVerbose("DEBUG_RAW_NMEA", "RAW NMEA (TCP): ${line.replace("\r", "\\r").replace("\n", "\\n")}")
                        // readLine strips the terminator, so CRLF is appended again before the
                        // line reaches the parser.
                        parseGpsData(line + "\r\n")
                    } else {
                        // Соединение закрыто удаленной стороной
                        Log.d(TAG, "Соединение закрыто удаленной стороной")
                        Log.d("DEBUG_TCP_GPS", "TcpGpsService - Соединение закрыто удаленной стороной")
                        break
                    }
                } catch (e: SocketTimeoutException) {
                    // Таймаут чтения - это нормально, продолжаем
                    logVerbose("DEBUG_TCP_GPS", "TcpGpsService - Таймаут чтения, продолжаем")
                    // SocketTimeoutException is caught before IOException because it is a
                    // subclass; silence is not treated as a lost connection.
                    continue
                } catch (e: IOException) {
                    Log.e(TAG, "Ошибка чтения данных: ${e.message}")
                    Log.d("DEBUG_TCP_GPS", "TcpGpsService - Ошибка чтения данных: ${e.message}")
                    // Any other read error ends the loop, and the reset below runs if this socket
                    // is still current.
                    break
                }
            }
            
            // isConnected is still true only when the loop ended by itself, on end of stream or a
            // read error. A disconnect clears the flag first, and a newer connection replaces the
            // socket. This branch repeats the reset done by disconnectInternal.
            if (isConnected && socket === readSocket) {
                Log.d(TAG, "Соединение потеряно, сбрасываем состояние")
                Log.d("DEBUG_TCP_GPS", "TcpGpsService - Соединение потеряно, сбрасываем состояние")
                isReading = false
                isConnected = false
                
                // Закрываем потоки и сокет
                try {
                    // The fields still hold the captured socket and reader, because the identity
                    // check just passed.
                    reader?.close()
                    socket?.close()
                } catch (e: Exception) {
                    Log.e(TAG, "Ошибка при закрытии соединения: ${e.message}")
                }
                
                reader = null
                socket = null
                currentConnectionInfo = null
                
                _connectedHost.value = null
                _connectionStatus.value = ConnectionStatus.DISCONNECTED
                _currentLocation.value = null
                _gpsAccuracy.value = 0f
                _isGpsConnected.value = false
                
                // Очищаем состояние парсера
                nmeaParser.clear()
            }
        }
    }
    
    /**
     * Парсинг GPS данных через NmeaParser
     */
    private fun parseGpsData(data: String) {
        // The verbose check is passed as a lambda, so the parser evaluates it when it logs; a null
        // result leaves all flows unchanged.
        val result = nmeaParser.parseGpsData(data) { isVerboseLoggingEnabled() }
        
        result?.let { parseResult ->
            if (parseResult.gpsPoint != null) {
                // A result without a point keeps the last position, while accuracy and the fix
                // flag below are updated on every non-null result.
                _currentLocation.value = parseResult.gpsPoint
                logVerbose("DEBUG_GPS_FLOW", "TcpGpsService - Emitted GPS point: ${parseResult.gpsPoint}")
            }
            
            _gpsAccuracy.value = parseResult.accuracy
            _isGpsConnected.value = parseResult.isConnected
        }
    }
    
    /**
     * Запуск обновлений местоположения
     */
    override fun startLocationUpdates() {
        // Nothing is started here, because reading begins in connectToHost once the socket
        // connects.
        Log.d(TAG, "startLocationUpdates() вызван для TCP GPS")
        // Для TCP GPS обновления начинаются автоматически при подключении
        // Если уже подключены, то данные уже поступают
    }
    
    /**
     * Остановка обновлений местоположения
     */
    override fun stopLocationUpdates() {
        Log.d(TAG, "stopLocationUpdates() вызван для TCP GPS")
        // Сбрасываем данные, не отключаясь от хоста
        _currentLocation.value = null
        _isGpsConnected.value = false
    }
    
    /**
     * Очистка ресурсов (подключение не разрывается)
     */
    fun cleanup() {
        // Only logs; the socket, reader and read loop stay as they are.
        Log.d("DEBUG_TCP_GPS", "TcpGpsService - cleanup() вызван")
        
        Log.d("DEBUG_TCP_GPS", "TcpGpsService - ВНИМАНИЕ: cleanup() больше не прерывает GPS поток")
        Log.d("DEBUG_TCP_GPS", "TcpGpsService - Используйте disconnect() для полного отключения")
    }
    
    /**
     * Принудительная очистка и отключение
     */
    fun forceCleanup() {
        // Not suspending and takes no lock, so it can run while connectToHost holds the mutex; it
        // repeats the reset of disconnectInternal.
        Log.d("DEBUG_TCP_GPS", "TcpGpsService - forceCleanup() вызван")
        isReading = false
        isConnected = false
        isConnecting = false
        
        try {
            reader?.close()
            socket?.close()
        } catch (e: Exception) {
            Log.e(TAG, "Error in forceCleanup: ${e.message}")
        }
        
        reader = null
        socket = null
        currentConnectionInfo = null
        
        _connectedHost.value = null
        _connectionStatus.value = ConnectionStatus.DISCONNECTED
        _currentLocation.value = null
        _gpsAccuracy.value = 0f
        _isGpsConnected.value = false
        
        nmeaParser.clear()
        Log.d("DEBUG_TCP_GPS", "TcpGpsService - Force cleanup completed")
    }
}
