/*
 * Room data access for saved Bluetooth devices, which are looked up, updated and deleted by
 * address. List reads come as Flows that re-emit when the table changes, while single reads,
 * writes and counts are suspend calls. Connection time, count, name and the auto-connect flag
 * change through targeted UPDATE statements rather than whole-row writes.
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
import ru.drametra.app.data.model.BluetoothDevice

@Dao
interface BluetoothDeviceDao {
    
    /**
     * lastConnected is stored as ISO text by Converters, so DESC puts the newest first. Devices
     * with a NULL lastConnected come last.
     */
    @Query("SELECT * FROM bluetooth_devices ORDER BY lastConnected DESC")
    fun getAllDevices(): Flow<List<BluetoothDevice>>
    
    /**
     * Returns null when no stored device has this address.
     */
    @Query("SELECT * FROM bluetooth_devices WHERE address = :address")
    suspend fun getDeviceByAddress(address: String): BluetoothDevice?
    
    @Query("SELECT * FROM bluetooth_devices WHERE autoConnect = 1 ORDER BY lastConnected DESC")
    fun getAutoConnectDevices(): Flow<List<BluetoothDevice>>
    
    /**
     * REPLACE deletes a row that clashes on a key and inserts this one, so every column takes the
     * passed value, connectionCount included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDevice(device: BluetoothDevice)
    
    /**
     * Matches by primary key, so a device that was never inserted is not added.
     */
    @Update
    suspend fun updateDevice(device: BluetoothDevice)
    
    @Delete
    suspend fun deleteDevice(device: BluetoothDevice)
    
    @Query("DELETE FROM bluetooth_devices WHERE address = :address")
    suspend fun deleteDeviceByAddress(address: String)
    
    /**
     * Room stores the Boolean as 1 or 0, the form that the autoConnect = 1 filters compare
     * against.
     */
    @Query("UPDATE bluetooth_devices SET autoConnect = :autoConnect WHERE address = :address")
    suspend fun updateAutoConnectStatus(address: String, autoConnect: Boolean)
    
    /**
     * Every call bumps connectionCount along with the new time.
     */
    @Query("UPDATE bluetooth_devices SET lastConnected = :lastConnected, connectionCount = connectionCount + 1 WHERE address = :address")
    suspend fun updateConnectionInfo(address: String, lastConnected: LocalDateTime)
    
    /**
     * A null name clears the stored one.
     */
    @Query("UPDATE bluetooth_devices SET name = :name WHERE address = :address")
    suspend fun updateDeviceName(address: String, name: String?)
    
    /**
     * Clears the flag on every device. Calling updateAutoConnectStatus(address, true) afterwards
     * leaves only that device flagged.
     */
    @Query("UPDATE bluetooth_devices SET autoConnect = 0")
    suspend fun clearAllAutoConnect()
    
    @Query("SELECT COUNT(*) FROM bluetooth_devices")
    suspend fun getDeviceCount(): Int
    
    /**
     * Counts the same rows that getAutoConnectDevices emits.
     */
    @Query("SELECT COUNT(*) FROM bluetooth_devices WHERE autoConnect = 1")
    suspend fun getAutoConnectDeviceCount(): Int
}
