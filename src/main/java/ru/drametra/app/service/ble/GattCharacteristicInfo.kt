/*
 * Describes one discovered characteristic: its UUID and whether it supports notify and read.
 */
package ru.drametra.app.service.ble

import java.util.UUID

data class GattCharacteristicInfo(
    val uuid: UUID,
    val supportsNotify: Boolean,
    val supportsRead: Boolean = false,
)
