/*
 * Registers TrackDetailsViewModel with Dagger multibindings. BindsModule puts it into a map of
 * ViewModel keyed by its fully qualified class name, and KeyModule adds that same name to a set of
 * strings.
 */
package ru.drametra.app.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TrackDetailsViewModel_HiltModules {
  /**
   * The outer class cannot be instantiated; it only groups the two modules.
   */
  private TrackDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key has to equal the string KeyModule returns, so both change together if the class
     * is renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("ru.drametra.app.ui.viewmodel.TrackDetailsViewModel")
    public abstract ViewModel binds(TrackDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.drametra.app.ui.viewmodel.TrackDetailsViewModel";
    }
  }
}
