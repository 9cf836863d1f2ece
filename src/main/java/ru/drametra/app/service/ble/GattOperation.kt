/*
 * One GATT read or notify step on a service characteristic.
 */
package ru.drametra.app.service.ble

import java.util.UUID

data class GattOperation(
    val serviceUuid: UUID,
    val characteristicUuid: UUID,
    val kind: GattOperationKind,
    val required: Boolean = true,
)
