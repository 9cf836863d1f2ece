/*
 * Draws one row of a lazy team list: it highlights the row when its team id matches the active
 * team id in the UI state, and passes the list item a click action that is kept while the view
 * model and team stay the same.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import profile.v1.ProfileOuterClass
import ru.drametra.app.ui.viewmodel.TeamUiState
import ru.drametra.app.ui.viewmodel.TeamViewModel

@Composable
fun LazyItemScope.TeamScreenItem(
    index: Int,
    items: List<ProfileOuterClass.TeamInfo>,
    viewModel: TeamViewModel,
    uiStateDelegate: State<TeamUiState>
) {
    // Throws if index falls outside items.
    val team = items[index]

    // Reading the State value here makes this row redraw whenever the UI state changes.
    val uiState = uiStateDelegate.value
    val isActive = team.id == uiState.activeTeamId

    // The action is rebuilt only when viewModel or team changes.
    val onItemClick: () -> Unit = remember(viewModel, team) { SelectTeamAction(viewModel, team) }

    TeamListItem(team, isActive, onItemClick)
}
