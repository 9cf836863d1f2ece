package ru.drametra.app.data.database.telemetry

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The unique index on session_id alone allows one pending batch per session, so insertBatch aborts
 * while an earlier row remains.
 */
@Entity(
    tableName = "telemetry_pending_upload_batches",
    primaryKeys = ["session_id", "batch_id"],
    foreignKeys = [ForeignKey(entity = TelemetrySessionEntity::class, parentColumns = ["id"], childColumns = ["session_id"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("session_id", unique = true), Index("session_id", "batch_id", unique = true)],
)
data class PendingUploadBatch(
    val session_id: Long,
    val batch_id: String,
    val entries_sha256: ByteArray,
    val first_capture_sequence: Long,
    val last_capture_sequence: Long,
)
