/*
 * Builds MainViewModel instances from twenty injected providers, one for each constructor
 * dependency. The instance constructor only stores the providers, and nothing is resolved until
 * get() runs. get() then asks every provider for a value and hands the results to newInstance, the
 * single place that calls the MainViewModel constructor. create is a static alternative to the
 * constructor, and code that already holds the dependencies can call newInstance directly. The
 * fields, the constructor, the argument lists in get, create and newInstance, and the
 * MainViewModel constructor all follow one sequence, so any added, removed or reordered dependency
 * has to be changed in all of them together.
 */
package ru.drametra.app.ui.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.drametra.app.analytics.ProductAnalytics;
import ru.drametra.app.data.auth.storage.AuthStorage;
import ru.drametra.app.data.repository.ActiveTeamRepository;
import ru.drametra.app.data.repository.BaseSessionSyncRepository;
import ru.drametra.app.data.repository.SessionRepository;
import ru.drametra.app.data.repository.SubscriptionRepository;
import ru.drametra.app.data.repository.TrackFavoritesRepository;
import ru.drametra.app.data.repository.TrackGateRepository;
import ru.drametra.app.data.repository.TrackRepository;
import ru.drametra.app.domain.cta.SessionCtaManager;
import ru.drametra.app.service.DeltaTimeCalculator;
import ru.drametra.app.service.GateCrossingDetector;
import ru.drametra.app.service.GpsProviderManager;
import ru.drametra.app.service.LapDetectionService;
import ru.drametra.app.service.MonotonicTimeProvider;
import ru.drametra.app.service.NetworkMonitor;
import ru.drametra.app.service.RecordingStateHolder;
import ru.drametra.app.service.SensorRecorderService;

/**
 * The suppressed warnings cover unchecked and raw generic use, casts, deprecated APIs,
 * Kotlin-internal access and a nullness check on uninitialized fields, and suppressing them does
 * not change run-time behavior.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  // Each field holds a provider rather than a resolved value, so the dependency is fetched again
  // on every get(). Whether that returns a fresh object or a shared one depends on how the
  // provider was bound, not on this class.
  private final Provider<TrackRepository> trackRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<LapDetectionService> lapDetectionServiceProvider;

  private final Provider<DeltaTimeCalculator> deltaTimeCalculatorProvider;

  private final Provider<GpsProviderManager> gpsProviderManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  // Unlike the other fields, this name has no Provider suffix, but it still holds a Provider whose
  // get() returns a MonotonicTimeProvider, and get() unwraps it like the rest.
  private final Provider<MonotonicTimeProvider> monotonicTimeProvider;

  private final Provider<AuthStorage> authStorageProvider;

  // Typed to BaseSessionSyncRepository, so whatever binding supplies that type is what
  // MainViewModel receives as its session sync repository.
  private final Provider<BaseSessionSyncRepository> sessionSyncRepositoryProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<SensorRecorderService> sensorRecorderServiceProvider;

  private final Provider<ActiveTeamRepository> activeTeamRepositoryProvider;

  private final Provider<ProductAnalytics> productAnalyticsProvider;

  private final Provider<SessionCtaManager> sessionCtaManagerProvider;

  private final Provider<RecordingStateHolder> recordingStateHolderProvider;

  private final Provider<GateCrossingDetector> gateCrossingDetectorProvider;

  private final Provider<TrackGateRepository> trackGateRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<TrackFavoritesRepository> trackFavoritesRepositoryProvider;

  // Supplies the CoroutineDispatcher passed as the last MainViewModel argument. Which dispatcher
  // arrives depends entirely on the provider handed to the constructor.
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  // Calls get() on none of the providers, so building the factory cannot fail because a dependency
  // is unavailable. A null provider is not checked here and only surfaces as a
  // NullPointerException once get() dereferences it.
  public MainViewModel_Factory(Provider<TrackRepository> trackRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<LapDetectionService> lapDetectionServiceProvider,
      Provider<DeltaTimeCalculator> deltaTimeCalculatorProvider,
      Provider<GpsProviderManager> gpsProviderManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<MonotonicTimeProvider> monotonicTimeProvider,
      Provider<AuthStorage> authStorageProvider,
      Provider<BaseSessionSyncRepository> sessionSyncRepositoryProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<SensorRecorderService> sensorRecorderServiceProvider,
      Provider<ActiveTeamRepository> activeTeamRepositoryProvider,
      Provider<ProductAnalytics> productAnalyticsProvider,
      Provider<SessionCtaManager> sessionCtaManagerProvider,
      Provider<RecordingStateHolder> recordingStateHolderProvider,
      Provider<GateCrossingDetector> gateCrossingDetectorProvider,
      Provider<TrackGateRepository> trackGateRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<TrackFavoritesRepository> trackFavoritesRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.lapDetectionServiceProvider = lapDetectionServiceProvider;
    this.deltaTimeCalculatorProvider = deltaTimeCalculatorProvider;
    this.gpsProviderManagerProvider = gpsProviderManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.monotonicTimeProvider = monotonicTimeProvider;
    this.authStorageProvider = authStorageProvider;
    this.sessionSyncRepositoryProvider = sessionSyncRepositoryProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.sensorRecorderServiceProvider = sensorRecorderServiceProvider;
    this.activeTeamRepositoryProvider = activeTeamRepositoryProvider;
    this.productAnalyticsProvider = productAnalyticsProvider;
    this.sessionCtaManagerProvider = sessionCtaManagerProvider;
    this.recordingStateHolderProvider = recordingStateHolderProvider;
    this.gateCrossingDetectorProvider = gateCrossingDetectorProvider;
    this.trackGateRepositoryProvider = trackGateRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.trackFavoritesRepositoryProvider = trackFavoritesRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  // Each call resolves all twenty providers and returns a new MainViewModel. Java evaluates
  // arguments left to right, so the providers are queried in field order, from
  // trackRepositoryProvider to defaultDispatcherProvider. If one throws, the providers after it
  // are never queried and no view model is built. For example, two successive get() calls yield
  // two distinct MainViewModel objects even if every provider returns the same shared instances.
  @Override
  public MainViewModel get() {
    return newInstance(trackRepositoryProvider.get(), sessionRepositoryProvider.get(), lapDetectionServiceProvider.get(), deltaTimeCalculatorProvider.get(), gpsProviderManagerProvider.get(), settingsRepositoryProvider.get(), monotonicTimeProvider.get(), authStorageProvider.get(), sessionSyncRepositoryProvider.get(), networkMonitorProvider.get(), sensorRecorderServiceProvider.get(), activeTeamRepositoryProvider.get(), productAnalyticsProvider.get(), sessionCtaManagerProvider.get(), recordingStateHolderProvider.get(), gateCrossingDetectorProvider.get(), trackGateRepositoryProvider.get(), subscriptionRepositoryProvider.get(), trackFavoritesRepositoryProvider.get(), defaultDispatcherProvider.get());
  }

  // Returns a new factory on every call with no caching, passing the providers to the constructor
  // in the same order.
  public static MainViewModel_Factory create(Provider<TrackRepository> trackRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<LapDetectionService> lapDetectionServiceProvider,
      Provider<DeltaTimeCalculator> deltaTimeCalculatorProvider,
      Provider<GpsProviderManager> gpsProviderManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<MonotonicTimeProvider> monotonicTimeProvider,
      Provider<AuthStorage> authStorageProvider,
      Provider<BaseSessionSyncRepository> sessionSyncRepositoryProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<SensorRecorderService> sensorRecorderServiceProvider,
      Provider<ActiveTeamRepository> activeTeamRepositoryProvider,
      Provider<ProductAnalytics> productAnalyticsProvider,
      Provider<SessionCtaManager> sessionCtaManagerProvider,
      Provider<RecordingStateHolder> recordingStateHolderProvider,
      Provider<GateCrossingDetector> gateCrossingDetectorProvider,
      Provider<TrackGateRepository> trackGateRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<TrackFavoritesRepository> trackFavoritesRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new MainViewModel_Factory(trackRepositoryProvider, sessionRepositoryProvider, lapDetectionServiceProvider, deltaTimeCalculatorProvider, gpsProviderManagerProvider, settingsRepositoryProvider, monotonicTimeProvider, authStorageProvider, sessionSyncRepositoryProvider, networkMonitorProvider, sensorRecorderServiceProvider, activeTeamRepositoryProvider, productAnalyticsProvider, sessionCtaManagerProvider, recordingStateHolderProvider, gateCrossingDetectorProvider, trackGateRepositoryProvider, subscriptionRepositoryProvider, trackFavoritesRepositoryProvider, defaultDispatcherProvider);
  }

  // Calls the MainViewModel constructor with its arguments in exactly this order, without touching
  // any provider. get() routes through here, and code holding the dependencies can build a view
  // model directly. Values, null included, are passed on unchecked.
  public static MainViewModel newInstance(TrackRepository trackRepository,
      SessionRepository sessionRepository, LapDetectionService lapDetectionService,
      DeltaTimeCalculator deltaTimeCalculator, GpsProviderManager gpsProviderManager,
      SettingsRepository settingsRepository, MonotonicTimeProvider monotonicTimeProvider,
      AuthStorage authStorage, BaseSessionSyncRepository sessionSyncRepository,
      NetworkMonitor networkMonitor, SensorRecorderService sensorRecorderService,
      ActiveTeamRepository activeTeamRepository, ProductAnalytics productAnalytics,
      SessionCtaManager sessionCtaManager, RecordingStateHolder recordingStateHolder,
      GateCrossingDetector gateCrossingDetector, TrackGateRepository trackGateRepository,
      SubscriptionRepository subscriptionRepository,
      TrackFavoritesRepository trackFavoritesRepository,
      CoroutineDispatcher defaultDispatcher) {
    return new MainViewModel(trackRepository, sessionRepository, lapDetectionService, deltaTimeCalculator, gpsProviderManager, settingsRepository, monotonicTimeProvider, authStorage, sessionSyncRepository, networkMonitor, sensorRecorderService, activeTeamRepository, productAnalytics, sessionCtaManager, recordingStateHolder, gateCrossingDetector, trackGateRepository, subscriptionRepository, trackFavoritesRepository, defaultDispatcher);
  }
}
