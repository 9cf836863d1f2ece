package ru.drametra.app.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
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
    // weight(1f) makes the list take the column height left over by its siblings, so it scrolls
    // instead of pushing them off screen.
    LazyColumn(
        modifier = Modifier
            .weight(1f)
            .testTag("track_list"),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        if (favoriteTracks.value.isNotEmpty()) {
            item(key = "fav-header") {
                FavoriteTracksHeader()
            }
            // The "fav-" prefix keeps these keys apart from "fav-header". LazyColumn rejects
            // duplicate keys, so favoriteTracks must not hold the same trackId twice.
            items(
                favoriteTracks.value,
                key = { "fav-${it.trackId}" }
            ) { track ->
                SelectableTrackItem(
                    track = track,
                    onTrackClick = { viewModel.selectTrack(it) },
                    onToggleFavorite = { viewModel.toggleFavorite(it) },
                    onEditClick = { onEditTrackClick(track) },
                    keyPointsLocked = keyPointsLocked,
                    onKeyPointsClick = { onKeyPointsClick(it) },
                    isActive = selectedTrack.value?.trackId == track.trackId,
                    isFavorite = favoriteTrackIds.value.contains(track.trackId)
                )
            }
        }

        trackGroups.value.forEach { group ->
            item {
                TrackGroupHeader(group = group)
            }
            // Group rows have no key and are tracked by position, so a track listed under
            // favorites as well causes no key clash.
            items(group.tracks) { track ->
                SelectableTrackItem(
                    track = track,
                    onTrackClick = { viewModel.selectTrack(it) },
                    onToggleFavorite = { viewModel.toggleFavorite(it) },
                    onEditClick = { onEditTrackClick(track) },
                    keyPointsLocked = keyPointsLocked,
                    onKeyPointsClick = { onKeyPointsClick(it) },
                    isActive = selectedTrack.value?.trackId == track.trackId,
                    isFavorite = favoriteTrackIds.value.contains(track.trackId)
                )
            }
        }

        if (publicTracks.value.isNotEmpty()) {
            item {
                PublicTracksHeader(
                    count = publicTracks.value.size,
                    expanded = showPublicTracks.value,
                    onToggleExpand = { showPublicTracks.value = !showPublicTracks.value }
                )
            }

            // The header and count always show. The rows are emitted only while expanded.
            if (showPublicTracks.value) {
                items(publicTracks.value) { track ->
                    SelectableTrackItem(
                        track = track,
                        onTrackClick = { viewModel.selectTrack(it) },
                        onToggleFavorite = { viewModel.toggleFavorite(it) },
                        onEditClick = { onEditTrackClick(track) },
                        keyPointsLocked = keyPointsLocked,
                        onKeyPointsClick = { onKeyPointsClick(it) },
                        isActive = selectedTrack.value?.trackId == track.trackId,
                        isFavorite = favoriteTrackIds.value.contains(track.trackId)
                    )
                }
            }
        }
    }
}
