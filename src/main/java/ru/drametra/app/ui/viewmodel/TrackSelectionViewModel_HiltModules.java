/*
 * Registers TrackSelectionViewModel with Dagger multibindings. BindsModule binds it into a map of
 * ViewModel under its fully qualified class name, and KeyModule contributes the same name to a set
 * of strings.
 */
package ru.drametra.app.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TrackSelectionViewModel_HiltModules {
  /**
   * Private constructor; the class exists only to group the two nested modules.
   */
  private TrackSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string KeyModule returns, so renaming or moving the class means
     * updating both.
     */
    @Binds
    @IntoMap
    @StringKey("ru.drametra.app.ui.viewmodel.TrackSelectionViewModel")
    public abstract ViewModel binds(TrackSelectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.drametra.app.ui.viewmodel.TrackSelectionViewModel";
    }
  }
}
