/*
 * Translates sessions between the app's Session model and the protobuf Session message in both
 * directions. toProto and fromProto share the status mappings and the timestamp helpers. Those
 * helpers read and write every LocalDateTime as UTC, so a value written and then read comes back
 * unchanged. Absent optional values become protobuf defaults on the way out. On the way in, empty
 * strings and non-positive lap times become null.
 */
package ru.drametra.app.data.converter

import com.google.protobuf.Timestamp
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlin.math.roundToLong
import ru.drametra.app.data.model.Session
import session.v1.SessionOuterClass.Session as SessionProto
import session.v1.SessionOuterClass.SessionStats
import session.v1.SessionOuterClass.SessionStatus

/**
 * Converter between the Session model and protobuf Session message
 */
object SessionConverter {
    
    /**
     * Convert Session model to protobuf Session message
     */
    fun toProto(session: Session): SessionProto {
        // The message id is the uuid when set, otherwise the local numeric id as text, e.g. id 42
        // with no uuid gives "42"; a null userId or name is written as an empty string, which
        // fromProto turns back into null.
        return SessionProto.newBuilder()
            .setId(session.uuid ?: session.id.toString())
            .setTrackId(session.trackId)
            .setUserId(session.userId ?: "")
            .setName(session.name ?: "")
            .setStatus(convertStatusToProto(session.status))
            .setVersion(session.version)
            .setIsDeleted(session.isDeleted)
            .setCreatedAt(session.createdAt.toTimestamp() ?: Timestamp.getDefaultInstance())
            .setUpdatedAt(session.updatedAt.toTimestamp() ?: Timestamp.getDefaultInstance())
            .apply {
                // Start and finish are set only when present, so hasStartedAt and hasFinishedAt on
                // the read side can tell a missing time from a set one.
                session.startTime?.let { setStartedAt(it.toTimestamp()) }
                session.endTime?.let { setFinishedAt(it.toTimestamp()) }
                // Team fields
                session.teamId?.let { setTeamId(it) }
                // The builder starts empty, so this adds exactly the model's shared team ids in
                // their list order.
                addAllSharedWithTeamIds(session.sharedWithTeamIds)
            }
            .setStats(
                SessionStats.newBuilder()
                    .setLapCount(session.totalLaps)
                    .apply {
                        // The model keeps milliseconds and the message keeps seconds as a double,
                        // e.g. 83450 ms becomes 83.45; a null lap time leaves the field at its
                        // default of zero.
                        session.bestLapTime?.let { setBestLapTime(it / 1000.0) } // Convert ms to seconds
                    }
                    .build()
            )
            .build()
    }
    
    /**
     * Convert protobuf Session message to Session model
     */
    fun fromProto(proto: SessionProto, localId: Long? = null): Session {
        // The protobuf id fills both uuid and serverId, and an empty id leaves both null. Lap time
        // goes back from seconds to rounded milliseconds, so 83.45 gives 83450, while zero or less
        // gives null. A missing start time is replaced by the current time, and a missing finish
        // time stays null.
        return Session(
            id = localId ?: 0L, // 0 when no local id is known
            trackId = proto.trackId,
            uuid = proto.id.takeIf { it.isNotEmpty() },
            serverId = proto.id.takeIf { it.isNotEmpty() }, // The server ID is the client UUID
            userId = proto.userId.takeIf { it.isNotEmpty() },
            name = proto.name.takeIf { it.isNotEmpty() },
            startTime = if (proto.hasStartedAt()) fromTimestamp(proto.startedAt) else LocalDateTime.now(),
            endTime = if (proto.hasFinishedAt()) fromTimestamp(proto.finishedAt) else null,
            bestLapTime = if (proto.stats.bestLapTime > 0) (proto.stats.bestLapTime * 1000).roundToLong() else null,
            totalLaps = proto.stats.lapCount,
            status = convertStatusFromProto(proto.status),
            createdAt = fromTimestamp(proto.createdAt) ?: LocalDateTime.now(),
            updatedAt = fromTimestamp(proto.updatedAt) ?: LocalDateTime.now(),
            version = proto.version,
            isDeleted = proto.isDeleted, // Set from proto
            teamId = proto.takeIf { it.hasTeamId() && it.teamId.isNotEmpty() }?.teamId,
            sharedWithTeamIds = proto.sharedWithTeamIdsList.toList()
        )
    }
    
    /**
     * Convert protobuf Timestamp to LocalDateTime (current time when null)
     */
    fun fromTimestamp(timestamp: Timestamp?): LocalDateTime {
        // A null timestamp yields the current time rather than null, so callers always get a
        // value.
        if (timestamp == null) return LocalDateTime.now()
        // Seconds and nanos become an instant read as UTC wall-clock time, the inverse of
        // toTimestamp, so fractional seconds such as 500000000 nanos are kept.
        return LocalDateTime.ofInstant(
            Instant.ofEpochSecond(timestamp.seconds, timestamp.nanos.toLong()),
            ZoneOffset.UTC
        )
    }
    
    /**
     * Convert LocalDateTime to protobuf Timestamp
     */
    fun LocalDateTime?.toTimestamp(): Timestamp? {
        if (this == null) return null
        // The date-time is taken as UTC, matching fromTimestamp, so a value converted both ways
        // returns unchanged down to the nanosecond.
        val instant = this.atZone(ZoneOffset.UTC).toInstant()
        return Timestamp.newBuilder()
            .setSeconds(instant.epochSecond)
            .setNanos(instant.nano)
            .build()
    }
    
    /**
     * Convert status string to protobuf SessionStatus enum
     */
    private fun convertStatusToProto(status: String): SessionStatus {
        // Matching is exact and case-sensitive; any other string, such as "recording", maps to
        // UNSPECIFIED.
        return when (status) {
            "CREATED" -> SessionStatus.SESSION_STATUS_CREATED
            "RECORDING" -> SessionStatus.SESSION_STATUS_RECORDING
            "PAUSED" -> SessionStatus.SESSION_STATUS_PAUSED
            "FINISHED" -> SessionStatus.SESSION_STATUS_FINISHED
            "CANCELLED" -> SessionStatus.SESSION_STATUS_CANCELLED
            else -> SessionStatus.SESSION_STATUS_UNSPECIFIED
        }
    }
    
    /**
     * Convert protobuf SessionStatus enum to status string
     */
    private fun convertStatusFromProto(status: SessionStatus): String {
        // UNSPECIFIED and any other value read back as CREATED, so a model status of "ARCHIVED"
        // sent out and read back becomes "CREATED".
        return when (status) {
            SessionStatus.SESSION_STATUS_CREATED -> "CREATED"
            SessionStatus.SESSION_STATUS_RECORDING -> "RECORDING"
            SessionStatus.SESSION_STATUS_PAUSED -> "PAUSED"
            SessionStatus.SESSION_STATUS_FINISHED -> "FINISHED"
            SessionStatus.SESSION_STATUS_CANCELLED -> "CANCELLED"
            else -> "CREATED"
        }
    }
}
