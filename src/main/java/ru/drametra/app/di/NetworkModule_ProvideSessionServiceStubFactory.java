/*
 * Hands the session service coroutine stub to the dependency graph. get() takes a ManagedChannel
 * and an AuthStorage from their providers and calls NetworkModule.provideSessionServiceStub with
 * them plus the AuthRepository provider itself, which is never resolved in this class.
 */
package ru.drametra.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.grpc.ManagedChannel;

import javax.inject.Provider;

import ru.drametra.app.data.auth.AuthRepository;
import ru.drametra.app.data.auth.storage.AuthStorage;

import session.v1.SessionServiceGrpcKt;

public final class NetworkModule_ProvideSessionServiceStubFactory implements Factory<SessionServiceGrpcKt.SessionServiceCoroutineStub> {
  private final Provider<ManagedChannel> channelProvider;

  private final Provider<AuthStorage> authStorageProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public NetworkModule_ProvideSessionServiceStubFactory(Provider<ManagedChannel> channelProvider,
      Provider<AuthStorage> authStorageProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.channelProvider = channelProvider;
    this.authStorageProvider = authStorageProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SessionServiceGrpcKt.SessionServiceCoroutineStub get() {
    // A new stub is requested from the module on every call, since this factory keeps no instance.
    // When, or whether, the AuthRepository is fetched is left to NetworkModule.
    return provideSessionServiceStub(channelProvider.get(), authStorageProvider.get(), authRepositoryProvider);
  }

  public static NetworkModule_ProvideSessionServiceStubFactory create(
      Provider<ManagedChannel> channelProvider, Provider<AuthStorage> authStorageProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new NetworkModule_ProvideSessionServiceStubFactory(channelProvider, authStorageProvider, authRepositoryProvider);
  }

  public static SessionServiceGrpcKt.SessionServiceCoroutineStub provideSessionServiceStub(
      ManagedChannel channel, AuthStorage authStorage, Provider<AuthRepository> authRepositoryProvider) {
    // Throws a NullPointerException through checkNotNullFromProvides if the module returns null,
    // so a null stub never reaches callers.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSessionServiceStub(channel, authStorage, authRepositoryProvider));
  }
}
