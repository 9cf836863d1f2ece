package ru.drametra.app.data.model

import java.time.LocalDateTime

/**
 * createdAt and updatedAt default to LocalDateTime.now() at each construction, while copy() keeps
 * the old values; since data class equality covers every field, two tracks built separately with
 * identical arguments usually compare unequal unless both timestamps are passed.
 */
data class Track(
    val trackId: String,
    val name: String,
    val configurationsJson: String,
    val minLapTimeSeconds: Int = 30,
    val type: TrackType = TrackType.USER,
    
    val ownerId: String? = null,
    val isPublic: Boolean = false,
    val sharedWithUserIds: List<String> = emptyList(), // Пользователи с доступом
    val sharedWithTeamIds: List<String> = emptyList(), // Команды с доступом
    val version: Int = 1, // Версия для синхронизации
    val lastSyncedAt: LocalDateTime? = null, // Последняя синхронизация
    val createdAt: LocalDateTime = LocalDateTime.now(),
    val updatedAt: LocalDateTime = LocalDateTime.now(),
    val needsSync: Boolean = false, // Флаг несинхронизированных изменений
    val isDeleted: Boolean = false, // Мягкое удаление
    
    // Метаданные
    val description: String? = null,
    val country: String? = null,
    val city: String? = null,
    val lengthMeters: Double? = null,
    val crossingsPerLap: Int = 1,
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
