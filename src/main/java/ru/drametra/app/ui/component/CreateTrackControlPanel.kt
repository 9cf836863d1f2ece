/*
 * Shows a step-by-step control panel for creating a track. It is driven entirely by
 * CreateTrackUiState: the panel shows the instruction text for the current CreateTrackStep, then
 * that step's controls, then a cancel button, any error, and a progress indicator. Every button
 * and text field reports back through a caller-supplied callback, so the panel never moves to
 * another step on its own; the caller must update uiState.step. The only state kept here is the
 * scroll position and, in SET_SHARING, a flag that opens TrackSharingDialog with a Track assembled
 * from the form fields.
 */
package ru.drametra.app.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.time.LocalDateTime

import ru.drametra.app.R
import ru.drametra.app.data.auth.model.UserSearchResult
import ru.drametra.app.data.model.CreateTrackStep
import ru.drametra.app.data.model.LineAdjustment
import ru.drametra.app.data.model.Track
import ru.drametra.app.data.model.TrackType
import ru.drametra.app.ui.util.asString
import ru.drametra.app.ui.viewmodel.CreateTrackUiState

/**
 * Every callback except onSearchUsers is required. onSearchUsers defaults to null and is passed
 * unchanged to TrackSharingDialog as its searchUsers argument. onCreateTrack receives the chosen
 * direction, with true for the forward button and false for the backward button, plus the current
 * uiState.trackName. Apart from the sharing-dialog flag, all displayed values come from uiState,
 * so each handler must write its change back into that state for the UI to update.
 */
@Composable
fun CreateTrackControlPanel(
    uiState: CreateTrackUiState,
    onSetRightPoint: () -> Unit,
    onSetLeftPoint: () -> Unit,
    onConfirmLine: () -> Unit,
    onAdjustLine: (LineAdjustment) -> Unit,
    onRotateLine: (Double) -> Unit,
    onCreateTrack: (isForward: Boolean, trackName: String) -> Unit,
    onTrackNameChange: (String) -> Unit,
    onTrackDescriptionChange: (String) -> Unit,
    onTrackCountryChange: (String) -> Unit,
    onTrackCityChange: (String) -> Unit,
    onMinLapTimeSecondsChange: (String) -> Unit,
    onCrossingsPerLapChange: (String) -> Unit,
    onToggleLocationLock: () -> Unit,
    onUpdateTrackSharing: (TrackSharingUpdate) -> Unit,
    onSearchUsers: ((query: String, callback: (Result<UserSearchResult>) -> Unit) -> Unit)? = null,
    onFinish: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The scroll state is remembered, so the scroll offset survives recomposition when uiState
    // changes. The column is made scrollable because the ENTER_DETAILS form stacks several fields
    // and may be taller than the space given to the panel.
    val scrollState = rememberScrollState()

    // Children appear in a fixed order from top to bottom: instructions, the controls for the
    // current step, the cancel button, the error text and the loading indicator. Each is separated
    // by 6.dp and centred horizontally.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(8.dp)
            .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // Instructions for current step
        StepInstructions(
            step = uiState.step
        )

        // Exactly one branch is composed for each recomposition, chosen by uiState.step. Moving
        // between steps swaps the whole control set and disposes any state remembered inside the
        // previous branch.
        when (uiState.step) {
            // The location-lock toggle and the point button share one row. Each has weight 1f, so
            // each takes half of the width that remains after the 8.dp gap.
            CreateTrackStep.SET_RIGHT_POINT -> {
                // Lock/Unlock location and Set control point in same row
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The label shows the action the tap will perform: while isLocationLocked is
                    // true it reads "unlock", otherwise "lock". The toggle itself is left to
                    // onToggleLocationLock.
                    Button(
                        onClick = onToggleLocationLock,
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(
                            text = if (uiState.isLocationLocked) {
                                stringResource(R.string.create_track_unlock_location)
                            } else {
                                stringResource(R.string.create_track_lock_location)
                            },
                            fontSize = 12.sp
                        )
                    }
                    
                    // Only reports the tap. Recording the point and moving on to SET_LEFT_POINT
                    // happen in the caller.
                    Button(
                        onClick = onSetRightPoint,
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(text = stringResource(R.string.create_track_set_control_point), fontSize = 12.sp)
                    }
                }
            }

            // Same layout as the previous step, but with a 6.dp gap and with onSetLeftPoint behind
            // the second button.
            CreateTrackStep.SET_LEFT_POINT -> {
                // Lock/Unlock location and Set left control point in same row
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Button(
                        onClick = onToggleLocationLock,
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(
                            text = if (uiState.isLocationLocked) {
                                stringResource(R.string.create_track_unlock_location)
                            } else {
                                stringResource(R.string.create_track_lock_location)
                            },
                            fontSize = 12.sp
                        )
                    }
                    
                    Button(
                        onClick = onSetLeftPoint,
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(text = stringResource(R.string.create_track_set_left_point), fontSize = 12.sp)
                    }
                }
                
                // Show left point set indicator
                if (uiState.leftPoint != null) {
                    // Appears only once uiState.leftPoint is non-null. This confirms a recorded
                    // point while the panel is still showing this step.
                    Text(
                        text = stringResource(R.string.create_track_left_point_set),
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.bodySmall,
                        fontSize = 11.sp
                    )
                }
            }

            // Four equal-width buttons each send a fixed increment. Extend and shorten both pass a
            // magnitude of 5.0, and the LineAdjustment subtype carries the direction; the unit is
            // whatever the handler applies.
            CreateTrackStep.ADJUST_LINE -> {
                // Line adjustment and rotation controls in 4 columns
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Button(
                        onClick = { onAdjustLine(LineAdjustment.Extend(5.0)) },
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(stringResource(R.string.create_track_extend), fontSize = 11.sp)
                    }
                    
                    Button(
                        onClick = { onAdjustLine(LineAdjustment.Shorten(5.0)) },
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(stringResource(R.string.create_track_shorten), fontSize = 11.sp)
                    }
                    
                    // The sign selects the direction: the clockwise button sends +1.0 and the
                    // counter-clockwise button sends -1.0. Each tap is one step, so three taps
                    // send three separate 1.0 calls rather than one 3.0 call.
                    Button(
                        onClick = { onRotateLine(1.0) },
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(stringResource(R.string.create_track_cw), fontSize = 11.sp)
                    }
                    
                    Button(
                        onClick = { onRotateLine(-1.0) },
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(stringResource(R.string.create_track_ccw), fontSize = 11.sp)
                    }
                }

                // Confirm button
                Button(
                    onClick = onConfirmLine,
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primary
                    )
                ) {
                    // Confirming is a separate tap from adjusting, so the adjustment buttons can
                    // be pressed any number of times before onConfirmLine is sent.
                    Text(stringResource(R.string.create_track_confirm_button))
                }
            }

            // Both direction buttons are always enabled here. Because they pass uiState.trackName
            // as it stands, they may send an empty name.
            CreateTrackStep.CONFIRM_DIRECTION -> {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Button(
                        onClick = { onCreateTrack(true, uiState.trackName) },
                        modifier = Modifier.weight(1f),
                        enabled = true
                    ) {
                        Text(stringResource(R.string.create_track_forward), fontSize = 12.sp)
                    }
                    
                    Button(
                        onClick = { onCreateTrack(false, uiState.trackName) },
                        modifier = Modifier.weight(1f),
                        enabled = true
                    ) {
                        Text(stringResource(R.string.create_track_backward), fontSize = 12.sp)
                    }
                }

            }

            // Each field is controlled: its value is read from uiState and edits go only to the
            // callback. If a handler does not store the new text, keystrokes will seem to be
            // ignored.
            CreateTrackStep.ENTER_DETAILS -> {
                OutlinedTextField(
                    value = uiState.trackName,
                    onValueChange = onTrackNameChange,
                    label = { Text(stringResource(R.string.create_track_name_label)) },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    textStyle = MaterialTheme.typography.bodySmall
                )

                // Country and City in same row
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    OutlinedTextField(
                        value = uiState.trackCountry,
                        onValueChange = onTrackCountryChange,
                        label = { Text(stringResource(R.string.create_track_country_label), fontSize = 10.sp) },
                        modifier = Modifier.weight(1f),
                        singleLine = true,
                        textStyle = MaterialTheme.typography.bodySmall
                    )

                    OutlinedTextField(
                        value = uiState.trackCity,
                        onValueChange = onTrackCityChange,
                        label = { Text(stringResource(R.string.create_track_city_label), fontSize = 10.sp) },
                        modifier = Modifier.weight(1f),
                        singleLine = true,
                        textStyle = MaterialTheme.typography.bodySmall
                    )
                }

                OutlinedTextField(
                    value = uiState.trackDescription,
                    onValueChange = onTrackDescriptionChange,
                    label = { Text(stringResource(R.string.create_track_description_label), fontSize = 10.sp) },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = false,
                    maxLines = 2,
                    textStyle = MaterialTheme.typography.bodySmall
                )

                // The minimum lap time is kept as raw text, so any characters can be typed. It is
                // parsed and clamped only when the sharing dialog's Track is built, as shown
                // below.
                OutlinedTextField(
                    value = uiState.minLapTimeSecondsInput,
                    onValueChange = onMinLapTimeSecondsChange,
                    label = { Text(stringResource(R.string.create_track_min_lap_time_label), fontSize = 10.sp) },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    textStyle = MaterialTheme.typography.bodySmall
                )

                // Also kept as raw text. The supporting hint is shown under the field at all
                // times, not only when the input is invalid.
                OutlinedTextField(
                    value = uiState.crossingsPerLapInput,
                    onValueChange = onCrossingsPerLapChange,
                    label = { Text(stringResource(R.string.create_track_crossings_per_lap_label), fontSize = 10.sp) },
                    supportingText = { Text(stringResource(R.string.create_track_crossings_per_lap_hint), fontSize = 10.sp) },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    textStyle = MaterialTheme.typography.bodySmall
                )

                // This repeats the direction choice of CONFIRM_DIRECTION, but now after the
                // details have been filled in.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Enabled only when the name has a non-whitespace character. For example, ""
                    // or "   " disables both buttons, while " A " enables them and is sent
                    // unchanged, surrounding spaces included.
                    Button(
                        onClick = { onCreateTrack(true, uiState.trackName) },
                        modifier = Modifier.weight(1f),
                        enabled = uiState.trackName.isNotBlank()
                    ) {
                        Text(stringResource(R.string.create_track_forward), fontSize = 12.sp)
                    }
                    
                    Button(
                        onClick = { onCreateTrack(false, uiState.trackName) },
                        modifier = Modifier.weight(1f),
                        enabled = uiState.trackName.isNotBlank()
                    ) {
                        Text(stringResource(R.string.create_track_backward), fontSize = 12.sp)
                    }
                }
            }

            // The flag is remembered inside this branch. It starts as false each time the panel
            // enters SET_SHARING and is thrown away when the step changes.
            CreateTrackStep.SET_SHARING -> {
                var showSharing by remember { mutableStateOf(false) }
                
                Text(
                    text = stringResource(R.string.create_track_success_message),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.sp
                )
                
                Spacer(modifier = Modifier.height(8.dp))
                
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The share button stays disabled until createdTrackId has a value, because
                    // the dialog below needs that id to build its Track.
                    Button(
                        onClick = { showSharing = true },
                        modifier = Modifier.weight(1f),
                        enabled = uiState.createdTrackId != null
                    ) {
                        Text(stringResource(R.string.track_sharing_button), fontSize = 12.sp)
                    }
                    
                    // In this step the cancel button is hidden, which leaves this button as the
                    // panel's only way out, through onFinish.
                    Button(
                        onClick = onFinish,
                        modifier = Modifier.weight(1f),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.primary
                        )
                    ) {
                        Text(stringResource(R.string.close), fontSize = 12.sp)
                    }
                }
                
                // Show sharing dialog if needed
                if (showSharing && uiState.createdTrackId != null) {
                    // The enclosing condition has just checked createdTrackId for null. Taking a
                    // local copy gives the code that follows a non-null id to work with.
                    val createdTrackId = uiState.createdTrackId!!

                    // Text that does not parse falls back to 30, and parsed values are clamped to
                    // 5..600. Examples: "abc" or "" gives 30, "2" gives 5, "45" gives 45, and
                    // "900" gives 600.
                    val minLapTimeSeconds =
                        uiState.minLapTimeSecondsInput.toIntOrNull()?.coerceIn(5, 600) ?: 30
                    // Unparseable text falls back to 1, and parsed values are clamped to 1..10.
                    // Examples: "" gives 1, "0" gives 1, "3" gives 3, and "12" gives 10.
                    val crossingsPerLap =
                        uiState.crossingsPerLapInput.toIntOrNull()?.coerceIn(1, 10) ?: 1

                    // This Track is assembled only for the dialog, from the current form state.
                    // Its configurationsJson is empty, and both timestamps are taken from the
                    // current clock each time this code recomposes. A blank description, country
                    // or city becomes null. The three unnamed arguments are passed by position, so
                    // reordering Track's constructor parameters would change what they bind to.
                    val createdTrack = Track(
                        trackId = createdTrackId,
                        name = uiState.trackName,
                        configurationsJson = "",
                        minLapTimeSeconds = minLapTimeSeconds,
                        type = TrackType.USER,
                        null,
                        false,
                        emptyList(),
                        emptyList(),
                        createdAt = LocalDateTime.now(),
                        updatedAt = LocalDateTime.now(),
                        description = uiState.trackDescription.takeIf { it.isNotBlank() },
                        country = uiState.trackCountry.takeIf { it.isNotBlank() },
                        city = uiState.trackCity.takeIf { it.isNotBlank() },
                        crossingsPerLap = crossingsPerLap
                    )
                    // Submitting a sharing change forwards it and then closes the dialog.
                    // Dismissing only closes it, so the share button can reopen it. Whether users
                    // can be searched depends on onSearchUsers being non-null.
                    TrackSharingDialog(
                        track = createdTrack,
                        onUpdateSharing = { sharingUpdate ->
                            onUpdateTrackSharing(sharingUpdate)
                            showSharing = false
                        },
                        onDismiss = { showSharing = false },
                        searchUsers = onSearchUsers
                    )
                }
            }
        }

        // Cancel button (only for non-final steps)
        if (uiState.step != CreateTrackStep.SET_SHARING) {
            // The cancel button is shown in every step except SET_SHARING, where closing goes
            // through onFinish instead.
            TextButton(
                onClick = onCancel
            ) {
                Text(stringResource(R.string.create_track_cancel))
            }
        }

        // Error message
        uiState.error?.let { error ->
            Text(
                text = error.asString(),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall
            )
        }

        // Loading indicator
        if (uiState.isCreating) {
            // Shown in any step whenever isCreating is true. The indicator and its caption are
            // added below the error text as two separate children of the column.
            CircularProgressIndicator()
            Text(stringResource(R.string.create_track_creating))
        }
    }
}

/**
 * Returns one instruction line per step. The mapping is a when expression without an else branch,
 * so it must cover every CreateTrackStep constant. Adding a new step breaks compilation here until
 * a string is assigned to it.
 */
@Composable
private fun StepInstructions(
    step: CreateTrackStep
) {
    val instruction = when (step) {
        CreateTrackStep.SET_RIGHT_POINT -> stringResource(R.string.create_track_step_1_instructions)
        CreateTrackStep.SET_LEFT_POINT -> stringResource(R.string.create_track_step_2_instructions)
        CreateTrackStep.ADJUST_LINE -> stringResource(R.string.create_track_step_3_instructions)
        CreateTrackStep.CONFIRM_DIRECTION -> stringResource(R.string.create_track_step_4_instructions)
        CreateTrackStep.ENTER_DETAILS -> stringResource(R.string.create_track_step_5_instructions)
        CreateTrackStep.SET_SHARING -> stringResource(R.string.create_track_step_6_instructions)
    }

    // Styled smaller than the controls, with a small horizontal inset so the text does not touch
    // the panel edges.
    Text(
        text = instruction,
        style = MaterialTheme.typography.bodySmall,
        fontSize = 11.sp,
        fontWeight = FontWeight.Medium,
        modifier = Modifier.padding(horizontal = 4.dp)
    )
}
