/*
 * Shows one recorded session: a header with the track name and the session's local start date,
 * then a loading, error or content state driven by the view model's uiState. The screen asks the
 * view model to load the session whenever sessionId changes, and a retry button repeats that call.
 * In the content state a map takes two thirds of the width and a scrolling lap column takes the
 * rest. The lap column's items receive the view model together with the collected State holder
 * itself, not a snapshot of its value. LapListItem and SelectedLapInfo render a single lap row and
 * the summary card from plain values and callbacks.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.time.ZoneId
import java.time.ZoneOffset
import ru.drametra.app.R
import ru.drametra.app.data.model.Lap
import ru.drametra.app.data.model.localizedName
import ru.drametra.app.ui.theme.asphaltGray
import ru.drametra.app.ui.theme.greenDelta
import ru.drametra.app.ui.theme.heatRed
import ru.drametra.app.ui.theme.telemetrySilver
import ru.drametra.app.ui.util.asString
import ru.drametra.app.ui.viewmodel.TrackDetailsViewModel

@Composable
fun TrackDetailsScreen(
    sessionId: Long,
    modifier: Modifier = Modifier,
    onNavigateBack: () -> Unit = {},
    viewModel: TrackDetailsViewModel = hiltViewModel()
) {
    // The holder is kept separately from the delegated value below so child composables can be
    // handed the State object rather than the value read at this point.
    val uiStateHolder = viewModel.uiState.collectAsStateWithLifecycle()
    val uiState by uiStateHolder
    // Only the language code of the first configured locale is used, for example "ru", and it
    // picks the track's display name.
    val language = LocalConfiguration.current.locales[0].language

    // Keyed on sessionId, so loading runs on first composition and again only when a different
    // session id arrives, not on every recomposition.
    LaunchedEffect(sessionId) {
        viewModel.loadTrackDetails(sessionId)
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // Заголовок
        val sessionName = uiState.trackDetails?.let {
            // Falls back to the session's raw trackId when there is no track object or when
            // localizedName returns null.
            val trackName = it.track?.localizedName(language) ?: it.session.trackId
            "$trackName - ${
                it.session.startTime
                    .atZone(ZoneOffset.UTC)
                    .withZoneSameInstant(ZoneId.systemDefault())
                    .toLocalDateTime()
                    .toLocalDate()
            }"
        }

        // Until details exist, the header shows a loading string instead of the session name.
        TrackDetailsHeader(
            sessionName = sessionName ?: stringResource(R.string.track_details_loading),
            onBackClick = onNavigateBack
        )

        // Order matters: loading wins over everything, and an error wins over details. So details
        // already present stay hidden while a reload is running or after it fails.
        when {
            uiState.isLoading -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = MaterialTheme.colorScheme.onBackground)
                }
            }

            uiState.error != null -> {
                // Falls back to a generic unknown-error string if converting the error yields
                // null.
                val errorText = uiState.error?.asString()
                    ?: stringResource(R.string.error_unknown)
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            text = errorText,
                            color = heatRed,
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        // Retry calls the same loader as the launched effect, with the same
                        // sessionId.
                        Button(
                            onClick = { viewModel.loadTrackDetails(sessionId) },
                            colors = ButtonDefaults.buttonColors(containerColor = asphaltGray)
                        ) {
                            // Despite its name, this label shows the retry button text.
                            ClearErrorLabel()
                        }
                    }
                }
            }

            uiState.trackDetails != null -> {
                // The branch condition has just checked that the value is non-null. A delegated
                // property cannot be smart-cast, so it is asserted here.
                val details = uiState.trackDetails!!

                // В одной строке: карта
                // и список кругов
                Row(
                    modifier = Modifier.weight(1f)
                ) {
                    // With weights 2f and 1f, the map gets two thirds of the row's width and the
                    // lap list one third.
                    Box(
                        modifier = Modifier.fillMaxHeight().weight(2f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // All map layers come from uiState, while the track configuration comes
                        // from the loaded details.
                        OpenStreetMapView(
                            gpsPoints = uiState.displayedGpsPoints,
                            speedChanges = uiState.speedChanges,
                            accelerationPoints = uiState.accelerationPoints,
                            configuration = details.trackConfiguration,
                            lap = uiState.selectedLap,
                            crossingMarkers = uiState.crossingMarkers
                        )
                    }

                    LazyColumn(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f)
                            .background(MaterialTheme.colorScheme.background)
                            .padding(8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // The first three entries are fixed: the selected-lap summary, an action
                        // button and a lap count. After them come one entry per lap.
                        item {
                            SelectedLapInfoItem(
                                trackDetails = details,
                                viewModel = viewModel,
                                uiState = uiStateHolder
                            )
                        }

                        item {
                            LapActionButton(
                                viewModel = viewModel,
                                uiState = uiStateHolder
                            )
                        }

                        item {
                            LapsCountText(trackDetails = details)
                        }

                        // Lazy list keys must be unique, so two laps sharing both id and lapNumber
                        // would break the list. Pairing the two fields keeps rows stable when laps
                        // reorder.
                        items(
                            count = details.laps.size,
                            key = { idx -> details.laps[idx].id to details.laps[idx].lapNumber }
                        ) { index ->
                            LapListItemContent(
                                items = details.laps,
                                index = index,
                                trackDetails = details,
                                viewModel = viewModel,
                                uiState = uiStateHolder
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one lap row. Selection controls the card styling, while best-lap status controls the time
 * colour and the trophy. The caller supplies the time formatter, which must accept a null
 * duration.
 */
@Composable
fun LapListItem(
    lap: Lap,
    isSelected: Boolean,
    isBest: Boolean,
    onLapClick: () -> Unit,
    onFormatTime: (Long?) -> String
) {
    // The whole card is the click target.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onLapClick() },
        shape = RoundedCornerShape(6.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (isSelected) greenDelta.copy(alpha = 0.2f) else asphaltGray
        ),
        border = if (isSelected) {
            // Only the selected row gets a border. Unselected rows pass null and have no border.
            androidx.compose.foundation.BorderStroke(
                width = 2.dp,
                color = greenDelta.copy(alpha = 0.5f)
            )
        } else {
            null
        }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = lap.lapNumber.toString(),
                fontSize = 14.sp,
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Bold
            )

            // Selection overrides best-lap styling. A best lap that is selected shows its time in
            // the normal colour and weight, and only an unselected best lap is green and bold.
            Text(
                text = onFormatTime(lap.duration),
                fontSize = 14.sp,
                color = when {
                    isSelected -> MaterialTheme.colorScheme.onBackground
                    isBest -> greenDelta
                    else -> MaterialTheme.colorScheme.onBackground
                },
                fontWeight = if (isBest && !isSelected) FontWeight.Bold else FontWeight.Normal
            )

            // The trophy appears for the best lap whether or not it is selected.
            if (isBest) {
                Text(
                    text = "🏆",
                    fontSize = 12.sp
                )
            }
        }
    }
}

/**
 * Summary card for either one lap or the whole session. A null selectedLap means the whole track
 * is shown, with the lap total and, when known, the best time.
 */
@Composable
fun SelectedLapInfo(
    selectedLap: Lap?,
    bestLap: Lap?,
    totalLaps: Int,
    onFormatTime: (Long?) -> String
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = asphaltGray)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp)
        ) {
            // The title formats the selected lap's number into a string resource, or uses the
            // whole-track label when nothing is selected.
            Text(
                text = if (selectedLap != null) {
                    stringResource(
                        R.string.track_details_lap_format,
                        selectedLap.lapNumber
                    )
                } else {
                    stringResource(R.string.track_details_all_track)
                },
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onBackground
            )

            Spacer(modifier = Modifier.height(8.dp))

            if (selectedLap != null) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(
                            R.string.track_details_lap_time_label
                        ),
                        fontSize = 14.sp,
                        color = telemetrySilver
                    )
                    // The formatter receives the raw duration, so nulls are handled wherever the
                    // formatter is defined.
                    val lapDurationText = onFormatTime(selectedLap.duration)
                    // Laps are matched by id. A null bestLap makes the let yield null, and null ==
                    // true is false, so the lap is then treated as not best.
                    val isBestLap = bestLap?.let { selectedLap.id == it.id } == true
                    Text(
                        text = lapDurationText,
                        fontSize = 14.sp,
                        color = if (isBestLap) {
                            greenDelta
                        } else {
                            MaterialTheme.colorScheme.onBackground
                        },
                        fontWeight = if (isBestLap) {
                            FontWeight.Bold
                        } else {
                            FontWeight.Normal
                        }
                    )
                }

                // Same id test as isBestLap, written out again. The extra best-lap label therefore
                // shows exactly when the time is highlighted.
                if (bestLap != null && selectedLap.id == bestLap.id) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = stringResource(
                            R.string.track_details_best_lap_indicator
                        ),
                        fontSize = 12.sp,
                        color = greenDelta,
                        fontWeight = FontWeight.Bold
                    )
                }
            } else {
                // Для всей трассы показываем общее количество кругов и лучшее время
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(
                            R.string.track_details_total_laps_label
                        ),
                        fontSize = 14.sp,
                        color = telemetrySilver
                    )
                    // totalLaps is shown as passed in by the caller. A value of 0 simply prints
                    // "0".
                    Text(
                        text = totalLaps.toString(),
                        fontSize = 14.sp,
                        color = MaterialTheme.colorScheme.onBackground
                    )
                }

                // The best-time row is omitted entirely when no best lap is known.
                if (bestLap != null) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = stringResource(
                                R.string.track_details_best_time_label
                            ),
                            fontSize = 14.sp,
                            color = telemetrySilver
                        )
                        Text(
                            text = onFormatTime(bestLap.duration),
                            fontSize = 14.sp,
                            color = greenDelta,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
    }
}

/**
 * Header row with a back button on the left and a title centred in the remaining space.
 */
@Composable
fun TrackDetailsHeader(
    sessionName: String,
    onBackClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onBackClick) {
            BackIcon()
        }

        // weight(1f) lets the title take every bit of width not used by the button and the
        // trailing spacer. Long names wrap within that width.
        Text(
            text = sessionName,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onBackground,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Center
        )

        // Balances the width taken by the back button on the left, so the centred title sits in
        // the middle of the row rather than shifted right.
        Spacer(modifier = Modifier.width(48.dp))
    }
}

@Composable
private fun ClearErrorLabel() {
    Text(stringResource(R.string.track_details_retry_button), color = MaterialTheme.colorScheme.onBackground)
}

@Composable
private fun BackIcon() {
    // The auto-mirrored arrow flips direction in right-to-left layouts. The content description is
    // a fixed literal rather than a string resource.
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = MaterialTheme.colorScheme.onBackground)
}
