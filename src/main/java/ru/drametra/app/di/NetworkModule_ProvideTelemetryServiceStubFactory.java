/*
 * Builds the coroutine stub for the session telemetry gRPC service from a ManagedChannel,
 * AuthStorage and a provider of AuthRepository. Each get() resolves the channel and the storage on
 * the spot, but passes the AuthRepository provider through unresolved, so NetworkModule decides
 * when or whether to fetch the repository. create() only captures the three providers. The stub
 * NetworkModule returns is checked for null before it leaves this factory.
 */
package ru.drametra.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.grpc.ManagedChannel;

import javax.inject.Provider;

import ru.drametra.app.data.auth.AuthRepository;
import ru.drametra.app.data.auth.storage.AuthStorage;

import telemetry.v2.SessionTelemetryServiceGrpcKt;

public final class NetworkModule_ProvideTelemetryServiceStubFactory implements Factory<SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineStub> {
  private final Provider<ManagedChannel> channelProvider;

  private final Provider<AuthStorage> authStorageProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public NetworkModule_ProvideTelemetryServiceStubFactory(Provider<ManagedChannel> channelProvider,
      Provider<AuthStorage> authStorageProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.channelProvider = channelProvider;
    this.authStorageProvider = authStorageProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineStub get() {
    // Unlike the other two inputs, the repository stays behind its Provider, so this call does not
    // itself create an AuthRepository.
    return provideTelemetryServiceStub(channelProvider.get(), authStorageProvider.get(), authRepositoryProvider);
  }

  public static NetworkModule_ProvideTelemetryServiceStubFactory create(
      Provider<ManagedChannel> channelProvider, Provider<AuthStorage> authStorageProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new NetworkModule_ProvideTelemetryServiceStubFactory(channelProvider, authStorageProvider, authRepositoryProvider);
  }

  public static SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineStub provideTelemetryServiceStub(
      ManagedChannel channel, AuthStorage authStorage,
      Provider<AuthRepository> authRepositoryProvider) {
    // checkNotNullFromProvides throws if NetworkModule returns null, so a null stub never reaches
    // an injection site.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTelemetryServiceStub(channel, authStorage, authRepositoryProvider));
  }
}
