/*
 * Binds one gate to the speed-at-crossing callback, so a handler taking only a Boolean reports
 * each new value for that gate.
 */
package ru.drametra.app.ui.screen

import ru.drametra.app.data.model.TrackGate

internal class ShowSpeedAtCrossingAction(
    private val onShowSpeedAtCrossingChange: (TrackGate, Boolean) -> Unit,
    private val gate: TrackGate,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        onShowSpeedAtCrossingChange(gate, value)
    }
}
