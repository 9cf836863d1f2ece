/*
 * Maps track records between the track.v1 protobuf message and the local Track model, covering
 * surface and discipline strings, track type and localized maps. fromProto turns empty or zero
 * proto values into nulls and stamps lastSyncedAt. toProto sets optional fields only when present
 * and clamps crossingsPerLap. Timestamps go through public helpers that read LocalDateTime in the
 * device's default time zone, unlike the UTC handling in SessionDataConverter. Surface and
 * discipline strings map to UNKNOWN outward and back to null inward, so unrecognized strings do
 * not survive a round trip.
 */
package ru.drametra.app.data.converter

import com.google.protobuf.Timestamp
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import ru.drametra.app.data.model.Track
import ru.drametra.app.data.model.TrackType
import track.v1.TrackOuterClass

/**
 * Convert between proto Track and local Track entity.
 */
object TrackConverter {

    /**
     * Convert proto Track to local Track model.
     */
    fun fromProto(proto: TrackOuterClass.Track): Track {
        // Absent proto values arrive as empty strings, zero or empty maps, and these become null.
        // The exception is crossingsPerLap, where zero or less becomes 1. lastSyncedAt is stamped
        // with the current time on every conversion.
        return Track(
            trackId = proto.id,
            name = proto.name,
            configurationsJson = proto.configurationsJson,
            minLapTimeSeconds = proto.minLapTimeSeconds,
            type = convertTypeFromProto(proto.type),
            ownerId = proto.userId.takeIf { it.isNotEmpty() },
            isPublic = proto.isPublic,
            sharedWithUserIds = proto.sharedWithUserIdsList.toList(),
            sharedWithTeamIds = proto.sharedWithTeamIdsList.toList(),
            version = proto.version,
            createdAt = fromTimestamp(proto.createdAt),
            updatedAt = fromTimestamp(proto.updatedAt),
            lastSyncedAt = LocalDateTime.now(),
            description = proto.description.takeIf { it.isNotEmpty() },
            country = proto.country.takeIf { it.isNotEmpty() },
            city = proto.city.takeIf { it.isNotEmpty() },
            lengthMeters = proto.lengthMeters.takeIf { it > 0.0 },
            crossingsPerLap = proto.crossingsPerLap.takeIf { it > 0 } ?: 1,
            ownerDisplayName = proto.ownerDisplayName.takeIf { it.isNotEmpty() },
            surface = surfaceFromProto(proto.surface),
            discipline = disciplineFromProto(proto.discipline),
            nameI18n = proto.nameI18NMap.takeIf { it.isNotEmpty() },
            descriptionI18n = proto.descriptionI18NMap.takeIf { it.isNotEmpty() },
            cityI18n = proto.cityI18NMap.takeIf { it.isNotEmpty() },
            countryI18n = proto.countryI18NMap.takeIf { it.isNotEmpty() }
        )
    }

    /**
     * Convert local Track model to proto Track.
     */
    fun toProto(track: Track): TrackOuterClass.Track {
        // Required fields are copied directly. The shared id lists are appended to a fresh
        // builder, so they arrive complete.
        val builder = TrackOuterClass.Track.newBuilder()
            .setId(track.trackId)
            .setName(track.name)
            .setConfigurationsJson(track.configurationsJson)
            .setMinLapTimeSeconds(track.minLapTimeSeconds)
            .setType(convertTypeToProto(track.type))
            .setIsPublic(track.isPublic)
            .setVersion(track.version)
            .addAllSharedWithUserIds(track.sharedWithUserIds)
            .addAllSharedWithTeamIds(track.sharedWithTeamIds)

        // Set optional fields only if they exist
        track.ownerId?.let { builder.setUserId(it) }
        // A non-null empty string is still set, which for a proto string reads the same as unset,
        // and fromProto maps it back to null.
        track.description?.let { builder.setDescription(it) }
        track.country?.let { builder.setCountry(it) }
        track.city?.let { builder.setCity(it) }
        track.lengthMeters?.let { builder.setLengthMeters(it) }
        // Out-of-range counts are clamped rather than rejected, so 0 goes out as 1 and 15 as 10.
        // fromProto raises values below 1 to 1 but keeps large values, so a 15 read from the
        // server is sent back as 10.
        builder.crossingsPerLap = track.crossingsPerLap.coerceIn(1, 10)
        // Unlike the other strings, an empty display name is filtered out here before setting.
        track.ownerDisplayName?.takeIf { it.isNotEmpty() }?.let { builder.setOwnerDisplayName(it) }
        // Null or unrecognized surface and discipline strings become the UNKNOWN constants, which
        // surfaceFromProto and disciplineFromProto read back as null.
        builder.surface = surfaceToProto(track.surface)
        builder.discipline = disciplineToProto(track.discipline)
        // Each localized map is merged in only when non-null. fromProto turns an empty map into
        // null, so an empty map and null both come back as null.
        track.nameI18n?.let { builder.putAllNameI18N(it) }
        track.descriptionI18n?.let { builder.putAllDescriptionI18N(it) }
        track.cityI18n?.let { builder.putAllCityI18N(it) }
        track.countryI18n?.let { builder.putAllCountryI18N(it) }

        // Set timestamps
        builder.createdAt = toTimestamp(track.createdAt)
        builder.updatedAt = toTimestamp(track.updatedAt)

        return builder.build()
    }

    /**
     * Convert proto Timestamp to LocalDateTime.
     */
    fun fromTimestamp(timestamp: Timestamp?): LocalDateTime {
        // A null argument gives the current time. Message getters for an unset field return the
        // default Timestamp rather than null, so values taken from a proto convert to the epoch
        // instead.
        return if (timestamp == null) {
            LocalDateTime.now()
        } else {
            // The instant is shown in the device's default zone, so 0 seconds becomes
            // 1970-01-01T03:00 on a device at UTC+3. The same proto can therefore yield different
            // local values on devices in different zones.
            LocalDateTime.ofInstant(
                Instant.ofEpochSecond(timestamp.seconds, timestamp.nanos.toLong()),
                ZoneId.systemDefault()
            )
        }
    }

    /**
     * Convert LocalDateTime to proto Timestamp.
     */
    fun toTimestamp(dateTime: LocalDateTime?): Timestamp {
        // Null becomes the default Timestamp of zero seconds and zero nanos, which fromTimestamp
        // reads back as the epoch, not as null or the current time.
        return if (dateTime == null) {
            Timestamp.getDefaultInstance()
        } else {
            // The wall time is resolved in the device zone. A time inside a daylight-saving gap is
            // shifted forward by the gap length, and a time in an overlap takes the earlier
            // offset.
            val instant = dateTime.atZone(ZoneId.systemDefault()).toInstant()
            Timestamp.newBuilder()
                .setSeconds(instant.epochSecond)
                .setNanos(instant.nano)
                .build()
        }
    }

    /**
     * Convert proto TrackType to local TrackType.
     */
    private fun convertTypeFromProto(protoType: TrackOuterClass.TrackType): TrackType {
        // Any proto value other than the three listed, including unknown numbers, falls back to
        // USER.
        return when (protoType) {
            TrackOuterClass.TrackType.TRACK_TYPE_SYSTEM -> TrackType.SYSTEM
            TrackOuterClass.TrackType.TRACK_TYPE_USER -> TrackType.USER
            TrackOuterClass.TrackType.TRACK_TYPE_SHARED -> TrackType.SHARED
            else -> TrackType.USER // Default fallback
        }
    }

    /**
     * Convert local TrackType to proto TrackType.
     */
    private fun convertTypeToProto(trackType: TrackType): TrackOuterClass.TrackType {
        // There is no else branch, so a new TrackType constant must be mapped here before the code
        // compiles.
        return when (trackType) {
            TrackType.SYSTEM -> TrackOuterClass.TrackType.TRACK_TYPE_SYSTEM
            TrackType.USER -> TrackOuterClass.TrackType.TRACK_TYPE_USER
            TrackType.SHARED -> TrackOuterClass.TrackType.TRACK_TYPE_SHARED
        }
    }

    /**
     * The strings are exactly those surfaceToProto accepts, so known surfaces round-trip. Any
     * other constant becomes null.
     */
    private fun surfaceFromProto(proto: TrackOuterClass.Surface): String? = when (proto) {
        TrackOuterClass.Surface.SURFACE_ASPHALT -> "asphalt"
        TrackOuterClass.Surface.SURFACE_DIRT -> "dirt"
        TrackOuterClass.Surface.SURFACE_ICE -> "ice"
        TrackOuterClass.Surface.SURFACE_GRAVEL -> "gravel"
        else -> null
    }

    /**
     * Matching is exact and case-sensitive, and null goes out as SURFACE_UNKNOWN.
     */
    private fun surfaceToProto(surface: String?): TrackOuterClass.Surface = when (surface) {
        "gravel" -> TrackOuterClass.Surface.SURFACE_GRAVEL
        "asphalt" -> TrackOuterClass.Surface.SURFACE_ASPHALT
        "ice" -> TrackOuterClass.Surface.SURFACE_ICE
        "dirt" -> TrackOuterClass.Surface.SURFACE_DIRT
        else -> TrackOuterClass.Surface.SURFACE_UNKNOWN
    }

    /**
     * "ice" is also a surface string, but the two mappings are independent of each other.
     */
    private fun disciplineFromProto(proto: TrackOuterClass.Discipline): String? = when (proto) {
        TrackOuterClass.Discipline.DISCIPLINE_CIRCUIT -> "circuit"
        TrackOuterClass.Discipline.DISCIPLINE_RALLYCROSS_GRAVEL -> "rallycross_gravel"
        TrackOuterClass.Discipline.DISCIPLINE_HILLCLIMB_SPRINT -> "hillclimb_sprint"
        TrackOuterClass.Discipline.DISCIPLINE_DIRT_OVAL -> "dirt_oval"
        TrackOuterClass.Discipline.DISCIPLINE_ICE -> "ice"
        else -> null
    }

    /**
     * Only these five exact strings are recognized. Anything else, including null, is sent as
     * DISCIPLINE_UNKNOWN and returns as null.
     */
    private fun disciplineToProto(discipline: String?): TrackOuterClass.Discipline = when (discipline) {
        "circuit" -> TrackOuterClass.Discipline.DISCIPLINE_CIRCUIT
        "rallycross_gravel" -> TrackOuterClass.Discipline.DISCIPLINE_RALLYCROSS_GRAVEL
        "hillclimb_sprint" -> TrackOuterClass.Discipline.DISCIPLINE_HILLCLIMB_SPRINT
        "dirt_oval" -> TrackOuterClass.Discipline.DISCIPLINE_DIRT_OVAL
        "ice" -> TrackOuterClass.Discipline.DISCIPLINE_ICE
        else -> TrackOuterClass.Discipline.DISCIPLINE_UNKNOWN
    }
}
