/*
 * Registers TrackKeyPointsViewModel with Dagger multibindings. BindsModule places it into a map of
 * ViewModel keyed by its fully qualified class name, and KeyModule adds that name to a set of
 * strings.
 */
package ru.drametra.app.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TrackKeyPointsViewModel_HiltModules {
  /**
   * The outer class is never instantiated; it only groups the two modules.
   */
  private TrackKeyPointsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string from KeyModule.provide() must stay the same, or the map entry and
     * the set entry would refer to different names.
     */
    @Binds
    @IntoMap
    @StringKey("ru.drametra.app.ui.viewmodel.TrackKeyPointsViewModel")
    public abstract ViewModel binds(TrackKeyPointsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.drametra.app.ui.viewmodel.TrackKeyPointsViewModel";
    }
  }
}
