/*
 * Exposes the TrackSelectionViewModel key string from KeyModule as a Factory of String, backed by
 * one shared instance that create() returns.
 */
package ru.drametra.app.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TrackSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if provide returns null; the returned constant class name
    // never is.
    return Preconditions.checkNotNullFromProvides(TrackSelectionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The instance is created once, when InstanceHolder is first loaded by create(). Class
     * initialisation runs only once, even under concurrent calls.
     */
    private static final TrackSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrackSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
