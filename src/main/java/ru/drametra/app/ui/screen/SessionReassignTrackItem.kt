/*
 * Renders one selectable row of the track-reassignment list: the track's localized name in bold,
 * then its localized city in silver when there is one. Tapping anywhere on the row passes that
 * track to the callback.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.drametra.app.data.model.Track
import ru.drametra.app.data.model.localizedCity
import ru.drametra.app.data.model.localizedName
import ru.drametra.app.ui.theme.telemetrySilver

@Composable
fun SessionReassignTrackItem(
    items: List<Track>,
    index: Int,
    lang: String,
    onTrackSelected: (Track) -> Unit,
) {
    // Throws if index is outside items, so the caller must pass an index taken from this same
    // list.
    val track = items[index]
    // Clickable comes before padding, so taps on the padded margin also select the track.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onTrackSelected(track) }
            .padding(horizontal = 4.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            track.localizedName(lang),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        // A null or blank city adds no second line.
        track.localizedCity(lang)?.takeIf { it.isNotBlank() }?.let { city ->
            Text(city, color = telemetrySilver, fontSize = 13.sp)
        }
    }
}
