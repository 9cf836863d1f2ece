/*
 * Builds AuthViewModel objects for Dagger: the factory keeps providers for the repository and
 * storage, and get() pulls one value from each and passes them to newInstance, which calls the
 * constructor.
 */
package ru.drametra.app.ui.viewmodel.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.drametra.app.data.auth.AuthRepository;
import ru.drametra.app.data.auth.storage.AuthStorage;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<AuthStorage> storageProvider;

  public AuthViewModel_Factory(Provider<AuthRepository> repositoryProvider,
      Provider<AuthStorage> storageProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public AuthViewModel get() {
    // Both providers are queried on every call, so whether instances are shared depends on how
    // those providers were bound.
    return newInstance(repositoryProvider.get(), storageProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<AuthRepository> repositoryProvider,
      Provider<AuthStorage> storageProvider) {
    return new AuthViewModel_Factory(repositoryProvider, storageProvider);
  }

  public static AuthViewModel newInstance(AuthRepository repository, AuthStorage storage) {
    return new AuthViewModel(repository, storage);
  }
}
