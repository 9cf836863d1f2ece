/*
 * Creates SettingsViewModel instances from three providers: settings repository, GPS provider
 * manager and product analytics. The constructor and create only store them. get() resolves all
 * three on every call and passes them to newInstance, which invokes the SettingsViewModel
 * constructor in the same argument order.
 */
package ru.drametra.app.ui.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.drametra.app.analytics.ProductAnalytics;
import ru.drametra.app.service.GpsProviderManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<GpsProviderManager> gpsProviderManagerProvider;

  private final Provider<ProductAnalytics> productAnalyticsProvider;

  public SettingsViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<GpsProviderManager> gpsProviderManagerProvider,
      Provider<ProductAnalytics> productAnalyticsProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.gpsProviderManagerProvider = gpsProviderManagerProvider;
    this.productAnalyticsProvider = productAnalyticsProvider;
  }

  // Providers are queried left to right, and each call yields a new SettingsViewModel. If an
  // earlier provider throws, the later ones are not called.
  @Override
  public SettingsViewModel get() {
    return newInstance(settingsRepositoryProvider.get(), gpsProviderManagerProvider.get(), productAnalyticsProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<GpsProviderManager> gpsProviderManagerProvider,
      Provider<ProductAnalytics> productAnalyticsProvider) {
    return new SettingsViewModel_Factory(settingsRepositoryProvider, gpsProviderManagerProvider, productAnalyticsProvider);
  }

  public static SettingsViewModel newInstance(SettingsRepository settingsRepository,
      GpsProviderManager gpsProviderManager, ProductAnalytics productAnalytics) {
    return new SettingsViewModel(settingsRepository, gpsProviderManager, productAnalytics);
  }
}
