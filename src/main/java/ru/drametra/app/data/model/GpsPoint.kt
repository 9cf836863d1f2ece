/*
 * Declares the Room table "gps_points", with one position fix per row for a session. Altitude,
 * device and NMEA times, geoid height and heading are nullable and default to null.
 */
package ru.drametra.app.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

@Entity(tableName = "gps_points")
data class GpsPoint(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val sessionId: Long,
    val timestamp: LocalDateTime,
    val latitude: Double,
    val longitude: Double,
    val speed: Float,
    val accuracy: Float,
    val altitude: Double? = null,
    val deviceReceivedAt: LocalDateTime? = null,
    val nmeaUtc: LocalDateTime? = null,
    val geoidHeight: Int? = null,
    val heading: Float? = null
)
