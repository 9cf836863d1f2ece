/*
 * Bundles the chosen profile, its GATT operations and the decoder.
 */
package ru.drametra.app.service.ble

data class BleDecoderSelection(
    val profile: BleProfile,
    val operations: List<GattOperation>,
    val decoder: BleProtocolDecoder,
)
