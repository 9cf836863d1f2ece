package ru.drametra.app.service.racebox

import java.time.Instant
import kotlin.math.abs

/**
 * Decodes the RaceBox data message (UBX class 0xFF, id 0x01, 80-byte payload) that
 * [UbxPacketFramer] has already checked, into the raw little-endian integer fields that
 * RaceBoxMeasurementAdapter scales. Any other frame gives null.
 */
class RaceBoxDataParser {
    enum class Model { MINI, MINI_S, MICRO }
    enum class SpeedKind { GROUND, THREE_D }

    data class Device(val model: Model, val firmware: String)
    data class Receipt(val receivedAt: Instant, val receivedElapsedNs: Long)
    class Raw(val fields: Map<String, Long>)
    class Gnss(val speedKind: SpeedKind)
    class Parsed(val payload: ByteArray, val raw: Raw, val gnss: Gnss, val device: Device, val receipt: Receipt)

    fun parse(frame: UbxPacketFramer.Frame, receipt: Receipt, device: Device): Parsed? {
        if (frame.messageClass != 0xFF || frame.messageId != 0x01 || frame.payload.size != PAYLOAD) return null
        var offset = 0
        val fields = FIELDS.associate { (name, size) ->
            val width = abs(size)
            var value = 0L
            for (index in width - 1 downTo 0) value = (value shl 8) or (frame.payload[offset + index].toLong() and 0xFF)
            // A negative size marks a signed field, which is sign-extended from its width.
            if (size < 0) value = value shl (64 - 8 * width) shr (64 - 8 * width)
            offset += width
            name to value
        }
        // The message reports ground speed (speed over ground in mm/s).
        return Parsed(frame.payload.copyOf(), Raw(fields), Gnss(SpeedKind.GROUND), device, receipt)
    }

    private companion object {
        const val PAYLOAD = 80

        /** Field name and byte width in payload order; a negative width is a signed field. */
        val FIELDS = listOf(
            "iTOW" to 4, "year" to 2, "month" to 1, "day" to 1, "hour" to 1, "minute" to 1, "second" to 1,
            "validity_flags" to 1, "time_accuracy" to 4, "nanoseconds" to -4, "fix_status" to 1, "fix_flags" to 1,
            "datetime_flags" to 1, "satellites" to 1, "longitude" to -4, "latitude" to -4, "wgs_altitude" to -4,
            "msl_altitude" to -4, "horizontal_accuracy" to 4, "vertical_accuracy" to 4, "speed" to -4, "heading" to -4,
            "speed_accuracy" to 4, "heading_accuracy" to 4, "pdop" to 2, "latlon_flags" to 1, "power" to 1,
            "accel_x" to -2, "accel_y" to -2, "accel_z" to -2, "gyro_x" to -2, "gyro_y" to -2, "gyro_z" to -2,
        )
    }
}
