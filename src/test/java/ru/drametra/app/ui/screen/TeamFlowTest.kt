/*
 * Runs the teams flow through the real app with RealAppTest's helpers. In the first test, a
 * signed-up user joins the seeded team by its code, makes it active, sees its name on the main
 * screen, and then returns to personal mode. The second test checks the error shown while signed
 * out and that an unknown code adds no team.
 */
package ru.drametra.app.ui.screen

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.drametra.app.R
import ru.drametra.app.testing.RealAppTest

/** Teams through the real app (main menu → TeamScreen, TeamViewModel, ProfileService) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class TeamFlowTest : RealAppTest() {
    private val team = "Stand-in Racing Club" // the stand-in's seeded team, join code PITLANE7

    /**
     * Types the code into the field with the join hint, then clicks the join button.
     */
    private fun join(code: String) {
        type(s(R.string.teams_join_hint), code)
        click(button(s(R.string.teams_join_btn)))
    }

    @Test
    fun joinByCodeMakeTheTeamActiveAndReturnToPersonalMode() {
        signUp(email())
        back()
        open(R.string.main_menu_teams)
        waitFor(hasText(s(R.string.teams_empty)))

        join("PITLANE7")
        // The joined team's card, matched by both the team name and the Member role text.
        val teamCard = hasText(team) and hasText("Member")
        click(teamCard)
        waitFor(teamCard and hasContentDescription(s(R.string.teams_active_label)))
        back()
        waitFor(hasText(team)) // the main screen's top bar names the active team

        open(R.string.main_menu_teams)
        click(hasText(s(R.string.teams_personal_mode)))
        waitFor(hasText(s(R.string.teams_personal_mode)) and hasContentDescription(s(R.string.teams_active_label)))
        back()
        // Personal mode clears the active team, so no node may name the team any more.
        waitUntil { rule.onAllNodes(hasText(team)).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun teamsNeedASignInAndAWrongCodeJoinsNothing() {
        open(R.string.main_menu_teams)
        // While signed out, the teams screen shows an error whose text contains UNAUTHENTICATED.
        waitFor(hasText("UNAUTHENTICATED", substring = true))
        back()

        signUp(email())
        back()
        open(R.string.main_menu_teams)
        join("NOPE0000")
        // An unknown code shows an error containing NOT_FOUND, and the list stays empty.
        waitFor(hasText("NOT_FOUND", substring = true))
        rule.onNodeWithText(s(R.string.teams_empty)).assertExists()
    }
}
