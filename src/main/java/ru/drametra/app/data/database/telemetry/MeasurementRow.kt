/*
 * Room entity storing each encoded measurement under session_id and measurement_id, removed by
 * cascade when its TelemetryRoute generation row is deleted.
 */
package ru.drametra.app.data.database.telemetry

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The unique index forbids two measurements in one session from sharing a capture_sequence, even
 * across generations, because generation is not part of it.
 */
@Entity(
    tableName = "telemetry_measurements",
    primaryKeys = ["session_id", "measurement_id"],
    foreignKeys = [ForeignKey(entity = TelemetryRoute::class, parentColumns = ["session_id", "generation"], childColumns = ["session_id", "generation"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("session_id", "capture_sequence", unique = true)],
)
data class MeasurementRow(
    val session_id: Long,
    val generation: Long,
    val measurement_id: String,
    val capture_sequence: Long,
    val recorded_seconds: Long,
    val recorded_nanos: Long,
    val encoded_measurement: ByteArray,
    val content_sha256: ByteArray,
    val eligible_gnss: Long,
)
