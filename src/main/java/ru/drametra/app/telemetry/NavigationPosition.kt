/*
 * Carries one navigation fix: observation reference, time, metadata, speed kind, coordinates,
 * optional speed and heading, and a breakBefore flag.
 */
package ru.drametra.app.telemetry

import telemetry.v2.Instant
import telemetry.v2.Meta
import telemetry.v2.SpeedKind

data class NavigationPosition(
    val reference: ObservationReference,
    val time: Instant,
    val meta: Meta,
    val speedKind: SpeedKind,
    val latitude: Double,
    val longitude: Double,
    val speedMps: Double?,
    val headingDeg: Double?,
    val breakBefore: Boolean,
)
