package ru.drametra.app.service

import ru.drametra.app.service.ble.BleGattTransport
import ru.drametra.app.service.ble.BleProfile

/** Собираем значения характеристик BLE и передаём сервису: RaceChrono DIY или NMEA. */
internal suspend fun connectBleCharacteristicValues(
    transport: BleGattTransport,
    service: BluetoothGpsService,
) {
    transport.characteristicValues.collect { value ->
        // A native receiver's values also go to its decoder; a RaceBox sends no NMEA text.
        val selection = service.bleSelection
        if (selection != null) service.decodeBle(selection, value)
        if (selection?.profile == BleProfile.NATIVE) return@collect
        if (transport.selectedProtocol.value == BleGattTransport.SelectedProtocol.RACECHRONO_DIY) {
            service.handleRaceChronoDiyCharacteristicValue(value.characteristicUuid, value.value)
        } else {
            val textVal = String(value.value, Charsets.UTF_8)
            service.logVerbose(
                "DEBUG_BLUETOOTH",
                "BluetoothGpsService - BLE данные (${value.value.size} bytes): ${textVal.take(200)}"
            )
            // CR and LF are escaped so that each raw chunk stays on one log line.
            service.logVerbose(
                "DEBUG_RAW_NMEA",
                "RAW NMEA (BLE): " +
                    textVal.replace("\r", "\\r").replace("\n", "\\n")
            )
            service.parseGpsData(textVal)
        }
    }
}
