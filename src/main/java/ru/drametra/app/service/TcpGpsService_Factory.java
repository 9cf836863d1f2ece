/*
 * Builds TcpGpsService instances from three injected providers: a Context, the SettingsRepository
 * and a MonotonicTimeProvider. create and the constructor only store the providers. get pulls one
 * value from each provider and passes them to newInstance, which calls the service constructor
 * directly, so callers that already hold the objects can skip the providers.
 */
package ru.drametra.app.service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.drametra.app.ui.viewmodel.SettingsRepository;

public final class TcpGpsService_Factory implements Factory<TcpGpsService> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<MonotonicTimeProvider> monotonicTimeProvider;

  public TcpGpsService_Factory(Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<MonotonicTimeProvider> monotonicTimeProvider) {
    this.contextProvider = contextProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.monotonicTimeProvider = monotonicTimeProvider;
  }

  @Override
  public TcpGpsService get() {
    // Every call resolves all three providers again and constructs a new TcpGpsService, so any
    // sharing of the dependencies depends on how each provider is scoped.
    return newInstance(contextProvider.get(), settingsRepositoryProvider.get(), monotonicTimeProvider.get());
  }

  public static TcpGpsService_Factory create(Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<MonotonicTimeProvider> monotonicTimeProvider) {
    return new TcpGpsService_Factory(contextProvider, settingsRepositoryProvider, monotonicTimeProvider);
  }

  public static TcpGpsService newInstance(Context context, SettingsRepository settingsRepository,
      MonotonicTimeProvider monotonicTimeProvider) {
    return new TcpGpsService(context, settingsRepository, monotonicTimeProvider);
  }
}
