/*
 * Draws a full-width row for the public tracks section, with a title showing how many tracks there
 * are and an arrow showing whether the section is open. The caller owns both states, so a click
 * here only flips the shared Boolean. Reading each State's value during composition makes the
 * header redraw when the track list or the flag changes.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.drametra.app.R
import ru.drametra.app.data.model.Track

// Clickable header that expands or collapses the public tracks section.
@Composable
fun LazyItemScope.PublicTracksHeader(
    showPublicTracks: MutableState<Boolean>,
    publicTracks: State<List<Track>>
) {
    // Clickable comes before padding in the modifier chain, so taps on the padded area also toggle
    // the section.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { showPublicTracks.value = !showPublicTracks.value }
            .padding(horizontal = 4.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The list size fills the format argument, so for three public tracks the format string
        // receives 3.
        Text(
            text = stringResource(R.string.track_selection_public_tracks_format, publicTracks.value.size),
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 16.sp
        )
        // A true flag means the section is expanded and shows a down arrow. A false flag shows a
        // right arrow.
        Text(
            text = if (showPublicTracks.value) "▼" else "▶",
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 14.sp
        )
    }
}
