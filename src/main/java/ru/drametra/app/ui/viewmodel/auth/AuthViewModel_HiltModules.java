/*
 * Registers AuthViewModel through two Dagger modules: one puts the instance into a ViewModel map
 * under its class name, the other adds that name to a string set.
 */
package ru.drametra.app.ui.viewmodel.auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AuthViewModel_HiltModules {
  private AuthViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.drametra.app.ui.viewmodel.auth.AuthViewModel")
    public abstract ViewModel binds(AuthViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same string as the @StringKey in BindsModule, so both entries name one view model.
      return "ru.drametra.app.ui.viewmodel.auth.AuthViewModel";
    }
  }
}
