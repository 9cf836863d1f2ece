package ru.drametra.app.data.database.telemetry

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    tableName = "telemetry_native_laps",
    primaryKeys = ["session_id", "generation", "lap_number"],
    foreignKeys = [ForeignKey(
        entity = TelemetrySessionEntity::class,
        parentColumns = ["id"],
        childColumns = ["session_id"],
        onDelete = ForeignKey.CASCADE,
    )],
    indices = [Index("session_id", "generation", "lap_number", unique = true)],
)
/**
 * A lap_number can have one row per generation. TelemetryDao.lap returns the row with the highest
 * generation.
 */
data class NativeLapRow(
    val session_id: Long,
    val generation: Long,
    val lap_number: Long,
    val encoded_lap: ByteArray,
    val content_sha256: ByteArray,
)
