/*
 * Chooses a decoder and the GATT operations to run from a device name, an optional requested
 * profile and the discovered services. Native factories are tried first, in list order. For names
 * that are not RaceBox names, the RaceChrono DIY service is tried next, then the NUS serial
 * service; RaceBox names go to the RaceBox selection. A request that nothing can satisfy throws
 * INCOMPATIBLE_BLE_PROFILE, while a miss with no request returns null. The clock and legacyPreview
 * are passed only to the two built-in decoders made here.
 */
package ru.drametra.app.service.ble

import ru.drametra.app.service.MonotonicTimeProvider

class BleDecoderSelector(
    private val clock: MonotonicTimeProvider,
    private val nativeFactories: List<BleDecoderFactory> = emptyList(),
    private val legacyPreview: Boolean = true,
) {
    fun select(
        name: String?,
        requested: BleProfile?,
        services: List<GattServiceInfo>,
    ): BleDecoderSelection? {
        // A factory is eligible only when nothing was requested or the request equals its profile.
        // The first eligible one whose matches returns true wins, so list order sets priority.
        val native = nativeFactories.firstOrNull { factory ->
            (requested == null || requested == factory.profile) && factory.matches(name, services)
        }
        // A matching factory that cannot build a selection is an incompatible profile.
        if (native != null) {
            return native.create(services) ?: throw IllegalArgumentException("INCOMPATIBLE_BLE_PROFILE")
        }

        // A NATIVE request or a RaceBox name skips these fallbacks and goes to the RaceBox branch
        // below.
        if (requested != BleProfile.NATIVE && !RaceBoxBleDecoder.isRaceBoxName(name)) {
            if (requested == null || requested == BleProfile.RACECHRONO_DIY) {
                val diy = services.firstOrNull { it.uuid == BleGattTransport.RACECHRONO_DIY_SERVICE_UUID }
                if (diy != null) {
                    // Prefer the known GPS characteristic when it notifies; otherwise take the
                    // first notifying one. If none notifies, the DIY path is dropped.
                    val gps = diy.characteristics.firstOrNull {
                        it.uuid == BleGattTransport.RACECHRONO_DIY_GPS_CHARACTERISTIC_UUID && it.supportsNotify
                    } ?: diy.characteristics.firstOrNull { it.supportsNotify }
                    if (gps != null) {
                        val operations = mutableListOf(
                            GattOperation(diy.uuid, gps.uuid, GattOperationKind.NOTIFY),
                        )
                        // The GPS time characteristic is optional. It is read and/or subscribed
                        // according to its properties, each time with false as the last
                        // GattOperation argument.
                        val satellites = diy.characteristics.firstOrNull {
                            it.uuid == BleGattTransport.RACECHRONO_DIY_GPS_TIME_CHARACTERISTIC_UUID
                        }
                        if (satellites != null) {
                            if (satellites.supportsRead) {
                                operations += GattOperation(diy.uuid, satellites.uuid, GattOperationKind.READ, false)
                            }
                            if (satellites.supportsNotify) {
                                operations += GattOperation(diy.uuid, satellites.uuid, GattOperationKind.NOTIFY, false)
                            }
                        }
                        return BleDecoderSelection(
                            BleProfile.RACECHRONO_DIY,
                            operations,
                            RaceChronoBleDecoder(clock, gps.uuid, legacyPreview),
                        )
                    }
                }
            }

            // Reached when DIY was not requested, is absent or has nothing that notifies.
            if (requested == null || requested == BleProfile.NMEA_SERIAL) {
                val nus = services.firstOrNull { it.uuid == BleGattTransport.NUS_SERVICE_UUID }
                if (nus != null) {
                    val tx = nus.characteristics.firstOrNull {
                        it.uuid == BleGattTransport.NUS_TX_CHARACTERISTIC_UUID && it.supportsNotify
                    } ?: nus.characteristics.firstOrNull { it.supportsNotify }
                    if (tx != null) {
                        return BleDecoderSelection(
                            BleProfile.NMEA_SERIAL,
                            listOf(GattOperation(nus.uuid, tx.uuid, GattOperationKind.NOTIFY)),
                            NmeaBleDecoder(clock, tx.uuid, legacyPreview),
                        )
                    }
                }
            }
            // Example: a request for RACECHRONO_DIY on a device with only NUS throws here, because
            // the NUS block is skipped. With no request, the same device gets an NMEA_SERIAL
            // selection.
            if (requested != null) throw IllegalArgumentException("INCOMPATIBLE_BLE_PROFILE")
            return null
        }

        // A RaceBox name combined with a DIY or NMEA request is rejected.
        if (requested != null && requested != BleProfile.NATIVE) {
            throw IllegalArgumentException("INCOMPATIBLE_BLE_PROFILE")
        }
        return RaceBoxBleDecoder.selection(name, services)
    }
}
