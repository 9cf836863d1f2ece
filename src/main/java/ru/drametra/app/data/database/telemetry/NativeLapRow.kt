/*
 * Room entity that holds one encoded lap per session and lap number. Each lap is tagged with its
 * route generation, so deleting that TelemetryRoute generation also deletes its laps.
 */
package ru.drametra.app.data.database.telemetry

import androidx.room.Entity
import androidx.room.ForeignKey

@Entity(
    tableName = "telemetry_laps",
    primaryKeys = ["session_id", "lap_number"],
    foreignKeys = [ForeignKey(
        entity = TelemetryRoute::class,
        parentColumns = ["session_id", "generation"],
        childColumns = ["session_id", "generation"],
        onDelete = ForeignKey.CASCADE,
    )],
)
data class NativeLapRow(
    val session_id: Long,
    val generation: Long,
    val lap_number: Long,
    val encoded_lap: ByteArray,
    val content_sha256: ByteArray,
)
