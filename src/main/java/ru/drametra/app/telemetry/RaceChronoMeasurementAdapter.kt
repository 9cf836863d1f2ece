/*
 * Turns RaceChrono DIY main packets into Measurements once RaceChronoDiyTimeAssembler has paired
 * them with a time packet or given up on one. main() stores a private copy of each 20-byte packet
 * in pending, keyed by its array instance; convert() looks up the assembler's outputs there,
 * decodes them and removes them. All public methods are synchronized because they share the
 * assembler, pending, latestTime and timing.
 */
package ru.drametra.app.telemetry

import java.nio.ByteBuffer
import java.time.ZoneOffset
import java.util.IdentityHashMap

import ru.drametra.app.service.racechrono.RaceChronoDiyTimeAssembler
import ru.drametra.app.telemetry.MeasurementContract.instant
import ru.drametra.app.telemetry.MeasurementContract.invalid
import ru.drametra.app.telemetry.MeasurementContract.quantity

import telemetry.v2.Diagnostics
import telemetry.v2.Gnss
import telemetry.v2.Measurement
import telemetry.v2.Quality
import telemetry.v2.Quantity
import telemetry.v2.RawField
import telemetry.v2.Source
import telemetry.v2.SpeedKind
import telemetry.v2.TimeSource

/** RaceChrono DIY のメインパケット (20 バイト) と時刻パケットを対応づけて Measurement に変換する。 */
class RaceChronoMeasurementAdapter {
    private val timing = SourceTiming(Source.SOURCE_RACECHRONO)
    /**
     * Keys are the same array instances handed to the assembler, so each output finds its own
     * packet; convert() removes entries once they have been emitted.
     */
    private val pending = IdentityHashMap<ByteArray, Pair<SourcePacket, Boolean>>()
    private var assembler = RaceChronoDiyTimeAssembler()
    private var latestTime: SourcePacket? = null

    @Synchronized
    fun reset() { assembler = RaceChronoDiyTimeAssembler(); pending.clear(); latestTime = null; timing.reset() }

    @Synchronized
    fun main(packet: SourcePacket, selected: Boolean): List<Measurement> {
        if (packet.bytes.size != 20) return emptyList()
        // The copy keeps later changes to the caller's array from altering the stored packet or
        // its key.
        val owned = packet.copy(bytes = packet.bytes.copyOf())
        pending[owned.bytes] = owned to selected
        return convert(assembler.onMain(owned.bytes, owned.elapsedNs / 1_000_000))
    }

    @Synchronized
    fun time(packet: SourcePacket): List<Measurement> {
        // Expiry runs first, so main packets that are already overdue come out ahead of any that
        // this time packet completes.
        val expired = convert(assembler.expire(packet.elapsedNs / 1_000_000))
        // Only three-byte time packets are kept for diagnostics.
        if (packet.bytes.size == 3) latestTime = packet.copy(bytes = packet.bytes.copyOf())
        return expired + convert(assembler.onTime(packet.bytes, packet.elapsedNs / 1_000_000))
    }

    @Synchronized
    fun expire(elapsedNs: Long): List<Measurement> = convert(assembler.expire(elapsedNs / 1_000_000))

    private fun convert(outputs: List<RaceChronoDiyTimeAssembler.Output>): List<Measurement> =
        outputs.mapNotNull { output ->
            val (packet, selected) = pending.remove(output.mainPacket) ?: return@mapNotNull null
            val buffer = ByteBuffer.wrap(packet.bytes)
            val latitudeRaw = buffer.getInt(4)
            val longitudeRaw = buffer.getInt(8)
            // The top two bits of byte 3 hold the fix value and the low six bits hold the
            // satellite count.
            val fixRaw = (packet.bytes[3].toInt() and 0xFF) ushr 6
            // Int.MAX_VALUE in either coordinate marks the position as missing.
            val valid = fixRaw > 0 && latitudeRaw != Int.MAX_VALUE && longitudeRaw != Int.MAX_VALUE &&
                latitudeRaw / 1e7 in -90.0..90.0 && longitudeRaw / 1e7 in -180.0..180.0
            val hasTime = output is RaceChronoDiyTimeAssembler.Output.DeviceTime
            val meta = timing.meta(
                measured = if (hasTime) output.timestamp.toInstant(ZoneOffset.UTC) else packet.received,
                received = packet.received, elapsed = packet.elapsedNs,
                clock = if (hasTime) TimeSource.TIME_SOURCE_DEVICE_UTC else TimeSource.TIME_SOURCE_PHONE_MONOTONIC,
                selected = selected, valid = valid,
                // 電話時刻へのフォールバック時は UTC 未確認として記録する
                fallback = if (output is RaceChronoDiyTimeAssembler.Output.PhoneTimeFallback) "UNCONFIRMED_UTC" else null,
                navigationEpoch = packet.navigationEpoch)
            // Speed uses 0.1 units when bit 0x8000 is set and 0.01 units otherwise, then is
            // divided by 3.6. Raw 0x83E8 gives 100.0 / 3.6, about 27.78 m/s; 65535 is invalid.
            val speedRaw = readU16(buffer, 14)
            // Raw 9000 becomes 90.0 degrees; 65535 or any value of 36000 and above is invalid.
            val headingRaw = readU16(buffer, 16)
            val gnss = Gnss.newBuilder().setMeta(meta).setLatitude(if (valid) quantity(latitudeRaw / 1e7) else invalid())
                .setLongitude(if (valid) quantity(longitudeRaw / 1e7) else invalid())
                .setSpeedMps(if (speedRaw == 65535) invalid() else quantity((if (speedRaw and 0x8000 != 0) (speedRaw and 0x7FFF) / 10.0 else speedRaw / 100.0) / 3.6))
                .setHeadingDeg(if (headingRaw == 65535 || headingRaw >= 36000) invalid() else quantity(headingRaw / 100.0))
                .setSpeedKind(SpeedKind.SPEED_KIND_GROUND)
            // A DOP byte of 255 is invalid; 12 becomes 1.2.
            val quality = Quality.newBuilder().setMeta(meta).setHdop(readDop(packet, 18)).setVdop(readDop(packet, 19))
                .setSatellites(quantity((packet.bytes[3].toInt() and 0x3F).toDouble())).setFixStatus(fixRaw)
            // The sync value is the top three bits of byte 0.
            val diagnostics = Diagnostics.newBuilder().setProtocol("RACECHRONO_DIY").setProtocolRevision(0x01)
                .setDecodeVersion(1).setRacechronoSync((packet.bytes[0].toInt() ushr 5) and 0x07)
                .addPackets(rawPacket(packet, "0003", meta))
                .addIntegers(RawField.newBuilder().setName("altitude_raw").setValue(readU16(buffer, 12).toLong()))
            // The latest time packet is attached only when the top three bits of its first byte
            // match those of the main packet.
            if (hasTime) latestTime?.takeIf { (it.bytes[0].toInt() and 0xE0) == (packet.bytes[0].toInt() and 0xE0) }
                ?.let { diagnostics.addPackets(rawPacket(it, "0004", meta)) }
            Measurement.newBuilder().setSchemaVersion(2).setRecordedAt(instant(packet.received))
                .setGnss(gnss).setQuality(quality).setDiagnostics(diagnostics).setSelectedForNavigation(selected).build()
        }

    /**
     * ByteBuffer reads big-endian by default; masking gives 0..65535.
     */
    private fun readU16(buffer: ByteBuffer, offset: Int): Int = buffer.getShort(offset).toInt() and 0xFFFF
    private fun readDop(packet: SourcePacket, offset: Int): Quantity =
        (packet.bytes[offset].toInt() and 0xFF).takeIf { it != 255 }?.let { quantity(it / 10.0) } ?: invalid()
}
