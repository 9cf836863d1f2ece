/*
 * Renders one row of a lazy track list: invoke takes the track at index from items, asks viewModel
 * for its direction and ownership, and passes everything to TrackCard along with per-track
 * actions. The selected and favorite flags are read from the two State holders inside invoke, so
 * the row recomposes when either value changes.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import ru.drametra.app.data.model.Track
import ru.drametra.app.data.model.TrackDirection
import ru.drametra.app.ui.viewmodel.TrackSelectionViewModel

/** Item content of the track list: renders the track at the given index as a [TrackCard]. */
internal class TrackCardItem(
    private val items: List<Track>,
    private val viewModel: TrackSelectionViewModel,
    private val onEditTrackClick: (Track) -> Unit,
    private val keyPointsLocked: Boolean,
    private val onKeyPointsClick: (Track) -> Unit,
    private val selectedTrackState: State<Track?>,
    private val favoriteTrackIdsState: State<Set<String>>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
          val track = items[index]
          val direction: TrackDirection? = viewModel.getTrackDirection(track)

          // Ownership gates both edit and delete: when the view model reports that the track is
          // not the user's, onEdit and onDelete are passed as null.
          val canEdit = viewModel.isTrackOwnedByUser(track)

          // Each action is remembered under its handler and track as keys, so a new action object
          // is built only when one of them changes.
          TrackCard(track = track, isSelected = track.trackId == selectedTrackState.value?.trackId, direction = direction, onClick = remember(viewModel, track) {
              SelectTrackAction(viewModel, track)
              }, onEdit = if (viewModel.isTrackOwnedByUser(track)) {
            remember(onEditTrackClick, track) {
                EditTrackAction(onEditTrackClick, track)
                }
        } else {
          null
        }, onDelete = if (canEdit) remember(viewModel, track) { DeleteTrackAction(viewModel, track) } else null,
              isEnabled = keyPointsLocked, onSecondaryClick = remember(onKeyPointsClick, track) {
              KeyPointsAction(onKeyPointsClick, track)
              },
              isFavorite = track.trackId in favoriteTrackIdsState.value,
                  onLongClick = remember(viewModel, track) {
              ToggleFavoriteAction(viewModel, track)
              })
    }
}
