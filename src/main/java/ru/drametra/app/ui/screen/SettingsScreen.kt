/*
 * Builds the settings page as one scrolling column that reads each preference from
 * SettingsViewModel as lifecycle-aware state. Each change goes straight back through the matching
 * view-model setter. Three private helpers shape the rows: SettingsSection draws a divider with a
 * heading and its explanation, SettingsSwitch draws a whole-row toggle, and SettingsChoices draws
 * a radio group from value-label pairs. There is no save step on this screen: each tap or parsed
 * keystroke calls a setter at once, and the UI shows whatever the view model's flows emit back.
 * Only the timer field keeps local state, so its text can differ from the stored duration.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.drametra.app.R
import ru.drametra.app.ui.theme.asphaltGray
import ru.drametra.app.ui.theme.telemetrySilver
import ru.drametra.app.ui.viewmodel.AppLanguage
import ru.drametra.app.ui.viewmodel.DeltaBlockPresentation
import ru.drametra.app.ui.viewmodel.DeltaReferenceType
import ru.drametra.app.ui.viewmodel.PreferredLockedOrientation
import ru.drametra.app.ui.viewmodel.SettingsViewModel
import ru.drametra.app.ui.viewmodel.VolumeDownAction

/** The options both volume keys offer, with their labels. */
private val volumeActions = listOf(
    VolumeDownAction.NOTHING to R.string.settings_volume_down_action_nothing,
    VolumeDownAction.TIMER to R.string.settings_volume_down_action_timer,
    VolumeDownAction.START_STOP_SESSION to R.string.settings_volume_action_start_stop_session,
)

/**
 * Back and sign-in are only forwarded to the caller's lambdas. The view model comes from Hilt,
 * scoped to the nearest ViewModelStoreOwner (the navigation entry when shown inside a NavHost),
 * unless a caller passes one in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    modifier: Modifier = Modifier,
    onNavigateBack: () -> Unit,
    onNavigateToAuth: () -> Unit,
    viewModel: SettingsViewModel = hiltViewModel(),
) {
    // These calls pass no initial value, so each source is a StateFlow and the first frame already
    // shows its current value. Collection pauses while the lifecycle is below STARTED and resumes
    // with the latest value.
    val language by viewModel.appLanguage.collectAsStateWithLifecycle()
    val orientationUnlocked by viewModel.isOrientationUnlocked.collectAsStateWithLifecycle()
    val lockedOrientation by viewModel.preferredLockedOrientation.collectAsStateWithLifecycle()
    val volumeDown by viewModel.volumeDownAction.collectAsStateWithLifecycle()
    val volumeUp by viewModel.volumeUpAction.collectAsStateWithLifecycle()
    val timerSeconds by viewModel.timerDurationSeconds.collectAsStateWithLifecycle()
    val deltaReference by viewModel.deltaReferenceType.collectAsStateWithLifecycle()
    val blockSize by viewModel.deltaBlockSizeSeconds.collectAsStateWithLifecycle()
    val blockPresentation by viewModel.deltaBlockPresentation.collectAsStateWithLifecycle()
    val speedExtrema by viewModel.showLocalSpeedExtrema.collectAsStateWithLifecycle()
    val hideSessionButton by viewModel.hideOnScreenSessionControl.collectAsStateWithLifecycle()
    val gpsFallback by viewModel.fallbackToBuiltinEnabled.collectAsStateWithLifecycle()
    val debugInfo by viewModel.isDebugInfoEnabled.collectAsStateWithLifecycle()
    // The field keeps what is typed; only whole numbers reach the setting.
    var timerText by remember { mutableStateOf(timerSeconds.toString()) }

    // The Scaffold's inner padding is applied before verticalScroll, so the scroll area starts
    // below the top bar. The later 16.dp padding sits inside the scrolled content and scrolls with
    // it.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.settings_title), fontWeight = FontWeight.Bold) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = asphaltGray),
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The sign-in button is always shown; this screen reads no account state that could
            // hide it.
            OutlinedButton(onClick = onNavigateToAuth, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.pro_gate_cta_sign_in))
            }

            // In each SettingsChoices call, the order of the pairs is the order of the radio rows.
            // The row whose value equals the collected state is the one marked.
            SettingsSection(R.string.settings_language_title, R.string.settings_language_description)
            SettingsChoices(
                listOf(
                    AppLanguage.SYSTEM to R.string.settings_language_system,
                    AppLanguage.RUSSIAN to R.string.settings_language_russian,
                    AppLanguage.ENGLISH to R.string.settings_language_english,
                ),
                language,
                viewModel::setAppLanguage,
            )

            // The description follows the current state, so it switches text as soon as the flow
            // emits the flipped value.
            SettingsSwitch(
                R.string.settings_orientation_unlock_title,
                if (orientationUnlocked) R.string.settings_orientation_unlocked_description
                else R.string.settings_orientation_locked_description,
                orientationUnlocked,
                viewModel::setOrientationUnlocked,
            )
            // This group stays visible and tappable whether or not orientation is unlocked; the
            // screen does not disable it.
            SettingsSection(R.string.settings_preferred_orientation_title, R.string.settings_preferred_orientation_description)
            SettingsChoices(
                listOf(
                    PreferredLockedOrientation.LANDSCAPE to R.string.settings_preferred_orientation_landscape,
                    PreferredLockedOrientation.REVERSE_LANDSCAPE to R.string.settings_preferred_orientation_reverse_landscape,
                    PreferredLockedOrientation.PORTRAIT to R.string.settings_preferred_orientation_portrait,
                ),
                lockedOrientation,
                viewModel::setPreferredLockedOrientation,
            )

            SettingsSection(R.string.settings_volume_down_action_title, R.string.settings_volume_down_action_description)
            // Both keys draw from the shared volumeActions list, so they offer the same three
            // options. Each reads and writes its own setting, so choosing TIMER for volume down
            // leaves volume up unchanged.
            SettingsChoices(volumeActions, volumeDown, viewModel::setVolumeDownAction)
            SettingsSection(R.string.settings_volume_up_action_title, R.string.settings_volume_up_action_description)
            SettingsChoices(volumeActions, volumeUp, viewModel::setVolumeUpAction)

            SettingsSection(R.string.settings_timer_duration_title, R.string.settings_timer_duration_description)
            // timerText is seeded once from the first collected duration and is not keyed on it,
            // so a later change to the stored value does not rewrite the field. Only text that
            // toIntOrNull parses is sent: "45" sends 45, while "", "-" or "4a" make no setter
            // call. Zero and negative numbers parse and are passed on, since this screen applies
            // no range check. KeyboardType.Number only picks the keyboard and does not filter
            // pasted text.
            OutlinedTextField(
                value = timerText,
                onValueChange = { text ->
                    timerText = text
                    text.toIntOrNull()?.let(viewModel::setTimerDurationSeconds)
                },
                label = { Text(stringResource(R.string.settings_timer_duration_label)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )

            // There are two reference choices, and the selected one is whatever the view model
            // reports back after setDeltaReferenceType.
            SettingsSection(R.string.settings_delta_reference_title, R.string.settings_delta_reference_description)
            SettingsChoices(
                listOf(
                    DeltaReferenceType.BEST_LAP to R.string.settings_delta_reference_best_lap,
                    DeltaReferenceType.LAST_LAP to R.string.settings_delta_reference_last_lap,
                ),
                deltaReference,
                viewModel::setDeltaReferenceType,
            )
            SettingsSection(R.string.settings_delta_block_size_title, R.string.settings_delta_block_size_description)
            // The stored size comes back as a Float widened to Double, so the nearest option is
            // the selected one.
            val blockSizes = listOf(
                0.05 to R.string.settings_delta_block_size_option_005,
                0.1 to R.string.settings_delta_block_size_option_01,
                0.2 to R.string.settings_delta_block_size_option_02,
            )
            // Example: a stored 0.1f arrives as about 0.10000000149, which never equals the Double
            // 0.1 under SettingsChoices' ==. Its distances to the options are about 0.05,
            // 0.0000000015 and 0.1, so minBy returns the 0.1 pair and that row is checked. A value
            // outside the options, such as 0.5, still checks the nearest one (0.2). The list is
            // never empty, so minBy cannot throw, and on an exact tie the earlier option wins.
            SettingsChoices(
                blockSizes,
                blockSizes.minBy { kotlin.math.abs(it.first - blockSize) }.first,
                viewModel::setDeltaBlockSizeSeconds,
            )
            // HIDDEN is one of the options, so the block can be switched off from here.
            SettingsSection(R.string.settings_delta_block_presentation_title, R.string.settings_delta_block_presentation_description)
            SettingsChoices(
                listOf(
                    DeltaBlockPresentation.HIDDEN to R.string.settings_delta_block_presentation_hidden,
                    DeltaBlockPresentation.START to R.string.settings_delta_block_presentation_start,
                    DeltaBlockPresentation.CENTER to R.string.settings_delta_block_presentation_center,
                ),
                blockPresentation,
                viewModel::setDeltaBlockPresentation,
            )

            // Each SettingsSwitch writes the flipped value at once, with no confirmation step.
            SettingsSwitch(
                R.string.settings_local_speed_extrema_title,
                R.string.settings_local_speed_extrema_description,
                speedExtrema,
                viewModel::setShowLocalSpeedExtrema,
            )
            SettingsSwitch(
                R.string.settings_hide_session_button_title,
                R.string.settings_hide_session_button_description,
                hideSessionButton,
                viewModel::setHideOnScreenSessionControl,
            )
            // The switch is shown and writable regardless of any other GPS setting on this page.
            SettingsSwitch(
                R.string.settings_gps_fallback_title,
                R.string.settings_gps_fallback_description,
                gpsFallback,
                viewModel::setFallbackToBuiltinEnabled,
            )
            SettingsSection(R.string.settings_gps_diagnostics_title, R.string.settings_gps_diagnostics_description)
            // Diagnostics are only started here; this screen reads no diagnostics state, so it
            // shows no result itself.
            OutlinedButton(onClick = viewModel::runGpsDiagnostics) {
                Text(stringResource(R.string.settings_gps_diagnostics_button))
            }
            SettingsSwitch(
                R.string.settings_debug_info_title,
                R.string.settings_debug_info_description,
                debugInfo,
                viewModel::setDebugInfoEnabled,
            )
        }
    }
}

/**
 * Draws a divider, then the title at 16.sp semibold and the description at 13.sp in
 * telemetrySilver. SettingsSwitch repeats the same two styles, so both kinds of heading look
 * alike.
 */
@Composable
private fun SettingsSection(title: Int, description: Int) {
    HorizontalDivider(color = asphaltGray)
    Text(stringResource(title), fontWeight = FontWeight.SemiBold, fontSize = 16.sp)
    Text(stringResource(description), color = telemetrySilver, fontSize = 13.sp)
}

/** A switch row: tapping anywhere on it flips the value. */
@Composable
private fun SettingsSwitch(title: Int, description: Int, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // Each switch row gets the same divider as a section, so switches and sections are separated
    // evenly.
    HorizontalDivider(color = asphaltGray)
    // On a tap anywhere in the row, toggleable calls onCheckedChange with !checked, and the row is
    // exposed with the Switch role. The row never flips its own state; the Switch moves only when
    // the caller supplies a new checked value.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(value = checked, role = Role.Switch, onValueChange = onCheckedChange),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the texts all the width left after the Switch, so long descriptions
        // wrap instead of pushing the Switch off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(stringResource(title), fontWeight = FontWeight.SemiBold, fontSize = 16.sp)
            Text(stringResource(description), color = telemetrySilver, fontSize = 13.sp)
        }
        // onCheckedChange = null makes the Switch display-only, so the row's toggleable is the
        // single click target. A tap on the thumb therefore fires once.
        Switch(checked = checked, onCheckedChange = null)
    }
}

/** One radio row per option; the row of [selected] is checked. */
@Composable
private fun <T> SettingsChoices(options: List<Pair<T, Int>>, selected: T, onSelect: (T) -> Unit) {
    // Selection uses ==, which means identity for enums and exact equality for Doubles; this is
    // why the block-size caller snaps to the nearest option first. If no option equals selected,
    // no row is checked.
    options.forEach { (value, label) ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .selectable(selected = value == selected, role = Role.RadioButton, onClick = { onSelect(value) }),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // onClick = null leaves clicks to the row's selectable, so each option has one target
            // and one accessibility node. Tapping the already selected row still calls onSelect
            // with the same value.
            RadioButton(selected = value == selected, onClick = null)
            Text(stringResource(label))
        }
    }
}
