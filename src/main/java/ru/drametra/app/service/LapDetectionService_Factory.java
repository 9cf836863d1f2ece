/*
 * Supplies LapDetectionService objects built from a SessionRepository and a MonotonicTimeProvider,
 * both kept as providers until get() is called.
 */
package ru.drametra.app.service;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.drametra.app.data.repository.SessionRepository;

public final class LapDetectionService_Factory implements Factory<LapDetectionService> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<MonotonicTimeProvider> monotonicTimeProvider;

  public LapDetectionService_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<MonotonicTimeProvider> monotonicTimeProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.monotonicTimeProvider = monotonicTimeProvider;
  }

  @Override
  public LapDetectionService get() {
    // The repository is resolved before the time source, matching the constructor's parameter
    // order. A new service is returned on each call, and nothing is cached here.
    return newInstance(sessionRepositoryProvider.get(), monotonicTimeProvider.get());
  }

  public static LapDetectionService_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<MonotonicTimeProvider> monotonicTimeProvider) {
    return new LapDetectionService_Factory(sessionRepositoryProvider, monotonicTimeProvider);
  }

  /**
   * Static constructor shortcut that takes ready instances, with no provider lookups or null
   * checks.
   */
  public static LapDetectionService newInstance(SessionRepository sessionRepository,
      MonotonicTimeProvider monotonicTimeProvider) {
    return new LapDetectionService(sessionRepository, monotonicTimeProvider);
  }
}
