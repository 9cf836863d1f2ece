package ru.drametra.app.service

import java.time.LocalDateTime

import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.data.model.getEffectiveTimestamp
import ru.drametra.app.telemetry.ObservationReference

/**
 * Position used for delta-time calculation.
 *
 * When [legacy] is present, its effective timestamp takes precedence over [measuredAt].
 */
internal data class DeltaPosition(
    val latitude: Double,
    val longitude: Double,
    val reference: ObservationReference,
    val measuredAt: LocalDateTime,
    val breakBefore: Boolean = false,
    val legacy: GpsPoint? = null,
) {
    /**
     * Only the previous position's legacy point is passed on, so a previous position without one
     * is treated like no previous at all.
     */
    fun getEffectiveTimestamp(previous: DeltaPosition? = null): LocalDateTime =
        legacy?.getEffectiveTimestamp(previous?.legacy) ?: measuredAt
}
