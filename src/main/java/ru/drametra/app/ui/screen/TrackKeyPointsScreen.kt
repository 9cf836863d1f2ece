/*
 * Shows one track's name and, behind ProFeatureGate, a gate editor split into a map above and a
 * gate list below. The track itself is loaded through TrackKeyPointsViewModel. All gate state
 * comes from TrackGatesViewModel's single uiState, which both the map and the list read: gates,
 * selection, armed endpoint, underlay laps and the pending new gate. Input flows one way: map
 * taps, row taps, dialog results and switch changes call TrackGatesViewModel methods, and the
 * screen redraws from the next uiState. GateNameDialog serves both adding and renaming, and the
 * only local state is which gate is being renamed.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.drametra.app.R
import ru.drametra.app.data.model.TrackGate
import ru.drametra.app.data.model.localizedName
import ru.drametra.app.ui.components.ProFeatureGate
import ru.drametra.app.ui.theme.GreenDelta
import ru.drametra.app.ui.theme.TelemetrySilver
import ru.drametra.app.ui.viewmodel.SubscriptionViewModel
import ru.drametra.app.ui.viewmodel.TrackGatesViewModel
import ru.drametra.app.ui.viewmodel.TrackKeyPointsViewModel

/**
 * Key points (timing gates) of one track, a Pro feature. Inside the gate the map is in gate edit
 * mode for as long as the content is shown: a map tap stages a gate and asks for its name, a gate
 * row selects it and offers rename, delete and the speed-at-crossing switch.
 */
@Composable
fun TrackKeyPointsScreen(
    trackId: String,
    modifier: Modifier = Modifier,
    onNavigateBack: () -> Unit = {},
    onNavigateToAuth: () -> Unit = {},
    viewModel: TrackKeyPointsViewModel = hiltViewModel(),
    trackGatesViewModel: TrackGatesViewModel = hiltViewModel(),
    subscriptionViewModel: SubscriptionViewModel = hiltViewModel()
) {
    // track is nullable until loadTrack has produced one, and the header below copes with that by
    // showing an empty string.
    val track by viewModel.track.collectAsStateWithLifecycle()
    val trackConfiguration by viewModel.trackConfiguration.collectAsStateWithLifecycle()
    val gatesUiState by trackGatesViewModel.uiState.collectAsStateWithLifecycle()
    // renamingGate holds the gate value captured when rename was tapped. While it is non-null the
    // rename dialog is shown, and both confirm and dismiss reset it to null.
    var renamingGate by remember { mutableStateOf<TrackGate?>(null) }
    // This is the language code of the first locale in the current configuration, for example
    // "ru". Because it is read from LocalConfiguration, a configuration change recomposes the
    // title with the new language.
    val language = LocalConfiguration.current.locales[0].language

    // The LaunchedEffect sits outside ProFeatureGate, so the track name loads whatever the gate
    // decides. It runs again only if trackId changes.
    LaunchedEffect(trackId) { viewModel.loadTrack(trackId) }

    Column(modifier = modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(8.dp)) {
            IconButton(onClick = onNavigateBack) {
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.track_key_points_back_button),
                    tint = MaterialTheme.colorScheme.onBackground
                )
            }
            Text(
                text = track?.localizedName(language) ?: "",
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        }

        ProFeatureGate(
            featureId = "keypoints", // the analytics feature id of key points
            subscriptionViewModel = subscriptionViewModel,
            onRequestSignIn = onNavigateToAuth
        ) {
            // The value returned from this block is the effect's dispose result. It runs when the
            // gated content leaves composition or when trackId changes, and in that second case it
            // runs before enterEditMode is called for the new id.
            DisposableEffect(trackId) {
                trackGatesViewModel.enterEditMode(trackId)
                ExitEditModeOnDispose(trackGatesViewModel)
            }
            // gates is read once per recomposition, so the map, the empty hint, the item count and
            // the item keys all use the same list.
            val gates = gatesUiState.gates
            Column(modifier = Modifier.fillMaxSize()) {
                Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                    // No recorded session data is passed (empty point lists, null lap). Gate
                    // drawing data comes only from gatesUiState, and the three tap callbacks go
                    // straight to trackGatesViewModel.
                    OpenStreetMapView(
                        gpsPoints = emptyList(),
                        speedChanges = emptyList(),
                        accelerationPoints = emptyList(),
                        configuration = trackConfiguration,
                        lap = null,
                        gateEditMode = true,
                        gates = gates,
                        selectedGateId = gatesUiState.selectedGateId,
                        armedEndpoint = gatesUiState.armedEndpoint,
                        underlayLaps = gatesUiState.underlayLaps,
                        pendingGate = gatesUiState.pendingNewGate,
                        onMapTap = trackGatesViewModel::onMapTap,
                        onGateTap = trackGatesViewModel::selectGate,
                        onGateEndpointTap = trackGatesViewModel::armEndpoint,
                        modifier = Modifier.fillMaxSize()
                    )
                    // The first matching branch wins. For example, with underlay laps still
                    // loading and a gate selected, the loading hint shows rather than the drag
                    // hint. The no-laps hint appears only when nothing is loading, armed or
                    // selected.
                    val hint = when {
                        gatesUiState.isLoadingUnderlay -> R.string.track_gates_underlay_loading_hint
                        gatesUiState.armedEndpoint != null -> R.string.track_gates_endpoint_armed_hint
                        gatesUiState.selectedGateId != null -> R.string.track_gates_drag_hint
                        gatesUiState.underlayLaps.isEmpty() -> R.string.track_gates_no_laps_hint
                        else -> R.string.track_gates_hint_tap_to_add
                    }
                    Text(
                        text = stringResource(hint),
                        color = TelemetrySilver,
                        fontSize = 13.sp,
                        modifier = Modifier.align(Alignment.TopCenter).padding(8.dp)
                    )
                }
                // The map Box and this Column both use weight(1f), so they split the remaining
                // height equally.
                Column(modifier = Modifier.fillMaxWidth().weight(1f).padding(horizontal = 16.dp)) {
                    Text(
                        text = stringResource(R.string.track_gates_list_title),
                        color = MaterialTheme.colorScheme.onBackground,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(vertical = 8.dp)
                    )
                    // The lap count is passed as a format argument and is shown only once at least
                    // one underlay lap exists.
                    if (gatesUiState.underlayLaps.isNotEmpty()) {
                        Text(
                            text = stringResource(R.string.track_key_points_lap_count, gatesUiState.underlayLaps.size),
                            color = TelemetrySilver,
                            fontSize = 12.sp
                        )
                    }
                    // The empty-list hint sits above the LazyColumn, which then draws no items.
                    if (gates.isEmpty()) {
                        Text(text = stringResource(R.string.track_gates_empty_hint), color = TelemetrySilver, fontSize = 14.sp)
                    }
                    // Keys come from gate.id, so rows keep their identity when gates are added,
                    // deleted or reordered. GatesItemContent returns a function, which is invoked
                    // with this LazyItemScope and the index. Its onSelectGate toggles: tapping the
                    // selected id deselects it, and any other id selects that gate.
                    LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        items(
                            count = gates.size,
                            key = ItemsIndexedKey({ _, gate -> gate.id }, gates),
                            contentType = ItemsIndexedContentType(gates)
                        ) { index ->
                            GatesItemContent(
                                items = gates,
                                gatesUiState = gatesUiState,
                                onSelectGate = { id ->
                                    if (id == gatesUiState.selectedGateId) trackGatesViewModel.deselectGate()
                                    else trackGatesViewModel.selectGate(id)
                                },
                                onRename = { renamingGate = it },
                                onDelete = { trackGatesViewModel.deleteGate(it.id) },
                                onShowSpeedAtCrossingChange = { gate, show ->
                                    trackGatesViewModel.setShowSpeedAtCrossing(gate.id, show)
                                }
                            )(this, index)
                        }
                    }
                }
            }

            // The dialog stays up for as long as uiState holds a pending gate. Confirm and cancel
            // only call the view model, so closing depends on the next uiState.
            if (gatesUiState.pendingNewGate != null) {
                GateNameDialog(
                    title = stringResource(R.string.track_gates_dialog_title),
                    initialName = "",
                    placeholder = trackGatesViewModel.defaultGateName(),
                    confirmLabel = stringResource(R.string.track_gates_dialog_confirm),
                    onConfirm = trackGatesViewModel::confirmPendingGate,
                    onDismiss = trackGatesViewModel::cancelPendingGate
                )
            }
            // The rename uses the id captured in renamingGate. The dialog is cleared locally right
            // after renameGate is called, without waiting for the view model.
            renamingGate?.let { gate ->
                GateNameDialog(
                    title = stringResource(R.string.track_gates_rename_dialog_title),
                    initialName = gate.name,
                    placeholder = gate.name,
                    confirmLabel = stringResource(R.string.track_gates_rename_confirm),
                    onConfirm = { name ->
                        trackGatesViewModel.renameGate(gate.id, name)
                        renamingGate = null
                    },
                    onDismiss = { renamingGate = null }
                )
            }
        }
    }
}

/** One gate row: its number, name and SPEED tag; a tap selects it (or deselects it). */
@Composable
internal fun GateListItem(gate: TrackGate, index: Int, isSelected: Boolean, onSelect: () -> Unit) {
    // clickable comes before padding, so the vertical padding is part of the tap area.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onSelect).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // index is zero-based, so adding one numbers the rows from 1.
        Text("${index + 1}.", color = TelemetrySilver)
        // The selected gate is marked by color and weight only; the row has no other selected
        // indicator.
        Text(
            text = gate.name,
            color = if (isSelected) GreenDelta else MaterialTheme.colorScheme.onBackground,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
            modifier = Modifier.weight(1f)
        )
        Text(stringResource(R.string.track_gates_metric_speed_tag), color = TelemetrySilver, fontSize = 12.sp)
    }
}

/** Actions under the selected gate: rename, delete and the speed-at-crossing switch. */
@Composable
internal fun SelectedGateActions(
    gate: TrackGate,
    index: Int,
    onRename: () -> Unit,
    onDelete: () -> Unit,
    onShowSpeedAtCrossingChange: (Boolean) -> Unit
) {
    // The start padding indents these actions under the gate row they belong to.
    Column(modifier = Modifier.fillMaxWidth().padding(start = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.track_gates_show_speed_at_crossing),
                color = MaterialTheme.colorScheme.onBackground,
                modifier = Modifier.weight(1f)
            )
            // The Switch reports the requested value, but what it shows is
            // gate.showSpeedAtCrossing. It therefore moves only once the caller's gate list
            // carries the new value.
            Switch(checked = gate.showSpeedAtCrossing, onCheckedChange = onShowSpeedAtCrossingChange)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onRename) { Text(stringResource(R.string.track_gates_action_name_label)) }
            // The weighted Spacer takes the free width, pushing delete to the far end away from
            // rename.
            Spacer(modifier = Modifier.weight(1f))
            TextButton(onClick = onDelete) {
                Text(stringResource(R.string.track_gates_delete_button), color = MaterialTheme.colorScheme.error)
            }
        }
    }
}

/** Name dialog for a new gate and for a rename; a blank name is left to the view model. */
@Composable
private fun GateNameDialog(
    title: String,
    initialName: String,
    placeholder: String,
    confirmLabel: String,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // name is seeded once per dialog appearance. Both callers remove the dialog when it closes, so
    // each opening starts again from initialName.
    var name by remember { mutableStateOf(initialName) }
    // Tapping outside or pressing back calls onDismiss, the same as Cancel. Confirm sends the
    // field text as it stands, so an untouched new-gate field sends initialName rather than the
    // placeholder, which is only hint text.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            OutlinedTextField(
                value = name,
                onValueChange = { name = it },
                label = { Text(stringResource(R.string.track_gates_dialog_name_label)) },
                placeholder = { Text(placeholder) },
                singleLine = true
            )
        },
        confirmButton = { Button(onClick = { onConfirm(name) }) { Text(confirmLabel) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.track_gates_dialog_cancel)) } }
    )
}
