/*
 * Defines a Room entity for a gate, a line between two coordinates on a track. Each row references
 * a Track by trackId, and deleting that track cascades to its gates.
 */
package ru.drametra.app.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/**
 * Гейт трека: отрезок между двумя точками, пересечение которого фиксируется.
 */
@Entity(
    tableName = "track_gates",
    foreignKeys = [ForeignKey(entity = Track::class, parentColumns = ["trackId"], childColumns = ["trackId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("trackId")]
)
/**
 * Both timestamps default to the time the object is constructed. The column default of 0 for
 * showSpeedAtCrossing matches the Kotlin default of false.
 */
data class TrackGate(
    @PrimaryKey
    val id: String,
    val trackId: String,
    val userId: String? = null,
    val name: String,
    val lat1: Double,
    val lon1: Double,
    val lat2: Double,
    val lon2: Double,
    val expectedBearing: Double? = null,
    @ColumnInfo(defaultValue = "0") val showSpeedAtCrossing: Boolean = false,
    val metrics: String = "SPEED",
    val createdAt: LocalDateTime = LocalDateTime.now(),
    val updatedAt: LocalDateTime = LocalDateTime.now()
)
