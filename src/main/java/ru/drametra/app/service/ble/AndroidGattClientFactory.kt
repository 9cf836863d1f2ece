package ru.drametra.app.service.ble

import android.bluetooth.BluetoothAdapter
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Hilt-injected implementation of [GattClientFactory]. Resolves the
 * remote [BluetoothDevice] from `BluetoothAdapter.getDefaultAdapter()`
 * at the time the client is built and hands it to [AndroidGattClient].
 */
class AndroidGattClientFactory @Inject constructor(
    @ApplicationContext private val context: Context,
) : GattClientFactory {

    /**
     * Every call builds a new, unconnected client; the caller owns it and must close it.
     */
    override fun create(address: String): GattClient {
        // Kotlin's bang-bang throws NPE on null; we want a message we
        // can log instead.
        val adapter = BluetoothAdapter.getDefaultAdapter()
            ?: throw IllegalStateException("Bluetooth is not supported on this device")
        // getRemoteDevice rejects a malformed address with IllegalArgumentException.
        val remote = adapter.getRemoteDevice(address)!!
        return AndroidGattClient(context = context, device = remote)
    }
}
