/*
 * Supplies DeltaTimeCalculator instances built around a SessionRepository, which is taken from the
 * single stored provider.
 */
package ru.drametra.app.service;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.drametra.app.data.repository.SessionRepository;

public final class DeltaTimeCalculator_Factory implements Factory<DeltaTimeCalculator> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public DeltaTimeCalculator_Factory(Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public DeltaTimeCalculator get() {
    // The repository is fetched from its provider on every call, and a new calculator is
    // constructed each time. This factory caches neither the repository nor the calculator.
    return newInstance(sessionRepositoryProvider.get());
  }

  public static DeltaTimeCalculator_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new DeltaTimeCalculator_Factory(sessionRepositoryProvider);
  }

  public static DeltaTimeCalculator newInstance(SessionRepository sessionRepository) {
    return new DeltaTimeCalculator(sessionRepository);
  }
}
