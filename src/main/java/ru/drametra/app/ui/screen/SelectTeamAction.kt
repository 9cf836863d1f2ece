/*
 * Wraps a team and a view model as a no-argument callback that makes that team the view model's
 * active team.
 */
package ru.drametra.app.ui.screen

import profile.v1.ProfileOuterClass
import ru.drametra.app.ui.viewmodel.TeamViewModel

@Suppress("FunctionName")
internal class SelectTeamAction(
    private val viewModel: TeamViewModel,
    private val team: ProfileOuterClass.TeamInfo,
) : () -> Unit {
    override fun invoke() {
        viewModel.setActiveTeam(team)
    }
}
