/*
 * Registers BluetoothGpsViewModel for view model lookup under its fully qualified class name.
 * KeyModule adds that string to a set of keys. BindsModule maps the same string to the view model,
 * typed as ViewModel. The two literals must stay identical for a key to find its binding.
 */
package ru.drametra.app.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BluetoothGpsViewModel_HiltModules {
  private BluetoothGpsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.drametra.app.ui.viewmodel.BluetoothGpsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.drametra.app.ui.viewmodel.BluetoothGpsViewModel")
    public abstract ViewModel binds(BluetoothGpsViewModel vm);
  }
}
