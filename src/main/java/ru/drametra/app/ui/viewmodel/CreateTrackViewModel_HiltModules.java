/*
 * Registers CreateTrackViewModel for view model lookup under its fully qualified class name.
 * KeyModule adds the string to the key set. BindsModule maps the same string to the view model as
 * a ViewModel, so both literals must match exactly for the lookup to succeed.
 */
package ru.drametra.app.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreateTrackViewModel_HiltModules {
  private CreateTrackViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.drametra.app.ui.viewmodel.CreateTrackViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.drametra.app.ui.viewmodel.CreateTrackViewModel")
    public abstract ViewModel binds(CreateTrackViewModel vm);
  }
}
