/*
 * Binds one gate to a rename callback, giving a no-argument handler for that gate.
 */
package ru.drametra.app.ui.screen

import ru.drametra.app.data.model.TrackGate

internal class GateRenameAction(
    private val onRename: (TrackGate) -> Unit,
    private val gate: TrackGate,
) : () -> Unit {
    override fun invoke() {
        onRename(gate)
    }
}
