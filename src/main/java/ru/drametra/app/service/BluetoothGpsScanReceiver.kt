/*
 * Handles classic Bluetooth discovery broadcasts for BluetoothGpsService and writes directly into
 * the service's shared state. FOUND records new devices in discoveredDevicesByAddress, keyed by
 * address, and republishes the available list. STARTED sets isDiscovering. FINISHED clears that
 * flag, publishes the final count, cancels the watchdog, stops the BLE scan and unregisters this
 * receiver.
 */
package ru.drametra.app.service

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import ru.drametra.app.service.bluetooth.DiscoveryState

/**
 * Ресивер discovery: DISCOVERY_STARTED / DISCOVERY_FINISHED, FOUND.
 * При FOUND добавляет новое устройство в список найденных и перепубликует список.
 */
internal class BluetoothGpsScanReceiver(
    private val service: BluetoothGpsService,
) : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        when (intent.action) {
            BluetoothDevice.ACTION_FOUND -> {
                // From API 33 the typed getParcelableExtra overload is used; older versions use
                // the deprecated untyped call.
                val device =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    }
                if (device != null && device.address != null) {
                    // Repeated FOUND broadcasts for an address already stored are ignored, so the
                    // list is republished only on the first sighting and the stored device object
                    // is never replaced.
                    if (!service.discoveredDevicesByAddress.containsKey(device.address)) {
                        service.discoveredDevicesByAddress[device.address] = device
                        service.republishAvailableDevices()

                        Log.d(
                            "DEBUG_BLUETOOTH",
                            "BluetoothGpsService - Найдено устройство: ${device.name} (${device.address}). Всего: ${service._availableDevices.value.size}",
                        )
                    }
                }
            }
            BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {
                Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - DISCOVERY_STARTED")
                service.isDiscovering = true
            }
            BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                // The count is read from the published list, not from the address map; three
                // published entries give Finished(3).
                val count = service._availableDevices.value.size
                Log.d("DEBUG_BLUETOOTH", "BluetoothGpsService - DISCOVERY_FINISHED, доступно: $count")
                service.isDiscovering = false
                service._discoveryState.value = DiscoveryState.Finished(count)
                service.cancelWatchdog()
                service.stopBleScan()
                // After this the receiver gets no more broadcasts until it is registered again.
                service.safelyUnregisterDiscoveryReceiver()
            }
        }
    }
}
