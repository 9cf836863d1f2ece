/*
 * Creates SessionSyncViewModel instances from one provider of BaseSessionSyncRepository. The
 * constructor and create only store the provider. get() resolves it on every call and passes the
 * result to newInstance, which builds a new view model each time. newInstance can also be called
 * directly with a repository already in hand.
 */
package ru.drametra.app.ui.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.drametra.app.data.repository.BaseSessionSyncRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class SessionSyncViewModel_Factory implements Factory<SessionSyncViewModel> {
  private final Provider<BaseSessionSyncRepository> sessionSyncRepositoryProvider;

  public SessionSyncViewModel_Factory(
      Provider<BaseSessionSyncRepository> sessionSyncRepositoryProvider) {
    this.sessionSyncRepositoryProvider = sessionSyncRepositoryProvider;
  }

  @Override
  public SessionSyncViewModel get() {
    return newInstance(sessionSyncRepositoryProvider.get());
  }

  public static SessionSyncViewModel_Factory create(
      Provider<BaseSessionSyncRepository> sessionSyncRepositoryProvider) {
    return new SessionSyncViewModel_Factory(sessionSyncRepositoryProvider);
  }

  public static SessionSyncViewModel newInstance(
      BaseSessionSyncRepository sessionSyncRepository) {
    return new SessionSyncViewModel(sessionSyncRepository);
  }
}
