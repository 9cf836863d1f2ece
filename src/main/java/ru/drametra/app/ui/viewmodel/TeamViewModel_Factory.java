/*
 * Builds TeamViewModel instances for injection. get() takes a team repository and an active team
 * repository from the two stored providers and passes them, in that order, to newInstance, which
 * calls the constructor. create() wraps the providers into a factory, while newInstance serves
 * callers that already hold both repositories.
 */
package ru.drametra.app.ui.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.drametra.app.data.repository.ActiveTeamRepository;
import ru.drametra.app.data.repository.TeamRepository;

public final class TeamViewModel_Factory implements Factory<TeamViewModel> {
  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<ActiveTeamRepository> activeTeamRepositoryProvider;

  public TeamViewModel_Factory(Provider<TeamRepository> teamRepositoryProvider,
      Provider<ActiveTeamRepository> activeTeamRepositoryProvider) {
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.activeTeamRepositoryProvider = activeTeamRepositoryProvider;
  }

  @Override
  public TeamViewModel get() {
    // Each call returns a new view model and asks both providers again, so whether repositories
    // are shared depends on their bindings.
    return newInstance(teamRepositoryProvider.get(), activeTeamRepositoryProvider.get());
  }

  public static TeamViewModel_Factory create(Provider<TeamRepository> teamRepositoryProvider,
      Provider<ActiveTeamRepository> activeTeamRepositoryProvider) {
    return new TeamViewModel_Factory(teamRepositoryProvider, activeTeamRepositoryProvider);
  }

  public static TeamViewModel newInstance(TeamRepository teamRepository,
      ActiveTeamRepository activeTeamRepository) {
    return new TeamViewModel(teamRepository, activeTeamRepository);
  }
}
