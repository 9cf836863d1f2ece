package ru.drametra.app.service.ble

import java.util.UUID

/**
 * Equality and hashCode compare value by array reference, not by byte content.
 */
data class GattCharacteristicValue(
    val characteristicUuid: UUID,
    val value: ByteArray,
)
