/*
 * Converts one 80-byte RaceBox packet plus its already-decoded integer fields into a schema-2
 * Measurement with GNSS, quality, power, accelerometer, gyro and diagnostics sections. Device UTC
 * is rebuilt from the calendar fields when the flags confirm it; otherwise the phone receive time
 * is used and a failure reason is recorded. The last UTC and iTOW are kept between calls to flag a
 * clock discontinuity, so packets must be fed in arrival order and reset() called when the stream
 * restarts. All sections share one Meta produced by SourceTiming.
 */
package ru.drametra.app.telemetry

import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset

import ru.drametra.app.telemetry.MeasurementContract.instant
import ru.drametra.app.telemetry.MeasurementContract.invalid
import ru.drametra.app.telemetry.MeasurementContract.quantity

import telemetry.v2.BodyFrame
import telemetry.v2.DeviceModel
import telemetry.v2.Diagnostics
import telemetry.v2.Gnss
import telemetry.v2.Measurement
import telemetry.v2.Meta
import telemetry.v2.Power
import telemetry.v2.Quality
import telemetry.v2.Quantity
import telemetry.v2.RawField
import telemetry.v2.Source
import telemetry.v2.SpeedKind
import telemetry.v2.TimeSource
import telemetry.v2.Validity
import telemetry.v2.Vector
import telemetry.v2.VectorUnit

/**
 * RaceBox FF/01 パケット (80 バイト) を Measurement に変換する。
 * フィールドの過不足は IllegalArgumentException になる。
 */
class RaceBoxMeasurementAdapter {
    /**
     * previousUtc and previousTow are overwritten on every adapt() call, even with null, and a
     * null in either disables the rollback check for the next packet.
     */
    private var previousUtc: Instant? = null
    private var previousTow: Long? = null
    /**
     * Shared across calls; reset() clears it together with the stored UTC and iTOW.
     */
    private val timing = SourceTiming(Source.SOURCE_RACEBOX)

    /**
     * Clears all stored state so the next packet is not compared against a previous session's
     * time.
     */
    fun reset() {
        timing.reset()
        previousUtc = null
        previousTow = null
    }

    fun adapt(packet: SourcePacket, raw: Map<String, Long>, model: DeviceModel, firmware: String?, speedKind: SpeedKind, selected: Boolean): Measurement {
        // Key equality is exact, so both a missing field and an extra field fail; after this check
        // every requireLong lookup below succeeds.
        require(packet.bytes.size == 80 && raw.keys == FIELD_NAMES)
        // Every bit of 0x7 in validity_flags and of 0xE0 in datetime_flags must be set before any
        // UTC is built.
        val timeValid = raw.requireLong("validity_flags") and 0x7L == 0x7L &&
            raw.requireLong("datetime_flags") and 0xE0L == 0xE0L
        var timeFailure = "UNCONFIRMED_UTC"
        val rawUtc = if (!timeValid) null else try {
            // A second of 60 fails this check on purpose, so the catch can label it
            // UNREPRESENTABLE_UTC rather than INVALID_CALENDAR.
            require(raw.requireLong("year") in 1L..9999L && raw.requireLong("second") in 0L..59L && raw.requireLong("nanoseconds") in -999_999_999L..999_999_999L)
            LocalDateTime.of(
                raw.requireLong("year").toInt(), raw.requireLong("month").toInt(), raw.requireLong("day").toInt(),
                raw.requireLong("hour").toInt(), raw.requireLong("minute").toInt(), raw.requireLong("second").toInt(),
            ).toInstant(ZoneOffset.UTC).plusNanos(raw.requireLong("nanoseconds"))
        } catch (_: Exception) {
            // Any failure here, such as month 13 rejected by LocalDateTime or a range check,
            // leaves rawUtc null with this reason.
            timeFailure = if (raw.requireLong("second") == 60L) "UNREPRESENTABLE_UTC" else "INVALID_CALENDAR"
            null
        }
        // Coordinates arrive in units of 1e-7 degrees, so 557_558_000 becomes 55.7558.
        val lat = raw.requireLong("latitude") / 1e7
        val lon = raw.requireLong("longitude") / 1e7
        // Position counts only with fix_status 3, bit 0x01 of fix_flags set, bit 0x01 of
        // latlon_flags clear, and coordinates in range.
        val validPosition = raw.requireLong("fix_status") == 3L && raw.requireLong("fix_flags") and 0x01L != 0L &&
            raw.requireLong("latlon_flags") and 0x01L == 0L && lat in -90.0..90.0 && lon in -180.0..180.0
        // An iTOW outside one week of milliseconds becomes null and skips the rollback check.
        val towValue = raw.requireLong("iTOW").takeIf { it in 0L..604_799_999L }
        // iTOW は週境界で折り返すため、差分が半週未満の前進である場合だけ UTC の進みと比較する。
        val rollback = rawUtc != null && previousUtc != null && towValue != null && previousTow != null && {
            // Example: previousTow 604_799_000 and towValue 500 give delta 1_500, so the UTC step
            // must be within 50 ms of 1.5 s or it is flagged.
            val delta = ((towValue - previousTow!! + 604_800_000L) % 604_800_000L)
            delta < 302_400_000L && Duration.between(previousUtc, rawUtc).minusMillis(delta).abs() > Duration.ofMillis(50)
        }()
        // Stored after the comparison so the check always uses the previous packet's values.
        previousUtc = rawUtc
        previousTow = towValue
        // The reason is passed only when UTC is missing.
        val timeState = if (rawUtc == null) timeFailure else null
        // Without device UTC, measured falls back to the phone receive time and the clock is
        // marked as phone monotonic.
        val meta = timing.meta(
            measured = rawUtc ?: packet.received, received = packet.received, elapsed = packet.elapsedNs, clock = if (rawUtc == null) TimeSource.TIME_SOURCE_PHONE_MONOTONIC else TimeSource.TIME_SOURCE_DEVICE_UTC,
            selected = selected, valid = validPosition, fallback = timeState,
            clockDiscontinuity = rollback,
            navigationEpoch = packet.navigationEpoch,
        )

        // All position-derived fields become invalid without a valid fix; a negative raw speed is
        // also invalid.
        val gnss = Gnss.newBuilder().setMeta(meta)
            .setLatitude(if (validPosition) quantity(lat) else invalid())
            .setLongitude(if (validPosition) quantity(lon) else invalid())
            .setWgsAltitudeM(if (validPosition) quantityOf(raw, "wgs_altitude", 0.001) else invalid())
            .setMslAltitudeM(if (validPosition) quantityOf(raw, "msl_altitude", 0.001) else invalid())
            .setSpeedMps(if (validPosition && raw.requireLong("speed") >= 0) quantityOf(raw, "speed", 0.001) else invalid())
            .setSpeedKind(speedKind)
            .setHeadingDeg(when {
                !validPosition -> invalid()
                // With bit 0x20 of fix_flags clear, heading is left as an empty default Quantity,
                // which is distinct from invalid().
                raw.requireLong("fix_flags") and 0x20L == 0L -> Quantity.getDefaultInstance()
                // Example: raw 9_000_000 times 1e-5 gives 90.0 degrees.
                raw.requireLong("heading") in 0..35_999_999L -> quantityOf(raw, "heading", 1e-5)
                else -> invalid()
            })

        // Accuracy fields are not gated by validPosition and are always scaled as given.
        val quality = Quality.newBuilder().setMeta(meta)
            .setHorizontalAccuracyM(quantityOf(raw, "horizontal_accuracy", 0.001)).setVerticalAccuracyM(quantityOf(raw, "vertical_accuracy", 0.001))
            .setSpeedAccuracyMps(quantityOf(raw, "speed_accuracy", 0.001)).setHeadingAccuracyDeg(quantityOf(raw, "heading_accuracy", 1e-5))
            .setPdop(quantityOf(raw, "pdop", 0.01)).setTimeAccuracyNs(quantityOf(raw, "time_accuracy", 1.0))
            .setSatellites(quantityOf(raw, "satellites", 1.0)).setFixStatus(raw.requireLong("fix_status").toInt())

        val power = Power.newBuilder().setMeta(meta)
        // For MINI models, raw 0xD5 gives 0x55 = 85 percent with charging true; a low seven bits
        // value above 100 is invalid. MICRO raw 123 gives 12.3 V.
        when (model) {
            DeviceModel.DEVICE_MODEL_MINI, DeviceModel.DEVICE_MODEL_MINI_S -> power
                .setBatteryPercent(raw.requireLong("power")
                    .and(0x7f)
                    .takeIf { it <= 100 }
                    ?.let { quantity(it.toDouble()) }
                    ?: invalid())
                .setCharging(raw.requireLong("power") and 0x80L != 0L)
            DeviceModel.DEVICE_MODEL_MICRO -> power.setVoltageV(quantityOf(raw, "power", 0.1))
            else -> power.setBatteryPercent(Quantity.getDefaultInstance()).setVoltageV(Quantity.getDefaultInstance())
        }

        // Raw fields are sorted by name so their order in diagnostics does not depend on the map's
        // iteration order.
        val diagnostics = Diagnostics.newBuilder().setProtocol("RACEBOX_FF01").setProtocolRevision(0x09).setDecodeVersion(1).setModel(model).addPackets(rawPacket(packet, "FF/01", meta))
            .addAllIntegers(raw.toSortedMap().map { (name, value) -> RawField.newBuilder().setName(name).setValue(value).build() })
        firmware?.let { diagnostics.setFirmware(it) }

        // recordedAt is always the phone receive time, even when device UTC is used for measured.
        return Measurement.newBuilder().setSchemaVersion(2).setRecordedAt(instant(packet.received)).setGnss(gnss).setQuality(quality)
            .setAccel(vectorOf(meta, raw, "accel", 0.00980665, VectorUnit.VECTOR_UNIT_MPS2))
            .setGyro(vectorOf(meta, raw, "gyro", 0.00017453292519943294, VectorUnit.VECTOR_UNIT_RADPS))
            .setPower(power).setDiagnostics(diagnostics).setSelectedForNavigation(selected).build()
    }

    /**
     * A missing key throws IllegalArgumentException through requireNotNull.
     */
    private fun Map<String, Long>.requireLong(name: String): Long = requireNotNull(this[name])
    /**
     * Example: speed 12_345 with factor 0.001 gives 12.345.
     */
    private fun quantityOf(raw: Map<String, Long>, name: String, factor: Double) = quantity(raw.requireLong(name) * factor)
    /**
     * Each vector is marked valid without any check, and every axis is scaled by the same factor.
     */
    private fun vectorOf(meta: Meta, raw: Map<String, Long>, prefix: String, factor: Double, unit: VectorUnit) =
        Vector.newBuilder().setMeta(meta).setFrame(BodyFrame.BODY_FRAME_RACEBOX_DEVICE_BODY).setUnit(unit).setState(Validity.VALIDITY_VALID)
            .setX(raw.requireLong("${prefix}_x") * factor).setY(raw.requireLong("${prefix}_y") * factor).setZ(raw.requireLong("${prefix}_z") * factor).build()

    companion object {
        // adapt() requires raw.keys to equal this set exactly.
        val FIELD_NAMES = setOf(
            "iTOW", "year", "month", "day", "hour", "minute", "second", "validity_flags", "time_accuracy", "nanoseconds",
            "fix_status", "fix_flags", "datetime_flags", "satellites", "longitude", "latitude", "wgs_altitude",
            "msl_altitude", "horizontal_accuracy", "vertical_accuracy", "speed", "heading", "speed_accuracy",
            "heading_accuracy", "pdop", "latlon_flags", "power", "accel_x", "accel_y", "accel_z", "gyro_x", "gyro_y", "gyro_z",
        )
    }
}
