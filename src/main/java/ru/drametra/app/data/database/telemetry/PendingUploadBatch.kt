package ru.drametra.app.data.database.telemetry

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The unique index on (session_id, entries_sha256) allows one prepared batch per entry digest, so
 * insertBatch aborts on a repeat of the same entries.
 */
@Entity(
    tableName = "telemetry_upload_batches",
    primaryKeys = ["session_id", "batch_id"],
    foreignKeys = [ForeignKey(entity = TelemetryRoute::class, parentColumns = ["session_id"], childColumns = ["session_id"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("session_id", "entries_sha256", unique = true)],
)
data class PendingUploadBatch(
    val session_id: Long,
    val batch_id: String,
    val entries_sha256: ByteArray,
    val first_capture_sequence: Long,
    val last_capture_sequence: Long,
)
