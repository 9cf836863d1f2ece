/*
 * Provides the TrackKeyPointsViewModel key string from KeyModule as a Factory of String, with one
 * shared instance handed out by create().
 */
package ru.drametra.app.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackKeyPointsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TrackKeyPointsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The check throws a NullPointerException on a null result; the constant returned by KeyModule
    // is never null.
    return Preconditions.checkNotNullFromProvides(TrackKeyPointsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The instance is built lazily the first time create() touches InstanceHolder, and every later
     * call reuses it.
     */
    private static final TrackKeyPointsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrackKeyPointsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
