/*
 * Pairs an ObservationReference with its Measurement as one immutable value.
 */
package ru.drametra.app.telemetry

import telemetry.v2.Measurement

data class ReadObservation(val reference: ObservationReference, val measurement: Measurement)
