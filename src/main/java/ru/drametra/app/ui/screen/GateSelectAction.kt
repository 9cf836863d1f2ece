/*
 * Binds one gate to a selection callback; invoking it passes only that gate's id.
 */
package ru.drametra.app.ui.screen

import ru.drametra.app.data.model.TrackGate

internal class GateSelectAction(
    private val onSelectGate: (String) -> Unit,
    private val gate: TrackGate,
) : () -> Unit {
    override fun invoke() {
        onSelectGate(gate.id)
    }
}
