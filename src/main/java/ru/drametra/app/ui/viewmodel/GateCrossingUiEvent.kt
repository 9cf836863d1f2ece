/*
 * Immutable gate-crossing event carrying a speed in km/h; showing the speed defaults to true.
 */
package ru.drametra.app.ui.viewmodel

data class GateCrossingUiEvent(
    val id: String,
    val gateName: String,
    val speedKmh: Float,
    val showSpeedAtCrossing: Boolean = true
)
