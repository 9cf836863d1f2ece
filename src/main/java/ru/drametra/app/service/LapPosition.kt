package ru.drametra.app.service

import java.time.LocalDateTime

import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.data.model.getEffectiveTimestamp
import ru.drametra.app.telemetry.ObservationReference

/**
 * Position used for lap detection.
 *
 * When [legacy] is present, its effective timestamp takes precedence over [measuredAt].
 */
internal data class LapPosition(
    val latitude: Double,
    val longitude: Double,
    val speed: Float,
    val accuracy: Float,
    val reference: ObservationReference,
    val measuredAt: LocalDateTime,
    val legacy: GpsPoint? = null,
) {
    /**
     * A previous position without a legacy point counts as none; without our own legacy,
     * measuredAt is returned unchanged.
     */
    fun getEffectiveTimestamp(previous: LapPosition? = null): LocalDateTime =
        legacy?.getEffectiveTimestamp(previous?.legacy) ?: measuredAt
}
