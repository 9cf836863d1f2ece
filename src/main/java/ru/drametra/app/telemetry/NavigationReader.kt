/*
 * Converts GNSS observations into navigation positions and splits them into continuous tracks.
 * NavigationReader keeps the last accepted observation. Push drops ineligible fixes, sometimes
 * clearing that observation, or emits a position flagged breakBefore when it cannot continue from
 * it. navigationSegments cuts the positions at those flags and at a time window.
 */
package ru.drametra.app.telemetry

import java.time.Duration
import telemetry.v2.Instant
import telemetry.v2.Measurement
import telemetry.v2.Meta
import telemetry.v2.Quantity
import telemetry.v2.Source
import telemetry.v2.TimeSource
import telemetry.v2.Validity

class NavigationReader {
    /**
     * Last accepted observation; null makes the next accepted fix open a new track.
     */
    private var previous: ReadObservation? = null

    fun reset() { previous = null }

    fun push(observation: ReadObservation): NavigationPosition? {
        val measurement = observation.measurement
        if (!measurement.hasGnss()) return null
        val gnss = measurement.gnss
        if (!MeasurementContract.eligible(measurement) || !gnss.hasMeta() || !gnss.meta.hasMeasuredAt()) {
            // A fix selected for navigation that fails these checks always ends the track.
            if (measurement.selectedForNavigation) {
                reset()
            } else {
                val last = previous
                // An ineligible fix from the same source interrupts the track; other sources are ignored
                if (last != null && sameSource(last.measurement.gnss.meta, gnss.meta)) reset()
            }
            return null
        }
        val meta = gnss.meta
        // Stays true with no previous fix, so a track's first position carries a break.
        var breakBefore = true
        previous?.let { old ->
            val oldMeta = old.measurement.gnss.meta
            val wall = Duration.between(MeasurementContract.javaInstant(oldMeta.measuredAt), MeasurementContract.javaInstant(meta.measuredAt))
            // Allowed gap: 200 ms for RaceBox and phone IMU, 5 s for other sources.
            val cadence = Duration.ofMillis(if (meta.source in listOf(telemetry.v2.Source.SOURCE_RACEBOX, telemetry.v2.Source.SOURCE_PHONE_IMU)) 200L else 5000L)
            val sourceDelta = sourceClockDelta(old.measurement, measurement)
            // Continuity needs a matching source, epochs and time source, and a positive wall gap
            // within cadence. When a source-clock delta exists, it must also be within 50 ms of
            // the wall gap; e.g. wall 190 ms against source 200 ms continues.
            breakBefore = !(sameSource(oldMeta, meta) &&
                oldMeta.timeEpoch == meta.timeEpoch &&
                oldMeta.timeSource == meta.timeSource &&
                !wall.isZero &&
                !wall.isNegative &&
                wall <= cadence &&
                (sourceDelta == null || (wall - sourceDelta).abs() <= Duration.ofMillis(50)))
        }
        // Stored even after a break, so the next fix is compared with this one.
        previous = observation
        return NavigationPosition(
            observation.reference,
            meta.measuredAt,
            meta,
            gnss.speedKind,
            gnss.latitude.value,
            gnss.longitude.value,
            gnss.speedMps.value(),
            gnss.headingDeg.value(),
            breakBefore,
        )
    }

    /**
     * Null unless the quantity is valid, present and finite.
     */
    private fun Quantity.value(): Double? =
        value.takeIf { state == Validity.VALIDITY_VALID && hasValue() && value.isFinite() && !value.isNaN() }

    private fun sameSource(a: Meta, b: Meta) = a.source == b.source && a.sourceEpoch == b.sourceEpoch

    private fun sourceClockDelta(a: Measurement, b: Measurement): Duration? {
        val ma = a.gnss.meta
        val mb = b.gnss.meta
        // Other time sources give null, leaving only the wall-clock checks.
        if (mb.timeSource !in listOf(TimeSource.TIME_SOURCE_DEVICE_UTC, TimeSource.TIME_SOURCE_PHONE_LOCATION)) return null
        if (mb.source == Source.SOURCE_PHONE_GNSS && ma.hasMeasuredElapsedNs() && mb.hasMeasuredElapsedNs()) return Duration.ofNanos(mb.measuredElapsedNs - ma.measuredElapsedNs)
        if (mb.source == Source.SOURCE_RACEBOX) {
            val firstTow = tow(a)
            val secondTow = tow(b)
            if (firstTow != null && secondTow != null) {
                val week = 7L * 24L * 60L * 60L * 1_000L
                // Adding a week keeps a time-of-week rollover positive: 604,799,900 to 100 gives
                // 200 ms.
                val delta = (secondTow - firstTow + week) % week
                // Gaps of half a week or more yield null.
                if (delta < week / 2) return Duration.ofMillis(delta)
            }
        }
        return null
    }

    private fun tow(measurement: Measurement): Long? =
        measurement.diagnostics.integersList.firstOrNull { it.name == "iTOW" && it.value in 0..(7L * 24L * 60L * 60L * 1_000L - 1L) }?.value
}

fun navigationSegments(
    positions: List<NavigationPosition>,
    from: Instant? = null,
    to: Instant? = null,
): List<List<NavigationPosition>> {
    val start = from?.let { MeasurementContract.javaInstant(it) }
    val endExclusive = to?.let { MeasurementContract.javaInstant(it) }
    val result = mutableListOf<List<NavigationPosition>>()
    var current = mutableListOf<NavigationPosition>()
    positions.forEach { position ->
        val time = MeasurementContract.javaInstant(position.time)
        // Half-open window: from inclusive, to exclusive; a null bound leaves that side open.
        val outsideWindow = (start != null && time < start) || (endExclusive != null && time >= endExclusive)
        if (outsideWindow || position.breakBefore) {
            // Runs shorter than two positions are dropped.
            if (current.size > 1) result.add(current)
            current = mutableListOf()
        }
        if (!outsideWindow) current.add(position)
    }
    if (current.size > 1) result.add(current)
    return result
}
