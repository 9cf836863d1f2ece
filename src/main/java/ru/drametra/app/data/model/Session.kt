package ru.drametra.app.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/**
 * createdAt and updatedAt default to the clock at construction, so two separately built sessions
 * with the same fields are not equal, while copy() keeps the existing values. New records start at
 * version 1 with status CREATED.
 */
@Entity(
    tableName = "sessions",
    indices = [Index("uuid"), Index("serverId"), Index("userId"), Index("needsSync"), Index("isDeleted")]
)
data class Session(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val trackId: String, // ID трека
    val uuid: String? = null, // UUID от сервера
    val serverId: String? = null, // ID на сервере
    val userId: String? = null, // ID пользователя
    val name: String? = null, // Название сессии
    val startTime: LocalDateTime,
    val endTime: LocalDateTime? = null,
    val bestLapTime: Long? = null, // Лучшее время круга
    val totalLaps: Int = 0,
    val status: String = "CREATED",
    val isActive: Boolean = false, // Флаг активной сессии
    val version: Int = 1, // Версия записи
    val lastSyncedAt: LocalDateTime? = null, // Последняя синхронизация
    val createdAt: LocalDateTime = LocalDateTime.now(),
    val updatedAt: LocalDateTime = LocalDateTime.now(),
    val needsSync: Boolean = false, // Требуется синхронизация
    val isDeleted: Boolean = false, // Флаг удаления
    val teamId: String? = null, // ID команды для командных сессий
    @ColumnInfo(defaultValue = "'[]'") val sharedWithTeamIds: List<String> = emptyList(), // Команды, которым предоставлен доступ
    @ColumnInfo(defaultValue = "0") val isOrphaned: Boolean = false // Сессия осиротела
)
