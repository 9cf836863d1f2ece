/*
 * Provides the track service coroutine stub. get() resolves a ManagedChannel and an AuthStorage
 * and passes them, together with the unresolved AuthRepository provider, to
 * NetworkModule.provideTrackServiceStub. The three providers are fixed at construction and are the
 * same set that the profile and session stub factories take.
 */
package ru.drametra.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.grpc.ManagedChannel;

import javax.inject.Provider;

import ru.drametra.app.data.auth.AuthRepository;
import ru.drametra.app.data.auth.storage.AuthStorage;

import track.v1.TrackServiceGrpcKt;

public final class NetworkModule_ProvideTrackServiceStubFactory implements Factory<TrackServiceGrpcKt.TrackServiceCoroutineStub> {
  private final Provider<ManagedChannel> channelProvider;

  private final Provider<AuthStorage> authStorageProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public NetworkModule_ProvideTrackServiceStubFactory(Provider<ManagedChannel> channelProvider,
      Provider<AuthStorage> authStorageProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.channelProvider = channelProvider;
    this.authStorageProvider = authStorageProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public TrackServiceGrpcKt.TrackServiceCoroutineStub get() {
    // The channel and the storage are fetched on every call and the module method runs each time,
    // so this factory never reuses a stub itself.
    return provideTrackServiceStub(channelProvider.get(), authStorageProvider.get(), authRepositoryProvider);
  }

  public static NetworkModule_ProvideTrackServiceStubFactory create(
      Provider<ManagedChannel> channelProvider, Provider<AuthStorage> authStorageProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new NetworkModule_ProvideTrackServiceStubFactory(channelProvider, authStorageProvider, authRepositoryProvider);
  }

  public static TrackServiceGrpcKt.TrackServiceCoroutineStub provideTrackServiceStub(
      ManagedChannel channel, AuthStorage authStorage, Provider<AuthRepository> authRepositoryProvider) {
    // The null check turns a null result from the module into a NullPointerException at injection
    // time.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTrackServiceStub(channel, authStorage, authRepositoryProvider));
  }
}
