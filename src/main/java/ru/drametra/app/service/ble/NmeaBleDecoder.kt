/*
 * Turns NMEA text arriving on one characteristic into telemetry measurements and, optionally,
 * legacy preview updates. Each chunk goes whole to the legacy parser. For measurements, characters
 * are reassembled into sentences across chunks in a shared buffer, and each newline sends the
 * finished sentence to the measurement adapter. The accept, expire and reset methods are
 * synchronized, so they never interleave on the buffer or adapter state.
 */
package ru.drametra.app.service.ble

import java.util.UUID

import ru.drametra.app.service.MonotonicTimeProvider
import ru.drametra.app.service.nmea.NmeaParser
import ru.drametra.app.telemetry.NmeaMeasurementAdapter
import ru.drametra.app.telemetry.SourcePacket

class NmeaBleDecoder(
    clock: MonotonicTimeProvider,
    private val characteristic: UUID = BleGattTransport.NUS_TX_CHARACTERISTIC_UUID,
    legacyPreview: Boolean = true,
) : BleProtocolDecoder {
    /**
     * Null when preview is disabled, which leaves the preview list empty.
     */
    private val legacy = if (legacyPreview) NmeaParser(clock) else null
    private val measurement = NmeaMeasurementAdapter()
    private val buffer = StringBuilder()

    @Synchronized
    override fun accept(value: GattCharacteristicValue): BleDecodedOutput {
        if (value.characteristicUuid != characteristic) return BleDecodedOutput()
        val text = String(value.value, Charsets.US_ASCII)
        // The legacy parser sees the raw chunk rather than assembled sentences, giving at most one
        // preview update per chunk.
        val preview = legacy?.parseGpsData(text)?.let { listOf(LegacyBleUpdate(it.gpsPoint, it.accuracy, it.isConnected)) }
            ?: emptyList()
        val telemetry = buildList {
            text.forEach { character ->
                if (character == '\n') {
                    // Stripping a trailing carriage return makes CRLF and LF endings give the same
                    // sentence; a newline with an empty buffer still sends an empty packet.
                    val sentence = buffer.toString().trimEnd('\r')
                    buffer.clear()
                    addAll(
                        measurement.accept(
                            SourcePacket(
                                sentence.toByteArray(Charsets.US_ASCII),
                                value.receivedAt,
                                value.receivedElapsedNs,
                                value.navigationSelection.epoch,
                            ),
                            value.navigationSelection.selected,
                        ),
                    )
                } else {
                    // A dollar sign discards any unterminated fragment and then starts the new
                    // sentence.
                    if (character == '$') buffer.clear()
                    // Drop an over-long partial sentence instead of growing without bound
                    if (buffer.length >= 1024) buffer.clear() else buffer.append(character)
                }
            }
        }
        return BleDecodedOutput(telemetry, preview)
    }
    @Synchronized
    override fun expire(elapsedNs: Long): BleDecodedOutput =
        BleDecodedOutput(measurement.expire(elapsedNs))
    @Synchronized
    override fun reset() { legacy?.clear(); measurement.reset(); buffer.clear() }
}
