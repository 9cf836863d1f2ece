/*
 * Builds SessionCtaManager instances for the dependency graph from four providers: a session
 * repository, auth storage, shared preferences and a Clock. get() resolves all four on each call
 * and hands them to newInstance, which calls the constructor directly.
 */
package ru.drametra.app.domain.cta;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import java.time.Clock;

import javax.inject.Provider;

import ru.drametra.app.data.auth.storage.AuthStorage;
import ru.drametra.app.data.repository.SessionRepository;

public final class SessionCtaManager_Factory implements Factory<SessionCtaManager> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<AuthStorage> authStorageProvider;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<Clock> clockProvider;

  public SessionCtaManager_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AuthStorage> authStorageProvider, Provider<SharedPreferences> prefsProvider,
      Provider<Clock> clockProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.authStorageProvider = authStorageProvider;
    this.prefsProvider = prefsProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public SessionCtaManager get() {
    // The providers are resolved in constructor-argument order. The factory holds no instance, so
    // two get() calls yield two separate managers.
    return newInstance(sessionRepositoryProvider.get(), authStorageProvider.get(), prefsProvider.get(), clockProvider.get());
  }

  public static SessionCtaManager_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AuthStorage> authStorageProvider, Provider<SharedPreferences> prefsProvider,
      Provider<Clock> clockProvider) {
    return new SessionCtaManager_Factory(sessionRepositoryProvider, authStorageProvider, prefsProvider, clockProvider);
  }

  /**
   * Static, so code that already holds the four instances can build a manager without any
   * providers. No null checks are made on the arguments here.
   */
  public static SessionCtaManager newInstance(SessionRepository sessionRepository,
      AuthStorage authStorage, SharedPreferences prefs, Clock clock) {
    return new SessionCtaManager(sessionRepository, authStorage, prefs, clock);
  }
}
