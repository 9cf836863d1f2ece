/*
 * Maps one row of session_telemetry_storage: the per-session telemetry route that child telemetry
 * tables reference, deleted together with its session.
 */
package ru.drametra.app.data.database.telemetry

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import ru.drametra.app.data.model.Session

/**
 * The unique (session_id, generation) index lets child tables reference that pair as a foreign
 * key.
 */
@Entity(
    tableName = "session_telemetry_storage",
    foreignKeys = [
        ForeignKey(
            entity = Session::class,
            parentColumns = ["id"],
            childColumns = ["session_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("session_id", "generation", unique = true)]
)
data class TelemetryRoute(
    @PrimaryKey val session_id: Long,
    val generation: Long,
    val schema_version: Long,
    val capture_id: String?,
    val baseline: String,
    val started_seconds: Long?,
    val started_nanos: Long?
)
