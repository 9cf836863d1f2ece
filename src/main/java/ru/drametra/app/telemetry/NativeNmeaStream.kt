/*
 * Splits incoming packet bytes into NMEA sentences, passes each completed line to an adapter, and
 * delivers the resulting measurements through a BLE delivery bound to one input. A background
 * coroutine calls the adapter's expire every 25 ms. accept, that loop and closeAndDrain share
 * buffer, closed and failure under one mutex. The first exception is kept and makes later accept
 * and closeAndDrain calls throw. closeAndDrain stops the loop before one last expire call with
 * Long.MAX_VALUE.
 */
package ru.drametra.app.telemetry

import android.os.SystemClock
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import telemetry.v2.Measurement

class NativeNmeaStream(
    scope: CoroutineScope,
    private val delivery: BleMeasurementDelivery,
    private val binding: BleMeasurementDelivery.Input,
    private val selected: () -> Boolean = { true },
    private val elapsedNow: () -> Long = { SystemClock.elapsedRealtimeNanos() },
    private val navigationSelection: (() -> NavigationSelection)? = null,
) {
    private val mutex = Mutex()
    private val adapter = NmeaMeasurementAdapter()
    private val buffer = StringBuilder()
    private var closed = false
    // Holds only the first error. Once it is set, the loop and close stop delivering, and accept
    // throws it wrapped.
    private var failure: Exception? = null

    // Periodically flushes measurements the adapter considers expired.
    private val expiry: Job = scope.launch {
        // Cancellation is rethrown so cancelAndJoin ends the loop normally. Any other exception is
        // recorded through failed and ends the loop.
        try {
            while (isActive) {
                delay(25)
                mutex.withLock {
                    if (!closed && failure == null) {
                        deliver(adapter.expire(elapsedNow()))
                    }
                }
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            mutex.withLock { failed(exception) }
        }
    }

    suspend fun accept(packet: SourcePacket): Boolean {
        // Read once before locking, so every line in this packet carries the same epoch and
        // selected flag.
        val selection = navigationSelection?.invoke()
            ?: NavigationSelection(selected())
        mutex.withLock {
            if (closed) return false
            failure?.let { throw IllegalStateException("NMEA_INPUT_FAILED", it) }
            try {
                // Text accumulates in buffer across packets, so a sentence split over two packets
                // is rejoined at its newline.
                val text = packet.bytes.toString(Charsets.US_ASCII)
                for (character in text) {
                    when {
                        character == '\n' -> {
                            // Removing the trailing CR makes CRLF and LF endings yield the same
                            // line. An empty line is still passed to the adapter.
                            val line = buffer.toString().trimEnd('\r')
                            buffer.clear()
                            deliver(
                                adapter.accept(
                                    packet.copy(
                                        bytes = line.toByteArray(Charsets.US_ASCII),
                                        navigationEpoch = selection.epoch,
                                    ),
                                    selection.selected,
                                ),
                            )
                        }

                        character == '$' -> {
                            // '$' starts a new sentence and discards any unterminated text before
                            // it.
                            buffer.clear()
                            if (buffer.length < NMEA_LINE_LIMIT) buffer.append(character) else buffer.clear()
                        }

                        // At 1024 buffered characters the next one clears the buffer, and later
                        // characters collect again from empty until a newline or '$'.
                        buffer.length < NMEA_LINE_LIMIT -> buffer.append(character)

                        else -> buffer.clear()
                    }
                }
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                failed(exception)
                throw exception
            }
            return true
        }
    }

    // A false from delivery.deliver throws IllegalStateException, which callers record as the
    // failure. Roots delivered before it stay delivered.
    private suspend fun deliver(roots: List<Measurement>) {
        roots.forEach { root ->
            check(delivery.deliver(root, binding)) { "STALE_CAPTURE_INPUT" }
        }
    }

    private fun failed(error: Exception) {
        failure = failure ?: error
        // Reports only while this stream's binding is still the current input and the delivery
        // evidence has no failure yet.
        if (binding == delivery.input() && delivery.evidence.value.failure == null) {
            delivery.fail("NMEA_INPUT_FAILED")
        }
    }

    suspend fun closeAndDrain() {
        // The loop is cancelled first, so no periodic expire runs once closing begins.
        expiry.cancelAndJoin()
        mutex.withLock {
            if (!closed) {
                closed = true
                buffer.clear()
                try {
                    // The final expire runs with the largest possible time, and only if no failure
                    // has been recorded.
                    if (failure == null) deliver(adapter.expire(Long.MAX_VALUE))
                } catch (exception: Exception) {
                    failed(exception)
                }
            }
            // Throws on every call while a failure exists, including repeated closes, so closing
            // never hides an earlier error.
            failure?.let { throw IllegalStateException("NMEA_INPUT_FAILED", it) }
        }
    }

    companion object {
        /**
         * Maximum number of characters buffered for one sentence.
         */
        private const val NMEA_LINE_LIMIT = 1024
    }
}
