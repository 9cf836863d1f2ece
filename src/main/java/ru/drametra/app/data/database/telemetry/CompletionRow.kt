/*
 * Room entity holding one completion summary per session: record, eligible GNSS record, lap and
 * crossing counts, the last capture sequence, and two byte-array hash fields.
 */
package ru.drametra.app.data.database.telemetry

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Keying on session_id alone allows one row per session, and the cascade deletes it with the
 * TelemetryRoute row matching its session_id and generation.
 */
@Entity(
    tableName = "telemetry_recording_completion",
    foreignKeys = [ForeignKey(entity = TelemetryRoute::class, parentColumns = ["session_id", "generation"], childColumns = ["session_id", "generation"], onDelete = ForeignKey.CASCADE)],
)
data class CompletionRow(
    @PrimaryKey val session_id: Long,
    val generation: Long,
    val entries_sha256: ByteArray,
    val total_records: Long,
    val eligible_gnss_records: Long,
    val last_capture_sequence: Long,
    val total_laps: Long,
    val total_crossings: Long,
    val derived_entries_sha256: ByteArray,
)
