/*
 * Pairs a device address, used as its key, with a name that may be null.
 */
package ru.drametra.app.service.bluetooth

data class DeviceEntry(
    val address: String,
    val name: String?
)
