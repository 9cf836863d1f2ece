/*
 * Registers SessionsHistoryViewModel under its fully qualified class name: BindsModule maps that
 * string to the view model in a ViewModel map, and KeyModule contributes the same string to a set.
 * The two literals must stay identical so the set entry and the map key correspond.
 */
package ru.drametra.app.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SessionsHistoryViewModel_HiltModules {
  private SessionsHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings("deprecation")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.drametra.app.ui.viewmodel.SessionsHistoryViewModel")
    public abstract ViewModel binds(SessionsHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.drametra.app.ui.viewmodel.SessionsHistoryViewModel";
    }
  }
}
