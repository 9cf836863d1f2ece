/*
 * Decoder contract: accept parses values, expire works from elapsed time, and validateRead
 * defaults to doing nothing.
 */
package ru.drametra.app.service.ble

interface BleProtocolDecoder {
    fun accept(value: GattCharacteristicValue): BleDecodedOutput
    fun expire(elapsedNs: Long): BleDecodedOutput
    fun validateRead(value: GattCharacteristicValue) = Unit
    fun reset()
}
