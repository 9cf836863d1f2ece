/*
 * Turns raw phone accelerometer and gyroscope samples into telemetry v2 Measurement records.
 * Sensors with a period under 40 ms are averaged into fixed 40 ms windows aligned to
 * startedElapsedNs, and slower ones pass through as one record per sample. Callers feed samples
 * through accept, then call finish once to flush open windows and stop further output, while
 * evidence reports counters at any time. All three are synchronized, because they share per-sensor
 * state, the counters and one sequence number.
 */
package ru.drametra.app.telemetry

import java.time.Instant
import java.util.UUID

import telemetry.v2.BodyFrame
import telemetry.v2.Measurement
import telemetry.v2.Meta
import telemetry.v2.Source
import telemetry.v2.TimeSource
import telemetry.v2.TimingRelation
import telemetry.v2.Validity
import telemetry.v2.Vector
import telemetry.v2.VectorUnit
import telemetry.v2.Window

class PhoneImuMeasurementAdapter(
    private val startedElapsedNs: Long,
    private val startedAt: Instant,
    periodsUs: Map<Kind, Int>,
) {
    enum class Kind { ACCEL, GYRO }

    data class Evidence(
        val input: Long,
        val output: Long,
        val rejected: Long,
        val pendingComponents: Int,
        val sensors: Map<Kind, SensorEvidence>
    )

    data class SensorEvidence(
        val events: Long,
        val firstHardwareNs: Long?,
        val lastHardwareNs: Long?,
        val firstReceiveNs: Long?,
        val lastReceiveNs: Long?
    )

    /**
     * previous drives the check for backward timestamps and gaps, epoch rises by one at each such
     * break, and window holds the open accumulator of a fast sensor.
     */
    private class State(val periodUs: Int) {
        var previous: Long? = null
        var epoch = 1L
        var events = 0L
        var firstHardware: Long? = null
        var firstReceive: Long? = null
        var lastReceive: Long? = null
        var window: Accumulator? = null
    }

    /**
     * offsets sums hw - first, so the mean timestamp is first + offsets / count without adding
     * absolute nanosecond values; samples at 1000, 1010 and 1030 give offsets 40, count 3, mean
     * 1013.
     */
    private class Accumulator(val start: Long, val end: Long, val first: Long) {
        var count = 0
        var offsets = 0L
        var last = first
        var received = 0L
        var valid = true
        var x = 0.0; var y = 0.0; var z = 0.0
        fun add(hw: Long, receive: Long, a: Double, b: Double, c: Double) {
            count = Math.addExact(count, 1)
            offsets = Math.addExact(offsets, hw - first)
            last = hw
            received = maxOf(received, receive)
            // Once a non-finite component arrives, valid stays false for the rest of the window
            // and the running mean stops updating.
            valid = valid && a.isFinite() && b.isFinite() && c.isFinite()
            if (valid) {
                // Running mean over the samples of the window
                x += (a - x) / count; y += (b - y) / count; z += (c - z) / count
            }
        }
    }

    /**
     * Only kinds listed in periodsUs get state, so accept rejects samples of any other kind.
     */
    private val states = periodsUs.mapValues { (_, period) ->
        require(period > 0)
        State(period)
    }
    private val sourceEpoch = UUID.randomUUID().toString()
    private var sequence = 0L
    private var input = 0L
    private var output = 0L
    private var rejected = 0L
    private var closed = false
    init { require(startedElapsedNs >= 0 && states.isNotEmpty()) }

    @Synchronized
    fun accept(kind: Kind, hardwareNs: Long, receivedNs: Long, x: Double, y: Double, z: Double): List<Measurement> {
        if (closed) return emptyList()
        input += 1
        val state = states[kind]
        // Samples of an unknown kind, samples before the start, Long.MAX_VALUE hardware times and
        // samples received before they were measured are counted as rejected and dropped.
        if (state == null || hardwareNs < startedElapsedNs || hardwareNs == Long.MAX_VALUE || receivedNs < hardwareNs) {
            rejected += 1
            return emptyList()
        }
        val out = ArrayList<Measurement>()
        val previous = state.previous
        // A timestamp going backwards or a gap longer than GAP_NS closes the open window and starts a new time epoch
        if (previous != null && (hardwareNs <= previous || hardwareNs - previous > GAP_NS)) {
            // The end is clamped to just past the last sample, so a window 0..40_000_000 whose
            // last sample is 15_000_000 closes at 15_000_001.
            state.window?.let { out += emit(kind, state, it, minOf(it.end, it.last + 1), receivedNs, true) }
            state.window = null
            state.epoch = Math.addExact(state.epoch, 1L)
        }
        state.events += 1
        if (state.firstHardware == null) { state.firstHardware = hardwareNs; state.firstReceive = receivedNs }
        state.lastReceive = receivedNs
        state.previous = hardwareNs
        // Sensors at or slower than the window length are passed on sample by sample
        if (state.periodUs >= 40_000) {
            val single = Accumulator(hardwareNs, hardwareNs, hardwareNs)
            single.add(hardwareNs, receivedNs, x, y, z)
            out += emit(kind, state, single, hardwareNs, receivedNs, false)
            return out
        }
        // Integer division snaps the window to the start time; with a start of 100 and a sample at
        // 95_000_100, the quotient is 2 and the window starts at 80_000_100.
        val windowStart = startedElapsedNs + ((hardwareNs - startedElapsedNs) / WINDOW_NS) * WINDOW_NS
        state.window?.let {
            if (it.start != windowStart) {
                // Moving into a new window emits the old one with its full end.
                out += emit(kind, state, it, it.end, receivedNs, true); state.window = null
            }
        }
        val window = state.window ?: Accumulator(
            windowStart,
            if (windowStart > Long.MAX_VALUE - WINDOW_NS) Long.MAX_VALUE else windowStart + WINDOW_NS,
            hardwareNs
        ).also { state.window = it }
        window.add(hardwareNs, receivedNs, x, y, z)
        return out
    }

    @Synchronized
    fun finish(stoppedElapsedNs: Long): List<Measurement> {
        if (closed) return emptyList()
        require(stoppedElapsedNs >= startedElapsedNs)
        closed = true
        return states.mapNotNull { (kind, state) ->
            val window = state.window ?: return@mapNotNull null
            state.window = null
            // The end reaches the stop time but never exceeds the window end and stays past the
            // last sample. The record time is at least the stop time.
            emit(kind, state, window, minOf(window.end, maxOf(window.last + 1, stoppedElapsedNs)), maxOf(window.received, stoppedElapsedNs), true)
        }
    }

    /**
     * pendingComponents counts windows still open, and lastHardwareNs comes from previous.
     */
    @Synchronized fun evidence() = Evidence(input, output, rejected, states.count { it.value.window != null },
        states.mapValues { SensorEvidence(it.value.events, it.value.firstHardware, it.value.previous, it.value.firstReceive, it.value.lastReceive) })

    private fun emit(kind: Kind, state: State, w: Accumulator, end: Long, emitted: Long, mean: Boolean): Measurement {
        // Integer division truncates the mean offset toward first.
        val measured = w.first + w.offsets / w.count
        // One sequence covers both sensor kinds, and addExact throws rather than wrapping.
        sequence = Math.addExact(sequence, 1)
        output += 1
        val meta = Meta.newBuilder().setSource(Source.SOURCE_PHONE_IMU).setSourceEpoch(sourceEpoch)
            .setSourceSequence(sequence).setMeasuredAt(utc(measured)).setMeasuredElapsedNs(measured)
            .setReceivedAt(utc(w.received)).setReceivedElapsedNs(w.received)
            .setTimeSource(TimeSource.TIME_SOURCE_PHONE_MONOTONIC).setTimeEpoch(state.epoch)
            .setRelation(if (mean) TimingRelation.TIMING_RELATION_WINDOW_AGGREGATED else TimingRelation.TIMING_RELATION_SINGLE_FIX)
        val window = Window.newBuilder().setStartElapsedNs(w.start).setEndElapsedNs(end)
            .setFirstElapsedNs(w.first).setLastElapsedNs(w.last).setSampleCount(w.count)
            .setAggregation(if (mean) "MEAN" else "NONE").setQuality(if (mean) "BOX_AVERAGE" else "REDUCED_ANTI_ALIAS")
        val vector = Vector.newBuilder().setMeta(meta).setFrame(BodyFrame.BODY_FRAME_ANDROID_DEVICE_BODY)
            .setUnit(if (kind == Kind.ACCEL) VectorUnit.VECTOR_UNIT_MPS2 else VectorUnit.VECTOR_UNIT_RADPS)
            .setWindow(window).setState(if (w.valid) Validity.VALIDITY_VALID else Validity.VALIDITY_INVALID)
        // Invalid windows carry a state of invalid and no x, y or z values.
        if (w.valid) vector.setX(w.x).setY(w.y).setZ(w.z)
        val measurement = Measurement.newBuilder().setSchemaVersion(2).setRecordedAt(utc(emitted))
        if (kind == Kind.ACCEL) measurement.setAccel(vector) else measurement.setGyro(vector)
        return measurement.build()
    }

    /**
     * Elapsed nanoseconds become wall time by offsetting startedAt by their distance from
     * startedElapsedNs.
     */
    private fun utc(ns: Long): telemetry.v2.Instant = MeasurementContract.instant(startedAt.plusNanos(ns - startedElapsedNs))

    companion object {
        const val WINDOW_NS = 40_000_000L
        const val GAP_NS = 200_000_000L
        // Requested periods are never below 10_000 µs, so a minDelay of 5_000 asks for 10_000
        // while 20_000 stays 20_000, and a zero or negative minDelay throws.
        fun requestedPeriodUs(minDelayUs: Int): Int {
            require(minDelayUs > 0) { "CONTINUOUS_PHYSICAL_SENSOR_REQUIRED" }
            return maxOf(10_000, minDelayUs)
        }
    }
}
