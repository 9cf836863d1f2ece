/*
 * Builds SubscriptionViewModel instances for dependency injection. The factory holds three
 * providers, and each get() call pulls a subscription repository, an auth storage and a product
 * analytics object from them, in that order. It passes them to newInstance, which calls the view
 * model constructor. create() is the static entry point that wires the providers in, while
 * newInstance lets code that already holds the three objects build a view model without any
 * providers.
 */
package ru.drametra.app.ui.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.drametra.app.analytics.ProductAnalytics;
import ru.drametra.app.data.auth.storage.AuthStorage;
import ru.drametra.app.data.repository.SubscriptionRepository;

public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  /**
   * Providers are stored instead of resolved values, so the dependencies are fetched at each get()
   * and not when the factory is built.
   */
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<AuthStorage> authStorageProvider;

  private final Provider<ProductAnalytics> productAnalyticsProvider;

  public SubscriptionViewModel_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AuthStorage> authStorageProvider,
      Provider<ProductAnalytics> productAnalyticsProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.authStorageProvider = authStorageProvider;
    this.productAnalyticsProvider = productAnalyticsProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // Every call makes a new SubscriptionViewModel. Whether the three dependencies are shared
    // between calls depends on how each provider is bound, not on this factory.
    return newInstance(subscriptionRepositoryProvider.get(), authStorageProvider.get(), productAnalyticsProvider.get());
  }

  public static SubscriptionViewModel_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AuthStorage> authStorageProvider,
      Provider<ProductAnalytics> productAnalyticsProvider) {
    return new SubscriptionViewModel_Factory(subscriptionRepositoryProvider, authStorageProvider, productAnalyticsProvider);
  }

  /**
   * The arguments go to the constructor in the same order they arrive, with no null checks at this
   * level.
   */
  public static SubscriptionViewModel newInstance(SubscriptionRepository subscriptionRepository,
      AuthStorage authStorage, ProductAnalytics productAnalytics) {
    return new SubscriptionViewModel(subscriptionRepository, authStorage, productAnalytics);
  }
}
