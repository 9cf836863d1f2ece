/*
 * Registers SessionSyncViewModel by its fully qualified class name twice: BindsModule puts it into
 * a string-keyed ViewModel map, and KeyModule adds the same name to a string set. The two literals
 * must match exactly for the set entry to line up with the map key.
 */
package ru.drametra.app.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SessionSyncViewModel_HiltModules {
  private SessionSyncViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings("deprecation")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.drametra.app.ui.viewmodel.SessionSyncViewModel")
    public abstract ViewModel binds(SessionSyncViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.drametra.app.ui.viewmodel.SessionSyncViewModel";
    }
  }
}
