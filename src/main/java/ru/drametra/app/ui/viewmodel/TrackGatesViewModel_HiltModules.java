/*
 * Registers TrackGatesViewModel with Dagger multibindings. BindsModule binds it into a map of
 * ViewModel under its fully qualified class name, and KeyModule contributes that name to a set of
 * strings.
 */
package ru.drametra.app.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TrackGatesViewModel_HiltModules {
  /**
   * Private constructor, since the class only groups the two nested modules.
   */
  private TrackGatesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string must match KeyModule.provide() exactly; renaming or moving the class requires
     * changing both.
     */
    @Binds
    @IntoMap
    @StringKey("ru.drametra.app.ui.viewmodel.TrackGatesViewModel")
    public abstract ViewModel binds(TrackGatesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.drametra.app.ui.viewmodel.TrackGatesViewModel";
    }
  }
}
