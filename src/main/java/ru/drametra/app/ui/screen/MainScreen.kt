/*
 * Renders the lap-timing HUD from MainViewModel and SettingsViewModel state. MainScreen collects
 * that state and derives what the layouts share: the gate popup, the delta text and colour, the
 * delta block count, and a current lap card that takes its label as a parameter. It then arranges
 * HudCell and HudCard tiles, either as three weighted columns in landscape or as one weighted
 * stack in portrait. Below the tiles sit the optional diagnostics, the call-to-action card and the
 * start/stop button. MainTopBar carries the navigation menu, track, team, GPS source badge and
 * external GPS battery. LandscapeLapCard picks where to put its label from the size of its cell.
 */
package ru.drametra.app.ui.screen

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Battery0Bar
import androidx.compose.material.icons.filled.Battery1Bar
import androidx.compose.material.icons.filled.Battery3Bar
import androidx.compose.material.icons.filled.Battery5Bar
import androidx.compose.material.icons.filled.BatteryFull
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlin.math.abs
import kotlin.math.roundToInt
import ru.drametra.app.R
import ru.drametra.app.data.model.localizedName
import ru.drametra.app.domain.cta.CtaDecision
import ru.drametra.app.service.GpsProviderManager.ActiveGpsSource
import ru.drametra.app.ui.components.HudPopup
import ru.drametra.app.ui.components.HudPopupState
import ru.drametra.app.ui.components.RegisterCtaCard
import ru.drametra.app.ui.components.ShareCtaCard
import ru.drametra.app.ui.components.buildSessionWebUrl
import ru.drametra.app.ui.components.openSessionInBrowser
import ru.drametra.app.ui.components.shareSessionLink
import ru.drametra.app.ui.theme.HeatRed
import ru.drametra.app.ui.theme.TelemetrySilver
import ru.drametra.app.ui.theme.greenDelta
import ru.drametra.app.ui.viewmodel.DeltaBlockPresentation
import ru.drametra.app.ui.viewmodel.MainViewModel
import ru.drametra.app.ui.viewmodel.SettingsViewModel

/** Blocks in a full delta bar; each block stands for deltaBlockSizeSeconds. */
private const val DELTA_MAX_BLOCKS = 10

/**
 * The timing HUD: lap number, current/last/best lap, delta, speed, GPS state and the start/stop
 * button; portrait stacks the cards, landscape lays them out in three columns.
 */
@Composable
fun MainScreen(
    modifier: Modifier = Modifier,
    onNavigateToSessions: () -> Unit,
    onNavigateToBluetooth: () -> Unit,
    onNavigateToTrackSelection: () -> Unit,
    onNavigateToSettings: () -> Unit,
    onNavigateToAuth: () -> Unit,
    onNavigateToTeams: () -> Unit,
    viewModel: MainViewModel,
    settingsViewModel: SettingsViewModel = hiltViewModel(),
) {
    // The context is only used by the share and open-in-browser actions of the share card.
    val context = LocalContext.current
    val isRecording by viewModel.isRecording.collectAsStateWithLifecycle()
    val showSessionButton by viewModel.showOnScreenSessionButton.collectAsStateWithLifecycle()
    val currentTrack by viewModel.currentTrack.collectAsStateWithLifecycle()
    val selectedTrack by viewModel.selectedTrack.collectAsStateWithLifecycle()
    val activeTeam by viewModel.activeTeam.collectAsStateWithLifecycle()
    // Lap number, last and best lap, and the speed extrema stay as State objects because the
    // portrait helpers receive the holders themselves rather than values.
    val lapNumber = viewModel.lapNumber.collectAsStateWithLifecycle()
    val currentLapTime by viewModel.currentLapTime.collectAsStateWithLifecycle()
    val lastLapTime = viewModel.lastLapTime.collectAsStateWithLifecycle()
    val bestLapTime = viewModel.bestLapTime.collectAsStateWithLifecycle()
    val deltaTime by viewModel.deltaTime.collectAsStateWithLifecycle()
    val sessionTime by viewModel.sessionTime.collectAsStateWithLifecycle()
    val speedOrNull = viewModel.currentSpeed.collectAsStateWithLifecycle()
    // No fix yet reads as standing still.
    val currentSpeed = remember { derivedStateOf { speedOrNull.value ?: 0f } }
    val speedExtremaMax = viewModel.speedExtremaMax.collectAsStateWithLifecycle()
    val speedExtremaMin = viewModel.speedExtremaMin.collectAsStateWithLifecycle()
    val gpsAccuracy by viewModel.gpsAccuracy.collectAsStateWithLifecycle()
    val battery by viewModel.externalGpsBattery.collectAsStateWithLifecycle()
    val gpsSource by viewModel.activeGpsSource.collectAsStateWithLifecycle()
    val gateEvent by viewModel.gateCrossingEvent.collectAsStateWithLifecycle()
    val ctaDecision by viewModel.ctaDecision.collectAsStateWithLifecycle()
    val deltaReferenceType by settingsViewModel.deltaReferenceType.collectAsStateWithLifecycle()
    val blockSizeSeconds by settingsViewModel.deltaBlockSizeSeconds.collectAsStateWithLifecycle()
    val presentation by settingsViewModel.deltaBlockPresentation.collectAsStateWithLifecycle()
    val showLocalSpeedExtrema = settingsViewModel.showLocalSpeedExtrema.collectAsStateWithLifecycle()
    val isDebugInfoEnabled by settingsViewModel.isDebugInfoEnabled.collectAsStateWithLifecycle()

    // The CTA is decided whenever no session is being recorded (also on first show).
    LaunchedEffect(isRecording) { if (!isRecording) viewModel.evaluateCta() }

    val landscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    val unit = stringResource(R.string.main_speed_unit)
    // The popup is rebuilt from the latest gate event. The speed is rounded to whole units, so
    // 87.6 shows as "88", and no event gives a null popup.
    val popup = gateEvent?.let { HudPopupState(it.id, it.gateName, it.speedKmh.roundToInt().toString(), unit, it.showSpeedAtCrossing) }
    val delta = deltaTime
    // The colour is read once and shared by the delta card and the blocks, so both always agree.
    val deltaColor = viewModel.getDeltaColor()
    // The delta card is built once and used by both layouts. A null delta shows "--.--", and the
    // flag tells the card whether a real value exists.
    val deltaCard = DeltaCardColumnContent(0.6f, delta?.let(viewModel::formatDeltaTime) ?: "--.--", delta != null, deltaReferenceType, deltaColor)
    // A block stands for blockSizeSeconds of delta; the row never grows past DELTA_MAX_BLOCKS.
    val numBlocks = delta?.let { (abs(it) / (blockSizeSeconds * 1000.0)).toInt().coerceAtMost(DELTA_MAX_BLOCKS) } ?: 0
    // The last flag is true only for a negative delta. With no delta it is false and no blocks are
    // drawn.
    val deltaBlocks = DeltaVisualBlocksContent(numBlocks, presentation, DELTA_MAX_BLOCKS, deltaColor, delta != null && delta < 0)
    val sessionText = viewModel.formatSessionTime(sessionTime)
    val recordingLabel = stringResource(if (isRecording) R.string.main_recording_active else R.string.main_recording_stopped)
    // One TextMeasurer is remembered here and shared by every lap card, including the landscape
    // last and best cards.
    val textMeasurer = rememberTextMeasurer()
    val fontScale = LocalDensity.current.fontScale
    val labelStyle = TextStyle(fontWeight = FontWeight.Medium)
    // The label is a parameter because landscape passes only the recording state (session time has
    // its own cell there), while portrait appends the session time.
    val currentLapCard: @Composable BoxWithConstraintsScope.(String) -> Unit = { label ->
        LapTimeCardBodyContent(LapCardLabelPlacement.Stacked, textMeasurer, viewModel.formatTime(currentLapTime), fontScale, labelStyle, label, "current_lap_label", MaterialTheme.colorScheme.onBackground, "current_lap_value")(this)
    }

    Column(modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).padding(6.dp)) {
        // The current track is preferred over the selected one, and its name is localized for the
        // first configured locale's language.
        MainTopBar(
            trackName = (currentTrack ?: selectedTrack)?.localizedName(LocalConfiguration.current.locales[0].language),
            teamName = activeTeam?.name,
            gpsSource = gpsSource,
            gpsAccuracy = gpsAccuracy,
            battery = battery,
            onNavigateToSessions = onNavigateToSessions,
            onNavigateToBluetooth = onNavigateToBluetooth,
            onNavigateToTrackSelection = onNavigateToTrackSelection,
            onNavigateToSettings = onNavigateToSettings,
            onNavigateToAuth = onNavigateToAuth,
            onNavigateToTeams = onNavigateToTeams,
        )
        // Only the fallback and lost states add a warning line; every other source leaves the
        // space empty.
        when (gpsSource) {
            ActiveGpsSource.FALLBACK_TO_BUILTIN -> Text(stringResource(R.string.main_gps_fallback_warning), color = HeatRed, fontSize = 12.sp)
            ActiveGpsSource.EXTERNAL_LOST -> Text(stringResource(R.string.main_gps_lost_warning), color = HeatRed, fontSize = 12.sp)
            else -> Unit
        }
        if (landscape) {
            // The column weights 1 : 1.3 : 1 give the middle, lap-time column about 39% of the
            // width (1.3 / 3.3).
            Row(Modifier.weight(1f)) {
                Column(Modifier.weight(1f)) {
                    HudCell(Modifier.weight(1f)) {
                        with(LandscapeHudBodyContent(sessionText, lapNumber.value.toString(), isRecording)) { Content() }
                        // The popup is declared after the cell content and fills the same box, so
                        // it is drawn on top of the session and lap number.
                        HudPopup(popup, Modifier.matchParentSize())
                    }
                    HudCell(Modifier.weight(1f)) {
                        with(LandscapeHudSpeedContent(currentSpeed.value, showLocalSpeedExtrema.value, speedExtremaMax.value, speedExtremaMin.value)) { Content() }
                    }
                }
                Column(Modifier.weight(1.3f)) {
                    HudCell(Modifier.weight(1f)) { currentLapCard(recordingLabel) }
                    LandscapeLapCard(stringResource(R.string.main_lap_last), lastLapTime.value, MaterialTheme.colorScheme.onBackground, "last_lap", textMeasurer, viewModel, Modifier.weight(1f))
                    LandscapeLapCard(stringResource(R.string.main_lap_best), bestLapTime.value, greenDelta, "best_lap", textMeasurer, viewModel, Modifier.weight(1f))
                }
                Column(Modifier.weight(1f)) {
                    HudCard(Modifier.weight(1f)) { deltaCard(this) }
                    // When blocks are hidden, the delta card is the only child and takes the full
                    // column height.
                    if (presentation != DeltaBlockPresentation.HIDDEN) {
                        HudCell(Modifier.weight(0.5f)) { with(deltaBlocks) { Content() } }
                    }
                }
            }
        } else {
            // The portrait weights are 1.2, 1, 1, 0.35, 0.6 and 0.6. The speed and lap row gets
            // 1.2 / 4.75 of the height with blocks shown, and 1.2 / 4.4 without them.
            Column(Modifier.weight(1f)) {
                Row(Modifier.weight(1.2f)) {
                    HudCell(Modifier.weight(1f)) {
                        MainScreenLapNumberContent(lapNumber)(this)
                        HudPopup(popup, Modifier.matchParentSize())
                    }
                    HudCell(Modifier.weight(1f)) { MainScreenSpeedContent(currentSpeed, showLocalSpeedExtrema, speedExtremaMax, speedExtremaMin)(this) }
                }
                HudCell(Modifier.weight(1f)) { currentLapCard("$recordingLabel $sessionText") }
                HudCard(Modifier.weight(1f)) { deltaCard(this) }
                if (presentation != DeltaBlockPresentation.HIDDEN) {
                    HudCell(Modifier.weight(0.35f)) { with(deltaBlocks) { Content() } }
                }
                HudCard(Modifier.weight(0.6f)) { LastLapContent(lastLapTime, viewModel) }
                HudCell(Modifier.weight(0.6f)) { BestLapCardContent(bestLapTime, viewModel)(this) }
            }
        }
        if (isDebugInfoEnabled) {
            DiagnosticPanel(viewModel)
        }
        // Binding the decision to a local val lets the ShareCard branch smart-cast and read
        // sessionId.
        when (val decision = ctaDecision) {
            CtaDecision.RegisterCard -> {
                // Keyed on the decision, the shown event fires once per distinct decision, not on
                // every recomposition.
                LaunchedEffect(decision) { viewModel.onRegisterCardShown() }
                RegisterCtaCard(
                    onRegister = { viewModel.dismissCta(); onNavigateToAuth() },
                    onLater = viewModel::dismissCta,
                    modifier = Modifier.padding(vertical = 4.dp),
                )
            }
            is CtaDecision.ShareCard -> {
                LaunchedEffect(decision) { viewModel.onShareCardShown() }
                val url = buildSessionWebUrl(decision.sessionId)
                // Sending passes onCtaTargetAction to shareSessionLink as its callback. Opening
                // the browser reports it directly. Both paths dismiss the card.
                ShareCtaCard(
                    onSend = { shareSessionLink(context, url) { viewModel.onCtaTargetAction() }; viewModel.dismissCta() },
                    onOpenBrowser = { openSessionInBrowser(context, url); viewModel.onCtaTargetAction(); viewModel.dismissCta() },
                    onDismiss = viewModel::dismissCta,
                    modifier = Modifier.padding(vertical = 4.dp),
                )
            }
            else -> Unit
        }
        // While recording, the button stops the session. Otherwise it only asks the view model to
        // start one, through requestStartSession.
        if (showSessionButton) {
            Button(
                onClick = { if (isRecording) viewModel.stopSession() else viewModel.requestStartSession() },
                modifier = Modifier.fillMaxWidth().height(56.dp).padding(top = 4.dp),
                colors = ButtonDefaults.buttonColors(containerColor = if (isRecording) HeatRed else MaterialTheme.colorScheme.primary),
            ) {
                Text(stringResource(if (isRecording) R.string.main_stop_button else R.string.main_start_button), fontSize = 20.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
}

@Composable
private fun MainTopBar(
    trackName: String?,
    teamName: String?,
    gpsSource: ActiveGpsSource,
    gpsAccuracy: Float?,
    battery: Int?,
    onNavigateToSessions: () -> Unit,
    onNavigateToBluetooth: () -> Unit,
    onNavigateToTrackSelection: () -> Unit,
    onNavigateToSettings: () -> Unit,
    onNavigateToAuth: () -> Unit,
    onNavigateToTeams: () -> Unit,
) {
    // The menu's open state is saveable, so an open menu stays open across rotation.
    var menuOpen by rememberSaveable { mutableStateOf(false) }
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Box {
            IconButton(onClick = { menuOpen = true }) {
                Icon(Icons.Default.Menu, contentDescription = stringResource(R.string.main_menu_content_description))
            }
            DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                // The menu items appear in this list order. Each one closes the menu before it
                // runs its navigation.
                listOf(
                    R.string.main_menu_sessions to onNavigateToSessions,
                    R.string.main_menu_tracks to onNavigateToTrackSelection,
                    R.string.main_menu_gps to onNavigateToBluetooth,
                    R.string.main_menu_teams to onNavigateToTeams,
                    R.string.main_menu_profile to onNavigateToAuth,
                    R.string.main_menu_options to onNavigateToSettings,
                ).forEach { (text, action) ->
                    DropdownMenuItem(text = { Text(stringResource(text)) }, onClick = { menuOpen = false; action() })
                }
            }
        }
        TextButton(onClick = onNavigateToTrackSelection, modifier = Modifier.weight(1f)) {
            Text(
                trackName ?: stringResource(R.string.main_track_not_selected),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        if (teamName != null) {
            Text(teamName, color = TelemetrySilver, fontSize = 12.sp, maxLines = 1, modifier = Modifier.padding(end = 8.dp))
        }
        // This when is an exhaustive expression with no else branch, so every source has a badge,
        // and a new source does not compile until it gets one.
        val badge = when (gpsSource) {
            ActiveGpsSource.BUILTIN -> R.string.main_gps_badge_builtin
            ActiveGpsSource.EXTERNAL_BLUETOOTH -> R.string.main_gps_badge_bluetooth
            ActiveGpsSource.EXTERNAL_TCP -> R.string.main_gps_badge_tcp
            ActiveGpsSource.FALLBACK_TO_BUILTIN -> R.string.main_gps_badge_fallback
            ActiveGpsSource.EXTERNAL_LOST -> R.string.main_gps_badge_lost
        }
        // The accuracy is appended rounded to whole metres, for example 3.4 gives " ±3m". Null
        // accuracy adds nothing.
        Text(
            stringResource(badge) + (gpsAccuracy?.let { " ±${it.roundToInt()}m" } ?: ""),
            color = if (gpsSource == ActiveGpsSource.EXTERNAL_LOST) HeatRed else TelemetrySilver,
            fontSize = 12.sp,
        )
        if (battery != null) {
            // The thresholds are checked from the top down. For example, 50 shows three bars, 15
            // one bar, and 14 the empty icon.
            val icon = when {
                battery >= 90 -> Icons.Default.BatteryFull
                battery >= 65 -> Icons.Default.Battery5Bar
                battery >= 40 -> Icons.Default.Battery3Bar
                battery >= 15 -> Icons.Default.Battery1Bar
                else -> Icons.Default.Battery0Bar
            }
            Icon(
                icon,
                contentDescription = stringResource(R.string.main_external_gps_battery_content_description),
                tint = if (battery < 15) HeatRed else TelemetrySilver,
                modifier = Modifier.padding(start = 6.dp).size(18.dp),
            )
            Text("$battery%", color = TelemetrySilver, fontSize = 12.sp)
        }
    }
}

/** Debug panel (setting "debug info"): delta and GPS buffer state, forcing the GPS source. */
@Composable
private fun DiagnosticPanel(viewModel: MainViewModel) {
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(stringResource(R.string.main_diagnostic_title), color = TelemetrySilver, fontWeight = FontWeight.Bold, fontSize = 12.sp)
        Text(viewModel.getDeltaDebugInfo(), color = TelemetrySilver, fontSize = 11.sp)
        // The localized words for the connected and disconnected states are resolved here and
        // passed in for the view model to use in its summary.
        Text(
            viewModel.getGpsBufferStats(stringResource(R.string.gps_status_connected), stringResource(R.string.gps_status_disconnected)),
            color = TelemetrySilver,
            fontSize = 11.sp,
        )
        Row {
            // These three buttons call the view model directly. They show no confirmation and show
            // no result beyond what the other state flows then report.
            TextButton(onClick = viewModel::forceBluetoothGps) { Text(stringResource(R.string.main_diagnostic_bluetooth_gps_button)) }
            TextButton(onClick = viewModel::forceInternalGps) { Text(stringResource(R.string.main_diagnostic_internal_gps_button)) }
            TextButton(onClick = viewModel::forceUpdateDeltaReference) { Text(stringResource(R.string.main_diagnostic_update_delta_button)) }
        }
    }
}

@Composable
private fun LandscapeLapCard(
    label: String,
    time: Long?,
    valueColor: Color,
    tag: String,
    textMeasurer: TextMeasurer,
    viewModel: MainViewModel,
    modifier: Modifier,
) {
    val fontScale = LocalDensity.current.fontScale
    HudCell(modifier) {
        // Wide cells put the label beside the value, tall ones above it, the rest in the corner.
        val placement = when {
            // The cell size chooses the placement. For example, 300×80 dp is wider than 240, so
            // Inline. 100×80 is narrower than 120, so Stacked. 200×80 falls between and gets
            // Corner.
            maxWidth > maxHeight * 3 -> LapCardLabelPlacement.Inline
            maxWidth < maxHeight * 1.5f -> LapCardLabelPlacement.Stacked
            else -> LapCardLabelPlacement.Corner
        }
        // With no lap time yet, the placeholder keeps three decimal places, unlike the delta's
        // "--.--".
        val value = time?.let { viewModel.formatTime(it) } ?: "--.---"
        LapTimeCardBodyContent(placement, textMeasurer, value, fontScale, TextStyle(fontWeight = FontWeight.Medium), label, "${tag}_label", valueColor, "${tag}_value")(this)
    }
}

@Composable
private fun HudCard(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    // The caller's modifier comes first, so its weight applies before the full width and 3 dp
    // padding that separate neighbouring cards.
    Card(
        modifier = modifier.fillMaxWidth().padding(3.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        content = content,
    )
}

@Composable
private fun HudCell(modifier: Modifier, content: @Composable BoxWithConstraintsScope.() -> Unit) {
    HudCard(modifier) {
        // The content is centred and given the cell's constraints, so it can choose its layout
        // from maxWidth and maxHeight, as LandscapeLapCard does.
        BoxWithConstraints(Modifier.fillMaxSize(), contentAlignment = Alignment.Center, content = content)
    }
}
