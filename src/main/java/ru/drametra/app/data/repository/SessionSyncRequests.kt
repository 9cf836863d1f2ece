/*
 * Streams a session sync into a producer channel. It first sends one SyncRequest with the user id,
 * a fixed batch size of 50 and an optional last-sync timestamp. It then sends one SessionBatch
 * message per batch in list order, with a 100 ms pause after each, including the last.
 */
package ru.drametra.app.data.repository

import java.time.LocalDateTime

import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.ProducerScope

import ru.drametra.app.data.converter.SessionConverter
import ru.drametra.app.data.model.Session

import session.v1.SessionOuterClass

/**
 * Функция для отправки запросов на синхронизацию
 */
internal suspend fun ProducerScope<SessionOuterClass.SessionSyncMessage>.sendSyncRequests(
    userId: String,
    lastSync: LocalDateTime?,
    batches: List<List<Session>>
) {
    // Сначала отправляем SyncRequest
    val syncRequestBuilder = SessionOuterClass.SyncRequest.newBuilder()
        .setUserId(userId)
        .setBatchSize(50)

    // The last-sync field stays unset when lastSync is null or its conversion returns null.
    if (lastSync != null) {
        val timestamp = with(SessionConverter) { lastSync.toTimestamp() }
        if (timestamp != null) {
            syncRequestBuilder.setLastSync(timestamp)
        }
    }

    val syncRequestMessage = SessionOuterClass.SessionSyncMessage.newBuilder()
        .setSyncRequest(syncRequestBuilder.build())
        .build()

    send(syncRequestMessage)

    // Затем отправляем батчи сессий
    batches.forEachIndexed { index, sessionBatch ->
        val sessionBatchProto = SessionOuterClass.SessionBatch.newBuilder()
            .addAllSessions(sessionBatch.map { SessionConverter.toProto(it) })
            .setBatchNumber(index + 1)
            .setTotalBatches(batches.size)
            .setIsLastBatch(index == batches.size - 1)
            .build()

        // For example, with three batches, index 2 goes out as batch 3 of 3 with isLastBatch true;
        // an empty list sends only the SyncRequest.
        val batchMessage = SessionOuterClass.SessionSyncMessage.newBuilder()
            .setSessionBatch(sessionBatchProto)
            .build()

        send(batchMessage)

        // Небольшая задержка между батчами
        delay(100)
    }
}
