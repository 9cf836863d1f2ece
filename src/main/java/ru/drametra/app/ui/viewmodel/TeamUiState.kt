/*
 * Immutable screen state for listing teams and for joining one, with join progress and results
 * tracked separately.
 */
package ru.drametra.app.ui.viewmodel

import profile.v1.ProfileOuterClass

/**
 * Defaults begin in the loading state with an empty team list.
 */
data class TeamUiState(
    val teams: List<ProfileOuterClass.TeamInfo> = emptyList(),
    val activeTeamId: String? = null,
    val loading: Boolean = true,
    val error: String? = null,
    val joinSuccess: String? = null,
    val joinError: String? = null,
    val joining: Boolean = false,
)
