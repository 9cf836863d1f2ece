/*
 * Abstracts one GATT connection: methods start operations, and their outcomes arrive later as
 * GattEvent values on the shared events flow.
 */
package ru.drametra.app.service.ble

import java.util.UUID
import kotlinx.coroutines.flow.SharedFlow

interface GattClient {
    val events: SharedFlow<GattEvent>
    val services: List<GattServiceInfo>

    fun connect()
    fun discoverServices()
    fun readCharacteristic(serviceUuid: UUID, characteristicUuid: UUID): Boolean
    fun enableNotifications(serviceUuid: UUID, characteristicUuid: UUID): Boolean
    fun close()
}
