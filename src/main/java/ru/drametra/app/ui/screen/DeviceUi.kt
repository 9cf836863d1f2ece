/*
 * Row model that pairs a device's address and nullable name with the device itself.
 */
package ru.drametra.app.ui.screen

import android.bluetooth.BluetoothDevice

internal data class DeviceUi(
    val address: String,
    val name: String?,
    val device: BluetoothDevice,
)
