/*
 * Builds the selection screen's lazy list in a fixed order: an optional favourites section, then
 * one titled section per track group, then a public-tracks header whose rows appear only while the
 * show flag is set. All data arrives as Compose State objects whose values are read inside the
 * list builder. Each row comes from a helper that is given the same view model, callbacks, lock
 * flag, selection state and favourite ids.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.drametra.app.R
import ru.drametra.app.data.model.Track
import ru.drametra.app.ui.viewmodel.TrackGroup
import ru.drametra.app.ui.viewmodel.TrackSelectionViewModel

/** Scrollable track list for the selection screen. */
@Composable
internal fun ColumnScope.TrackSelectionListContent(
    favoriteTracks: androidx.compose.runtime.State<List<Track>>,
    selectedTrack: androidx.compose.runtime.State<Track?>,
    viewModel: TrackSelectionViewModel,
    onEditTrackClick: (Track) -> Unit,
    keyPointsLocked: Boolean,
    onKeyPointsClick: (Track) -> Unit,
    favoriteTrackIds: androidx.compose.runtime.State<Set<String>>,
    trackGroups: androidx.compose.runtime.State<List<TrackGroup>>,
    publicTracks: androidx.compose.runtime.State<List<Track>>,
    showPublicTracks: MutableState<Boolean>
) {
    // weight(1f) needs the ColumnScope receiver and makes the list fill the height left in the
    // parent column; the test tag lets UI tests locate it.
    LazyColumn(
        modifier = Modifier
            .weight(1f)
            .testTag("track_list"),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The header and rows are emitted together only for a non-empty list, so a bare favourites
        // title never appears.
        if (favoriteTracks.value.isNotEmpty()) {
            item(key = "fav-header") {
                FavoriteTracksHeader()
            }
            // Favourite rows get keys of the form fav-<trackId>, so track id 42 gives fav-42;
            // group and public rows pass no key, so they are keyed by position.
            items(
                count = favoriteTracks.value.size,
                key = TrackItemKey({ "fav-${it.trackId}" }, favoriteTracks.value),
                contentType = TrackItemContentType(TrackItemNullContentType, favoriteTracks.value)
            ) { index ->
                TrackCardItem(favoriteTracks.value, viewModel, onEditTrackClick, keyPointsLocked, onKeyPointsClick, selectedTrack, favoriteTrackIds)(this, index)
            }
        }

        // A group with no tracks still emits its title, because its rows call then has a count of
        // zero.
        trackGroups.value.forEach { group ->
            item {
                GroupTitle(group = group)
            }
            items(
                count = group.tracks.size,
                contentType = TrackItemContentType(TrackItemDefaultKey, group.tracks)
            ) { index ->
                TrackCardItemAlt(group.tracks, viewModel, onEditTrackClick, keyPointsLocked, onKeyPointsClick, selectedTrack, favoriteTrackIds)(this, index)
            }
        }

        // The header appears whenever public tracks exist, and it receives the mutable flag that
        // gates the rows below.
        if (publicTracks.value.isNotEmpty()) {
            item {
                PublicTracksHeader(showPublicTracks = showPublicTracks, publicTracks = publicTracks)
            }

            // While the flag is false, only the header of this section is in the list.
            if (showPublicTracks.value) {
                items(
                    count = publicTracks.value.size,
                    contentType = TrackItemContentType(TrackItemDefaultKey, publicTracks.value)
                ) { index ->
                    TrackItemContent(publicTracks.value, viewModel, onEditTrackClick, keyPointsLocked, onKeyPointsClick, selectedTrack, favoriteTrackIds)(this, index)
                }
            }
        }
    }
}

/** Section title above the favourite tracks, styled like the group titles. */
@Composable
private fun FavoriteTracksHeader() {
    Text(
        text = stringResource(R.string.favorites),
        fontWeight = FontWeight.Bold,
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = 16.sp,
        modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp)
    )
}
