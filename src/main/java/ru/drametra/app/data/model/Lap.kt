/*
 * Declares the Room table "laps". endTime and duration default to null, and sectorTimesJson holds
 * JSON text, starting as an empty array.
 */
package ru.drametra.app.data.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/**
 * The unique index allows at most one row per lapNumber within a session.
 */
@Entity(tableName = "laps", indices = [Index(value = ["sessionId", "lapNumber"], unique = true)])
data class Lap(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val sessionId: Long,
    val lapNumber: Int,
    val startTime: LocalDateTime,
    val endTime: LocalDateTime? = null,
    val duration: Long? = null,
    val sectorTimesJson: String = "[]"
)
