/*
 * Room entity indexing measurement components, one row per session, measurement and kind, deleted
 * along with its MeasurementRow.
 */
package ru.drametra.app.data.database.telemetry

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The range index sorts by session, kind, measured seconds, then nanos, with measurement_id last
 * to break ties, so scans of one kind's measured time within a session can use it.
 */
@Entity(
    tableName = "telemetry_component_index",
    primaryKeys = ["session_id", "measurement_id", "kind"],
    foreignKeys = [ForeignKey(entity = MeasurementRow::class, parentColumns = ["session_id", "measurement_id"], childColumns = ["session_id", "measurement_id"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("session_id", "kind", "measured_seconds", "measured_nanos", "measurement_id", name = "telemetry_component_range")],
)
data class ComponentRow(
    val session_id: Long,
    val measurement_id: String,
    val kind: String,
    val source: Long,
    val source_epoch: String,
    val source_sequence: Long,
    val time_epoch: Long,
    val measured_seconds: Long,
    val measured_nanos: Long,
)
