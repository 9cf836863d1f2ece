/*
 * Stores one sensor reading per row, with three or four components and both UTC and hardware
 * timestamps.
 */
package ru.drametra.app.data.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a session cascades to its samples; the (sessionId, timestampUtcMs) index supports
 * time-ordered reads within one session.
 */
@Entity(
    tableName = "sensor_samples",
    foreignKeys = [ForeignKey(entity = Session::class, parentColumns = ["id"], childColumns = ["sessionId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("sessionId"), Index("sessionId", "timestampUtcMs")]
)
data class SensorSample(
    @PrimaryKey(autoGenerate = true)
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
