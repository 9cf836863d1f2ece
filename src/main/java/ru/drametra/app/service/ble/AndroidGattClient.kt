/*
 * Wraps a single Android BluetoothGatt connection behind GattClient. Commands go out through
 * connect, discoverServices, enableNotifications and readCharacteristic. Every platform callback,
 * and several failures detected at call time, come back as GattEvents on one hot flow. The gatt
 * field is null until connect runs and again after close, and methods that need it then return
 * false, an empty list or a failure event. A SecurityException from missing Bluetooth permissions
 * is caught and logged in most calls rather than thrown.
 */
package ru.drametra.app.service.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Build
import android.util.Log
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Production [GattClient] backed by a real [BluetoothGatt] obtained via
 * [BluetoothDevice.connectGatt]. Translates Android-API callback flavors
 * (the deprecated 2-arg `onCharacteristicChanged` on API < 33 vs. the
 * 3-arg variant on API 33+) into typed [GattEvent]s through a single
 * hot SharedFlow.
 *
 * Lifecycle:
 * 1. Construct with a fresh [BluetoothDevice].
 * 2. [connect] -> [GattEvent.ConnectionStateChanged] (connected=true).
 * 3. [discoverServices] -> [GattEvent.ServicesDiscovered].
 * 4. [enableNotifications] / [readCharacteristic] for per-UUID work;
 *    results come back through [events] as matching [GattEvent]s.
 * 5. [close] tears down the underlying [BluetoothGatt] and frees the
 *    Android resource.
 */
class AndroidGattClient(
    private val context: Context,
    private val device: BluetoothDevice,
) : GattClient {

    companion object {
        private const val TAG = "AndroidGattClient"
    }

    /**
     * Set only by connect and cleared only by close; null means there is no connection object yet,
     * or it has been released.
     */
    private var gatt: BluetoothGatt? = null
    /**
     * With no replay, a collector sees only events emitted after it subscribes, and events emitted
     * while nobody collects are discarded. The 32 extra slots let tryEmit succeed from Bluetooth
     * callback threads without suspending; once they are full, tryEmit returns false and that
     * event is lost.
     */
    private val _events = MutableSharedFlow<GattEvent>(
        replay = 0,
        extraBufferCapacity = 32,
    )
    override val events: SharedFlow<GattEvent> = _events.asSharedFlow()
    /**
     * Makes the release in close run at most once, even when close is called repeatedly or from
     * several threads.
     */
    private val closed = AtomicBoolean(false)

    private val callback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(
            g: BluetoothGatt,
            status: Int,
            newState: Int,
        ) {
            // Any newState other than the three listed, including STATE_DISCONNECTED, maps to
            // DISCONNECTED.
            val state = when (newState) {
                BluetoothProfile.STATE_CONNECTED -> GattConnectionState.CONNECTED
                BluetoothProfile.STATE_CONNECTING -> GattConnectionState.CONNECTING
                BluetoothProfile.STATE_DISCONNECTING -> GattConnectionState.DISCONNECTING
                else -> GattConnectionState.DISCONNECTED
            }
            // HIGH priority shortens the BLE connection interval so
            // notifications arrive more often per connection event.
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                try {
                    g.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
                } catch (e: SecurityException) {
                    Log.e(TAG, "requestConnectionPriority failed: ${e.message}")
                }
            }
            // An event is emitted for every transition, including failed ones. In that case
            // success is false and the state still reflects newState.
            _events.tryEmit(
                GattEvent.ConnectionStateChanged(
                    success = status == BluetoothGatt.GATT_SUCCESS,
                    state = state,
                )
            )
        }

        override fun onServicesDiscovered(g: BluetoothGatt, status: Int) {
            _events.tryEmit(
                GattEvent.ServicesDiscovered(status == BluetoothGatt.GATT_SUCCESS)
            )
        }

        // Pre-API-33 callback. The value is read from the characteristic
        // itself.
        @Suppress("DEPRECATION")
        override fun onCharacteristicChanged(
            g: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
        ) {
            // A null value on the characteristic is reported as an empty array, so collectors
            // never receive a null payload.
            if (!_events.tryEmit(
                    GattEvent.CharacteristicChanged(
                        characteristicUuid = characteristic.uuid,
                        value = characteristic.value ?: ByteArray(0),
                    )
                )
            ) {
                Log.w(TAG, "GATT event buffer overflow — notification dropped")
            }
        }

        // API 33+ callback. Value arrives as a parameter.
        override fun onCharacteristicChanged(
            g: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            value: ByteArray,
        ) {
            if (!_events.tryEmit(
                    GattEvent.CharacteristicChanged(
                        characteristicUuid = characteristic.uuid,
                        value = value,
                    )
                )
            ) {
                Log.w(TAG, "GATT event buffer overflow — notification dropped")
            }
        }

        @Suppress("DEPRECATION")
        override fun onCharacteristicRead(
            g: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            status: Int,
        ) {
            // API < 33 fallback.
            _events.tryEmit(
                GattEvent.CharacteristicRead(
                    characteristicUuid = characteristic.uuid,
                    value = characteristic.value ?: ByteArray(0),
                    success = status == BluetoothGatt.GATT_SUCCESS,
                )
            )
        }

        // This is the API 33+ read path, where the value arrives as a parameter. The deprecated
        // override above instead reads characteristic.value, substituting an empty array for null.
        override fun onCharacteristicRead(
            g: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            value: ByteArray,
            status: Int,
        ) {
            _events.tryEmit(
                GattEvent.CharacteristicRead(
                    characteristicUuid = characteristic.uuid,
                    value = value,
                    success = status == BluetoothGatt.GATT_SUCCESS,
                )
            )
        }

        // The event carries the UUID of the descriptor's owning characteristic, not the
        // descriptor's own UUID. The only descriptor this class writes is the CCCD in
        // enableNotifications.
        override fun onDescriptorWrite(
            g: BluetoothGatt,
            descriptor: BluetoothGattDescriptor,
            status: Int,
        ) {
            _events.tryEmit(
                GattEvent.DescriptorWriteCompleted(
                    characteristicUuid = descriptor.characteristic.uuid,
                    success = status == BluetoothGatt.GATT_SUCCESS,
                )
            )
        }
    }

    override fun connect() {
        try {
            // autoConnect = false makes a direct connection attempt, and TRANSPORT_LE forces the
            // LE transport on dual-mode devices. The outcome arrives later through
            // onConnectionStateChange.
            gatt = device.connectGatt(
                context,
                /* autoConnect */ false,
                callback,
                BluetoothDevice.TRANSPORT_LE,
            )
        } catch (e: SecurityException) {
            // A failed DISCONNECTED event lets collectors handle a permission error the same way
            // as any other failed connection.
            Log.e(TAG, "connectGatt failed, missing BLUETOOTH_CONNECT permission: ${e.message}")
            _events.tryEmit(
                GattEvent.ConnectionStateChanged(
                    success = false,
                    state = GattConnectionState.DISCONNECTED,
                )
            )
        }
    }

    override fun discoverServices() {
        try {
            // A null gatt, meaning connect was never called, threw, or close has run, is treated
            // the same as the platform refusing to start discovery.
            val ok = gatt?.discoverServices() ?: false
            if (!ok) {
                Log.e(TAG, "discoverServices() returned false")
                // Results normally arrive through onServicesDiscovered. This branch makes sure a
                // refused start still gives collectors a ServicesDiscovered(false).
                _events.tryEmit(GattEvent.ServicesDiscovered(false))
            }
        } catch (e: SecurityException) {
            Log.e(TAG, "discoverServices failed: ${e.message}")
            _events.tryEmit(GattEvent.ServicesDiscovered(false))
        }
    }

    /**
     * Builds a new snapshot on every read from the services the platform has cached; the list is
     * empty before discovery completes or when gatt is null. The properties field is a bit mask: a
     * value of 0x12 contains NOTIFY (0x10) and READ (0x02), so both flags come out true.
     */
    override val services: List<GattServiceInfo>
        get() = gatt?.services?.map { service ->
            GattServiceInfo(
                uuid = service.uuid,
                characteristics = service.characteristics.map { char ->
                    GattCharacteristicInfo(
                        uuid = char.uuid,
                        supportsNotify = (char.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0,
                        supportsRead = (char.properties and BluetoothGattCharacteristic.PROPERTY_READ) != 0,
                    )
                },
            )
        } ?: emptyList()

    override fun enableNotifications(
        serviceUuid: UUID,
        characteristicUuid: UUID,
    ): Boolean {
        // Enabling takes two steps. setCharacteristicNotification turns on local delivery to the
        // callback, and writing ENABLE_NOTIFICATION_VALUE to the CCCD asks the peripheral to start
        // sending. A true return only means the descriptor write was queued; the outcome arrives
        // later as DescriptorWriteCompleted.
        val g = gatt ?: return false
        val service = g.getService(serviceUuid)
        val char = service?.getCharacteristic(characteristicUuid)
        if (char == null) {
            Log.e(TAG, "Characteristic $characteristicUuid not found on service $serviceUuid")
            return false
        }
        try {
            if (!g.setCharacteristicNotification(char, true)) {
                Log.e(TAG, "setCharacteristicNotification(true) failed for $characteristicUuid")
                return false
            }
            val cccd = char.getDescriptor(BleGattTransport.CCCD_UUID)
            if (cccd == null) {
                Log.e(TAG, "CCCD descriptor not found on $characteristicUuid")
                return false
            }
            // On API 33+, writeDescriptor takes the value and returns a status code, which is
            // compared with GATT_SUCCESS. Older releases need the value set on the descriptor
            // object and return a boolean.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                g.writeDescriptor(
                    cccd,
                    BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE,
                ) == BluetoothGatt.GATT_SUCCESS
            } else {
                @Suppress("DEPRECATION")
                run {
                    cccd.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    g.writeDescriptor(cccd)
                }
            }
        } catch (e: SecurityException) {
            Log.e(TAG, "enableNotifications failed: ${e.message}")
            return false
        }
    }

    override fun readCharacteristic(
        serviceUuid: UUID,
        characteristicUuid: UUID,
    ): Boolean {
        val g = gatt ?: return false
        // Unlike enableNotifications, a missing service or characteristic returns false here
        // without logging. A true result means the read was started, and the value comes back as
        // CharacteristicRead.
        val service = g.getService(serviceUuid) ?: return false
        val char = service.getCharacteristic(characteristicUuid) ?: return false
        return try {
            g.readCharacteristic(char)
        } catch (e: SecurityException) {
            Log.e(TAG, "readCharacteristic failed: ${e.message}")
            false
        }
    }

    override fun close() {
        // Only the first caller wins compareAndSet and releases the handle; any later call does
        // nothing. An exception from gatt.close is logged, so gatt is still set to null
        // afterwards.
        if (closed.compareAndSet(false, true)) {
            try {
                gatt?.close()
            } catch (e: Exception) {
                Log.e(TAG, "gatt.close() failed: ${e.message}")
            }
            gatt = null
        }
    }
}
