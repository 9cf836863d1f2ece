/*
 * Sends each decoded measurement through one mutex-guarded step that either records it through the
 * bound recorder or counts it as preview, then publishes it as the latest measurement and possibly
 * the live position. A binding generation invalidates inputs issued before a bind or discard. A
 * view generation drops publication when a disconnect or failure happens while the recorder is
 * writing. Counters and a failure code build up in the evidence flow, and once a failure is set
 * every later delivery throws until a recorder is bound again.
 */
package ru.drametra.app.telemetry

import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import telemetry.v2.Measurement

/** One delivery pipeline from BLE decode to recording consumption and live navigation publication. */
@Singleton
class BleMeasurementDelivery @Inject constructor() {
    /**
     * Holds the binding generation read when the input was issued, so any later bind or discard
     * makes it stale.
     */
    data class Input internal constructor(internal val generation: Long, internal val recording: Boolean = true)
    data class Evidence(val decoded: Long = 0, val persisted: Long = 0, val preview: Long = 0, val observerOverflows: Long = 0, val failure: String? = null)
    private var recorder: DurableMeasurementRecorder? = null
    private var sink: (suspend (Measurement) -> Measurement)? = null
    private val mutex = Mutex()
    private val viewGeneration = AtomicLong()
    private val bindingGeneration = AtomicLong()
    /** Runs after a measurement reaches the active recorder.  Delivery holds
     * the mutex, so recording replacement or discard cannot interleave with it. */
    internal var committedConsumer: suspend (Measurement) -> Unit = { }
    private val state = MutableStateFlow(Evidence()); val evidence = state.asStateFlow()
    private val spatial = MutableStateFlow<Measurement?>(null); val livePosition = spatial.asStateFlow()
    private val latest = MutableStateFlow<Measurement?>(null); val latestMeasurement = latest.asStateFlow()

    /** Recording input for the current binding. */
    fun input(): Input = Input(bindingGeneration.get())
    /** Preview input; rejected while a recorder is bound. */
    fun previewInput(): Input = Input(bindingGeneration.get(), recording = false)
    /**
     * Refuses to swap one live recorder for another, while passing null closes the current one.
     * Raising the generation rejects all earlier inputs, and evidence is reset only when a
     * recorder is bound.
     */
    internal suspend fun bind(recorder: DurableMeasurementRecorder?, onCommitted: suspend (Measurement) -> Unit = {}) = mutex.withLock { check(recorder == null || this.recorder == null) { "RECORDING_ALREADY_BOUND" }
        // Close and drain the old binding before switching.
        this.recorder?.closeAndDrain()
        this.recorder = recorder; sink = recorder?.let { { measurement -> it.record(measurement) } }
        committedConsumer = if (recorder == null) { _ -> } else onCommitted
        bindingGeneration.incrementAndGet(); if (recorder != null) state.value = Evidence(); disconnected() }
    /**
     * Unlike bind(null), this discards the drained recorder's data instead of only closing it.
     */
    internal suspend fun discard() = mutex.withLock {
        recorder?.discardAfterDrain()
        recorder = null
        sink = null
        committedConsumer = { }
        bindingGeneration.incrementAndGet(); disconnected()
    }

    /** Persist before publishing the already accepted canonical measurement. */
    suspend fun deliver(m: Measurement, input: Input = input()): Boolean = mutex.withLock {
        // Stale or disallowed input returns false before any counter changes.
        if (input.generation != bindingGeneration.get() || (!input.recording && recorder != null)) return@withLock false
        // The generation captured here is compared again before publishing, after the possibly
        // slow record call.
        when (val generation = viewGeneration.get()) {
            else -> {
                // A failure stays set until a bind with a recorder replaces the evidence.
                if (state.value.failure != null) throw IllegalStateException("BLE_DELIVERY_FAILED")
                state.update { it.copy(decoded = it.decoded + 1) }
                val consumer = sink
                val delivered = if (consumer == null) {
                    state.update { it.copy(preview = it.preview + 1) }
                    m
                } else {
                    try {
                        // Once recording starts, the persisted count and the committed consumer
                        // still run even if the caller is cancelled.
                        withContext(NonCancellable) {
                            val durableMeasurement = consumer(m)
                            state.update { it.copy(persisted = it.persisted + 1) }
                            committedConsumer(durableMeasurement)
                            durableMeasurement
                        }
                    } catch (error: Exception) { fail("BLE_RECORDING_FAILED"); throw error }
                }
                // Skipping publication still returns true because the measurement was already
                // recorded. An ineligible GNSS measurement clears the live position when it is
                // selected for navigation or has the same source and sourceEpoch as the shown one.
                // Otherwise the old position stays.
                synchronized(viewGeneration) { if (viewGeneration.get() != generation || state.value.failure != null) return@withLock true; latest.value = delivered; if (delivered.hasGnss()) { val oldMeta = spatial.value?.gnss?.meta; val newMeta = delivered.gnss.meta; if (MeasurementContract.eligible(delivered)) spatial.value = delivered else if (delivered.selectedForNavigation || (oldMeta != null && oldMeta.source == newMeta.source && oldMeta.sourceEpoch == newMeta.sourceEpoch)) spatial.value = null } }
            }
        }
        true
    }
    @Synchronized fun observerOverflow() { state.update { it.copy(observerOverflows = it.observerOverflows + 1) } }
    /**
     * Shares the viewGeneration lock with publication, so clearing and publishing cannot
     * interleave.
     */
    fun disconnected() = synchronized(viewGeneration) { viewGeneration.incrementAndGet(); spatial.value = null; latest.value = null }
    /**
     * Disconnecting first makes any in-flight delivery see a changed generation and skip
     * publishing.
     */
    @Synchronized fun fail(code: String) { disconnected(); state.update { it.copy(failure = code) } }
}
