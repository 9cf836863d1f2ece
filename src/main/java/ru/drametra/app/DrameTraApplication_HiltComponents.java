/*
 * Declares the application's dependency-injection component tree as Dagger components and
 * subcomponents. SingletonC is the root, and each nested builder module names one child
 * subcomponent, so the modules lists wire the tree: SingletonC holds ActivityRetainedC and
 * ServiceC, ActivityRetainedC holds ActivityC and ViewModelC, ActivityC holds FragmentC and ViewC,
 * and FragmentC holds ViewWithFragmentC. Each child can use the bindings of all its ancestors but
 * not those of its siblings. Hilt's runtime managers reach each component through the entry-point
 * interfaces it implements, and that is how they get child builders and run injections.
 */
package ru.drametra.app;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import ru.drametra.app.di.ActiveTeamDataStoreModule;
import ru.drametra.app.di.AppModule;
import ru.drametra.app.di.NetworkModule;
import ru.drametra.app.di.TeamBindingsModule;
import ru.drametra.app.ui.viewmodel.BluetoothGpsViewModel_HiltModules;
import ru.drametra.app.ui.viewmodel.CreateTrackViewModel_HiltModules;
import ru.drametra.app.ui.viewmodel.EditTrackViewModel_HiltModules;
import ru.drametra.app.ui.viewmodel.MainViewModel_HiltModules;
import ru.drametra.app.ui.viewmodel.SessionSyncViewModel_HiltModules;
import ru.drametra.app.ui.viewmodel.SessionsHistoryViewModel_HiltModules;
import ru.drametra.app.ui.viewmodel.SettingsViewModel_HiltModules;
import ru.drametra.app.ui.viewmodel.SubscriptionViewModel_HiltModules;
import ru.drametra.app.ui.viewmodel.TeamViewModel_HiltModules;
import ru.drametra.app.ui.viewmodel.TrackDetailsViewModel_HiltModules;
import ru.drametra.app.ui.viewmodel.TrackGatesViewModel_HiltModules;
import ru.drametra.app.ui.viewmodel.TrackKeyPointsViewModel_HiltModules;
import ru.drametra.app.ui.viewmodel.TrackSelectionViewModel_HiltModules;
import ru.drametra.app.ui.viewmodel.auth.AuthViewModel_HiltModules;

/**
 * Serves only as a namespace for the nested modules and components and holds no state.
 */
public final class DrameTraApplication_HiltComponents {
  /**
   * Private so the holder is never instantiated, because every member is a static nested type.
   */
  private DrameTraApplication_HiltComponents() {
  }

  /**
   * Listing ServiceC under subcomponents makes it a child of whichever component installs this
   * module, which here is SingletonC.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  abstract interface ServiceCBuilderModule {
    /**
     * Code that asks for the library's ServiceComponentBuilder type receives ServiceC's own
     * Builder through this binding.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * SingletonC installs this module, so ActivityRetainedC becomes a direct child of the root.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, so every activity component sits under the retained
   * component that outlives configuration changes.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, which makes ViewModelC a sibling of ActivityC, so view
   * models can use retained and singleton bindings but never activity-scoped ones.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * ActivityC installs this module, so ViewC sees activity bindings and everything above them.
   */
  @dagger.Module(subcomponents = ViewC.class)
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * ActivityC installs this module, so FragmentC is a child of the activity component.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * FragmentC installs this module, which puts ViewWithFragmentC one level below the fragment
   * component.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Each KeyModule here pairs with a BindsModule of the same view model in ViewModelC. Both lists
   * name the same view models, so adding or removing one means changing both lists.
   */
  @Subcomponent(
      modules = {
          AuthViewModel_HiltModules.KeyModule.class,
          BluetoothGpsViewModel_HiltModules.KeyModule.class,
          CreateTrackViewModel_HiltModules.KeyModule.class,
          EditTrackViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          SessionSyncViewModel_HiltModules.KeyModule.class,
          SessionsHistoryViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SubscriptionViewModel_HiltModules.KeyModule.class,
          TeamViewModel_HiltModules.KeyModule.class,
          TrackDetailsViewModel_HiltModules.KeyModule.class,
          TrackGatesViewModel_HiltModules.KeyModule.class,
          TrackKeyPointsViewModel_HiltModules.KeyModule.class,
          TrackSelectionViewModel_HiltModules.KeyModule.class,
          DrameTraApplication_HiltComponents.ActivityCBuilderModule.class,
          DrameTraApplication_HiltComponents.ViewModelCBuilderModule.class
      }
  )
  public abstract static class ActivityRetainedC implements GeneratedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      ActivityRetainedComponent {
    // Adds nothing to the library builder interface, so the component is built only through the
    // setters that interface already declares.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * By implementing MainActivity_GeneratedInjector it exposes injectMainActivity, so every
   * dependency of MainActivity must resolve from activity scope or an ancestor.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          DrameTraApplication_HiltComponents.FragmentCBuilderModule.class,
          DrameTraApplication_HiltComponents.ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements GeneratedComponent, MainActivity_GeneratedInjector,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, ActivityComponent {
    // ActivityCBuilderModule binds this builder to ActivityComponentBuilder for the fragment and
    // view managers' parent lookups.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Implements the fragment entry point for default view model factories, so fragments under this
   * component can get their factory from here.
   */
  @Subcomponent(modules = DrameTraApplication_HiltComponents.ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements GeneratedComponent,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has no modules of its own, so everything it provides comes from ActivityC and the components
   * above it.
   */
  @Subcomponent
  public abstract static class ViewC implements GeneratedComponent, ViewComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Has no modules, so its bindings come only from the FragmentC, ActivityC, ActivityRetainedC and
   * SingletonC chain.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements GeneratedComponent,
      ViewWithFragmentComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * The BindsModules supply the view model instances, and the HiltViewModelFactory entry point
   * lets the factory fetch them from each ViewModelC it builds.
   */
  @Subcomponent(
      modules = {
          AuthViewModel_HiltModules.BindsModule.class,
          BluetoothGpsViewModel_HiltModules.BindsModule.class,
          CreateTrackViewModel_HiltModules.BindsModule.class,
          EditTrackViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          SessionSyncViewModel_HiltModules.BindsModule.class,
          SessionsHistoryViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SubscriptionViewModel_HiltModules.BindsModule.class,
          TeamViewModel_HiltModules.BindsModule.class,
          TrackDetailsViewModel_HiltModules.BindsModule.class,
          TrackGatesViewModel_HiltModules.BindsModule.class,
          TrackKeyPointsViewModel_HiltModules.BindsModule.class,
          TrackSelectionViewModel_HiltModules.BindsModule.class,
      }
  )
  public abstract static class ViewModelC implements GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent {
    // ViewModelCBuilderModule exposes this builder as ViewModelComponentBuilder so the view model
    // factory can create components.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Has no modules and is a direct child of SingletonC, so services see only singleton-level
   * bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements GeneratedComponent, ServiceComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ActiveTeamDataStoreModule.class,
          AppModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
          TeamBindingsModule.class,
          DrameTraApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          DrameTraApplication_HiltComponents.ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements GeneratedComponent,
      DebugLoggerEntryPoint, DrameTraApplication_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint, SingletonComponent {
  }
}
