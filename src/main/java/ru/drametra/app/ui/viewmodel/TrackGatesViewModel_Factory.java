/*
 * Builds TrackGatesViewModel instances from four providers: a track gate repository, a session
 * repository, product analytics and an Android Context. get() resolves all four in that order and
 * passes them to newInstance, which calls the constructor with the same order. create() builds the
 * factory from the providers, and newInstance builds a view model directly from objects that are
 * already resolved.
 */
package ru.drametra.app.ui.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.drametra.app.analytics.ProductAnalytics;
import ru.drametra.app.data.repository.SessionRepository;
import ru.drametra.app.data.repository.TrackGateRepository;

public final class TrackGatesViewModel_Factory implements Factory<TrackGatesViewModel> {
  private final Provider<TrackGateRepository> trackGateRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<ProductAnalytics> productAnalyticsProvider;

  /**
   * Which Context this yields is decided by the provider's binding, not here; the view model
   * receives whatever the provider returns.
   */
  private final Provider<Context> contextProvider;

  public TrackGatesViewModel_Factory(Provider<TrackGateRepository> trackGateRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ProductAnalytics> productAnalyticsProvider,
      Provider<Context> contextProvider) {
    this.trackGateRepositoryProvider = trackGateRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.productAnalyticsProvider = productAnalyticsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TrackGatesViewModel get() {
    // Each call resolves all four providers again and returns a new view model. The argument order
    // must follow newInstance's parameter list.
    return newInstance(trackGateRepositoryProvider.get(), sessionRepositoryProvider.get(), productAnalyticsProvider.get(), contextProvider.get());
  }

  public static TrackGatesViewModel_Factory create(
      Provider<TrackGateRepository> trackGateRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ProductAnalytics> productAnalyticsProvider, Provider<Context> contextProvider) {
    return new TrackGatesViewModel_Factory(trackGateRepositoryProvider, sessionRepositoryProvider, productAnalyticsProvider, contextProvider);
  }

  /**
   * Lets a caller that already holds all four objects build the view model without going through
   * providers.
   */
  public static TrackGatesViewModel newInstance(TrackGateRepository trackGateRepository,
      SessionRepository sessionRepository, ProductAnalytics productAnalytics, Context context) {
    return new TrackGatesViewModel(trackGateRepository, sessionRepository, productAnalytics, context);
  }
}
