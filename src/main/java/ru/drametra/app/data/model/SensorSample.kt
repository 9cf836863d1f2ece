package ru.drametra.app.data.model

/**
 * id defaults to 0L; w stays null for samples carrying only x, y, z.
 */
data class SensorSample(
    val id: Long = 0L,
    val sessionId: Long,
    val timestampUtcMs: Long,
    val sensorHwNs: Long,
    val sensorType: String,
    val x: Float,
    val y: Float,
    val z: Float,
    val w: Float? = null           // опционально
)
