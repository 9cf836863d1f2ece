/*
 * Registers SubscriptionViewModel with Dagger multibindings. BindsModule adds it to a map of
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

public final class SubscriptionViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class from being instantiated; it only groups the two
   * nested modules.
   */
  private SubscriptionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string returned by KeyModule.provide() must stay identical, so renaming
     * or moving the class means updating both.
     */
    @Binds
    @IntoMap
    @StringKey("ru.drametra.app.ui.viewmodel.SubscriptionViewModel")
    public abstract ViewModel binds(SubscriptionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.drametra.app.ui.viewmodel.SubscriptionViewModel";
    }
  }
}
