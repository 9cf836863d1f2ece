/*
 * Decodes RaceChronoDIY GATT notifications from a main characteristic and a GPS-time
 * characteristic into v2 measurements through RaceChronoMeasurementAdapter. When legacyPreview is
 * on, it also produces legacy GPS updates. Every accepted notification is wrapped in a
 * SourcePacket for the adapter. Main and time packets also feed the time assembler, which pairs
 * main packets with device time or falls back to phone time. Its outputs go through the legacy
 * parser in convert. accept, expire and reset are synchronized because all three touch the
 * assembler and adapter state.
 */
package ru.drametra.app.service.ble

import java.util.UUID

import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.service.MonotonicTimeProvider
import ru.drametra.app.service.racechrono.RaceChronoDiyParser
import ru.drametra.app.service.racechrono.RaceChronoDiyTimeAssembler
import ru.drametra.app.telemetry.RaceChronoMeasurementAdapter
import ru.drametra.app.telemetry.SourcePacket

import telemetry.v2.Measurement

/** RaceChronoDIY BLE profile producing v2 measurements and, in legacy preview mode, legacy updates. */
class RaceChronoBleDecoder(
    private val clock: MonotonicTimeProvider,
    private val mainUuid: java.util.UUID,
    private val legacyPreview: Boolean = true
) : BleProtocolDecoder {
    /**
     * Nullable and var so reset can replace it with a fresh instance. It is null whenever
     * legacyPreview is false, which makes every legacy path below yield an empty list.
     */
    private var assembler: RaceChronoDiyTimeAssembler? =
        if (legacyPreview) RaceChronoDiyTimeAssembler() else null
    private val legacy = if (legacyPreview) RaceChronoDiyParser() else null
    private val measurement = RaceChronoMeasurementAdapter()

    @Synchronized
    override fun accept(value: GattCharacteristicValue): BleDecodedOutput {
        val packet = SourcePacket(
            bytes = value.value,
            received = value.receivedAt,
            elapsedNs = value.receivedElapsedNs,
            navigationEpoch = value.navigationSelection.epoch
        )
        val main = value.characteristicUuid == mainUuid
        val legacyInput = when {
            main -> {
                // Main RaceChronoDIY packets are exactly 20 bytes
                if (value.value.size != 20) {
                    // A main packet of any other size produces neither measurements nor legacy
                    // updates.
                    return BleDecodedOutput()
                }
                // The assembler works in milliseconds, so receivedElapsedNs 1_500_000_000 becomes
                // 1500. A copy is passed so the assembler holds its own bytes.
                assembler?.onMain(value.value.copyOf(), value.receivedElapsedNs / 1_000_000)
            }
            value.characteristicUuid ==
                BleGattTransport.RACECHRONO_DIY_GPS_TIME_CHARACTERISTIC_UUID -> {
                assembler?.onTime(value.value, value.receivedElapsedNs / 1_000_000)
            }
            else -> return BleDecodedOutput()
        } ?: emptyList()
        val measurements =
            if (main) measurement.main(packet, value.navigationSelection.selected)
            else measurement.time(packet)
        return BleDecodedOutput(
            measurements = measurements,
            legacy = convert(legacyInput)
        )
    }

    @Synchronized
    override fun expire(elapsedNs: Long): BleDecodedOutput {
        // Releases whatever the assembler and adapter still hold at this elapsed time, converting
        // pending main packets the same way accept does.
        val pending = assembler?.expire(elapsedNs / 1_000_000) ?: emptyList()
        return BleDecodedOutput(
            measurements = measurement.expire(elapsedNs),
            legacy = convert(pending)
        )
    }

    private fun convert(outputs: List<RaceChronoDiyTimeAssembler.Output>): List<LegacyBleUpdate> =
        outputs.mapNotNull { output ->
            val point: GpsPoint? = legacy?.run {
                // Each converted point is stamped with the wall-clock time at conversion, not with
                // the notification's receivedAt.
                val received = clock.nowUtc()
                when (output) {
                    is RaceChronoDiyTimeAssembler.Output.DeviceTime ->
                        parseWithDeviceTime(output.mainPacket, output.timestamp, received)
                    is RaceChronoDiyTimeAssembler.Output.PhoneTimeFallback -> parse(output.mainPacket, received)
                }
            }
            point?.let { LegacyBleUpdate(it, it.accuracy, true) }
        }

    @Synchronized
    override fun reset() {
        // Only the assembler and the adapter are reset; the legacy parser instance is kept.
        assembler = if (legacyPreview) RaceChronoDiyTimeAssembler() else null
        measurement.reset()
    }
}
