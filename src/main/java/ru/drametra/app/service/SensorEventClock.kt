package ru.drametra.app.service

import kotlin.math.abs

/**
 * Converts raw sensor-event timestamps to wall-clock UTC millis via [MonotonicTimeProvider].
 *
 * Event timestamps are assumed to be on the boot clock (elapsedRealtimeNanos). While detecting,
 * if an event is more than EVIDENCE_NS away from the boot clock but within EVIDENCE_NS of the
 * mono clock, it counts as evidence; after CONFIRM_EVENTS such events spanning at least
 * EVIDENCE_NS of boot time, the clock switches to MONO and adds the boot - mono offset to every
 * event. Any event that doesn't fit that pattern settles the clock on BOOT.
 */
class SensorEventClock(
    private val provider: MonotonicTimeProvider,
    private val bootNanosSource: () -> Long,
    private val monoNanosSource: () -> Long,
) {
    // @Volatile: reset() and utcMillisFor() may be called from different threads.
    @Volatile private var state = DETECTING
    private var passes = 0
    private var windowStartBootNs = 0L

    /** Call at the start of each recording session so detection starts fresh. */
    fun reset() {
        state = DETECTING
        passes = 0
        windowStartBootNs = 0L
    }

    fun utcMillisFor(eventTimestampNs: Long): Long {
        val offset = when (state) {
            BOOT -> 0L
            // The offset is re-read for each event, so it follows any growth of the boot-mono gap,
            // such as time spent in deep sleep.
            MONO -> bootNanosSource() - monoNanosSource()
            else -> { detect(eventTimestampNs); 0L }
        }
        // While detecting, events are treated as boot-clock timestamps with zero offset.
        return provider.utcForBootNanos(eventTimestampNs + offset).toEpochMilli()
    }

    private fun detect(ts: Long) {
        val b = bootNanosSource()
        val m = monoNanosSource()
        // With one second of tolerance, an event within a second of both clocks does not count as
        // evidence and settles the clock on BOOT.
        if (abs(ts - b) > EVIDENCE_NS && abs(ts - m) < EVIDENCE_NS) {
            // The window starts at the first evidence event, so 25 matches must also span one
            // second of boot time.
            if (passes == 0) windowStartBootNs = b
            passes++
            if (passes >= CONFIRM_EVENTS && b - windowStartBootNs >= EVIDENCE_NS) state = MONO
        } else {
            // One non-matching event ends detection until reset() is called.
            state = BOOT
        }
    }

    private companion object {
        const val EVIDENCE_NS = 1_000_000_000L
        const val CONFIRM_EVENTS = 25
        const val DETECTING = 0
        const val BOOT = 1
        const val MONO = 2
    }
}
