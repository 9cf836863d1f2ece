/*
 * Declares the Room table "crossings". Each row records one crossing tied to a session and a lap,
 * with its sector index and type, time, coordinates, speed, acceleration, confidence,
 * interpolation factor and distances to neighbouring points.
 */
package ru.drametra.app.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/**
 * Both foreign keys cascade, so deleting the parent Session or Lap row also deletes its crossings.
 */
@Entity(
    tableName = "crossings",
    foreignKeys = [
        ForeignKey(entity = Session::class, parentColumns = ["id"], childColumns = ["sessionId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = Lap::class, parentColumns = ["id"], childColumns = ["lapId"], onDelete = ForeignKey.CASCADE)
    ],
    indices = [Index("sessionId"), Index("lapId"), Index("sectorType"), Index("timestamp")]
)
/**
 * lapNumber has both a column default and a Kotlin default of 0, so rows written without it read
 * as lap 0.
 */
data class CrossingEvent(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val sessionId: Long,
    val lapId: Long,
    @ColumnInfo(defaultValue = "0") val lapNumber: Int = 0,
    val sectorIndex: Int,
    val sectorType: SectorType,
    val timestamp: LocalDateTime,
    val latitude: Double,
    val longitude: Double,
    val speed: Float,
    val acceleration: Float,
    val confidence: Float,
    val interpolationFactor: Double,
    val distanceFromPrevious: Double,
    val distanceToNext: Double
)
