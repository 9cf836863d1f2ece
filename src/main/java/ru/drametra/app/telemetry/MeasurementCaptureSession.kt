/*
 * Binds one capture input at a time to durable measurement delivery, with a mutex guarding the
 * single active binding. beginPrepared stops the input, binds a DurableMeasurementRecorder plus
 * the committed-measurement consumer, then starts the input on the delivery's input. finish and
 * cancel stop the input, unbind and clear the active binding. finish fails if delivery recorded a
 * failure; cancel calls discard instead.
 */
package ru.drametra.app.telemetry

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import telemetry.v2.Measurement

@Singleton
class MeasurementCaptureSession @Inject constructor(
    private val store: MeasurementStore,
    private val delivery: BleMeasurementDelivery
) {
    private data class Active(val sessionId: Long, val input: Input)

    interface Input {
        suspend fun start(binding: BleMeasurementDelivery.Input)
        suspend fun stopAndJoin()
        fun released() = Unit
    }

    private val mutex = Mutex()
    private var active: Active? = null

    /**
     * Takes the mutex, so it waits while a begin, finish or cancel is running.
     */
    suspend fun ownsInput(sessionId: Long): Boolean = mutex.withLock { active?.sessionId == sessionId }

    internal suspend fun begin(
        sessionId: Long,
        input: Input,
        onCommitted: suspend (Measurement) -> Unit = {}
    ) {
        // Wraps the fixed consumer in a preparer that returns it unchanged.
        beginPrepared(sessionId, input) { onCommitted }
    }

    internal suspend fun beginPrepared(
        sessionId: Long,
        input: Input,
        prepareConsumers: suspend () -> suspend (Measurement) -> Unit
    ) {
        mutex.withLock {
            check(active == null) { "RECORDING_ALREADY_BOUND" }
            check(store.isV2(sessionId)) { "GENERATION_CONFLICT" }
            active = Active(sessionId, input)
            try {
                // Stops and joins any earlier run before rebinding.
                input.stopAndJoin()
                val committed = prepareConsumers()
                delivery.bind(DurableMeasurementRecorder(store, sessionId), committed)
                input.start(delivery.input())
            } catch (failure: Throwable) {
                delivery.fail("CAPTURE_INPUT_START_FAILED")
                // Stop the input even when cancelled; a stop failure is attached to the original one.
                withContext(NonCancellable) {
                    runCatching { input.stopAndJoin() }
                        .onFailure(failure::addSuppressed)
                }
                throw failure
            }
        }
    }

    suspend fun finish(sessionId: Long) {
        mutex.withLock {
            // Returns quietly when nothing is bound.
            val current = active ?: return
            check(current.sessionId == sessionId) { "SESSION_BINDING_CONFLICT" }
            current.input.stopAndJoin()
            // Runs after the stop, so failures raised while stopping also count; if it throws, the
            // binding stays set and cancel can still clear it.
            check(delivery.evidence.value.failure == null) { "RECORDING_FAILED" }
            delivery.bind(null)
            active = null
            current.input.released()
        }
    }

    suspend fun cancel(sessionId: Long) {
        mutex.withLock {
            val current = active?.takeIf { it.sessionId == sessionId } ?: return
            // Keeps cleanup running even if the caller is cancelled.
            withContext(NonCancellable) {
                try {
                    current.input.stopAndJoin()
                } catch (failure: Exception) {
                    // Keeps any failure reason already recorded.
                    if (delivery.evidence.value.failure == null) delivery.fail("CAPTURE_CANCELLED_AFTER_INPUT_FAILURE")
                }
                delivery.discard()
                active = null
                current.input.released()
            }
        }
    }
}
