/*
 * Native profile plugin: a null from create means the device is incompatible.
 */
package ru.drametra.app.service.ble

interface BleDecoderFactory {
    val profile: BleProfile

    fun matches(name: String?, services: List<GattServiceInfo>): Boolean

    fun create(services: List<GattServiceInfo>): BleDecoderSelection?
}
