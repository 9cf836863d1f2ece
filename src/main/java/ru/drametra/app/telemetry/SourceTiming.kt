/*
 * Stamps each sample from one source with a Meta that carries a per-session random epoch, a
 * running sequence number and a time epoch that advances whenever timing stops being continuous.
 * meta() compares the new sample with state saved from the previous call, then overwrites that
 * state, so calls must arrive in sample order. reset() starts a new session and clears the saved
 * state. Both methods are synchronized, so state updates from different threads never interleave.
 */
package ru.drametra.app.telemetry

import java.time.Duration
import java.time.Instant
import java.util.UUID
import kotlin.math.abs

import telemetry.v2.Meta
import telemetry.v2.Source
import telemetry.v2.TimeSource
import telemetry.v2.TimingRelation

class SourceTiming(
    private val source: Source,
) {
    /**
     * Changed only by reset, at the same moment sequence restarts from zero.
     */
    private var epoch = UUID.randomUUID().toString()
    private var sequence = 0L
    /**
     * The first sample after construction or reset keeps this at 1, because the increment needs a
     * previous sample.
     */
    private var timeEpoch = 1L
    private var previous: Instant? = null
    private var previousClock: TimeSource? = null
    private var previousSelected: Boolean? = null
    private var previousValid: Boolean? = null
    private var previousHardware: Long? = null
    private var previousNavigationEpoch: Long? = null

    @Synchronized
    fun reset() {
        epoch = UUID.randomUUID().toString()
        sequence = 0
        timeEpoch = 1
        previous = null
        previousClock = null
        previousSelected = null
        previousValid = null
        previousHardware = null
        previousNavigationEpoch = null
    }

    @Synchronized
    fun meta(
        measured: Instant,
        received: Instant,
        elapsed: Long,
        clock: TimeSource,
        selected: Boolean,
        valid: Boolean,
        fallback: String? = null,
        hardware: Long? = null,
        grouped: Boolean = false,
        clockDiscontinuity: Boolean = false,
        navigationEpoch: Long = 0,
    ): Meta {
        // A negative navigation epoch throws IllegalArgumentException before any state changes.
        require(navigationEpoch >= 0)
        val measuredDelta = previous?.let { Duration.between(it, measured) }
        // Largest gap between consecutive samples that still counts as the same time epoch
        val maxDelta = if (source == Source.SOURCE_RACEBOX || source == Source.SOURCE_PHONE_IMU) {
            200L
        } else {
            5_000L
        }
        // Null unless both this sample and the previous one carried a hardware timestamp, in which
        // case the 50 ms agreement check is skipped. Example: measured gap 100 ms against hardware
        // gap 160 ms differs by 60 ms, so a new time epoch starts.
        val hardwareDelta = previousHardware?.let { old -> hardware?.let { it - old } }
        // The sample continues the current time epoch only if nothing about its clock changed
        // and the measured gap agrees with the hardware clock gap within 50 ms
        val delta = previous != null && measuredDelta != null &&
                measuredDelta > Duration.ZERO && measuredDelta <= Duration.ofMillis(maxDelta) &&
                previousClock == clock && previousSelected == selected &&
                previousNavigationEpoch == navigationEpoch &&
                previousValid == valid && !clockDiscontinuity &&
                (hardwareDelta == null || abs(measuredDelta.toNanos() - hardwareDelta) <= 50_000_000L)
        // addExact throws ArithmeticException on overflow instead of wrapping to a negative value.
        if (previous != null && !delta) timeEpoch = Math.addExact(timeEpoch, 1)
        sequence = Math.addExact(sequence, 1)
        // A sample that broke continuity still becomes the baseline for the next comparison.
        previous = measured
        previousClock = clock
        previousSelected = selected
        previousValid = valid
        previousHardware = hardware
        previousNavigationEpoch = navigationEpoch
        val builder = Meta.newBuilder()
            .setSource(source)
            .setSourceEpoch(epoch)
            .setSourceSequence(sequence)
            .setMeasuredAt(MeasurementContract.instant(measured))
            .setReceivedAt(MeasurementContract.instant(received))
            .setReceivedElapsedNs(elapsed)
            .setTimeSource(clock)
            .setTimeEpoch(timeEpoch)
            .setRelation(
                if (grouped) TimingRelation.TIMING_RELATION_MESSAGE_GROUPED
                else TimingRelation.TIMING_RELATION_SINGLE_FIX,
            )
        // Optional fields are set only when non-null and otherwise stay unset in the message.
        fallback?.let(builder::setFallbackReason)
        hardware?.let(builder::setMeasuredElapsedNs)
        return builder.build()
    }
}
