/*
 * Scan filter accepting RaceBox names or any advertised service from the scannable set.
 */
package ru.drametra.app.service.ble

import java.util.UUID

object BleDiscovery {
    fun accepts(name: String?, advertisedServices: List<UUID>): Boolean =
        RaceBoxBleDecoder.isRaceBoxName(name) ||
            advertisedServices.any { it in BleGattTransport.SCANNABLE_SERVICE_UUIDS }

}
