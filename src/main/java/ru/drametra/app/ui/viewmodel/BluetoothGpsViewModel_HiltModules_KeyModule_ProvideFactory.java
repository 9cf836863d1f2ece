/*
 * Supplies the BluetoothGpsViewModel key string to the graph as a Factory of String. get and
 * provide both delegate to KeyModule.provide. create returns a single instance kept in a holder,
 * because the factory has no state.
 */
package ru.drametra.app.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BluetoothGpsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BluetoothGpsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null, so a null key fails
    // here instead of entering the key set.
    return Preconditions.checkNotNullFromProvides(BluetoothGpsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BluetoothGpsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BluetoothGpsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
