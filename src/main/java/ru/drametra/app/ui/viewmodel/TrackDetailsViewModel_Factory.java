/*
 * Builds TrackDetailsViewModel instances. The factory stores providers for a track details
 * repository and a session repository, and each get() resolves both and hands them to newInstance,
 * which calls the constructor in the same argument order. create() is the static way to build the
 * factory from providers; newInstance builds a view model straight from already resolved
 * repositories.
 */
package ru.drametra.app.ui.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.drametra.app.data.repository.SessionRepository;
import ru.drametra.app.data.repository.TrackDetailsRepository;

public final class TrackDetailsViewModel_Factory implements Factory<TrackDetailsViewModel> {
  /**
   * Neither provider is called here; resolution waits until get().
   */
  private final Provider<TrackDetailsRepository> trackDetailsRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public TrackDetailsViewModel_Factory(
      Provider<TrackDetailsRepository> trackDetailsRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.trackDetailsRepositoryProvider = trackDetailsRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public TrackDetailsViewModel get() {
    // A new view model is made per call, and both providers are asked again each time.
    return newInstance(trackDetailsRepositoryProvider.get(), sessionRepositoryProvider.get());
  }

  public static TrackDetailsViewModel_Factory create(
      Provider<TrackDetailsRepository> trackDetailsRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new TrackDetailsViewModel_Factory(trackDetailsRepositoryProvider, sessionRepositoryProvider);
  }

  public static TrackDetailsViewModel newInstance(TrackDetailsRepository trackDetailsRepository,
      SessionRepository sessionRepository) {
    return new TrackDetailsViewModel(trackDetailsRepository, sessionRepository);
  }
}
