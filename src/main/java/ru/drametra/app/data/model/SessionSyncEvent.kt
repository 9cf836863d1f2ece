package ru.drametra.app.data.model

import java.time.LocalDateTime

/**
 * События синхронизации сессий с облаком
 */
sealed class SessionSyncEvent {

    /** Синхронизация начата */
    object SyncStarted : SessionSyncEvent()

    /** Синхронизация завершена */
    data class SyncComplete(
        val stats: SyncStats,
        val syncTimestamp: LocalDateTime,
        val success: Boolean
    ) : SessionSyncEvent()

    /** Обнаружены конфликты */
    data class ConflictsDetected(
        val conflicts: List<SessionConflict>,
        val isLastBatch: Boolean
    ) : SessionSyncEvent()

    /** Пакет сессий получен из облака */
    data class SessionsReceived(
        val sessions: List<Session>,
        val batchNumber: Int,
        val totalBatches: Int,
        val isLastBatch: Boolean
    ) : SessionSyncEvent()

    /** Сервер принял пакет на обработку */
    data class SyncAccepted(
        val message: String,
        val serverBatchSize: Int
    ) : SessionSyncEvent()

    /** Прогресс выполнения */
    data class SyncProgress(
        val sessionsProcessed: Int,
        val totalSessions: Int,
        val conflictsFound: Int,
        val currentOperation: String
    ) : SessionSyncEvent()

    /** Ошибка синхронизации */
    data class SyncError(
        val errorCode: String,
        val errorMessage: String,
        val canRetry: Boolean,
        val retryAfterSeconds: Int
    ) : SessionSyncEvent()
}
