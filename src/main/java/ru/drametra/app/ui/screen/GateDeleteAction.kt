/*
 * Binds one gate to a delete callback, giving a no-argument handler for that gate.
 */
package ru.drametra.app.ui.screen

import ru.drametra.app.data.model.TrackGate

internal class GateDeleteAction(
    private val onDelete: (TrackGate) -> Unit,
    private val gate: TrackGate,
) : () -> Unit {
    override fun invoke() {
        onDelete(gate)
    }
}
