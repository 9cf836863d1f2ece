package ru.drametra.app.data.model

/**
 * Данные о конфликте при синхронизации
 */
data class TrackConflict(
    val trackId: String,
    val localTrack: Track,
    val remoteTrack: Track,
    val conflictReason: String
)
