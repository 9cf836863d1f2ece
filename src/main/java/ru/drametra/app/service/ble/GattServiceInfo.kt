/*
 * Describes one discovered GATT service and the characteristics it exposes.
 */
package ru.drametra.app.service.ble

import java.util.UUID

data class GattServiceInfo(
    val uuid: UUID,
    val characteristics: List<GattCharacteristicInfo>,
)
