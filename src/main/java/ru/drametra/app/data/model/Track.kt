/*
 * Defines the Room row for a track in the tracks table, keyed by trackId. The layout is kept as
 * one JSON string, while the sharing lists, timestamps and per-language maps are non-primitive
 * fields that Room can store only through type converters. Sync state travels in version,
 * needsSync and lastSyncedAt, and isDeleted marks a row as removed without deleting it.
 */
package ru.drametra.app.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/**
 * Each column has two defaults: Kotlin defaults fill objects built in code, while ColumnInfo
 * defaultValue fills only rows the database creates itself, for example when a migration adds a
 * column. There, createdAt gets a fixed timestamp instead of now.
 */
@Entity(tableName = "tracks")
data class Track(
    @PrimaryKey
    val trackId: String,
    val name: String,
    val configurationsJson: String,
    @ColumnInfo(defaultValue = "30") val minLapTimeSeconds: Int = 30,
    @ColumnInfo(defaultValue = "'USER'") val type: TrackType = TrackType.USER,
    
    val ownerId: String? = null,
    @ColumnInfo(defaultValue = "0") val isPublic: Boolean = false,
    @ColumnInfo(defaultValue = "'[]'") val sharedWithUserIds: List<String> = emptyList(), // Пользователи с доступом
    @ColumnInfo(defaultValue = "'[]'") val sharedWithTeamIds: List<String> = emptyList(), // Команды с доступом
    @ColumnInfo(defaultValue = "1") val version: Int = 1, // Версия для синхронизации
    val lastSyncedAt: LocalDateTime? = null, // Последняя синхронизация
    @ColumnInfo(defaultValue = "'2024-01-01T00:00:00'") val createdAt: LocalDateTime = LocalDateTime.now(),
    @ColumnInfo(defaultValue = "'2024-01-01T00:00:00'") val updatedAt: LocalDateTime = LocalDateTime.now(),
    @ColumnInfo(defaultValue = "0") val needsSync: Boolean = false, // Флаг несинхронизированных изменений
    @ColumnInfo(defaultValue = "0") val isDeleted: Boolean = false, // Мягкое удаление
    
    // Метаданные
    val description: String? = null,
    val country: String? = null,
    val city: String? = null,
    val lengthMeters: Double? = null,
    @ColumnInfo(defaultValue = "1") val crossingsPerLap: Int = 1,
    val ownerDisplayName: String? = null,

    // Character and format of the track
    val surface: String? = null,
    val discipline: String? = null,

    // Переводы
    val nameI18n: Map<String, String>? = null,
    val descriptionI18n: Map<String, String>? = null,
    val cityI18n: Map<String, String>? = null,
    val countryI18n: Map<String, String>? = null
)
