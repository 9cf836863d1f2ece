/*
 * Hands callback measurements to a bounded channel that a coroutine, started undispatched so it
 * runs until its first suspension, drains in order into the delivery. offer, closeAndDrain and the
 * worker's catch share a lock, so stopping intake, recording the first failure and closing the
 * channel happen together. A full queue or a false delivery result ends intake, and closeAndDrain
 * waits for the worker and then rethrows any recorded failure.
 */
package ru.drametra.app.telemetry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import telemetry.v2.Measurement

internal class MeasurementCallbackInput(
    scope: CoroutineScope,
    private val delivery: BleMeasurementDelivery,
    private val binding: BleMeasurementDelivery.Input,
    capacity: Int = 7,
) {
    @Volatile private var failure: Exception? = null

    init {
        require(capacity in 1..7)
    }

    private val queue = Channel<Measurement>(capacity)
    private val lock = Any()
    private var accepting = true
    private val worker: Job = scope.launch(start = CoroutineStart.UNDISPATCHED) {
        try {
            for (measurement in queue) {
                // A false result makes check throw, which sends control to the catch and stops
                // intake.
                check(delivery.deliver(measurement, binding)) { "STALE_CAPTURE_INPUT" }
            }
        } catch (error: Exception) {
            synchronized(lock) {
                // Keeps an earlier failure, such as backpressure recorded by offer.
                failure = failure ?: error
                accepting = false
                queue.close()
            }
        } finally {
            // Report the first failure only while this input is still the active one
            // and the delivery has not failed already.
            val error = failure
            if (error != null && binding == delivery.input() && delivery.evidence.value.failure == null) {
                delivery.fail(error.message ?: "CAPTURE_CALLBACK_FAILED")
            }
        }
    }
    fun offer(root: Measurement): Boolean {
        synchronized(lock) {
            // Rejects once intake has stopped or when the delivery's input is no longer this
            // binding.
            if (!accepting || binding != delivery.input()) return false
            if (!queue.trySend(root).isSuccess) {
                failure = IllegalStateException("CAPTURE_CALLBACK_BACKPRESSURE")
                accepting = false
                queue.close()
                return false
            }
            return true
        }
    }
    suspend fun closeAndDrain() {
        synchronized(lock) {
            accepting = false
            queue.close()
        }
        worker.join()
        failure?.let { throw IllegalStateException("CAPTURE_CALLBACK_FAILED", it) }
    }
}
