package ru.drametra.app.data.database.telemetry

import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * There is one receipt per session and batch, so insertReceipt aborts on a repeat.
 */
@Entity(tableName = "telemetry_batch_receipts", primaryKeys = ["session_id", "batch_id"], foreignKeys = [ForeignKey(entity = TelemetryRoute::class, parentColumns = ["session_id", "generation"], childColumns = ["session_id", "generation"], onDelete = ForeignKey.CASCADE)])
data class ReceiptRow(val session_id: Long, val generation: Long, val batch_id: String, val entries_sha256: ByteArray, val total_records: Long, val eligible_gnss_records: Long)
