/*
 * Builds the card for one list position by indexing a fixed track list and reading the current
 * selection and favourite ids from Compose State, so the card recomposes when either changes. The
 * view model supplies direction and ownership, and each handler is an action object bound to the
 * track.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import ru.drametra.app.data.model.Track
import ru.drametra.app.ui.viewmodel.TrackSelectionViewModel

// Renders one track of the list as a TrackCard.
internal class TrackItemContent(
private val items: List<Track>,
private val viewModel: TrackSelectionViewModel,
private val onEditTrackClick: (Track) -> Unit,
private val keyPointsLocked: Boolean,
private val onKeyPointsClick: (Track) -> Unit,
private val selectedTrackDelegate: State<Track?>,
private val favoriteTrackIdsDelegate: State<Set<String>>
) {
@Composable
operator fun invoke(scope: LazyItemScope, index: Int) {
// An index outside items throws.
val track = items[index]
// Matching by trackId means another Track instance with the same id still shows as selected.
val isSelected = track.trackId == selectedTrackDelegate.value?.trackId
val trackDirection = viewModel.getTrackDirection(track)
// Owned tracks get no badge, and only they get an edit action below.
val isMyTrack = viewModel.isTrackOwnedByUser(track)

ru.drametra.app.ui.screen.TrackCard(
            track = track,
            isSelected = isSelected,
            direction = trackDirection,
            showBadge = !isMyTrack,
            onClick = SelectPublicTrackAction(viewModel, track),
            onEdit = if (viewModel.isTrackOwnedByUser(track)) EditPublicTrackAction(onEditTrackClick, track) else null,
            isEnabled = keyPointsLocked,
            onSecondaryClick = OpenKeyPointsAction(onKeyPointsClick, track),
            isFavorite = favoriteTrackIdsDelegate.value.contains(track.trackId),
            onLongClick = ToggleFavoriteAction(viewModel, track))
}
}
