/*
 * Turns NMEA RMC and GGA sentences into telemetry Measurements, pairing the two types that report
 * the same UTC time of day. accept checks framing and checksum, then holds each sentence in a
 * pending map keyed by that time until its partner arrives, the map fills, a same-type duplicate
 * replaces it, or expire finds it 250 ms old. Each of these paths calls emit and records the key.
 * A short history of emitted keys drops late GGA sentences. The public methods are synchronized,
 * so they share one lock over pending, emitted and timing.
 */
package ru.drametra.app.telemetry

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import telemetry.v2.Diagnostics
import telemetry.v2.Gnss
import telemetry.v2.Measurement
import telemetry.v2.Quality
import telemetry.v2.Source
import telemetry.v2.SpeedKind
import telemetry.v2.TimeSource

class NmeaMeasurementAdapter {
    private data class Sentence(
        val packet: SourcePacket,
        val fields: List<String>,
        val selected: Boolean
    )

    /**
     * Waiting sentences keyed by time-of-day nanoseconds, kept in insertion order so the first
     * entry is the oldest.
     */
    private val pending = linkedMapOf<String, Sentence>()
    /**
     * Recently emitted epoch keys, capped at 16 by remember.
     */
    private val emitted = linkedSetOf<String>()
    private val timing = SourceTiming(Source.SOURCE_NMEA)

    @Synchronized fun reset() {
        pending.clear(); emitted.clear(); timing.reset()
    }

    @Synchronized fun accept(packet: SourcePacket, selected: Boolean): List<Measurement> {
        val results = mutableListOf<Measurement>()
        results += expire(packet.elapsedNs)
        val text = packet.bytes.toString(Charsets.US_ASCII).trimEnd('\r', '\n')
        val star = text.indexOf('*')
        // Needs a leading '$' and exactly two hex characters after '*'; any text after the
        // checksum fails the length test.
        if (!text.startsWith('$') || star < 1 || star + 3 != text.length) return results
        // NMEA checksum: XOR of all characters between '$' and '*'
        val expected = text.substring(1, star).fold(0) { acc, c -> acc xor c.code }
        if (text.substring(star + 1).toIntOrNull(16) != expected) return results
        val fields = text.substring(1, star).split(',')
        // Only the last three letters are compared, so any two-letter talker prefix maps to the
        // same type.
        val type = fields[0].takeLast(3)
        if (type !in listOf("RMC", "GGA")) return results
        // These minimum field counts let emit index RMC fields up to 9 and GGA fields up to 12.
        val minimum = if (type == "RMC") 10 else 13
        if (fields.size < minimum) return results
        val time = parseTime(fields[1]) ?: return results
        // For example, "123519.50" gives the key "45319500000000".
        val key = time.toNanoOfDay().toString()
        // A GGA that arrives after its epoch was already emitted is dropped, but an RMC in the
        // same position is queued again.
        if (type == "GGA" && key in emitted && key !in pending) return results
        // The byte array is copied, so the pending sentence does not share the caller's array.
        val sentence = Sentence(packet.copy(bytes = packet.bytes.copyOf()), fields, selected)
        val other = pending.remove(key)
        // Same time but different type completes the pair, which is emitted at once without
        // requeueing.
        if (other != null && other.fields[0].takeLast(3) != type) {
            emit(if (type == "RMC") sentence else other, if (type == "GGA") sentence else other)
                ?.let(results::add)
            remember(key)
        } else {
            // A repeated type for the same time emits the earlier sentence alone and queues the
            // new one in its place.
            if (other != null) {
                emit(other.takeIf { it.fields[0].endsWith("RMC") }, other.takeIf { it.fields[0].endsWith("GGA") })?.let(results::add)
                remember(key)
            }
            // With 8 already pending, the oldest is emitted alone before inserting, so the map
            // never exceeds 8.
            if (pending.size == 8) {
                val oldest = pending.entries.first()
                pending.remove(oldest.key)
                emit(oldest.value.takeIf { it.fields[0].endsWith("RMC") }, oldest.value.takeIf { it.fields[0].endsWith("GGA") })?.let(results::add)
                remember(oldest.key)
            }
            pending[key] = sentence
        }
        return results
    }

    @Synchronized fun expire(elapsedNs: Long): List<Measurement> {
        val results = mutableListOf<Measurement>()
        val iterator = pending.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // The age is measured on the packets' elapsed clock, so a sentence from 1_000_000_000
            // ns expires on any call at 1_250_000_000 ns or later.
            if ((elapsedNs - entry.value.packet.elapsedNs) >= 250_000_000L) {
                iterator.remove()
                emit(entry.value.takeIf { it.fields[0].endsWith("RMC") }, entry.value.takeIf { it.fields[0].endsWith("GGA") })?.let(results::add)
                remember(entry.key)
            }
        }
        return results
    }

    private fun remember(key: String) {
        emitted += key
        if (emitted.size > 16) emitted.remove(emitted.first())
    }

    private fun parseTime(value: String): LocalTime? = try {
        // The format is hhmmss with an optional fraction padded to nanoseconds, so "123519.5"
        // gives 12:35:19.5; bad digits throw and yield null.
        if (value.length < 6) null else LocalTime.of(
            value.substring(0, 2).toInt(), value.substring(2, 4).toInt(), value.substring(4, 6).toInt(),
            value.substringAfter('.', "").take(9).padEnd(9, '0').toInt()
        )
    } catch (_: Exception) { null }

    private fun coordinate(value: String, direction: String, latitude: Boolean): Double? {
        val raw = value.toDoubleOrNull() ?: return null
        if (direction !in listOf("N", "S").takeIf { latitude } ?: listOf("E", "W")) return null
        // NMEA packs degrees and minutes as dddmm.mmmm
        val degrees = raw.toInt() / 100
        val minutes = raw % 100
        if (raw < 0 || minutes >= 60) return null
        val signed = (degrees + minutes / 60) * if (direction == "S" || direction == "W") -1 else 1
        val range = if (latitude) -90.0..90.0 else -180.0..180.0
        return signed.takeIf { !it.isInfinite() && !it.isNaN() && it in range }
    }

    private fun emit(rmc: Sentence?, gga: Sentence?): Measurement? {
        // RMC is preferred as the source of the packet, receive time and selection flag.
        val base = rmc ?: gga ?: return null
        val rmcFields = rmc?.fields
        val ggaFields = gga?.fields
        val instant = try {
            // The date is ddmmyy; with no RMC or a malformed date the instant is null and received
            // time is used with a fallback marker.
            rmcFields?.get(9)?.takeIf { it.length == 6 }?.let {
                // Two-digit year: 80..99 belong to the 1900s
                val year = it.substring(4, 6).toInt().let { value -> if (value >= 80) 1900 + value else 2000 + value }
                LocalDate.of(year, it.substring(2, 4).toInt(), it.substring(0, 2).toInt()).atTime(parseTime(rmcFields[1])!!).toInstant(ZoneOffset.UTC)
            }
        } catch (_: Exception) { null }
        val latitude = rmcFields?.let { coordinate(it[3], it[4], true) }
        val longitude = rmcFields?.let { coordinate(it[5], it[6], false) }
        // Valid needs RMC status "A", both coordinates, and a GGA fix quality above zero when GGA
        // is present.
        val valid = rmcFields?.get(2) == "A" && latitude != null && longitude != null &&
            (ggaFields == null || (ggaFields[6].toIntOrNull() ?: 0) > 0)
        val meta = timing.meta(
            measured = instant ?: base.packet.received,
            received = base.packet.received,
            elapsed = base.packet.elapsedNs,
            clock = instant?.let { TimeSource.TIME_SOURCE_DEVICE_UTC } ?: TimeSource.TIME_SOURCE_PHONE_MONOTONIC,
            selected = base.selected && rmcFields != null,
            valid = valid,
            fallback = if (instant == null) "UNCONFIRMED_UTC" else null,
            navigationEpoch = base.packet.navigationEpoch
        )
        // Selection is reported only for measurements that include an RMC.
        val measurement = Measurement.newBuilder().setSchemaVersion(2).setRecordedAt(MeasurementContract.instant(base.packet.received)).setSelectedForNavigation(base.selected && rmcFields != null)
        rmcFields?.let { f ->
            val gnss = Gnss.newBuilder().setMeta(meta)
                .setLatitude(if (valid) MeasurementContract.quantity(latitude!!) else MeasurementContract.invalid())
                .setLongitude(if (valid) MeasurementContract.quantity(longitude!!) else MeasurementContract.invalid())
            f[7].toDoubleOrNull()?.takeIf { !it.isInfinite() && !it.isNaN() && it >= 0 }?.let {
                // Knots to metres per second: 10 knots gives 10 × 1852 / 3600 ≈ 5.144.
                gnss.setSpeedMps(MeasurementContract.quantity(it * 1852 / 3600)).setSpeedKind(SpeedKind.SPEED_KIND_GROUND)
            }
            f[8].toDoubleOrNull()?.takeIf { it >= 0 && it < 360 }?.let { gnss.setHeadingDeg(MeasurementContract.quantity(it)) }
            // Altitude is set only when its unit field is "M".
            ggaFields?.takeIf { it[10] == "M" }?.get(9)?.toDoubleOrNull()
                ?.takeIf { !it.isInfinite() && !it.isNaN() }
                ?.let { gnss.setMslAltitudeM(MeasurementContract.quantity(it)) }
            ggaFields?.takeIf { it.size > 12 && it[12] == "M" }?.get(11)?.toDoubleOrNull()
                ?.takeIf { !it.isInfinite() && !it.isNaN() }
                ?.let { gnss.setGeoidSeparationM(MeasurementContract.quantity(it)) }
            measurement.setGnss(gnss)
        }
        // A GGA-only measurement carries Quality but no Gnss block.
        ggaFields?.let { f ->
            val quality = Quality.newBuilder().setMeta(meta)
            f[8].toDoubleOrNull()?.takeIf { !it.isInfinite() && !it.isNaN() && it >= 0 }?.let { quality.setHdop(MeasurementContract.quantity(it)) }
            f[7].toIntOrNull()?.takeIf { it >= 0 }?.let { quality.setSatellites(MeasurementContract.quantity(it.toDouble())) }
            f[6].toIntOrNull()?.takeIf { it >= 0 }?.let { quality.setFixStatus(it) }
            measurement.setQuality(quality)
        }
        val diagnostics = Diagnostics.newBuilder().setProtocol("NMEA").setProtocolRevision(1).setDecodeVersion(1)
        // Raw packets are listed in arrival order of the elapsed clock.
        listOfNotNull(rmc, gga).sortedBy { it.packet.elapsedNs }.forEach {
            diagnostics.addPackets(rawPacket(it.packet, it.fields[0].takeLast(3), meta))
        }
        return measurement.setDiagnostics(diagnostics).build()
    }
}
