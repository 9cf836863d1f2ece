/*
 * Builds TrackKeyPointsViewModel instances from a single track repository provider. get() resolves
 * the provider and passes the repository to newInstance, which calls the constructor; create()
 * wraps the provider into a factory.
 */
package ru.drametra.app.ui.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.drametra.app.data.repository.TrackRepository;

public final class TrackKeyPointsViewModel_Factory implements Factory<TrackKeyPointsViewModel> {
  private final Provider<TrackRepository> trackRepositoryProvider;

  public TrackKeyPointsViewModel_Factory(Provider<TrackRepository> trackRepositoryProvider) {
    this.trackRepositoryProvider = trackRepositoryProvider;
  }

  @Override
  public TrackKeyPointsViewModel get() {
    // Each call returns a new view model. The repository's lifetime depends on the provider's
    // binding, not on this factory.
    return newInstance(trackRepositoryProvider.get());
  }

  public static TrackKeyPointsViewModel_Factory create(
      Provider<TrackRepository> trackRepositoryProvider) {
    return new TrackKeyPointsViewModel_Factory(trackRepositoryProvider);
  }

  /**
   * Builds the view model directly from a resolved repository, without a provider.
   */
  public static TrackKeyPointsViewModel newInstance(TrackRepository trackRepository) {
    return new TrackKeyPointsViewModel(trackRepository);
  }
}
