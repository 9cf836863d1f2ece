/*
 * Points to a stored observation by legacy row id or measurement id.
 */
package ru.drametra.app.telemetry

sealed interface ObservationReference {
    data class Legacy(val rowId: Long) : ObservationReference
    data class Native(val measurementId: String) : ObservationReference
}
