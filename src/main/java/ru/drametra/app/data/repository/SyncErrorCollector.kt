/*
 * Turns sync events into failures. A SyncError event, or a SyncComplete whose success is false,
 * sets the shared error flag and message, logs, then throws an Exception with that message, which
 * ends collection. All other events are ignored, including a successful completion.
 */
package ru.drametra.app.data.repository

import android.util.Log

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

import ru.drametra.app.data.model.SessionSyncEvent

/**
 * Collector для обработки событий синхронизации
 */
internal class SyncErrorCollector(
    private val hasSyncError: Ref.BooleanRef,
    private val syncErrorMessage: Ref.ObjectRef<String?>
) : FlowCollector<SessionSyncEvent> {
    override suspend fun emit(value: SessionSyncEvent) {
        when (value) {
            is SessionSyncEvent.SyncError -> {
                // Both refs are written before the throw, so whoever holds them still sees the
                // flag and message after the exception propagates.
                hasSyncError.element = true
                syncErrorMessage.element = value.errorMessage
                Log.e("StreamingSync", "Sync error event received: ${value.errorMessage}, canRetry=${value.canRetry}")
                throw Exception(value.errorMessage)
            }
            is SessionSyncEvent.SyncComplete -> {
                if (!value.success) {
                    hasSyncError.element = true
                    syncErrorMessage.element = "Sync completed with errors"
                    Log.e("StreamingSync", "Sync completed but not successful")
                    throw Exception("Sync completed with errors")
                }
            }
            else -> {
                // Other events - ignore
            }
        }
    }
}
