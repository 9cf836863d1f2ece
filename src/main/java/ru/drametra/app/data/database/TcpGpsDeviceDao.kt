/*
 * Room data access for saved TCP GPS devices. List reads come as Flows that re-emit on change,
 * while single reads, writes and counts are suspend calls. Connection time, count, name and the
 * auto-connect flag change through targeted UPDATE statements rather than whole-row writes.
 */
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
 * Mirrors BluetoothDeviceDao, with connectionString as the lookup key. An update for an unknown
 * string changes nothing.
 */
@Dao
interface TcpGpsDeviceDao {
    
    /**
     * Newest connection first. Devices that were never connected (NULL lastConnected) come last.
     */
    @Query("SELECT * FROM tcp_gps_devices ORDER BY lastConnected DESC")
    fun getAllDevices(): Flow<List<TcpGpsDevice>>
    
    /**
     * Returns null when no device has this connection string.
     */
    @Query("SELECT * FROM tcp_gps_devices WHERE connectionString = :connectionString")
    suspend fun getDeviceByConnectionString(connectionString: String): TcpGpsDevice?
    
    @Query("SELECT * FROM tcp_gps_devices WHERE autoConnect = 1 ORDER BY lastConnected DESC")
    fun getAutoConnectDevices(): Flow<List<TcpGpsDevice>>
    
    /**
     * A row that clashes on a key is deleted and replaced, so every column takes the passed value,
     * connectionCount included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDevice(device: TcpGpsDevice)
    
    /**
     * Matches by primary key and never inserts.
     */
    @Update
    suspend fun updateDevice(device: TcpGpsDevice)
    
    @Delete
    suspend fun deleteDevice(device: TcpGpsDevice)
    
    @Query("DELETE FROM tcp_gps_devices WHERE connectionString = :connectionString")
    suspend fun deleteDeviceByConnectionString(connectionString: String)
    
    /**
     * Stored as 1 or 0, the form that the autoConnect = 1 filters compare against.
     */
    @Query("UPDATE tcp_gps_devices SET autoConnect = :autoConnect WHERE connectionString = :connectionString")
    suspend fun updateAutoConnectStatus(connectionString: String, autoConnect: Boolean)
    
    /**
     * Every call bumps connectionCount along with the new time.
     */
    @Query("UPDATE tcp_gps_devices SET lastConnected = :lastConnected, connectionCount = connectionCount + 1 WHERE connectionString = :connectionString")
    suspend fun updateConnectionInfo(connectionString: String, lastConnected: LocalDateTime)
    
    /**
     * Unlike in BluetoothDeviceDao, name is non-null here, so this call cannot clear it.
     */
    @Query("UPDATE tcp_gps_devices SET name = :name WHERE connectionString = :connectionString")
    suspend fun updateDeviceName(connectionString: String, name: String)
    
    /**
     * Clears the flag on all devices. Calling updateAutoConnectStatus(connectionString, true)
     * afterwards leaves only that device flagged.
     */
    @Query("UPDATE tcp_gps_devices SET autoConnect = 0")
    suspend fun clearAllAutoConnect()
    
    @Query("SELECT COUNT(*) FROM tcp_gps_devices")
    suspend fun getDeviceCount(): Int
    
    /**
     * Counts the same rows that getAutoConnectDevices emits.
     */
    @Query("SELECT COUNT(*) FROM tcp_gps_devices WHERE autoConnect = 1")
    suspend fun getAutoConnectDeviceCount(): Int
}
