/*
 * Holds one row of per-session local flags and byte blobs in telemetry_local_state, keyed by
 * session_id; the row is deleted along with its session_telemetry_storage parent.
 */
package ru.drametra.app.data.database.telemetry

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Local telemetry state kept per session.
 */
@Entity(
    tableName = "telemetry_local_state",
    foreignKeys = [
        ForeignKey(
            entity = TelemetryRoute::class,
            parentColumns = ["session_id"],
            childColumns = ["session_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * The Kotlin defaults supply values for columns whose SQL has no DEFAULT.
 */
data class TelemetryLocalState(
    @PrimaryKey val session_id: Long,
    val metadata_version: Int = 0,
    val completion_digest: ByteArray? = null,
    val derived_digest: ByteArray? = null,
    val analytics_claimed: Boolean = false,
    val registration_request: ByteArray? = null,
    val registration_confirmed: Boolean = false
)
