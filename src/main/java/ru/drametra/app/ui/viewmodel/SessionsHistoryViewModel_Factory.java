/*
 * Builds SessionsHistoryViewModel instances from nine providers. Among them is a gRPC coroutine
 * stub for the session service, alongside repositories, auth storage, the session CTA manager and
 * product analytics. The constructor and create only store the providers. get() resolves each one
 * at call time and passes the values to newInstance, the only place that calls the view model's
 * constructor. Every argument list keeps one order, which must match the SessionsHistoryViewModel
 * constructor.
 */
package ru.drametra.app.ui.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.drametra.app.analytics.ProductAnalytics;
import ru.drametra.app.data.auth.storage.AuthStorage;
import ru.drametra.app.data.repository.BaseSessionSyncRepository;
import ru.drametra.app.data.repository.SessionRepository;
import ru.drametra.app.data.repository.TeamRepository;
import ru.drametra.app.data.repository.TrackRepository;
import ru.drametra.app.domain.cta.SessionCtaManager;

import session.v1.SessionServiceGrpcKt;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class SessionsHistoryViewModel_Factory implements Factory<SessionsHistoryViewModel> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<TrackRepository> trackRepositoryProvider;

  private final Provider<BaseSessionSyncRepository> sessionSyncRepositoryProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<AuthStorage> authStorageProvider;

  // Resolves a SessionServiceGrpcKt.SessionServiceCoroutineStub, the Kotlin coroutine client for
  // the session gRPC service. The factory only passes it on and makes no calls on it.
  private final Provider<SessionServiceGrpcKt.SessionServiceCoroutineStub> sessionServiceClientProvider;

  private final Provider<SessionCtaManager> sessionCtaManagerProvider;

  private final Provider<ProductAnalytics> productAnalyticsProvider;

  // Stores the providers without resolving any of them, so no dependency, the gRPC stub included,
  // is obtained until get() runs.
  public SessionsHistoryViewModel_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<BaseSessionSyncRepository> sessionSyncRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<AuthStorage> authStorageProvider,
      Provider<SessionServiceGrpcKt.SessionServiceCoroutineStub> sessionServiceClientProvider,
      Provider<SessionCtaManager> sessionCtaManagerProvider,
      Provider<ProductAnalytics> productAnalyticsProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.sessionSyncRepositoryProvider = sessionSyncRepositoryProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.authStorageProvider = authStorageProvider;
    this.sessionServiceClientProvider = sessionServiceClientProvider;
    this.sessionCtaManagerProvider = sessionCtaManagerProvider;
    this.productAnalyticsProvider = productAnalyticsProvider;
  }

  // Queries the nine providers left to right in field order and creates a new view model on each
  // call. An exception from any provider stops the remaining lookups, and no view model is built.
  @Override
  public SessionsHistoryViewModel get() {
    return newInstance(sessionRepositoryProvider.get(), settingsRepositoryProvider.get(), trackRepositoryProvider.get(), sessionSyncRepositoryProvider.get(), teamRepositoryProvider.get(), authStorageProvider.get(), sessionServiceClientProvider.get(), sessionCtaManagerProvider.get(), productAnalyticsProvider.get());
  }

  // Static counterpart of the constructor; each call returns a new factory.
  public static SessionsHistoryViewModel_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<BaseSessionSyncRepository> sessionSyncRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<AuthStorage> authStorageProvider,
      Provider<SessionServiceGrpcKt.SessionServiceCoroutineStub> sessionServiceClientProvider,
      Provider<SessionCtaManager> sessionCtaManagerProvider,
      Provider<ProductAnalytics> productAnalyticsProvider) {
    return new SessionsHistoryViewModel_Factory(sessionRepositoryProvider, settingsRepositoryProvider, trackRepositoryProvider, sessionSyncRepositoryProvider, teamRepositoryProvider, authStorageProvider, sessionServiceClientProvider, sessionCtaManagerProvider, productAnalyticsProvider);
  }

  // Passes its arguments unchanged and in this order to the SessionsHistoryViewModel constructor.
  // get() delegates here, and callers that hold the dependencies can build a view model without
  // providers.
  public static SessionsHistoryViewModel newInstance(SessionRepository sessionRepository,
      SettingsRepository settingsRepository, TrackRepository trackRepository,
      BaseSessionSyncRepository sessionSyncRepository, TeamRepository teamRepository,
      AuthStorage authStorage, SessionServiceGrpcKt.SessionServiceCoroutineStub sessionServiceClient,
      SessionCtaManager sessionCtaManager, ProductAnalytics productAnalytics) {
    return new SessionsHistoryViewModel(sessionRepository, settingsRepository, trackRepository, sessionSyncRepository, teamRepository, authStorage, sessionServiceClient, sessionCtaManager, productAnalytics);
  }
}
