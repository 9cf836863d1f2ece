package ru.drametra.app.data.database.telemetry

/**
 * Every field is a Long or String, so generated equals and hashCode compare whole rows by value.
 */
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
