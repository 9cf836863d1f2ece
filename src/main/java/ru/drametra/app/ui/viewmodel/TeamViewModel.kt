/*
 * Holds the team screen's state in one StateFlow. That state combines the team list from
 * TeamRepository, the active team id mirrored from ActiveTeamRepository, and the loading, error
 * and join-by-code results. Each action runs in viewModelScope and writes state by copying the
 * current value, so fields it does not name are kept. Joining a team fetches the list again so
 * that the new team shows up.
 */
package ru.drametra.app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import profile.v1.ProfileOuterClass
import ru.drametra.app.data.repository.ActiveTeamRepository
import ru.drametra.app.data.repository.TeamRepository

/**
 * ViewModel для управления командами пользователя.
 *
 * Загружает список команд при инициализации.
 * Управляет активной командой через [ActiveTeamRepository].
 */
@HiltViewModel
class TeamViewModel @Inject constructor(
    private val teamRepository: TeamRepository,
    private val activeTeamRepository: ActiveTeamRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(TeamUiState())
    val uiState: StateFlow<TeamUiState> = _uiState.asStateFlow()

    /**
     * The subscription starts before loadTeams, so activeTeamId follows every emission of the
     * repository's activeTeam for the ViewModel's lifetime, and a null team gives a null id.
     */
    init {
        // Подписываемся на изменения активной команды из репозитория
        activeTeamRepository.activeTeam
            .onEach { team -> _uiState.value = _uiState.value.copy(activeTeamId = team?.id) }
            .launchIn(viewModelScope)
        // Runs once, at construction; after that the list changes only through joinByCode.
        loadTeams()
    }

    private fun loadTeams() {
        viewModelScope.launch {
            // Clears any earlier error so a retry doesn't show the old failure while loading.
            _uiState.value = _uiState.value.copy(loading = true, error = null)
            try {
                val teams = teamRepository.getMyTeams()
                _uiState.value = _uiState.value.copy(teams = teams, loading = false)
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(
                    loading = false,
                    error = e.message ?: "Failed to load teams",
                )
            }
        }
    }

    /**
     * Does not touch uiState; the new id reaches activeTeamId through the subscription started in
     * init.
     */
    fun setActiveTeam(team: ProfileOuterClass.TeamInfo) {
        viewModelScope.launch {
            activeTeamRepository.setActiveTeam(team.id, team.name)
        }
    }

    /**
     * As with setActiveTeam, uiState changes only when the repository emits the cleared value.
     */
    fun clearActiveTeam() {
        viewModelScope.launch {
            activeTeamRepository.clear()
        }
    }

    fun joinByCode(code: String) {
        viewModelScope.launch {
            // Drops the previous join outcome so the screen never shows an old result next to a
            // new attempt.
            _uiState.value = _uiState.value.copy(joinError = null, joinSuccess = null, joining = true)
            try {
                val joined = teamRepository.joinTeamByCode(code)
                // Runs only after a successful join. If this refresh throws, the catch below
                // reports it as joinError even though the join itself went through.
                val refreshed = teamRepository.getMyTeams()
                _uiState.value = _uiState.value.copy(
                    teams = refreshed,
                    joinSuccess = joined.name,
                    joining = false,
                )
            } catch (e: Exception) {
                // The team list is left as it was.
                _uiState.value = _uiState.value.copy(
                    joinError = e.message ?: "Failed to join team",
                    joining = false,
                )
            }
        }
    }

    /** Сбрасывает результат вступления в команду. */
    fun clearJoinResult() {
        // Leaves joining as it is.
        _uiState.value = _uiState.value.copy(joinSuccess = null, joinError = null)
    }
}
