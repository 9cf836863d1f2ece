/*
 * Translates GPS points, laps, sensor samples and line crossings between local entity types and
 * the session.v1 protobuf messages. Points and laps convert in both directions, while sensor
 * samples and crossings convert only outward. Every LocalDateTime goes through the private UTC
 * helpers, so it is read as UTC wall time and converts back to the same instant. Optional proto
 * fields are checked with has-methods on the way in and set only for non-null values on the way
 * out, so an absent value stays null across a round trip. The object keeps no state.
 */
package ru.drametra.app.data.converter

import com.google.protobuf.Timestamp
import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import ru.drametra.app.data.model.CrossingEvent
import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.data.model.Lap
import ru.drametra.app.data.model.SectorType
import ru.drametra.app.data.model.SensorSample
import session.v1.SessionOuterClass

/**
 * Converts between proto types and local entity types.
 */
object SessionDataConverter {

    /**
     * Convert proto GPSPoint to local GpsPoint entity.
     */
    fun protoGpsPointToLocal(protoPoint: SessionOuterClass.GPSPoint, localSessionId: Long): GpsPoint {
        // Proto timestamps become UTC LocalDateTime values. An unset required timestamp reads as
        // the default message and so converts to 1970-01-01T00:00.
        val timestamp = protoPoint.timestamp.fromTimestamp()
        // The has-checks keep absent optional values null instead of turning them into the epoch
        // or zero.
        val deviceReceivedAt = if (protoPoint.hasDeviceReceivedAt()) protoPoint.deviceReceivedAt.fromTimestamp() else null
        val nmeaUtc = if (protoPoint.hasNmeaUtc()) protoPoint.nmeaUtc.fromTimestamp() else null
        return GpsPoint(
            id = 0L,
            sessionId = localSessionId,
            timestamp = timestamp,
            latitude = protoPoint.latitude,
            longitude = protoPoint.longitude,
            speed = protoPoint.speed.toFloat(),
            accuracy = protoPoint.accuracy.toFloat(),
            altitude = if (protoPoint.hasAltitude()) protoPoint.altitude else null,
            deviceReceivedAt = deviceReceivedAt,
            nmeaUtc = nmeaUtc,
            geoidHeight = if (protoPoint.hasGeoidHeight()) protoPoint.geoidHeight else null,
            heading = if (protoPoint.hasHeading()) protoPoint.heading.toFloat() else null
        )
    }

    /**
     * Convert proto Lap to local Lap entity.
     */
    fun protoLapToLocal(protoLap: SessionOuterClass.Lap, localSessionId: Long): Lap {
        val startTime = protoLap.startedAt.fromTimestamp()
        val endTime = if (protoLap.hasFinishedAt()) protoLap.finishedAt.fromTimestamp() else null
        // Seconds become whole milliseconds. BigDecimal.valueOf works from the decimal form of the
        // double, so 83.4567 moves to 83456.7 and truncates to 83456 without binary rounding
        // error. Zero or negative times give a null duration.
        val time = if (protoLap.timeSeconds > 0.0) BigDecimal.valueOf(protoLap.timeSeconds).movePointRight(3).toLong() else null

        return Lap(
            id = 0L,
            sessionId = localSessionId,
            lapNumber = protoLap.number,
            startTime = startTime,
            endTime = endTime,
            duration = time,
            sectorTimesJson = protoLap.sectorTimesJson.takeIf { it.isNotEmpty() } ?: "[]"
        )
    }

    /**
     * Convert local GpsPoint entity to proto GPSPoint.
     */
    fun gpsPointToProto(point: GpsPoint): SessionOuterClass.GPSPoint {
        // Speed and accuracy are widened from Float back to Double, so values narrowed on import
        // keep only Float precision.
        val builder = SessionOuterClass.GPSPoint.newBuilder()
            .setLatitude(point.latitude)
            .setLongitude(point.longitude)
            .setSpeed(point.speed.toDouble())
            .setAccuracy(point.accuracy.toDouble())
            .setTimestamp(point.timestamp.toTimestamp())
        // Each optional field is set only when present, so the receiving side's has-methods report
        // the same absence that protoGpsPointToLocal maps to null.
        point.heading?.let { builder.heading = it.toDouble() }
        point.altitude?.let { builder.altitude = it }
        point.deviceReceivedAt?.let { builder.deviceReceivedAt = it.toTimestamp() }
        point.nmeaUtc?.let { builder.nmeaUtc = it.toTimestamp() }
        point.geoidHeight?.let { builder.geoidHeight = it }
        return builder.build()
    }

    /**
     * Convert local Lap entity to proto Lap.
     */
    fun lapToProto(lap: Lap): SessionOuterClass.Lap {
        val builder = SessionOuterClass.Lap.newBuilder()
            .setNumber(lap.lapNumber)
            .setStartedAt(lap.startTime.toTimestamp())

        lap.endTime?.let { builder.finishedAt = it.toTimestamp() }
        // Milliseconds go back to fractional seconds, so 83456 becomes 83.456. A null duration
        // leaves timeSeconds at 0.0, which protoLapToLocal reads back as null.
        lap.duration?.let { builder.timeSeconds = it / 1000.0 }
        // Speed statistics are not computed here
        builder.avgSpeed = 0.0
        builder.maxSpeed = 0.0
        // An empty string is not set, and protoLapToLocal turns an empty value into "[]", so an
        // empty local value comes back as "[]".
        if (lap.sectorTimesJson.isNotEmpty()) {
            builder.sectorTimesJson = lap.sectorTimesJson
        }

        return builder.build()
    }

    /**
     * Convert proto Timestamp to LocalDateTime.
     */
    private fun Timestamp.fromTimestamp(): LocalDateTime {
        // Seconds and nanos are read as a UTC instant, the same zone toTimestamp uses, so the two
        // helpers are exact inverses. TrackConverter uses the device zone instead.
        return LocalDateTime.ofInstant(
            Instant.ofEpochSecond(this.seconds, this.nanos.toLong()),
            ZoneOffset.UTC
        )
    }

    /**
     * Convert LocalDateTime to proto Timestamp.
     */
    private fun LocalDateTime.toTimestamp(): Timestamp {
        // The wall time is pinned to UTC before taking epoch seconds and the nanosecond part, so
        // no daylight-saving gap or overlap can shift it.
        val instant = this.atZone(ZoneOffset.UTC).toInstant()
        return Timestamp.newBuilder()
            .setSeconds(instant.epochSecond)
            .setNanos(instant.nano)
            .build()
    }

    /**
     * Convert local SensorSample entity to proto SensorSample.
     */
    fun sensorSampleToProto(sample: SensorSample): SessionOuterClass.SensorSample {
        // Epoch milliseconds are split into seconds and non-negative nanos, so 1500 gives 1 s and
        // 500000000 ns. Instant floors negatives, so -1 gives -1 s and 999000000 ns.
        val instant = Instant.ofEpochMilli(sample.timestampUtcMs)
        val timestamp = Timestamp.newBuilder()
            .setSeconds(instant.epochSecond)
            .setNanos(instant.nano)
            .build()

        val builder = SessionOuterClass.SensorSample.newBuilder()
            .setTimestamp(timestamp)
            .setSensorHwNs(sample.sensorHwNs)
            .setSensorType(sensorTypeToProto(sample.sensorType))
            .setX(sample.x)
            .setY(sample.y)
            .setZ(sample.z)

        // W is set only when present and is otherwise left absent.
        sample.w?.let { builder.setW(it) }

        return builder.build()
    }

    /**
     * Convert sensor type string to proto SensorType.
     */
    private fun sensorTypeToProto(type: String): SessionOuterClass.SensorType {
        // Matching is exact and case-sensitive. Any other string, including an uppercase variant,
        // is sent as SENSOR_TYPE_UNSPECIFIED rather than failing.
        return when (type) {
            "accelerometer" -> SessionOuterClass.SensorType.SENSOR_TYPE_ACCELEROMETER
            "gyroscope" -> SessionOuterClass.SensorType.SENSOR_TYPE_GYROSCOPE
            "rotation_vector" -> SessionOuterClass.SensorType.SENSOR_TYPE_ROTATION_VECTOR
            "gravity" -> SessionOuterClass.SensorType.SENSOR_TYPE_GRAVITY
            "linear_acceleration" -> SessionOuterClass.SensorType.SENSOR_TYPE_LINEAR_ACCELERATION
            else -> SessionOuterClass.SensorType.SENSOR_TYPE_UNSPECIFIED
        }
    }

    /**
     * Convert local CrossingEvent to proto CrossingEvent.
     */
    fun crossingToProto(crossing: CrossingEvent): SessionOuterClass.CrossingEvent {
        // Every field is copied unchanged except two: the sector type is mapped by
        // convertSectorTypeToProto, and the timestamp goes through the UTC helper.
        return SessionOuterClass.CrossingEvent.newBuilder()
            .setSectorIndex(crossing.sectorIndex)
            .setSectorType(convertSectorTypeToProto(crossing.sectorType))
            .setTimestamp(crossing.timestamp.toTimestamp())
            .setLatitude(crossing.latitude)
            .setLongitude(crossing.longitude)
            .setSpeed(crossing.speed)
            .setAcceleration(crossing.acceleration)
            .setConfidence(crossing.confidence)
            .setInterpolationFactor(crossing.interpolationFactor)
            .setDistanceFromPrevious(crossing.distanceFromPrevious)
            .setDistanceToNext(crossing.distanceToNext)
            .setLapNumber(crossing.lapNumber)
            .build()
    }

    /**
     * Convert local SectorType enum to proto SectorType enum.
     */
    private fun convertSectorTypeToProto(type: SectorType): SessionOuterClass.SectorType {
        // The when has no else branch, so adding a SectorType constant stops compilation until it
        // is mapped here.
        return when (type) {
            SectorType.START -> SessionOuterClass.SectorType.SECTOR_TYPE_START
            SectorType.FINISH -> SessionOuterClass.SectorType.SECTOR_TYPE_FINISH
            SectorType.SECTOR -> SessionOuterClass.SectorType.SECTOR_TYPE_SECTOR
            SectorType.FLAG -> SessionOuterClass.SectorType.SECTOR_TYPE_FLAG
        }
    }
}
