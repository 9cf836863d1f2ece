package ru.drametra.app.telemetry

import java.util.UUID
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import telemetry.v2.Measurement

/**
 * Makes measurements durable for one v2 session: each gets a lowercase UUID measurementId and the
 * next captureSequence (from 1), is validated by MeasurementContract and stored before the durable
 * copy is returned. Once closed it records nothing more.
 */
internal class DurableMeasurementRecorder(private val store: MeasurementStore, private val sessionId: Long) {
    private val mutex = Mutex()
    private var next = 0L
    private var closed = false

    suspend fun record(m: Measurement): Measurement = mutex.withLock {
        check(!closed) { "RECORDER_CLOSED" }
        if (next == 0L) next = store.dao.lastSequence(sessionId) + 1
        val durable = m.toBuilder().setMeasurementId(UUID.randomUUID().toString()).setCaptureSequence(next).build()
        store.insertEnvelope(sessionId, durable, MeasurementContract.envelope(durable))
        next++
        durable
    }

    /** Waits for a record in progress, then closes. */
    suspend fun closeAndDrain() = mutex.withLock { closed = true }

    /** Closes like closeAndDrain and drops what this session recorded. */
    suspend fun discardAfterDrain() = mutex.withLock {
        closed = true
        store.dao.deleteRoots(sessionId)
    }
}
