package ru.drametra.app.data.database.telemetry

/**
 * Separate arrays with equal bytes make rows unequal; compare content_sha256 and
 * encoded_measurement with contentEquals.
 */
data class MeasurementRow(
    val session_id: Long,
    val generation: Long,
    val measurement_id: String,
    val capture_sequence: Long,
    val recorded_seconds: Long,
    val recorded_nanos: Long,
    val encoded_measurement: ByteArray,
    val content_sha256: ByteArray,
    val eligible_gnss: Long,
)
