/*
 * Turns the telemetry measurements of one native recording into live timing state for the UI.
 * `prepare` resets the lap, gate and delta services, then returns a consumer that takes each
 * measurement in turn. The consumer feeds GNSS fixes to lap and gate detection, reloads the delta
 * reference lap when the reference settings or lap times change, and publishes speed, accuracy,
 * delta and speed extrema through the `timing` StateFlow. `gpsPoint` converts an eligible
 * measurement into the fix the timing engine consumes. Call `prepare` before each recording,
 * because the consumer it returns holds per-recording local state.
 */
package ru.drametra.app.service

import java.time.LocalDateTime
import java.time.ZoneOffset
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.data.model.TrackConfiguration
import ru.drametra.app.data.model.TrackGate
import ru.drametra.app.data.repository.SessionRepository
import ru.drametra.app.telemetry.MeasurementContract
import ru.drametra.app.telemetry.NavigationReader
import ru.drametra.app.telemetry.ObservationReference
import ru.drametra.app.telemetry.ReadObservation
import ru.drametra.app.ui.viewmodel.DeltaReferenceType
import ru.drametra.app.ui.viewmodel.SettingsRepository
import telemetry.v2.Measurement
import telemetry.v2.Meta
import telemetry.v2.Quantity
import telemetry.v2.TimeSource
import telemetry.v2.Validity

/**
 * As a singleton it holds one shared timing state, so each `prepare` call replaces the live state
 * of the previous recording.
 */
@Singleton
class NativeLiveConsumers @Inject constructor(
    private val sessions: SessionRepository,
    private val laps: LapDetectionService,
    private val gates: GateCrossingDetector,
    private val delta: DeltaTimeCalculator,
    private val settings: SettingsRepository
) {
    /**
     * A snapshot for the live UI, where a null field means there is no valid value; `extremaUsed`
     * stays true once it is set during a recording.
     */
    data class Timing(
        val speedKmh: Float? = null,
        val accuracyM: Float? = null,
        val deltaMs: Long? = null,
        val maxKmh: Float? = null,
        val minKmh: Float? = null,
        val extremaUsed: Boolean = false,
        val hasReference: Boolean = false
    )

    /**
     * Only the consumer returned by `prepare` writes this, and `prepare` resets it.
     */
    private val state = MutableStateFlow(Timing())
    val timing: StateFlow<Timing> = state.asStateFlow()

    /**
     * Per-sample live-UI derivation for one native recording. Resets the live state and the
     * lap/gate/delta services, then returns a consumer that is called once per measurement;
     * every source read (settings flows, the current-lap clock) is sampled inside that call.
     * `currentLapTime` is only read under the same `configuration != null` guard that made
     * `laps` process the sample.
     */
    internal suspend fun prepare(
        sessionId: Long,
        configuration: TrackConfiguration?,
        activeGates: List<TrackGate>
    ): suspend (Measurement) -> Unit {
        state.value = Timing()
        delta.clearReferenceLap()
        gates.reset()
        gates.setActiveGates(activeGates)
        /**
         * Without a configuration, lap detection is ended and never fed fixes, so the current lap
         * time used below stays 0.
         */
        if (configuration != null) laps.startSession(sessionId, configuration) else laps.endSession()
        val navigationReader = NavigationReader()
        val speedExtremaDetector = SpeedExtremaDetector()
        /**
         * Caches the last (reference type, best lap, last lap) triple so the repository is queried
         * only when one of them changes; null forces a load on the first sample.
         */
        var referenceRequest: Triple<DeltaReferenceType, Long?, Long?>? = null
        var previousPoint: GpsPoint? = null
        var selectedNavigationSource: Meta? = null
        return { measurement ->
            val measurementId = measurement.measurementId
            // A missing id or a non-positive capture sequence throws IllegalStateException out of
            // the consumer instead of skipping the sample.
            if (measurementId.isEmpty() || measurement.captureSequence <= 0L) error("UNCOMMITTED_MEASUREMENT")
            val observation =
                ReadObservation(ObservationReference.Native(measurementId), measurement)
            // The timing engine takes fixes; only an eligible GNSS measurement makes one.
            val point = measurement.gpsPoint(sessionId)
            if (configuration != null && point != null) laps.processGpsPoint(point)
            point?.let { gates.processGpsPoint(it) }
            val request = Triple(
                settings.deltaReferenceType.value,
                laps.bestLapTime.value,
                laps.lastLapTime.value
            )
            // For example, finishing a faster lap changes `bestLapTime`, so the triple differs and
            // the reference is fetched again.
            if (configuration != null && request != referenceRequest) {
                val reference = sessions.getCompletedMeasurementLap(
                    sessionId,
                    request.first == DeltaReferenceType.BEST_LAP
                )
                // Without a completed lap, any earlier reference is dropped instead of being kept.
                if (reference == null) {
                    delta.clearReferenceLap()
                } else {
                    val navigation = sessions.getMeasurementNavigation(
                        sessionId,
                        reference.startTime,
                        reference.endTime
                    )
                    delta.setMeasurementReference(reference, navigation)
                }
                // The request is stored even when no reference was found, so the lookup is not
                // repeated on every sample until the triple changes.
                referenceRequest = request
            }
            val position = navigationReader.push(observation)
            val currentLapTime = if (configuration != null) laps.getCurrentLapTime() else 0L
            // Only fixes produce a delta; `previousPoint` is updated afterwards so the calculation
            // sees the prior fix, and non-GNSS samples leave it untouched.
            val lapDelta = point?.let { delta.calculateDelta(it, previousPoint, currentLapTime) }
            if (point != null) previousPoint = point
            val showExtrema = settings.showLocalSpeedExtrema.value
            // Converts m/s to km/h, so 10 m/s becomes 36 km/h; turning the setting off resets the
            // detector.
            if (showExtrema) position?.speedMps?.let { speedExtremaDetector.onSpeedSample((it * 3.6).toFloat()) }
            else speedExtremaDetector.reset()

            val incomingSource = measurement.gnss.meta
            val previousSource = selectedNavigationSource
            // A sample from the same source and epoch as the last selected navigation source keeps
            // updating the display even when it is not flagged `selectedForNavigation`.
            val continuesSource = previousSource != null &&
                previousSource.source == incomingSource.source &&
                previousSource.sourceEpoch == incomingSource.sourceEpoch
            if (measurement.hasGnss() && (measurement.selectedForNavigation || continuesSource)) {
                selectedNavigationSource = position?.meta
                // Non-finite speeds become null instead of reaching the UI.
                val speed = position?.speedMps?.times(3.6)?.toFloat()?.takeIf { it.isFinite() }
                val accuracy = measurement.quality.horizontalAccuracyM
                    .takeIf { position != null && it.hasValue() && it.state == Validity.VALIDITY_VALID }
                    ?.value
                    ?.toFloat()
                    ?.takeIf { it.isFinite() }
                // The delta is shown only after 2000 ms into the lap, so at 1500 ms `deltaMs` is
                // null.
                state.value = Timing(
                    speedKmh = speed,
                    accuracyM = accuracy,
                    deltaMs = if (currentLapTime > 2000L) lapDelta else null,
                    maxKmh = speedExtremaDetector.max,
                    minKmh = speedExtremaDetector.min,
                    extremaUsed = state.value.extremaUsed || (showExtrema && speed != null),
                    hasReference = delta.hasReferenceLap()
                )
            } else if (!showExtrema) {
                // A sample that is not shown still clears the extrema when the setting is off.
                state.value = state.value.copy(maxKmh = null, minKmh = null)
            }
        }
    }
}

/**
 * The timing engine's fix for an eligible GNSS measurement, or null. Speed is in km/h; the
 * device's UTC, when the receiver gave it, is the fix's NMEA time, so laps are timed on it.
 */
internal fun Measurement.gpsPoint(sessionId: Long): GpsPoint? {
    // Ineligible measurements yield no fix, so they reach neither lap nor gate detection.
    if (!MeasurementContract.eligible(this)) return null
    // Gives the value only when it is present and valid, otherwise null; speed and accuracy then
    // fall back to 0f.
    fun Quantity.known() = value.takeIf { state == Validity.VALIDITY_VALID && hasValue() }
    // Converted to UTC, and used as `nmeaUtc` only when the time source is the device's UTC.
    val measured = LocalDateTime.ofInstant(MeasurementContract.javaInstant(gnss.meta.measuredAt), ZoneOffset.UTC)
    // The timestamp comes from `recordedAt`; latitude and longitude are taken directly, without
    // the `known()` check.
    return GpsPoint(
        sessionId = sessionId,
        timestamp = LocalDateTime.ofInstant(MeasurementContract.javaInstant(recordedAt), ZoneOffset.UTC),
        latitude = gnss.latitude.value,
        longitude = gnss.longitude.value,
        speed = gnss.speedMps.known()?.times(3.6)?.toFloat() ?: 0f,
        accuracy = quality.horizontalAccuracyM.known()?.toFloat() ?: 0f,
        altitude = gnss.mslAltitudeM.known(),
        nmeaUtc = measured.takeIf { gnss.meta.timeSource == TimeSource.TIME_SOURCE_DEVICE_UTC },
        heading = gnss.headingDeg.known()?.toFloat(),
    )
}
