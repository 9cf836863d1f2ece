/*
 * Exposes the TrackGatesViewModel key string from KeyModule as a Factory of String, through one
 * shared instance returned by create().
 */
package ru.drametra.app.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackGatesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TrackGatesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if provide returns null; the constant returned here never is.
    return Preconditions.checkNotNullFromProvides(TrackGatesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The instance is created once, when create() first loads InstanceHolder. It holds no state,
     * so sharing it is harmless.
     */
    private static final TrackGatesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrackGatesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
