package ru.drametra.app.data.database.telemetry

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * There is one receipt per session and generation, so insertReceipt aborts on a repeat. batch_id
 * is not unique.
 */
@Entity(tableName = "telemetry_receipts", primaryKeys = ["session_id", "generation"], foreignKeys = [ForeignKey(entity = TelemetrySessionEntity::class, parentColumns = ["id"], childColumns = ["session_id"], onDelete = ForeignKey.CASCADE)], indices = [Index("session_id", "generation", unique = true)])
data class ReceiptRow(val session_id: Long, val generation: Long, val batch_id: String, val entries_sha256: ByteArray, val total_records: Long, val eligible_gnss_records: Long)
