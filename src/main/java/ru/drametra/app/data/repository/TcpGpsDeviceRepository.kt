package ru.drametra.app.data.repository

import java.time.LocalDateTime
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import ru.drametra.app.data.database.TcpGpsDeviceDao
import ru.drametra.app.data.model.TcpConnectionInfo
import ru.drametra.app.data.model.TcpGpsDevice

/**
 * Репозиторий для работы с конфигурациями TCP/GPS устройств
 */
@Singleton
class TcpGpsDeviceRepository @Inject constructor(
    private val tcpGpsDeviceDao: TcpGpsDeviceDao
) {
    
    /**
     * Получить все устройства
     */
    fun getAllDevices(): Flow<List<TcpGpsDevice>> = tcpGpsDeviceDao.getAllDevices()
    
    /**
     * Получить устройства с включенным автоподключением
     */
    fun getAutoConnectDevices(): Flow<List<TcpGpsDevice>> = tcpGpsDeviceDao.getAutoConnectDevices()
    
    /**
     * Получить устройство по строке подключения
     */
    suspend fun getDeviceByConnectionString(connectionString: String): TcpGpsDevice? = 
        tcpGpsDeviceDao.getDeviceByConnectionString(connectionString)
    
    /**
     * Добавить новое устройство
     */
    suspend fun insertDevice(device: TcpGpsDevice) { tcpGpsDeviceDao.insertDevice(device) }
    
    /**
     * Обновить устройство
     */
    suspend fun updateDevice(device: TcpGpsDevice) { tcpGpsDeviceDao.updateDevice(device) }
    
    /**
     * Удалить устройство
     */
    suspend fun deleteDevice(device: TcpGpsDevice) { tcpGpsDeviceDao.deleteDevice(device) }
    
    /**
     * Удалить устройство по строке подключения
     */
    suspend fun deleteDeviceByConnectionString(connectionString: String) {
        tcpGpsDeviceDao.deleteDeviceByConnectionString(connectionString)
    }
    
    /**
     * Обновить информацию о подключении
     */
    suspend fun updateConnectionInfo(connectionString: String, lastConnected: LocalDateTime) {
        tcpGpsDeviceDao.updateConnectionInfo(connectionString, lastConnected)
    }
    
    /**
     * Обновить статус автоподключения
     */
    suspend fun updateAutoConnectStatus(connectionString: String, autoConnect: Boolean) {
        tcpGpsDeviceDao.updateAutoConnectStatus(connectionString, autoConnect)
    }
    
    /**
     * Обновить имя устройства
     */
    suspend fun updateDeviceName(connectionString: String, name: String) {
        tcpGpsDeviceDao.updateDeviceName(connectionString, name)
    }
    
    /**
     * Получить количество устройств
     */
    suspend fun getDeviceCount(): Int = tcpGpsDeviceDao.getDeviceCount()
    
    /**
     * Получить количество устройств с включенным автоподключением
     */
    suspend fun getAutoConnectDeviceCount(): Int = tcpGpsDeviceDao.getAutoConnectDeviceCount()
    
    /**
     * Отключить автоподключение для всех устройств
     */
    suspend fun clearAllAutoConnect() { tcpGpsDeviceDao.clearAllAutoConnect() }
    
    /**
     * Сохранить устройство в БД при успешном подключении
     */
    suspend fun saveConnectedDevice(connectionInfo: TcpConnectionInfo) {
        // Devices are keyed by "host:port", so host "a" and port 5000 give "a:5000". The other
        // by-string methods expect this same form.
        val connectionString = "${connectionInfo.host}:${connectionInfo.port}"
        // This lookup decides between updating and inserting. A null result means this host and
        // port have not been saved yet.
        val existingDevice = getDeviceByConnectionString(connectionString)
        
        if (existingDevice != null) {
            // Обновляем время последнего подключения существующего устройства
            updateConnectionInfo(connectionString, java.time.LocalDateTime.now())
        } else {
            // Создаем новое устройство в БД без автоподключения и без имени
            val newDevice = TcpGpsDevice.fromConnectionInfo(connectionInfo)
                .copy(
                    lastConnected = java.time.LocalDateTime.now(),
                    connectionCount = 1
                    // autoConnect остается false (значение по умолчанию)
                    // deviceName остается null (устройство без имени)
                )
            insertDevice(newDevice)
        }
    }
}
