package ru.drametra.app.data.repository

import android.bluetooth.BluetoothDevice as Device
import java.time.LocalDateTime
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import ru.drametra.app.data.database.BluetoothDeviceDao
import ru.drametra.app.data.model.BluetoothDevice

@Singleton
class BluetoothDeviceRepository @Inject constructor(
    private val bluetoothDeviceDao: BluetoothDeviceDao
) {
    /**
     * Get all known devices
     */
    fun getAllDevices(): Flow<List<BluetoothDevice>> {
        return bluetoothDeviceDao.getAllDevices()
    }

    /**
     * Get all devices with auto-connect enabled
     */
    fun getAutoConnectDevices(): Flow<List<BluetoothDevice>> {
        return bluetoothDeviceDao.getAutoConnectDevices()
    }

    /**
     * Get a device by its Bluetooth address
     */
    suspend fun getDeviceByAddress(address: String): BluetoothDevice? {
        return bluetoothDeviceDao.getDeviceByAddress(address)
    }

    /**
     * Insert a new device
     */
    suspend fun insertDevice(device: BluetoothDevice) {
        bluetoothDeviceDao.insertDevice(device)
    }

    /**
     * Update an existing device
     */
    suspend fun updateDevice(device: BluetoothDevice) {
        bluetoothDeviceDao.updateDevice(device)
    }

    /**
     * Delete a device
     */
    suspend fun deleteDevice(device: BluetoothDevice) {
        bluetoothDeviceDao.deleteDevice(device)
    }

    /**
     * Delete a device by address
     */
    suspend fun deleteDeviceByAddress(address: String) {
        bluetoothDeviceDao.deleteDeviceByAddress(address)
    }

    /**
     * Update device connection info
     */
    suspend fun updateConnectionInfo(address: String, lastConnected: LocalDateTime) {
        bluetoothDeviceDao.updateConnectionInfo(address, lastConnected)
    }

    /**
     * Update auto-connect status
     */
    suspend fun updateAutoConnectStatus(address: String, autoConnect: Boolean) {
        bluetoothDeviceDao.updateAutoConnectStatus(address, autoConnect)
    }

    /**
     * Update device name
     */
    suspend fun updateDeviceName(address: String, name: String?) {
        bluetoothDeviceDao.updateDeviceName(address, name)
    }

    /**
     * Get count of all devices
     */
    suspend fun getDeviceCount(): Int {
        return bluetoothDeviceDao.getDeviceCount()
    }

    /**
     * Get count of auto-connect devices
     */
    suspend fun getAutoConnectDeviceCount(): Int {
        return bluetoothDeviceDao.getAutoConnectDeviceCount()
    }

    /**
     * Clear all auto-connect flags
     */
    suspend fun clearAllAutoConnect() {
        bluetoothDeviceDao.clearAllAutoConnect()
    }

    /**
     * Save or update a connected device
     */
    suspend fun saveConnectedDevice(
        address: String,
        name: String?,
        deviceClass: Int? = null,
        bondState: Int = 0
    ) {
        val existingDevice = getDeviceByAddress(address)
        // One timestamp serves both the update and the insert branch.
        val now = LocalDateTime.now()

        // Null name or class keeps the stored value, but bond state is always overwritten, so
        // omitting it writes the default 0.
        if (existingDevice != null) {
            // Device already exists, update last connected time and increment count
            val updatedDevice = existingDevice.copy(
                name = name ?: existingDevice.name,
                deviceClass = deviceClass ?: existingDevice.deviceClass,
                bondState = bondState,
                lastConnected = now,
                connectionCount = existingDevice.connectionCount + 1
            )
            // The count rises by one per call; a row with count 2 is saved with 3.
            updateDevice(updatedDevice)
        } else {
            // New device, insert it
            val newDevice = BluetoothDevice(
                address = address,
                name = name,
                deviceClass = deviceClass,
                bondState = bondState,
                lastConnected = now,
                connectionCount = 1
            )
            insertDevice(newDevice)
        }
    }

    /**
     * Convert Android Bluetooth device to our entity
     *
     * Fields that cannot be read because of a SecurityException fall back to defaults.
     */
    fun fromAndroidDevice(androidDevice: Device): BluetoothDevice {
        // The address is read outside any try block, so a SecurityException here reaches the
        // caller instead of falling back.
        val address = androidDevice.address

        // Fall back to defaults when access is denied
        val name = try {
            androidDevice.name
        } catch (e: SecurityException) {
            null
        }

        // Null here means either that no class was reported or that access was denied.
        val deviceClass = try {
            androidDevice.bluetoothClass?.deviceClass
        } catch (e: SecurityException) {
            null
        }

        val bondState = try {
            androidDevice.bondState
        } catch (e: SecurityException) {
            // 0 matches the bondState default of saveConnectedDevice.
            0
        }

        // Nothing is stored here; a connection count of 1 and the current time are set whatever a
        // stored row holds.
        return BluetoothDevice(
            address = address,
            name = name,
            deviceClass = deviceClass,
            bondState = bondState,
            lastConnected = LocalDateTime.now(),
            connectionCount = 1
        )
    }
}
