/*
 * Provides the TrackDetailsViewModel key string from KeyModule as a Factory of String, with one
 * shared instance handed out by create().
 */
package ru.drametra.app.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TrackDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The check throws a NullPointerException on a null result; the constant returned by KeyModule
    // is never null.
    return Preconditions.checkNotNullFromProvides(TrackDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The instance is built lazily when InstanceHolder is first loaded by create(), and then
     * reused for every later call.
     */
    private static final TrackDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrackDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
