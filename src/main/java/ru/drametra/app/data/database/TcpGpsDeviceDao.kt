package ru.drametra.app.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import ru.drametra.app.data.model.TcpGpsDevice

/**
 * Mirrors BluetoothDeviceDao, with connection_string as the lookup key. An update for an unknown
 * string changes nothing.
 */
@Dao
interface TcpGpsDeviceDao {
    
    /**
     * Newest connection first. Devices that were never connected (NULL last_connected) come last.
     */
    @Query("SELECT * FROM tcp_gps_devices ORDER BY last_connected DESC")
    fun getAllDevices(): Flow<List<TcpGpsDevice>>
    
    @Query("SELECT * FROM tcp_gps_devices WHERE connection_string = :connectionString")
    suspend fun getDeviceByConnectionString(connectionString: String): TcpGpsDevice?
    
    @Query("SELECT * FROM tcp_gps_devices WHERE auto_connect = 1 ORDER BY last_connected DESC")
    fun getAutoConnectDevices(): Flow<List<TcpGpsDevice>>
    
    /**
     * On a key clash, the whole stored row is replaced by the passed device.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDevice(device: TcpGpsDevice)
    
    @Update
    suspend fun updateDevice(device: TcpGpsDevice)
    
    @Delete
    suspend fun deleteDevice(device: TcpGpsDevice)
    
    @Query("DELETE FROM tcp_gps_devices WHERE connection_string = :connectionString")
    suspend fun deleteDeviceByConnectionString(connectionString: String)
    
    @Query("UPDATE tcp_gps_devices SET auto_connect = :autoConnect WHERE connection_string = :connectionString")
    suspend fun updateAutoConnectStatus(connectionString: String, autoConnect: Boolean)
    
    /**
     * Every call bumps connection_attempts along with the new time.
     */
    @Query("UPDATE tcp_gps_devices SET last_connected = :lastConnected, connection_attempts = connection_attempts + 1 WHERE connection_string = :connectionString")
    suspend fun updateConnectionInfo(connectionString: String, lastConnected: LocalDateTime)
    
    @Query("UPDATE tcp_gps_devices SET device_name = :name WHERE connection_string = :connectionString")
    suspend fun updateDeviceName(connectionString: String, name: String)
    
    /**
     * Disables auto-connect for all devices at once.
     */
    @Query("UPDATE tcp_gps_devices SET auto_connect = 0")
    suspend fun clearAllAutoConnect()
    
    @Query("SELECT COUNT(*) FROM tcp_gps_devices")
    suspend fun getDeviceCount(): Int
    
    @Query("SELECT COUNT(*) FROM tcp_gps_devices WHERE auto_connect = 1")
    suspend fun getAutoConnectDeviceCount(): Int
}
