/*
 * Shows the number of laps in the track details as a bold 16sp heading inside a lazy list item.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.drametra.app.R
import ru.drametra.app.data.repository.TrackDetails

/**
 * Laps count text
 */
@Composable
internal fun LazyItemScope.LapsCountText(
    trackDetails: TrackDetails
) {
    // The lap count is passed as the format argument of the string resource, so an empty laps list
    // still renders, with 0.
    Text(
        text = stringResource(
            id = R.string.track_details_laps_count_format,
            trackDetails.laps.size),
        modifier = Modifier.padding(vertical = 8.dp),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        color = MaterialTheme.colorScheme.onBackground
    )
}
