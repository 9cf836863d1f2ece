/*
 * Builds CreateTrackViewModel from seven providers: GPS data, the local and sync track
 * repositories, auth storage and API, a Gson instance and a Context. The constructor and create
 * only store the providers. get resolves all seven on each call and passes them to newInstance,
 * which calls the view model constructor in the same order. Each get therefore produces a new view
 * model, while sharing of the dependencies themselves is left to the providers.
 */
package ru.drametra.app.ui.viewmodel;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.drametra.app.data.auth.remote.AuthApi;
import ru.drametra.app.data.auth.storage.AuthStorage;
import ru.drametra.app.data.repository.TrackRepository;
import ru.drametra.app.data.repository.TrackSyncRepository;
import ru.drametra.app.service.IGpsDataProvider;

public final class CreateTrackViewModel_Factory implements Factory<CreateTrackViewModel> {
  /**
   * Unlike the other fields this name has no Provider suffix, yet it still holds a Provider and
   * must be resolved with get before use.
   */
  private final Provider<IGpsDataProvider> gpsProvider;

  private final Provider<TrackRepository> trackRepositoryProvider;

  private final Provider<TrackSyncRepository> trackSyncRepositoryProvider;

  private final Provider<AuthStorage> authStorageProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public CreateTrackViewModel_Factory(Provider<IGpsDataProvider> gpsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<TrackSyncRepository> trackSyncRepositoryProvider,
      Provider<AuthStorage> authStorageProvider, Provider<AuthApi> authApiProvider,
      Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
    this.gpsProvider = gpsProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.trackSyncRepositoryProvider = trackSyncRepositoryProvider;
    this.authStorageProvider = authStorageProvider;
    this.authApiProvider = authApiProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CreateTrackViewModel get() {
    // Argument order follows the constructor exactly. All seven parameter types differ, so a
    // misplaced argument fails to compile.
    return newInstance(gpsProvider.get(), trackRepositoryProvider.get(), trackSyncRepositoryProvider.get(), authStorageProvider.get(), authApiProvider.get(), gsonProvider.get(), contextProvider.get());
  }

  public static CreateTrackViewModel_Factory create(Provider<IGpsDataProvider> gpsProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<TrackSyncRepository> trackSyncRepositoryProvider,
      Provider<AuthStorage> authStorageProvider, Provider<AuthApi> authApiProvider,
      Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
    return new CreateTrackViewModel_Factory(gpsProvider, trackRepositoryProvider, trackSyncRepositoryProvider, authStorageProvider, authApiProvider, gsonProvider, contextProvider);
  }

  /**
   * Direct construction path for callers with already resolved dependencies. Every argument, Gson
   * and Context included, passes through with no null check added here.
   */
  public static CreateTrackViewModel newInstance(IGpsDataProvider gpsProvider,
      TrackRepository trackRepository, TrackSyncRepository trackSyncRepository,
      AuthStorage authStorage, AuthApi authApi, Gson gson, Context context) {
    return new CreateTrackViewModel(gpsProvider, trackRepository, trackSyncRepository, authStorage, authApi, gson, context);
  }
}
