/*
 * Supplies the profile service coroutine stub to the dependency graph by calling
 * NetworkModule.provideProfileServiceStub with a ManagedChannel, an AuthStorage and the
 * AuthRepository provider itself. The three providers are fixed at construction, and get()
 * resolves only the first two on each call.
 */
package ru.drametra.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.grpc.ManagedChannel;

import javax.inject.Provider;

import profile.v1.ProfileServiceGrpcKt;

import ru.drametra.app.data.auth.AuthRepository;
import ru.drametra.app.data.auth.storage.AuthStorage;

public final class NetworkModule_ProvideProfileServiceStubFactory implements Factory<ProfileServiceGrpcKt.ProfileServiceCoroutineStub> {
  private final Provider<ManagedChannel> channelProvider;

  private final Provider<AuthStorage> authStorageProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public NetworkModule_ProvideProfileServiceStubFactory(Provider<ManagedChannel> channelProvider,
      Provider<AuthStorage> authStorageProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.channelProvider = channelProvider;
    this.authStorageProvider = authStorageProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ProfileServiceGrpcKt.ProfileServiceCoroutineStub get() {
    // Nothing is cached here, so every call runs the module method again and gets a fresh stub.
    // This class never calls get() on the AuthRepository provider, so when, or whether, the
    // repository is obtained is decided inside NetworkModule.
    return provideProfileServiceStub(channelProvider.get(), authStorageProvider.get(), authRepositoryProvider);
  }

  public static NetworkModule_ProvideProfileServiceStubFactory create(
      Provider<ManagedChannel> channelProvider, Provider<AuthStorage> authStorageProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new NetworkModule_ProvideProfileServiceStubFactory(channelProvider, authStorageProvider, authRepositoryProvider);
  }

  public static ProfileServiceGrpcKt.ProfileServiceCoroutineStub provideProfileServiceStub(
      ManagedChannel channel, AuthStorage authStorage, Provider<AuthRepository> authRepositoryProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null stub.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideProfileServiceStub(channel, authStorage, authRepositoryProvider));
  }
}
