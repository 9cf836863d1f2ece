/*
 * Builds a GattClient bound to one remote device address string.
 */
package ru.drametra.app.service.ble

interface GattClientFactory {
    fun create(address: String): GattClient
}
