/*
 * Builds EditTrackViewModel from a SavedStateHandle, the TrackRepository, AuthStorage and Gson,
 * each reached through a provider. create and the constructor only keep the providers, so nothing
 * is resolved until get runs. get resolves all four on every call and forwards them to
 * newInstance, which runs the view model constructor with the same argument order.
 */
package ru.drametra.app.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.drametra.app.data.auth.storage.AuthStorage;
import ru.drametra.app.data.repository.TrackRepository;

public final class EditTrackViewModel_Factory implements Factory<EditTrackViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TrackRepository> trackRepositoryProvider;

  private final Provider<AuthStorage> authStorageProvider;

  private final Provider<Gson> gsonProvider;

  public EditTrackViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<AuthStorage> authStorageProvider, Provider<Gson> gsonProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.authStorageProvider = authStorageProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EditTrackViewModel get() {
    // The SavedStateHandle is resolved anew on each call along with the rest, so each view model
    // receives whatever handle the provider returns at that moment.
    return newInstance(savedStateHandleProvider.get(), trackRepositoryProvider.get(), authStorageProvider.get(), gsonProvider.get());
  }

  public static EditTrackViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<AuthStorage> authStorageProvider, Provider<Gson> gsonProvider) {
    return new EditTrackViewModel_Factory(savedStateHandleProvider, trackRepositoryProvider, authStorageProvider, gsonProvider);
  }

  public static EditTrackViewModel newInstance(SavedStateHandle savedStateHandle,
      TrackRepository trackRepository, AuthStorage authStorage, Gson gson) {
    return new EditTrackViewModel(savedStateHandle, trackRepository, authStorage, gson);
  }
}
