/*
 * Lays out a dialog that names the currently selected track and lists nearby alternative tracks,
 * each with its distance. The outer Column stacks two blocks. The upper block is weighted and
 * scrollable and holds the title, the description and the candidate cards. The lower block holds
 * the buttons and stays fixed. Choices reach the caller only through the callbacks: a card tap
 * passes that candidate's trackId to onSelectNearby, and the two buttons call onKeepSelected and
 * onDismiss. isLandscape changes only paddings and gaps, so the content fits a shorter screen.
 */
package ru.drametra.app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.drametra.app.R
import ru.drametra.app.domain.track.NearbyTrack

/**
 * Layout dialog [DistantTrackStartDialog]: scrollable body + pinned action buttons.
 */
@Composable
internal fun DistantTrackStartDialogContent(
    isLandscape: Boolean,
    selectedTrackName: String,
    candidates: List<NearbyTrack>,
    onSelectNearby: (String) -> Unit,
    onKeepSelected: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Landscape trims the side and top padding from 24 to 16 dp and the gap between sections from
    // 16 to 8 dp to save vertical room.
    val contentPadding = if (isLandscape) 16.dp else 24.dp
    val sectionSpacing = if (isLandscape) 8.dp else 16.dp
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives this section only the height left after the button block is measured,
        // and verticalScroll lets its content overflow inside that height. Without the weight, a
        // long candidate list could push the buttons out of the dialog. No bottom padding is set
        // here because the button block supplies its own top padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(start = contentPadding, top = contentPadding, end = contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.distant_track_start_title),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall,
            )
            Spacer(Modifier.height(sectionSpacing))
            Text(
                text = stringResource(
                    R.string.distant_track_start_description_format,
                    selectedTrackName,
                ),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(sectionSpacing))
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // An empty candidates list renders no cards, leaving only the title and
                // description above the buttons.
                candidates.forEach { nearby ->
                    val distKm = nearby.distanceMeters / 1000.0
                    // Meters become kilometers with one decimal, so 1250 m gives 1.25 and is shown
                    // as "1.3". String.format has no explicit locale here, so the decimal
                    // separator follows the device's default locale.
                    val distLabel = stringResource(
                        R.string.distant_track_start_candidate_distance_format,
                        String.format("%.1f", distKm),
                    )
                    // The whole card is clickable, and the test tag embeds the trackId so UI tests
                    // can find one specific candidate.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onSelectNearby(nearby.trackId) }
                            .testTag("distant_track_candidate_${nearby.trackId}"),
                        colors = CardDefaults.cardColors(
                            containerColor = MaterialTheme.colorScheme.primaryContainer
                                .copy(alpha = 0.3f),
                        ),
                    ) {
                        // A name that is empty or only whitespace falls back to the default marker
                        // name resource, so a card never shows an empty title.
                        val markerLabel = nearby.name.ifBlank { stringResource(R.string.panel_default_marker_name) }
                        Column(modifier = Modifier.padding(12.dp)) {
                            Text(
                                text = markerLabel,
                                style = MaterialTheme.typography.bodyMedium,
                                fontWeight = FontWeight.SemiBold,
                            )
                            Text(
                                text = distLabel,
                                style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                        }
                    }
                }
            }
        }
        // This block sits outside the scrolling section, so both buttons stay visible at any list
        // length. Landscape cuts its top and bottom padding to 8 dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = contentPadding,
                    top = if (isLandscape) 8.dp else 24.dp,
                    end = contentPadding,
                    bottom = if (isLandscape) 8.dp else contentPadding,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The keep action passes no id, because the caller already knows which track is
            // selected.
            Button(
                onClick = onKeepSelected,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("distant_track_keep_current"),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                ),
            ) {
                Text(stringResource(R.string.distant_track_btn_keep_current))
            }
            // The gap between the two buttons appears only in portrait, again to save height in
            // landscape.
            if (!isLandscape) Spacer(Modifier.height(8.dp))
            // The cancel button only calls onDismiss, so closing the dialog this way reports
            // neither a candidate nor a keep choice.
            TextButton(
                onClick = onDismiss,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("distant_track_cancel"),
            ) {
                Text(stringResource(R.string.magnet_not_snapped_dismiss))
            }
        }
    }
}
