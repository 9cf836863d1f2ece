/*
 * Builds TrackSelectionViewModel instances from five providers: a track repository, auth storage,
 * a track favorites repository, product analytics and a coroutine dispatcher. get() resolves each
 * in that order and passes them to newInstance, which calls the constructor with the same order.
 * create() builds the factory from the providers, and newInstance builds a view model directly
 * from objects that are already resolved.
 */
package ru.drametra.app.ui.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.drametra.app.analytics.ProductAnalytics;
import ru.drametra.app.data.auth.storage.AuthStorage;
import ru.drametra.app.data.repository.TrackFavoritesRepository;
import ru.drametra.app.data.repository.TrackRepository;

public final class TrackSelectionViewModel_Factory implements Factory<TrackSelectionViewModel> {
  private final Provider<TrackRepository> trackRepositoryProvider;

  private final Provider<AuthStorage> authStorageProvider;

  private final Provider<TrackFavoritesRepository> trackFavoritesRepositoryProvider;

  private final Provider<ProductAnalytics> productAnalyticsProvider;

  /**
   * The field name says default, but the dispatcher supplied is whatever the bound provider
   * returns; nothing here selects or checks it.
   */
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public TrackSelectionViewModel_Factory(Provider<TrackRepository> trackRepositoryProvider,
      Provider<AuthStorage> authStorageProvider,
      Provider<TrackFavoritesRepository> trackFavoritesRepositoryProvider,
      Provider<ProductAnalytics> productAnalyticsProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.authStorageProvider = authStorageProvider;
    this.trackFavoritesRepositoryProvider = trackFavoritesRepositoryProvider;
    this.productAnalyticsProvider = productAnalyticsProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public TrackSelectionViewModel get() {
    // Each call resolves all five providers again and makes a new view model. The argument order
    // must follow newInstance's parameter list, and sharing of each dependency depends on its
    // binding.
    return newInstance(trackRepositoryProvider.get(), authStorageProvider.get(), trackFavoritesRepositoryProvider.get(), productAnalyticsProvider.get(), defaultDispatcherProvider.get());
  }

  public static TrackSelectionViewModel_Factory create(
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<AuthStorage> authStorageProvider,
      Provider<TrackFavoritesRepository> trackFavoritesRepositoryProvider,
      Provider<ProductAnalytics> productAnalyticsProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new TrackSelectionViewModel_Factory(trackRepositoryProvider, authStorageProvider, trackFavoritesRepositoryProvider, productAnalyticsProvider, defaultDispatcherProvider);
  }

  /**
   * Lets callers that already hold all five objects, including the dispatcher, build the view
   * model without providers.
   */
  public static TrackSelectionViewModel newInstance(TrackRepository trackRepository,
      AuthStorage authStorage, TrackFavoritesRepository trackFavoritesRepository,
      ProductAnalytics productAnalytics, CoroutineDispatcher defaultDispatcher) {
    return new TrackSelectionViewModel(trackRepository, authStorage, trackFavoritesRepository, productAnalytics, defaultDispatcher);
  }
}
