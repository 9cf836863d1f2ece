/*
 * Shows the personal-mode entry of the team list, marked active when no team is active; selecting
 * it clears the view model's active team.
 */
package ru.drametra.app.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import ru.drametra.app.ui.viewmodel.TeamUiState
import ru.drametra.app.ui.viewmodel.TeamViewModel

@Composable
internal fun LazyItemScope.TeamScreenPersonalMode(viewModel: TeamViewModel, uiState: State<TeamUiState>) {
    // A null activeTeamId is what marks personal mode here.
    val isPersonalMode = uiState.value.activeTeamId == null
    val onClick: () -> Unit = remember(viewModel) { { viewModel.clearActiveTeam() } }
    PersonalModeItem(
        isActive = isPersonalMode,
        onSelect = onClick,
    )
}
