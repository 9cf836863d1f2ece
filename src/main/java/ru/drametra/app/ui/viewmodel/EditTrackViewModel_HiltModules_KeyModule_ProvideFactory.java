/*
 * Supplies the EditTrackViewModel key string as a Factory of String. get and provide delegate to
 * KeyModule.provide. create hands out one stateless instance kept in a holder class.
 */
package ru.drametra.app.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditTrackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditTrackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, so the key set never receives a null entry from
    // this path.
    return Preconditions.checkNotNullFromProvides(EditTrackViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EditTrackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditTrackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
