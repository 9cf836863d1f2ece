/*
 * Builds SensorRecorderService objects from an Android Context, a SessionRepository and a
 * MonotonicTimeProvider. The three providers are stored at construction and resolved only inside
 * get().
 */
package ru.drametra.app.service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.drametra.app.data.repository.SessionRepository;

public final class SensorRecorderService_Factory implements Factory<SensorRecorderService> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<MonotonicTimeProvider> monotonicTimeProvider;

  public SensorRecorderService_Factory(Provider<Context> contextProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<MonotonicTimeProvider> monotonicTimeProvider) {
    this.contextProvider = contextProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.monotonicTimeProvider = monotonicTimeProvider;
  }

  @Override
  public SensorRecorderService get() {
    // The lookups run in constructor-argument order on each call, and each call returns a new
    // service. This factory keeps no reference to what it has built.
    return newInstance(contextProvider.get(), sessionRepositoryProvider.get(), monotonicTimeProvider.get());
  }

  public static SensorRecorderService_Factory create(Provider<Context> contextProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<MonotonicTimeProvider> monotonicTimeProvider) {
    return new SensorRecorderService_Factory(contextProvider, sessionRepositoryProvider, monotonicTimeProvider);
  }

  /**
   * Lets code that holds the three instances construct the service directly, without providers.
   * The arguments are passed through without null checks.
   */
  public static SensorRecorderService newInstance(Context context,
      SessionRepository sessionRepository, MonotonicTimeProvider monotonicTimeProvider) {
    return new SensorRecorderService(context, sessionRepository, monotonicTimeProvider);
  }
}
