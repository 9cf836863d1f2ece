package ru.drametra.app.data.model

/**
 * Статистика синхронизации
 */
data class SyncStats(
    val sessionsUploaded: Int,
    val sessionsDownloaded: Int,
    val conflictsDetected: Int,
    val sessionsDeleted: Int
)
