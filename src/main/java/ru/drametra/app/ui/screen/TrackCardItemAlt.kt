/*
 * Renders one row of a lazy track list the way TrackCardItem does: it reads the track at index,
 * gets its direction and ownership from viewModel, and wires TrackCard to the group variants of
 * each action. The selection and favorite flags come from the State holders, and reading them
 * inside invoke makes the row recompose when they change.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import ru.drametra.app.data.model.Track
import ru.drametra.app.ui.viewmodel.TrackSelectionViewModel

/** Item content of the second track list: renders the track at the given index as a [TrackCard]. */
internal class TrackCardItemAlt(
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
          val direction = viewModel.getTrackDirection(track)

          // Edit and delete are offered only for tracks the view model reports as owned by the
          // user; otherwise both callbacks are null.
          val canEdit = viewModel.isTrackOwnedByUser(track)

          // The remember keys match each action's constructor arguments, so the action objects are
          // kept across recompositions until the handler or track changes.
          TrackCard(
              track = track, isSelected = track.trackId == selectedTrackState.value?.trackId,
              direction = direction,
              onClick = remember(viewModel, track) { SelectGroupTrackAction(viewModel, track) },
              onEdit = if (viewModel.isTrackOwnedByUser(track)) remember(onEditTrackClick, track) { EditGroupTrackAction(onEditTrackClick, track) } else null,
              onDelete = if (canEdit) remember(viewModel, track) { DeleteGroupTrackAction(viewModel, track) } else null,
              isEnabled = keyPointsLocked,
              onSecondaryClick = remember(onKeyPointsClick, track) { GroupKeyPointsAction(onKeyPointsClick, track) },
              isFavorite = track.trackId in favoriteTrackIdsState.value,
              onLongClick = remember(viewModel, track) { GroupToggleFavoriteAction(viewModel, track) }
          )
    }
}
