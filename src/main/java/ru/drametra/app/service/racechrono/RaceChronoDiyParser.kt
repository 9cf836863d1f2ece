/*
 * Turns a 20-byte RaceChrono DIY packet into a GpsPoint, or into null when the packet can't be
 * used. Both public entry points go through parseInternal. It checks the length and the speed
 * flag, then reads big-endian fixed-point fields at fixed offsets. Each field is decoded by its
 * own helper, where an invalid marker yields null or a default. The time is either supplied by the
 * caller or taken from the packet's time within the hour, placed in the hour nearest to now.
 */
package ru.drametra.app.service.racechrono

import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

import ru.drametra.app.data.model.GpsPoint

/**
 * Парсер 20-байтных пакетов RaceChrono DIY.
 */
class RaceChronoDiyParser {
    /**
     * now is recorded as the receive time and anchors the packet's time within the hour; it
     * defaults to the current UTC time.
     */
    fun parse(bytes: ByteArray, now: LocalDateTime = LocalDateTime.now(ZoneOffset.UTC)): GpsPoint? =
        parseInternal(bytes = bytes, now = now, deviceTimestamp = null)

    /**
     * The caller's deviceTimestamp replaces the time in bytes 0 to 2 for both timestamp fields.
     */
    fun parseWithDeviceTime(
        bytes: ByteArray,
        deviceTimestamp: LocalDateTime,
        now: LocalDateTime = LocalDateTime.now(ZoneOffset.UTC)
    ): GpsPoint? = parseInternal(bytes = bytes, now = now, deviceTimestamp = deviceTimestamp)

    private fun parseInternal(
        bytes: ByteArray,
        now: LocalDateTime,
        deviceTimestamp: LocalDateTime?
    ): GpsPoint? {
        // The exact length also keeps every fixed-offset read below in bounds.
        if (bytes.size != PACKET_SIZE) return null
        val flags0 = toUnsignedInt(bytes[3])
        // Only the top two bits of byte 3 are tested; if both are zero, the packet is dropped.
        val hasSpeed = ((flags0 ushr 6) and 0x03) != 0
        if (!hasSpeed) return null

        val latInt = readInt32BE(bytes, offset = 4)
        val lonInt = readInt32BE(bytes, offset = 8)
        if (latInt == INVALID_INT32_MARKER || lonInt == INVALID_INT32_MARKER) return null

        // Units are 1e-7 degrees, so 557558000 becomes 55.7558. Negative raw values give southern
        // and western coordinates.
        val lat = latInt / 1e7
        val lon = lonInt / 1e7
        if (lat !in -90.0..90.0 || lon !in -180.0..180.0) return null

        val altitudeRaw = readUInt16BE(bytes, offset = 12)
        val speedRaw = readUInt16BE(bytes, offset = 14)
        val headingRaw = readUInt16BE(bytes, offset = 16)
        val vdopRaw = toUnsignedInt(bytes[19])
        val hdopRaw = toUnsignedInt(bytes[18])

        val altitudeMeters = decodeAltitude(altitudeRaw)
        val speedKmh = decodeSpeed(speedRaw)
        val headingDeg = decodeHeadingDegrees(headingRaw)
        decodeVdop(vdopRaw)
        val hAccuracyMeters = decodeAccuracy(hdopRaw)

        // receivedAtTimestamp is always now, while timestamp and deviceTimestamp share this one
        // value.
        val decodedTs = deviceTimestamp ?: decodeTimestamp(bytes[0], bytes[1], bytes[2], now)
        return GpsPoint(
            sessionId = 0L,
            timestamp = decodedTs,
            deviceReceivedAt = now,
            nmeaUtc = decodedTs,
            latitude = lat,
            longitude = lon,
            altitude = altitudeMeters,
            speed = speedKmh,
            heading = headingDeg,
            accuracy = hAccuracyMeters
        )
    }

    private fun decodeAltitude(raw: Int): Double? {
        if (raw == INVALID_UINT16_MARKER) return null
        // With the top bit set, the low 15 bits are whole meters offset by 500, so 0x8258 gives
        // 100.0. Otherwise the value is tenths offset by 500, so 6000 gives 100.0.
        if ((raw and 0x8000) != 0) {
            return ((raw and 0x7FFF) - 500).toDouble()
        }
        return (raw / 10.0) - 500.0
    }

    private fun decodeSpeed(raw: Int): Float {
        // An invalid value reads as 0, not null. With the top bit set the unit is tenths (0x84D2
        // gives 123.4); otherwise it is hundredths (12345 gives 123.45).
        if (raw == INVALID_UINT16_MARKER) return 0f
        val value = if ((raw and 0x8000) != 0) {
            (raw and 0x7FFF) / 10.0
        } else {
            raw / 100.0
        }
        return value.toFloat()
    }

    private fun decodeHeadingDegrees(raw: Int): Float? {
        if (raw == INVALID_UINT16_MARKER) return null
        val degrees = raw / 100f
        // Hundredths of a degree must fall in [0, 360): 9000 gives 90.0, and 36000 is rejected.
        if (degrees < 0f || degrees >= HEADING_MAX_DEGREES) return null
        return degrees
    }

    private fun decodeVdop(raw: Int): Float? {
        if (raw == INVALID_UINT8_MARKER) return null
        return raw / 10f
    }

    private fun decodeAccuracy(hdopRaw: Int): Float {
        // A missing value falls back to 5; otherwise tenths are used directly as meters.
        if (hdopRaw == INVALID_UINT8_MARKER) return DEFAULT_ACCURACY_METERS
        return hdopRaw / 10f
    }

    private fun decodeTimestamp(
        hi: Byte,
        mid: Byte,
        lo: Byte,
        now: LocalDateTime
    ): LocalDateTime {
        // Bytes 0 to 2 form a big-endian count of 2 ms steps within the hour, masked to 21 bits.
        val packed = (
            (toUnsignedInt(hi) shl 16) or
                (toUnsignedInt(mid) shl 8) or
                toUnsignedInt(lo)
            ) and TIME_OF_HOUR_MASK

        // Example: packed 156250 splits into minute 5 and second 12, plus 250 steps that give 500
        // ms.
        val minuteOfHour = packed / MINUTE_UNIT
        val withinMinute = packed % MINUTE_UNIT
        val secondOfMinute = withinMinute / SECOND_UNIT
        val millis = (withinMinute % SECOND_UNIT) * 2
        val candidate = now
            .truncatedTo(ChronoUnit.HOURS)
            .plusMinutes(minuteOfHour.toLong())
            .plusSeconds(secondOfMinute.toLong())
            .plusNanos(millis * 1_000_000L)

        // The packet carries only the time within the hour; pick the hour closest to now.
        val delta = Duration.between(now, candidate)
        // Example: with now at 10:58 and minute 2, the candidate 10:02 lies 56 minutes back, so
        // 11:02 is returned.
        return when {
            delta > HALF_HOUR -> candidate.minusHours(1)
            delta < HALF_HOUR.negated() -> candidate.plusHours(1)
            else -> candidate
        }
    }

    /**
     * Shifting the first byte left by 24 sets the sign bit, so the result is signed two's
     * complement.
     */
    private fun readInt32BE(bytes: ByteArray, offset: Int): Int {
        return (
            (toUnsignedInt(bytes[offset]) shl 24) or
                (toUnsignedInt(bytes[offset + 1]) shl 16) or
                (toUnsignedInt(bytes[offset + 2]) shl 8) or
                toUnsignedInt(bytes[offset + 3])
            )
    }

    private fun readUInt16BE(bytes: ByteArray, offset: Int): Int {
        return (toUnsignedInt(bytes[offset]) shl 8) or toUnsignedInt(bytes[offset + 1])
    }

    /**
     * Masking drops sign extension, so bytes 0x80 to 0xFF read as 128 to 255.
     */
    private fun toUnsignedInt(value: Byte): Int = value.toInt() and 0xFF

    companion object {
        private const val PACKET_SIZE = 20
        private const val INVALID_INT32_MARKER = 0x7FFFFFFF
        private const val INVALID_UINT16_MARKER = 0xFFFF
        private const val INVALID_UINT8_MARKER = 0xFF
        private const val TIME_OF_HOUR_MASK = 0x1FFFFF
        private const val MINUTE_UNIT = 30_000
        private const val SECOND_UNIT = 500
        private const val DEFAULT_ACCURACY_METERS = 5f
        private const val HEADING_MAX_DEGREES = 360f
        private val HALF_HOUR: Duration = Duration.ofMinutes(30)
    }
}
