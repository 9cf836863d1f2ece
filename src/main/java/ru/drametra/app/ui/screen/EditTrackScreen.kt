/*
 * Renders one track either read-only or as an editable form, reading every shown value from
 * EditTrackViewModel's uiState and sending every edit back through the view model's setters. The
 * form keeps no copy of the track: a keystroke goes to the view model, a new state is emitted, and
 * that state flows back into the fields. Below the top bar exactly one of three branches is drawn:
 * a spinner while loading, an error with retry, or the form. Apart from the scroll position, only
 * the start/finish marker selection, the map type and the delete-dialog flag are local Compose
 * state. Leaving the screen is signalled through the callbacks: onTrackUpdated after a successful
 * save, and onTrackDeleted, which is handed to the view model's delete call.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.drametra.app.R
import ru.drametra.app.data.model.TrackDirection
import ru.drametra.app.ui.component.CreateTrackMapView
import ru.drametra.app.ui.util.asString
import ru.drametra.app.ui.viewmodel.EditTrackViewModel
import ru.drametra.app.ui.viewmodel.MapType

/**
 * All three callbacks default to no-ops, so a caller that omits them gets a screen whose cancel,
 * save and delete never navigate. The view model defaults to hiltViewModel(), which binds it to
 * the nearest ViewModelStoreOwner rather than to this composable.
 */
@Composable
fun EditTrackScreen(
    modifier: Modifier = Modifier,
    onNavigateBack: () -> Unit = {},
    onTrackUpdated: () -> Unit = {},
    onTrackDeleted: () -> Unit = {},
    viewModel: EditTrackViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED. Because state is a delegated
    // property, each read below sees the latest emitted value.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Remembered at the top level rather than inside the form branch, so the scroll position is
    // kept while the screen flips to loading or error and back.
    val scrollState = rememberScrollState()

    // Keyed on saveSuccess, so onTrackUpdated runs when the flag turns true, not on every recomposition.
    // The effect also runs once on first composition, and the if keeps that run from navigating
    // while the flag is false. If the screen leaves composition and comes back with the flag still
    // true, onTrackUpdated fires again.
    LaunchedEffect(state.saveSuccess) {
        if (state.saveSuccess) {
            onTrackUpdated()
        }
    }

    // A vertical stack of the fixed top bar followed by one of the three content branches.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // Top bar
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Cancel only invokes onNavigateBack; nothing here saves or resets the edited fields.
            TextButton(onClick = onNavigateBack) {
                Text(stringResource(R.string.cancel), color = MaterialTheme.colorScheme.primary)
            }
            Text(
                text = if (state.isReadOnly) stringResource(R.string.edit_track_view_title) else stringResource(R.string.edit_track_edit_title),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onBackground
            )
            // Save exists only in edit mode; its outcome returns through state.saveSuccess and the
            // effect above, not through this click handler.
            if (!state.isReadOnly) {
                TextButton(onClick = { viewModel.save() }) {
                    Text(stringResource(R.string.save), color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.SemiBold)
                }
            } else {
                // Takes the slot of the Save button so SpaceBetween still lays out three items and
                // the title does not shift between modes.
                Spacer(Modifier.width(80.dp))
            }
        }

        // isLoading is tested before error, so while both are set the spinner wins and the error
        // stays hidden.
        if (state.isLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = MaterialTheme.colorScheme.onBackground)
            }
        } else if (state.error != null) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The !! cannot fail here because this branch runs only after the error != null
                // test.
                Text(state.error!!.asString(), color = MaterialTheme.colorScheme.error)
                Spacer(modifier = Modifier.height(16.dp))
                // The error is cleared before retry is called. If only retry ran, the error branch
                // would stay on screen until the view model cleared the error itself.
                Button(onClick = { viewModel.clearError(); viewModel.retry() }) { Text(stringResource(R.string.retry)) }
            }
        } else {
            // weight(1f) gives the form whatever height the top bar leaves. This bounded height is
            // what lets verticalScroll work inside the outer Column.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(scrollState)
                    .padding(horizontal = 16.dp)
            ) {
                // Owner (view mode only)
                if (state.isReadOnly && !state.track?.ownerDisplayName.isNullOrBlank()) {
                    // The guard is false when track is null, because the null-safe chain then
                    // yields null and isNullOrBlank returns true. So within this branch both track
                    // and ownerDisplayName are non-null for the !! below.
                    Text(
                        text = stringResource(R.string.edit_track_owner_format, state.track!!.ownerDisplayName!!),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                }
                // Name
                OutlinedTextField(
                    value = state.name,
                    onValueChange = { viewModel.setName(it) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !state.isReadOnly,
                    label = { Text(stringResource(R.string.edit_track_name_label)) },
                    singleLine = true
                )
                // Every field is controlled: value comes from state and onValueChange only
                // forwards to the view model, so whatever a setter stores is exactly what the user
                // sees. In view mode enabled is false, which shows the values but blocks typing.
                Spacer(modifier = Modifier.height(12.dp))
                OutlinedTextField(
                    value = state.description,
                    onValueChange = { viewModel.setDescription(it) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !state.isReadOnly,
                    label = { Text(stringResource(R.string.edit_track_description_label)) },
                    singleLine = false,
                    minLines = 2
                )
                Spacer(modifier = Modifier.height(12.dp))
                OutlinedTextField(
                    value = state.country,
                    onValueChange = { viewModel.setCountry(it) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !state.isReadOnly,
                    label = { Text(stringResource(R.string.edit_track_country_label)) },
                    singleLine = true
                )
                Spacer(modifier = Modifier.height(12.dp))
                OutlinedTextField(
                    value = state.city,
                    onValueChange = { viewModel.setCity(it) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !state.isReadOnly,
                    label = { Text(stringResource(R.string.edit_track_city_label)) },
                    singleLine = true
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Numeric inputs are kept as strings in state, so partial or empty text can be
                // shown while typing. KeyboardType.Number only selects the soft keyboard and does
                // not stop other characters, for example pasted ones, from reaching the setter.
                OutlinedTextField(
                    value = state.minLapTimeSecondsInput,
                    onValueChange = viewModel::setMinLapTimeSecondsInput,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !state.isReadOnly,
                    label = { Text(stringResource(R.string.edit_track_min_lap_time_label)) },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number
                    )
                )
                Spacer(modifier = Modifier.height(12.dp))
                // The supporting text is a fixed hint drawn in both modes; this screen does not
                // check the entered value against it.
                OutlinedTextField(
                    value = state.crossingsPerLapInput,
                    onValueChange = viewModel::setCrossingsPerLapInput,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !state.isReadOnly,
                    label = { Text(stringResource(R.string.edit_track_crossings_per_lap_label)) },
                    supportingText = { Text("2 или 3…64") },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number
                    )
                )

                // Карта для изменения линии старт/финиш (только в edit mode)
                if (!state.isReadOnly && state.startFinishLine != null) {
                    // The map editor appears only in edit mode and only when the state already
                    // holds a start/finish line, so a track without one shows no map here.
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(
                        text = stringResource(R.string.edit_track_start_finish_line_title),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = MaterialTheme.colorScheme.onBackground
                    )
                    Text(
                        text = stringResource(R.string.edit_track_start_finish_line_instructions),
                        fontSize = 12.sp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    Spacer(modifier = Modifier.height(8.dp))

                    // Both values are remembered inside this conditional, so they reset to MAP and
                    // NONE whenever the section leaves composition, for example when
                    // startFinishLine becomes null. They also reset on configuration change,
                    // because plain remember does not survive it.
                    var mapType by remember { mutableStateOf(MapType.MAP) }
                    var selectedMarker by remember { mutableStateOf(SelectedMarker.NONE) }

                    // Arguments are positional, so their order must match CreateTrackMapView's
                    // parameter list; note that the right point comes before the left. Point drags
                    // go straight to the view model setters. The two selection lambdas toggle:
                    // starting from NONE, tapping the right marker gives RIGHT, tapping it again
                    // gives NONE, and tapping the left marker while RIGHT is selected gives LEFT.
                    CreateTrackMapView(
                        null,
                        state.startFinishLine,
                        state.startFinishLine?.rightPoint,
                        state.startFinishLine?.leftPoint,
                        false,
                        mapType,
                        { _ -> selectedMarker = SelectedMarker.NONE },
                        {},
                        {},
                        { viewModel.setStartFinishLineRightPoint(it) },
                        { viewModel.setStartFinishLineLeftPoint(it) },
                        { selectedMarker = if (selectedMarker == SelectedMarker.RIGHT) SelectedMarker.NONE else SelectedMarker.RIGHT },
                        { selectedMarker = if (selectedMarker == SelectedMarker.LEFT) SelectedMarker.NONE else SelectedMarker.LEFT },
                        { mapType = if (mapType == MapType.MAP) MapType.SATELLITE else MapType.MAP },
                        Modifier
                            .fillMaxWidth()
                            .height(240.dp)
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    // The nudge row appears only while a marker is selected; with NONE, nothing is
                    // drawn between the map and the direction row.
                    when (selectedMarker) {
                        SelectedMarker.RIGHT, SelectedMarker.LEFT -> {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = if (selectedMarker == SelectedMarker.RIGHT)
                                        stringResource(R.string.edit_track_marker_right) else
                                        stringResource(R.string.edit_track_marker_left),
                                    fontSize = 14.sp,
                                    color = MaterialTheme.colorScheme.onBackground
                                )
                                // Each arrow button chooses its target from selectedMarker. The
                                // else covers LEFT because this row is composed only for RIGHT or
                                // LEFT.
                                IconButton(onClick = {
                                    if (selectedMarker == SelectedMarker.RIGHT) {
                                        viewModel.moveStartFinishLineRightPoint(EditTrackViewModel.LineMoveDirection.NORTH)
                                    } else {
                                        viewModel.moveStartFinishLineLeftPoint(EditTrackViewModel.LineMoveDirection.NORTH)
                                    }
                                }) {
                                    Text("↑", fontSize = 20.sp, fontWeight = FontWeight.Bold)
                                }
                                IconButton(onClick = {
                                    if (selectedMarker == SelectedMarker.RIGHT) {
                                        viewModel.moveStartFinishLineRightPoint(EditTrackViewModel.LineMoveDirection.SOUTH)
                                    } else {
                                        viewModel.moveStartFinishLineLeftPoint(EditTrackViewModel.LineMoveDirection.SOUTH)
                                    }
                                }) {
                                    Text("↓", fontSize = 20.sp, fontWeight = FontWeight.Bold)
                                }
                                IconButton(onClick = {
                                    if (selectedMarker == SelectedMarker.RIGHT) {
                                        viewModel.moveStartFinishLineRightPoint(EditTrackViewModel.LineMoveDirection.WEST)
                                    } else {
                                        viewModel.moveStartFinishLineLeftPoint(EditTrackViewModel.LineMoveDirection.WEST)
                                    }
                                }) {
                                    Text("←", fontSize = 20.sp, fontWeight = FontWeight.Bold)
                                }
                                IconButton(onClick = {
                                    if (selectedMarker == SelectedMarker.RIGHT) {
                                        viewModel.moveStartFinishLineRightPoint(EditTrackViewModel.LineMoveDirection.EAST)
                                    } else {
                                        viewModel.moveStartFinishLineLeftPoint(EditTrackViewModel.LineMoveDirection.EAST)
                                    }
                                }) {
                                    Text("→", fontSize = 20.sp, fontWeight = FontWeight.Bold)
                                }
                                // Unlike the arrows, the rotate buttons ignore which marker is
                                // selected and always call the whole-line rotate methods.
                                IconButton(onClick = { viewModel.rotateStartFinishLineLeft() }) {
                                    Text("↺", fontSize = 20.sp, fontWeight = FontWeight.Bold)
                                }
                                IconButton(onClick = { viewModel.rotateStartFinishLineRight() }) {
                                    Text("↻", fontSize = 20.sp, fontWeight = FontWeight.Bold)
                                }
                                // Every nudge, drag and rotation has already reached the view
                                // model, so this button only hides the row; there is nothing to
                                // commit.
                                TextButton(onClick = { selectedMarker = SelectedMarker.NONE }) {
                                    Text("Готово", color = MaterialTheme.colorScheme.primary)
                                }
                            }
                        }
                        SelectedMarker.NONE -> {}
                    }

                    Spacer(modifier = Modifier.height(4.dp))
                    // Direction is changed with the map's edit controls and is shown only in this
                    // editable section.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.edit_track_direction_label),
                            fontSize = 14.sp,
                            color = MaterialTheme.colorScheme.onBackground
                        )
                        // The selected chip is derived from state on every recomposition, so it
                        // follows whatever direction the view model stores. Tapping the already
                        // selected chip calls the setter again with the same value.
                        FilterChip(
                            selected = state.startFinishLine?.direction == TrackDirection.CLOCKWISE,
                            onClick = { viewModel.setStartFinishLineDirection(TrackDirection.CLOCKWISE) },
                            label = { Text(stringResource(R.string.edit_track_direction_en_gr)) }
                        )
                        FilterChip(
                            selected = state.startFinishLine?.direction == TrackDirection.COUNTERCLOCKWISE,
                            onClick = { viewModel.setStartFinishLineDirection(TrackDirection.COUNTERCLOCKWISE) },
                            label = { Text(stringResource(R.string.edit_track_direction_gr_en)) }
                        )
                    }
                }

                if (!state.isReadOnly) {
                    Spacer(modifier = Modifier.height(24.dp))
                    // Remembered inside the edit-mode branch with plain remember, so an open
                    // dialog is dismissed if the screen turns read-only, and it is also lost on
                    // configuration change.
                    var showDeleteConfirm by remember { mutableStateOf(false) }
                    // Tapping only raises the local flag; no deletion starts until the dialog's
                    // confirm button is pressed.
                    OutlinedButton(
                        onClick = { showDeleteConfirm = true },
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = MaterialTheme.colorScheme.error
                        )
                    ) {
                        Text(stringResource(R.string.track_delete))
                    }
                    if (showDeleteConfirm) {
                        // The dialog closes as soon as deletion is requested, without waiting for
                        // it to finish. onTrackDeleted is handed to the view model to call.
                        AlertDialog(
                            onDismissRequest = { showDeleteConfirm = false },
                            title = { Text(stringResource(R.string.track_delete)) },
                            text = { Text(stringResource(R.string.track_delete_confirm)) },
                            confirmButton = {
                                Button(
                                    onClick = {
                                        viewModel.deleteTrack(onTrackDeleted)
                                        showDeleteConfirm = false
                                    },
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = MaterialTheme.colorScheme.error
                                    )
                                ) { Text(stringResource(R.string.track_delete)) }
                            },
                            dismissButton = {
                                TextButton(onClick = { showDeleteConfirm = false }) {
                                    Text(stringResource(R.string.cancel))
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
