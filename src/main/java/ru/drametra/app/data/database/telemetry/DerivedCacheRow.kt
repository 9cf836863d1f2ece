/*
 * Plain data class without Room annotations, pairing an algorithm version's encoded result with
 * its input digest.
 */
package ru.drametra.app.data.database.telemetry

data class DerivedCacheRow(
    val session_id: Long,
    val algorithm: String,
    val algorithm_version: Long,
    val input_digest: ByteArray,
    val first_measurement_id: String,
    val last_measurement_id: String,
    val encoded_result: ByteArray,
)
