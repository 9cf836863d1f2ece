/*
 * Renders one row of a lazy gates list by index: a list item for the gate, and, when the gate's id
 * equals the UI state's selected id, a spacer and that gate's action controls. Each callback is
 * wrapped in a small action object with the gate bound in, built under remember keyed on the
 * callback and the gate, so the same instance is reused across recompositions until either
 * changes.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.drametra.app.data.model.TrackGate
import ru.drametra.app.ui.viewmodel.TrackGatesViewModel

/** Item content for the gates list; the selected gate also shows its actions. */
internal class GatesItemContent(
    private val items: List<TrackGate>,
    private val gatesUiState: TrackGatesViewModel.TrackGatesUiState,
    private val onSelectGate: (String) -> Unit,
    private val onRename: (TrackGate) -> Unit,
    private val onDelete: (TrackGate) -> Unit,
    private val onShowSpeedAtCrossingChange: (TrackGate, Boolean) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the lookup throws, so items has to be the list the
        // lazy list was sized from.
        val gate = items[index]
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Highlighting here and showing the actions below use the same id comparison, so only
            // the highlighted row gets actions; if no id matches, none does.
            GateListItem(
                gate = gate,
                index = index,
                isSelected = gate.id == gatesUiState.selectedGateId,
                onSelect = remember(onSelectGate, gate) { GateSelectAction(onSelectGate, gate) },
            )
            if (gate.id == gatesUiState.selectedGateId) {
                Spacer(Modifier.height(6.dp))
                SelectedGateActions(
                    gate = gate,
                    index = index,
                    onRename = remember(onRename, gate) { GateRenameAction(onRename, gate) },
                    onDelete = remember(onDelete, gate) { GateDeleteAction(onDelete, gate) },
                    onShowSpeedAtCrossingChange = remember(onShowSpeedAtCrossingChange, gate) {
                        // Adapts the two-argument callback to a handler that takes only the new
                        // Boolean.
                        ShowSpeedAtCrossingAction(onShowSpeedAtCrossingChange, gate)
                    },
                )
            }
        }
    }
}
