/*
 * Room entity that stores one encoded crossing per session and crossing id. Two cascading foreign
 * keys tie each crossing to the measurements recorded just before and just after it.
 */
package ru.drametra.app.data.database.telemetry

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Both foreign keys include session_id, so a crossing can only reference measurements from its own
 * session, and deleting either measurement deletes the crossing. The index orders a session's
 * crossings by lap, then time, then id.
 */
@Entity(
    tableName = "telemetry_crossings",
    primaryKeys = ["session_id", "crossing_id"],
    foreignKeys = [ForeignKey(
        entity = MeasurementRow::class,
        parentColumns = ["session_id", "measurement_id"],
        childColumns = ["session_id", "before_measurement_id"],
        onDelete = ForeignKey.CASCADE,
    ), ForeignKey(
        entity = MeasurementRow::class,
        parentColumns = ["session_id", "measurement_id"],
        childColumns = ["session_id", "after_measurement_id"],
        onDelete = ForeignKey.CASCADE,
    )],
    indices = [Index("session_id", "lap_number", "crossed_seconds", "crossed_nanos", "crossing_id", name = "telemetry_crossing_range")],
)
/**
 * Crossing time is split into whole seconds and nanoseconds, which are compared as the pair
 * (crossed_seconds, crossed_nanos).
 */
data class NativeCrossingRow(
    val session_id: Long,
    val crossing_id: String,
    val before_measurement_id: String,
    val after_measurement_id: String,
    val lap_number: Long,
    val crossed_seconds: Long,
    val crossed_nanos: Long,
    val encoded_crossing: ByteArray,
    val content_sha256: ByteArray,
)
