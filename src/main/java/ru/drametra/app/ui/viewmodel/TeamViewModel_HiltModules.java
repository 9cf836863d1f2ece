/*
 * Registers TeamViewModel with Dagger multibindings. BindsModule binds it into a map of ViewModel
 * under its fully qualified class name, and KeyModule contributes that name to a set of strings.
 */
package ru.drametra.app.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TeamViewModel_HiltModules {
  private TeamViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey value must match the string from KeyModule.provide() exactly; a mismatch
     * leaves the map entry and the set entry pointing at different names.
     */
    @Binds
    @IntoMap
    @StringKey("ru.drametra.app.ui.viewmodel.TeamViewModel")
    public abstract ViewModel binds(TeamViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes one element to the set; a duplicate string from another module would collapse
     * into the same set element.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "ru.drametra.app.ui.viewmodel.TeamViewModel";
    }
  }
}
