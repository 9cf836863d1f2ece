/*
 * Builds and wires the app's object graph for Hilt, the Dagger-based dependency injection library
 * for Android. It uses a chain of nested components. The application-wide component is created
 * once from the application context module and holds lazily created, cached providers for
 * repositories, services, gRPC stubs, the database and network clients. Activity-retained,
 * activity, fragment, view, view-model and service components are made on demand from builders
 * that the parent components hand out, and each child keeps references to its parents so it can
 * reach their bindings. Every binding is made by a switching provider that picks a constructor or
 * module factory call by integer id. Cached bindings are wrapped in DoubleCheck so each is built
 * at most once per component.
 */
package ru.drametra.app;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.grpc.ManagedChannel;

import java.net.CookieManager;
import java.time.Clock;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import profile.v1.ProfileServiceGrpcKt;

import retrofit2.Retrofit;

import ru.drametra.app.analytics.ProductAnalytics;
import ru.drametra.app.data.auth.AuthRepository;
import ru.drametra.app.data.auth.remote.AuthApi;
import ru.drametra.app.data.auth.storage.AuthStorage;
import ru.drametra.app.data.database.AppDatabase;
import ru.drametra.app.data.database.BluetoothDeviceDao;
import ru.drametra.app.data.database.CatalogSyncStateDao;
import ru.drametra.app.data.database.CrossingDao;
import ru.drametra.app.data.database.GpsPointDao;
import ru.drametra.app.data.database.LapDao;
import ru.drametra.app.data.database.SensorSampleDao;
import ru.drametra.app.data.database.SessionDao;
import ru.drametra.app.data.database.TcpGpsDeviceDao;
import ru.drametra.app.data.database.TrackDao;
import ru.drametra.app.data.database.TrackGateDao;
import ru.drametra.app.data.repository.ActiveTeamRepository;
import ru.drametra.app.data.repository.BluetoothDeviceRepository;
import ru.drametra.app.data.repository.SessionDataUploadRepository;
import ru.drametra.app.data.repository.SessionRepository;
import ru.drametra.app.data.repository.SessionStreamingSyncRepository;
import ru.drametra.app.data.repository.SubscriptionRepository;
import ru.drametra.app.data.repository.TcpGpsDeviceRepository;
import ru.drametra.app.data.repository.TeamRemoteDataSourceImpl;
import ru.drametra.app.data.repository.TeamRepository;
import ru.drametra.app.data.repository.TrackDetailsRepository;
import ru.drametra.app.data.repository.TrackFavoritesRepository;
import ru.drametra.app.data.repository.TrackGateRepository;
import ru.drametra.app.data.repository.TrackRepository;
import ru.drametra.app.data.repository.TrackSyncRepository;
import ru.drametra.app.data.subscription.SubscriptionDataStore;
import ru.drametra.app.di.ActiveTeamDataStoreModule;
import ru.drametra.app.di.ActiveTeamDataStoreModule_ProvideActiveTeamDataStoreFactory;
import ru.drametra.app.di.AppModule_ProvideAuthApiFactory;
import ru.drametra.app.di.AppModule_ProvideAuthRepositoryFactory;
import ru.drametra.app.di.AppModule_ProvideAuthStorageFactory;
import ru.drametra.app.di.AppModule_ProvideBluetoothDeviceDaoFactory;
import ru.drametra.app.di.AppModule_ProvideCatalogSyncStateDaoFactory;
import ru.drametra.app.di.AppModule_ProvideClockFactory;
import ru.drametra.app.di.AppModule_ProvideCookieManagerFactory;
import ru.drametra.app.di.AppModule_ProvideCrossingDaoFactory;
import ru.drametra.app.di.AppModule_ProvideCtaPreferencesFactory;
import ru.drametra.app.di.AppModule_ProvideDatabaseFactory;
import ru.drametra.app.di.AppModule_ProvideDefaultCoroutineDispatcherFactory;
import ru.drametra.app.di.AppModule_ProvideGpsPointDaoFactory;
import ru.drametra.app.di.AppModule_ProvideGsonFactory;
import ru.drametra.app.di.AppModule_ProvideLapDaoFactory;
import ru.drametra.app.di.AppModule_ProvideOkHttpClientFactory;
import ru.drametra.app.di.AppModule_ProvideProductAnalyticsFactory;
import ru.drametra.app.di.AppModule_ProvideRetrofitFactory;
import ru.drametra.app.di.AppModule_ProvideSensorSampleDaoFactory;
import ru.drametra.app.di.AppModule_ProvideSessionDaoFactory;
import ru.drametra.app.di.AppModule_ProvideSharedPreferencesFactory;
import ru.drametra.app.di.AppModule_ProvideTcpGpsDeviceDaoFactory;
import ru.drametra.app.di.AppModule_ProvideTrackDaoFactory;
import ru.drametra.app.di.AppModule_ProvideTrackGateDaoFactory;
import ru.drametra.app.di.NetworkModule;
import ru.drametra.app.di.NetworkModule_ProvideManagedChannelFactory;
import ru.drametra.app.di.NetworkModule_ProvideNetworkMonitorFactory;
import ru.drametra.app.di.NetworkModule_ProvideProfileServiceStubFactory;
import ru.drametra.app.di.NetworkModule_ProvideSessionServiceStubFactory;
import ru.drametra.app.di.NetworkModule_ProvideTrackServiceStubFactory;
import ru.drametra.app.domain.cta.SessionCtaManager;
import ru.drametra.app.service.BluetoothGpsService;
import ru.drametra.app.service.DeltaTimeCalculator;
import ru.drametra.app.service.GateCrossingDetector;
import ru.drametra.app.service.GpsDiagnostics;
import ru.drametra.app.service.GpsProviderManager;
import ru.drametra.app.service.HybridGpsDataProvider;
import ru.drametra.app.service.LapDetectionService;
import ru.drametra.app.service.MonotonicTimeProvider;
import ru.drametra.app.service.NetworkMonitor;
import ru.drametra.app.service.RecordingStateHolder;
import ru.drametra.app.service.SensorRecorderService;
import ru.drametra.app.service.TcpGpsService;
import ru.drametra.app.service.TimerService;
import ru.drametra.app.service.ble.AndroidGattClientFactory;
import ru.drametra.app.service.ble.GattClientFactory;
import ru.drametra.app.ui.viewmodel.BluetoothGpsViewModel;
import ru.drametra.app.ui.viewmodel.BluetoothGpsViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.drametra.app.ui.viewmodel.CreateTrackViewModel;
import ru.drametra.app.ui.viewmodel.CreateTrackViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.drametra.app.ui.viewmodel.EditTrackViewModel;
import ru.drametra.app.ui.viewmodel.EditTrackViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.drametra.app.ui.viewmodel.MainViewModel;
import ru.drametra.app.ui.viewmodel.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.drametra.app.ui.viewmodel.SessionSyncViewModel;
import ru.drametra.app.ui.viewmodel.SessionSyncViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.drametra.app.ui.viewmodel.SessionsHistoryViewModel;
import ru.drametra.app.ui.viewmodel.SessionsHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.drametra.app.ui.viewmodel.SettingsRepository;
import ru.drametra.app.ui.viewmodel.SettingsViewModel;
import ru.drametra.app.ui.viewmodel.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.drametra.app.ui.viewmodel.SubscriptionViewModel;
import ru.drametra.app.ui.viewmodel.SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.drametra.app.ui.viewmodel.TeamViewModel;
import ru.drametra.app.ui.viewmodel.TeamViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.drametra.app.ui.viewmodel.TrackDetailsViewModel;
import ru.drametra.app.ui.viewmodel.TrackDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.drametra.app.ui.viewmodel.TrackGatesViewModel;
import ru.drametra.app.ui.viewmodel.TrackGatesViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.drametra.app.ui.viewmodel.TrackKeyPointsViewModel;
import ru.drametra.app.ui.viewmodel.TrackKeyPointsViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.drametra.app.ui.viewmodel.TrackSelectionViewModel;
import ru.drametra.app.ui.viewmodel.TrackSelectionViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.drametra.app.ui.viewmodel.auth.AuthViewModel;
import ru.drametra.app.ui.viewmodel.auth.AuthViewModel_HiltModules_KeyModule_ProvideFactory;

import session.v1.SessionServiceGrpcKt;

import track.v1.TrackServiceGrpcKt;

/**
 * Entry point for creating the root component: callers use builder(), supply the application
 * context module, and get back the application-wide SingletonC whose nested builders produce every
 * child component.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerDrameTraApplication_HiltComponents_SingletonC {
  // Kept private so the static builder() is the only way in; there is no instance state at this
  // level.
  private DaggerDrameTraApplication_HiltComponents_SingletonC() {
  }

  // Returns a fresh Builder each time, so separate calls can yield independent root graphs, each
  // with its own caches.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the modules the root component needs before build(). Only the application context
  // module is actually stored; it is the one module whose state, the Android context, is read by
  // the bindings.
  public static final class Builder {
    /**
     * Stays null until applicationContextModule() is called; build() refuses to proceed while it
     * is null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, so a missing context surfaces here
     * rather than inside some later provider call.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Accepted only for API compatibility: the argument is null-checked and then dropped, because
     * the data-store binding it covers is reached through a static factory call that needs no
     * module instance.
     */
    @Deprecated
    public Builder activeTeamDataStoreModule(ActiveTeamDataStoreModule activeTeamDataStoreModule) {
      Preconditions.checkNotNull(activeTeamDataStoreModule);
      return this;
    }

    /**
     * Same pattern as the other setters: null-checked and discarded, with no effect on the graph.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * The network module's providers are static factory calls, so the instance passed here is
     * checked for null but never kept.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Throws if applicationContextModule() was never called. Otherwise it hands the module to
     * SingletonCImpl, whose constructor sets up every application-level provider before returning.
     */
    public DrameTraApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Builds the component for a view hosted inside a fragment. It captures the whole parent chain
  // (singleton, activity-retained, activity, fragment) so the built component can reach bindings
  // at every level above it.
  private static final class ViewWithFragmentCBuilder implements DrameTraApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * The one input the caller must supply. It is the only mutable field, and build() checks it.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DrameTraApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Like the fragment-view builder, but without a fragment in the chain. It is handed out by
  // ActivityCImpl for views attached straight to an activity.
  private static final class ViewCBuilder implements DrameTraApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Requires that view(...) ran first; otherwise checkBuilderRequirement throws before any
     * component is created.
     */
    @Override
    public DrameTraApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Builds one ViewModelC per ViewModel creation. It is parented on the activity-retained
  // component, not the activity, so ViewModels do not hold the activity-scoped graph.
  private static final class ViewModelCBuilder implements DrameTraApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Carried into ViewModelCImpl, where EditTrackViewModel reads it to get its navigation or
     * restored-state arguments.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Both the SavedStateHandle and the ViewModelLifecycle must have been set. Either missing one
     * throws, so a half-configured builder never yields a component.
     */
    @Override
    public DrameTraApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Created by ActivityRetainedCImpl.activityComponentBuilder(). A fresh instance is made per
  // request, and the Activity must be supplied before build().
  private static final class ActivityCBuilder implements DrameTraApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public DrameTraApplication_HiltComponents.ActivityC build() {
      // Throws if activity(...) was skipped. The activity is passed on but ActivityCImpl keeps
      // only its parent components, not the activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Produces a FragmentC that shares the activity's parent chain, so fragment ViewModel lookups
  // resolve through the same activity-level factory.
  private static final class FragmentCBuilder implements DrameTraApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public DrameTraApplication_HiltComponents.FragmentC build() {
      // The fragment is required; the new FragmentCImpl gets the three parent components plus the
      // fragment argument.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Service components hang directly off the singleton component, skipping the activity-retained
  // level, since services have no activity.
  private static final class ServiceCBuilder implements DrameTraApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public DrameTraApplication_HiltComponents.ServiceC build() {
      // Throws if service(...) was not called; otherwise wraps the singleton component for the new
      // service component.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Holds references up the fragment chain and exposes nothing of its own. Any injection it
  // performs resolves through these parent fields.
  private static final class ViewWithFragmentCImpl extends DrameTraApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * A self-reference set during field initialization, which runs before the constructor body.
     * Code written in terms of a named component field can therefore refer to this component the
     * same way it refers to its parents.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  // The activity-hosted counterpart of ViewWithFragmentCImpl. It stores the three parent
  // components and defines no bindings of its own.
  private static final class ViewCImpl extends DrameTraApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  // One instance exists per ViewModel creation. It owns a provider for each of the fourteen Hilt
  // ViewModels and exposes them as a map keyed by class name. It keeps the SavedStateHandle that
  // one of those ViewModels needs.
  private static final class ViewModelCImpl extends DrameTraApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Stored because SwitchingProvider case 3 reads it directly when constructing
     * EditTrackViewModel; it is the handle given to ViewModelCBuilder.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * Initialized before the constructor runs initialize(), so the SwitchingProviders made there
     * receive a non-null reference back to this component.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * None of these ViewModel providers is wrapped in DoubleCheck, so each get() builds a new
     * ViewModel. Caching of ViewModel instances is left to the Android ViewModelStore.
     */
    private Provider<AuthViewModel> authViewModelProvider;

    private Provider<BluetoothGpsViewModel> bluetoothGpsViewModelProvider;

    private Provider<CreateTrackViewModel> createTrackViewModelProvider;

    private Provider<EditTrackViewModel> editTrackViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<SessionSyncViewModel> sessionSyncViewModelProvider;

    private Provider<SessionsHistoryViewModel> sessionsHistoryViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<SubscriptionViewModel> subscriptionViewModelProvider;

    private Provider<TeamViewModel> teamViewModelProvider;

    private Provider<TrackDetailsViewModel> trackDetailsViewModelProvider;

    private Provider<TrackGatesViewModel> trackGatesViewModelProvider;

    private Provider<TrackKeyPointsViewModel> trackKeyPointsViewModelProvider;

    private Provider<TrackSelectionViewModel> trackSelectionViewModelProvider;

    /**
     * Saves the parents and the handle, then creates the providers. The lifecycle argument is
     * passed to initialize() but no binding here reads it.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * Gives each ViewModel a SwitchingProvider whose id selects its case in get(). Ids 0 to 13
     * must stay in step with the switch below, or the wrong class is built or an AssertionError is
     * thrown.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.authViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.bluetoothGpsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.createTrackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.editTrackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.sessionSyncViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.sessionsHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.subscriptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.teamViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.trackDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.trackGatesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.trackKeyPointsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.trackSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
    }

    /**
     * Builds a fourteen-entry immutable map from fully qualified class names to providers. Hilt's
     * ViewModel factory looks a requested class up by name here; an absent name gives no provider.
     * The map is rebuilt on every call, but the providers in it are the component's fields, so
     * entries from different calls share providers.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(14).put("ru.drametra.app.ui.viewmodel.auth.AuthViewModel", authViewModelProvider).put("ru.drametra.app.ui.viewmodel.BluetoothGpsViewModel", bluetoothGpsViewModelProvider).put("ru.drametra.app.ui.viewmodel.CreateTrackViewModel", createTrackViewModelProvider).put("ru.drametra.app.ui.viewmodel.EditTrackViewModel", editTrackViewModelProvider).put("ru.drametra.app.ui.viewmodel.MainViewModel", mainViewModelProvider).put("ru.drametra.app.ui.viewmodel.SessionSyncViewModel", sessionSyncViewModelProvider).put("ru.drametra.app.ui.viewmodel.SessionsHistoryViewModel", sessionsHistoryViewModelProvider).put("ru.drametra.app.ui.viewmodel.SettingsViewModel", settingsViewModelProvider).put("ru.drametra.app.ui.viewmodel.SubscriptionViewModel", subscriptionViewModelProvider).put("ru.drametra.app.ui.viewmodel.TeamViewModel", teamViewModelProvider).put("ru.drametra.app.ui.viewmodel.TrackDetailsViewModel", trackDetailsViewModelProvider).put("ru.drametra.app.ui.viewmodel.TrackGatesViewModel", trackGatesViewModelProvider).put("ru.drametra.app.ui.viewmodel.TrackKeyPointsViewModel", trackKeyPointsViewModelProvider).put("ru.drametra.app.ui.viewmodel.TrackSelectionViewModel", trackSelectionViewModelProvider).build();
    }

    /**
     * Builds any of the component's ViewModels from one class. The stored id decides which
     * constructor get() calls, so adding a binding means adding both a case and a matching
     * provider field.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction and the only branch key; for example, id 4 always yields a new
       * MainViewModel.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Each case pulls its dependencies from the singleton component's cached providers at call
       * time, so all ViewModels share one repository, service and stub instance of each kind. Only
       * the SavedStateHandle is per-ViewModel.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ru.drametra.app.ui.viewmodel.auth.AuthViewModel 
          // AuthViewModel receives the same cached AuthRepository that the HTTP client and gRPC
          // stubs are given as a lazy provider.
          return (T) new AuthViewModel(singletonCImpl.provideAuthRepositoryProvider.get(), singletonCImpl.provideAuthStorageProvider.get());

          case 1: // ru.drametra.app.ui.viewmodel.BluetoothGpsViewModel 
          // The Bluetooth and TCP GPS services and their device repositories passed here are the
          // same instances GpsProviderManager holds, so state changes made through this ViewModel
          // are visible to the manager.
          return (T) new BluetoothGpsViewModel(singletonCImpl.bluetoothGpsServiceProvider.get(), singletonCImpl.tcpGpsServiceProvider.get(), singletonCImpl.bluetoothDeviceRepositoryProvider.get(), singletonCImpl.tcpGpsDeviceRepositoryProvider.get(), singletonCImpl.gpsProviderManagerProvider.get());

          case 2: // ru.drametra.app.ui.viewmodel.CreateTrackViewModel 
          // The context passed is the application context from the module, not an activity, so the
          // ViewModel can outlive configuration changes without holding an activity.
          return (T) new CreateTrackViewModel(singletonCImpl.gpsProviderManagerProvider.get(), singletonCImpl.trackRepositoryProvider.get(), singletonCImpl.trackSyncRepositoryProvider.get(), singletonCImpl.provideAuthStorageProvider.get(), singletonCImpl.provideAuthApiProvider.get(), singletonCImpl.provideGsonProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // ru.drametra.app.ui.viewmodel.EditTrackViewModel 
          // The only case that uses per-ViewModel state: the handle stored on this ViewModelCImpl,
          // alongside singleton repositories.
          return (T) new EditTrackViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.trackRepositoryProvider.get(), singletonCImpl.provideAuthStorageProvider.get(), singletonCImpl.provideGsonProvider.get());

          case 4: // ru.drametra.app.ui.viewmodel.MainViewModel 
          // Twenty dependencies, almost all cached singletons. The coroutine dispatcher is
          // obtained from a static factory call on each construction rather than through a cached
          // provider.
          return (T) new MainViewModel(singletonCImpl.trackRepositoryProvider.get(), singletonCImpl.sessionRepositoryProvider.get(), singletonCImpl.lapDetectionServiceProvider.get(), singletonCImpl.deltaTimeCalculatorProvider.get(), singletonCImpl.gpsProviderManagerProvider.get(), singletonCImpl.settingsRepositoryProvider.get(), singletonCImpl.monotonicTimeProvider.get(), singletonCImpl.provideAuthStorageProvider.get(), singletonCImpl.sessionStreamingSyncRepositoryProvider.get(), singletonCImpl.provideNetworkMonitorProvider.get(), singletonCImpl.sensorRecorderServiceProvider.get(), singletonCImpl.activeTeamRepositoryProvider.get(), singletonCImpl.provideProductAnalyticsProvider.get(), singletonCImpl.sessionCtaManagerProvider.get(), singletonCImpl.recordingStateHolderProvider.get(), singletonCImpl.gateCrossingDetectorProvider.get(), singletonCImpl.trackGateRepositoryProvider.get(), singletonCImpl.subscriptionRepositoryProvider.get(), singletonCImpl.trackFavoritesRepositoryProvider.get(), AppModule_ProvideDefaultCoroutineDispatcherFactory.provideDefaultCoroutineDispatcher());

          case 5: // ru.drametra.app.ui.viewmodel.SessionSyncViewModel 
          return (T) new SessionSyncViewModel(singletonCImpl.sessionStreamingSyncRepositoryProvider.get());

          case 6: // ru.drametra.app.ui.viewmodel.SessionsHistoryViewModel 
          // Takes the session gRPC stub itself in addition to repositories that wrap it, so it
          // shares the single stub instance cached on the root component.
          return (T) new SessionsHistoryViewModel(singletonCImpl.sessionRepositoryProvider.get(), singletonCImpl.settingsRepositoryProvider.get(), singletonCImpl.trackRepositoryProvider.get(), singletonCImpl.sessionStreamingSyncRepositoryProvider.get(), singletonCImpl.teamRepositoryProvider.get(), singletonCImpl.provideAuthStorageProvider.get(), singletonCImpl.provideSessionServiceStubProvider.get(), singletonCImpl.sessionCtaManagerProvider.get(), singletonCImpl.provideProductAnalyticsProvider.get());

          case 7: // ru.drametra.app.ui.viewmodel.SettingsViewModel 
          return (T) new SettingsViewModel(singletonCImpl.settingsRepositoryProvider.get(), singletonCImpl.gpsProviderManagerProvider.get(), singletonCImpl.provideProductAnalyticsProvider.get());

          case 8: // ru.drametra.app.ui.viewmodel.SubscriptionViewModel 
          return (T) new SubscriptionViewModel(singletonCImpl.subscriptionRepositoryProvider.get(), singletonCImpl.provideAuthStorageProvider.get(), singletonCImpl.provideProductAnalyticsProvider.get());

          case 9: // ru.drametra.app.ui.viewmodel.TeamViewModel 
          return (T) new TeamViewModel(singletonCImpl.teamRepositoryProvider.get(), singletonCImpl.activeTeamRepositoryProvider.get());

          case 10: // ru.drametra.app.ui.viewmodel.TrackDetailsViewModel 
          return (T) new TrackDetailsViewModel(singletonCImpl.trackDetailsRepositoryProvider.get(), singletonCImpl.sessionRepositoryProvider.get());

          case 11: // ru.drametra.app.ui.viewmodel.TrackGatesViewModel 
          // Like CreateTrackViewModel, this one receives the application context directly from the
          // context module.
          return (T) new TrackGatesViewModel(singletonCImpl.trackGateRepositoryProvider.get(), singletonCImpl.sessionRepositoryProvider.get(), singletonCImpl.provideProductAnalyticsProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // ru.drametra.app.ui.viewmodel.TrackKeyPointsViewModel 
          return (T) new TrackKeyPointsViewModel(singletonCImpl.trackRepositoryProvider.get());

          case 13: // ru.drametra.app.ui.viewmodel.TrackSelectionViewModel 
          // Also asks the static dispatcher factory for its dispatcher on each build, as
          // MainViewModel does.
          return (T) new TrackSelectionViewModel(singletonCImpl.trackRepositoryProvider.get(), singletonCImpl.provideAuthStorageProvider.get(), singletonCImpl.trackFavoritesRepositoryProvider.get(), singletonCImpl.provideProductAnalyticsProvider.get(), AppModule_ProvideDefaultCoroutineDispatcherFactory.provideDefaultCoroutineDispatcher());

          // Reached only if an id outside 0 to 13 was used; the AssertionError carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Sits under an activity component and shares its ViewModel factory. It can create
  // views-with-fragment children that inherit the full parent chain.
  private static final class FragmentCImpl extends DrameTraApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Passed to ViewWithFragmentCBuilder so child components can reach this fragment component.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Delegates to the activity, so fragment-scoped ViewModel creation uses the same key set and
     * the same activity-retained parent as the hosting activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Returns a new builder each call, capturing this fragment and its three ancestors.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // Created per activity instance. It injects MainActivity's fields, supplies the ViewModel
  // factory inputs, and hands out fragment, view and ViewModel component builders.
  private static final class ActivityCImpl extends DrameTraApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Public entry used by Hilt when MainActivity is created; it forwards to the private helper
     * that sets the fields.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    /**
     * Pairs the set of Hilt ViewModel class names with a fresh ViewModelCBuilder. The factory then
     * creates a new ViewModelCImpl, and so a new ViewModel graph, whenever a listed ViewModel has
     * to be made.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Hilt's factory uses this set to decide which requested ViewModel classes it builds from the
     * component's map; other classes go to the default factory. Each string comes from a
     * key-provider call, one per ViewModel in getHiltViewModelMap.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(AuthViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          BluetoothGpsViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          CreateTrackViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          EditTrackViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          SessionSyncViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          SessionsHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          TeamViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          TrackDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          TrackGatesViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          TrackKeyPointsViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
          TrackSelectionViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * Parents the ViewModel builder on the activity-retained component, matching the path used by
     * getHiltInternalFactoryFactory.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * A new builder for each fragment; the activity component itself is the fragment's parent.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Builder for views attached directly to this activity, without a fragment level.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Sets MainActivity's GPS data provider to the singleton GpsProviderManager and its timer
     * service to the singleton TimerService. Both come from cached providers, so the activity and
     * the ViewModels see the same objects.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectGpsDataProvider(instance, singletonCImpl.gpsProviderManagerProvider.get());
      MainActivity_MembersInjector.injectTimerService(instance, singletonCImpl.timerServiceProvider.get());
      return instance;
    }
  }

  // Survives activity recreation according to Hilt's retained-component rules. It owns a cached
  // ActivityRetainedLifecycle and is the parent for activity and ViewModel components.
  private static final class ActivityRetainedCImpl extends DrameTraApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Self-reference ready before initialize() runs, so the SwitchingProvider built there gets a
     * non-null component.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so all callers of getActivityRetainedLifecycle() on one retained
     * component share a single lifecycle object.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck memoizes the switching provider, so the lifecycle factory runs at most once
      // per retained component.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new activity builder per request, giving each activity instance its own ActivityCImpl.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Has a single case, id 0, for the retained lifecycle. Any other id throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Calls the library's static lifecycle factory. Memoization comes from the DoubleCheck
          // around this provider, not from the call itself.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // One per Android service. It keeps only the singleton parent and defines no service-scoped
  // bindings.
  private static final class ServiceCImpl extends DrameTraApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  // The root component and owner of all application-wide cached bindings. Every child component
  // reads its providers through the singletonCImpl reference, so an instance built here is shared
  // across all activities, ViewModels and services of one root graph.
  private static final class SingletonCImpl extends DrameTraApplication_HiltComponents.SingletonC {
    /**
     * The source of the application Context for every binding that needs one; it is read again at
     * each provideContext call.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Lets SwitchingProviders made in initialize() point back to this component; it is set before
     * the constructor body runs.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each provider field below is assigned exactly once in initialize(). Apart from
     * androidGattClientFactoryProvider, they are DoubleCheck or DelegateFactory wrappers, so get()
     * returns one shared instance per root component.
     */
    private Provider<SettingsRepository> settingsRepositoryProvider;

    private Provider<ManagedChannel> provideManagedChannelProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<AuthStorage> provideAuthStorageProvider;

    private Provider<CookieManager> provideCookieManagerProvider;

    private Provider<AuthRepository> provideAuthRepositoryProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<AuthApi> provideAuthApiProvider;

    private Provider<AppDatabase> provideDatabaseProvider;

    private Provider<MonotonicTimeProvider> monotonicTimeProvider;

    private Provider<SessionRepository> sessionRepositoryProvider;

    /**
     * General-purpose preferences instance; kept apart from provideCtaPreferencesProvider even
     * though both have the same type.
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<TrackServiceGrpcKt.TrackServiceCoroutineStub> provideTrackServiceStubProvider;

    private Provider<TrackSyncRepository> trackSyncRepositoryProvider;

    private Provider<TrackRepository> trackRepositoryProvider;

    private Provider<ProductAnalytics> provideProductAnalyticsProvider;

    private Provider<SubscriptionRepository> subscriptionRepositoryProvider;

    private Provider<ProfileServiceGrpcKt.ProfileServiceCoroutineStub> provideProfileServiceStubProvider;

    private Provider<SubscriptionDataStore> subscriptionDataStoreProvider;

    private Provider<RecordingStateHolder> recordingStateHolderProvider;

    private Provider<HybridGpsDataProvider> hybridGpsDataProvider;

    private Provider<GpsDiagnostics> gpsDiagnosticsProvider;

    private Provider<BluetoothDeviceRepository> bluetoothDeviceRepositoryProvider;

    private Provider<GattClientFactory> bindGattClientFactoryProvider;

    /**
     * The only provider field not wrapped in DoubleCheck. Calling it directly would build a new
     * factory each time, so consumers go through bindGattClientFactoryProvider.
     */
    private Provider<AndroidGattClientFactory> androidGattClientFactoryProvider;

    private Provider<BluetoothGpsService> bluetoothGpsServiceProvider;

    private Provider<TcpGpsService> tcpGpsServiceProvider;

    private Provider<TcpGpsDeviceRepository> tcpGpsDeviceRepositoryProvider;

    private Provider<GpsProviderManager> gpsProviderManagerProvider;

    private Provider<TimerService> timerServiceProvider;

    private Provider<LapDetectionService> lapDetectionServiceProvider;

    private Provider<DeltaTimeCalculator> deltaTimeCalculatorProvider;

    private Provider<SessionServiceGrpcKt.SessionServiceCoroutineStub> provideSessionServiceStubProvider;

    private Provider<SessionDataUploadRepository> sessionDataUploadRepositoryProvider;

    private Provider<SessionStreamingSyncRepository> sessionStreamingSyncRepositoryProvider;

    private Provider<NetworkMonitor> provideNetworkMonitorProvider;

    private Provider<SensorRecorderService> sensorRecorderServiceProvider;

    /**
     * A Jetpack DataStore of Preferences, created once per root component by the active-team
     * module and read only by ActiveTeamRepository.
     */
    private Provider<DataStore<Preferences>> provideActiveTeamDataStoreProvider;

    private Provider<ActiveTeamRepository> activeTeamRepositoryProvider;

    /**
     * A second SharedPreferences binding, built by a different module method and cached on its
     * own, so its instance is distinct from provideSharedPreferencesProvider.
     */
    private Provider<SharedPreferences> provideCtaPreferencesProvider;

    private Provider<Clock> provideClockProvider;

    private Provider<SessionCtaManager> sessionCtaManagerProvider;

    private Provider<GateCrossingDetector> gateCrossingDetectorProvider;

    private Provider<TrackGateRepository> trackGateRepositoryProvider;

    private Provider<TrackFavoritesRepository> trackFavoritesRepositoryProvider;

    private Provider<TeamRemoteDataSourceImpl> teamRemoteDataSourceImplProvider;

    private Provider<TeamRepository> teamRepositoryProvider;

    private Provider<TrackDetailsRepository> trackDetailsRepositoryProvider;

    /**
     * Stores the context module first, because initialize() builds providers that read it later
     * when they are asked for values.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Not cached here: each call asks the cached AppDatabase for a DAO. Only the database itself
     * is a single shared instance, and each of the DAO helpers below follows the same pattern.
     */
    private SessionDao sessionDao() {
      return AppModule_ProvideSessionDaoFactory.provideSessionDao(provideDatabaseProvider.get());
    }

    private LapDao lapDao() {
      return AppModule_ProvideLapDaoFactory.provideLapDao(provideDatabaseProvider.get());
    }

    private GpsPointDao gpsPointDao() {
      return AppModule_ProvideGpsPointDaoFactory.provideGpsPointDao(provideDatabaseProvider.get());
    }

    private CrossingDao crossingDao() {
      return AppModule_ProvideCrossingDaoFactory.provideCrossingDao(provideDatabaseProvider.get());
    }

    private SensorSampleDao sensorSampleDao() {
      return AppModule_ProvideSensorSampleDaoFactory.provideSensorSampleDao(provideDatabaseProvider.get());
    }

    private TrackDao trackDao() {
      return AppModule_ProvideTrackDaoFactory.provideTrackDao(provideDatabaseProvider.get());
    }

    private CatalogSyncStateDao catalogSyncStateDao() {
      return AppModule_ProvideCatalogSyncStateDaoFactory.provideCatalogSyncStateDao(provideDatabaseProvider.get());
    }

    private TrackGateDao trackGateDao() {
      return AppModule_ProvideTrackGateDaoFactory.provideTrackGateDao(provideDatabaseProvider.get());
    }

    private BluetoothDeviceDao bluetoothDeviceDao() {
      return AppModule_ProvideBluetoothDeviceDaoFactory.provideBluetoothDeviceDao(provideDatabaseProvider.get());
    }

    private TcpGpsDeviceDao tcpGpsDeviceDao() {
      return AppModule_ProvideTcpGpsDeviceDaoFactory.provideTcpGpsDeviceDao(provideDatabaseProvider.get());
    }

    /**
     * Wires every provider field. No get() is called while this method runs, because
     * SwitchingProviders read sibling fields only when asked for a value, so statement order only
     * matters for the DelegateFactory placeholders, which must have their delegate set before
     * first use.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.settingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SettingsRepository>(singletonCImpl, 0));
      this.provideManagedChannelProvider = DoubleCheck.provider(new SwitchingProvider<ManagedChannel>(singletonCImpl, 3));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 5));
      this.provideAuthStorageProvider = DoubleCheck.provider(new SwitchingProvider<AuthStorage>(singletonCImpl, 4));
      this.provideCookieManagerProvider = DoubleCheck.provider(new SwitchingProvider<CookieManager>(singletonCImpl, 10));
      // A placeholder is needed because AuthRepository's own dependency chain (AuthApi, Retrofit,
      // OkHttpClient, and the gRPC stubs) takes this provider. Those bindings receive the provider
      // object, and the real memoized source is attached by setDelegate further down.
      this.provideAuthRepositoryProvider = new DelegateFactory<>();
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 9));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 8));
      this.provideAuthApiProvider = DoubleCheck.provider(new SwitchingProvider<AuthApi>(singletonCImpl, 7));
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 12));
      this.monotonicTimeProvider = DoubleCheck.provider(new SwitchingProvider<MonotonicTimeProvider>(singletonCImpl, 13));
      this.sessionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SessionRepository>(singletonCImpl, 11));
      this.provideSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 16));
      this.provideTrackServiceStubProvider = DoubleCheck.provider(new SwitchingProvider<TrackServiceGrpcKt.TrackServiceCoroutineStub>(singletonCImpl, 17));
      this.trackSyncRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TrackSyncRepository>(singletonCImpl, 15));
      this.trackRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TrackRepository>(singletonCImpl, 14));
      this.provideProductAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<ProductAnalytics>(singletonCImpl, 18));
      // A second placeholder, for SubscriptionRepository. AuthRepository's case 6 calls get() on
      // this field, and the delegate is attached a few statements later.
      this.subscriptionRepositoryProvider = new DelegateFactory<>();
      // Connects the AuthRepository placeholder to its memoized source; a get() on the placeholder
      // before this point would have nothing to delegate to.
      DelegateFactory.setDelegate(provideAuthRepositoryProvider, DoubleCheck.provider(new SwitchingProvider<AuthRepository>(singletonCImpl, 6)));
      this.provideProfileServiceStubProvider = DoubleCheck.provider(new SwitchingProvider<ProfileServiceGrpcKt.ProfileServiceCoroutineStub>(singletonCImpl, 2));
      this.subscriptionDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionDataStore>(singletonCImpl, 19));
      this.recordingStateHolderProvider = DoubleCheck.provider(new SwitchingProvider<RecordingStateHolder>(singletonCImpl, 20));
      // Completes the SubscriptionRepository placeholder. After this line both placeholders
      // forward to DoubleCheck-wrapped providers and resolve to single instances.
      DelegateFactory.setDelegate(subscriptionRepositoryProvider, DoubleCheck.provider(new SwitchingProvider<SubscriptionRepository>(singletonCImpl, 1)));
      this.gpsDiagnosticsProvider = DoubleCheck.provider(new SwitchingProvider<GpsDiagnostics>(singletonCImpl, 23));
      this.hybridGpsDataProvider = DoubleCheck.provider(new SwitchingProvider<HybridGpsDataProvider>(singletonCImpl, 22));
      this.bluetoothDeviceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BluetoothDeviceRepository>(singletonCImpl, 25));
      // Left unmemoized on purpose; memoization comes from the wrapper built next.
      this.androidGattClientFactoryProvider = new SwitchingProvider<AndroidGattClientFactory>(singletonCImpl, 26);
      // Exposes the Android factory under the GattClientFactory type, cached once. The raw cast is
      // needed because the wrapped provider's declared type parameter is AndroidGattClientFactory,
      // not the interface type.
      this.bindGattClientFactoryProvider = DoubleCheck.provider((Provider) androidGattClientFactoryProvider);
      this.bluetoothGpsServiceProvider = DoubleCheck.provider(new SwitchingProvider<BluetoothGpsService>(singletonCImpl, 24));
      this.tcpGpsServiceProvider = DoubleCheck.provider(new SwitchingProvider<TcpGpsService>(singletonCImpl, 27));
      this.tcpGpsDeviceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TcpGpsDeviceRepository>(singletonCImpl, 28));
      // Assigned after the GPS sources it combines, though only get() order matters since the
      // SwitchingProvider resolves fields lazily.
      this.gpsProviderManagerProvider = DoubleCheck.provider(new SwitchingProvider<GpsProviderManager>(singletonCImpl, 21));
      this.timerServiceProvider = DoubleCheck.provider(new SwitchingProvider<TimerService>(singletonCImpl, 29));
      this.lapDetectionServiceProvider = DoubleCheck.provider(new SwitchingProvider<LapDetectionService>(singletonCImpl, 30));
      this.deltaTimeCalculatorProvider = DoubleCheck.provider(new SwitchingProvider<DeltaTimeCalculator>(singletonCImpl, 31));
      this.provideSessionServiceStubProvider = DoubleCheck.provider(new SwitchingProvider<SessionServiceGrpcKt.SessionServiceCoroutineStub>(singletonCImpl, 33));
      this.sessionDataUploadRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SessionDataUploadRepository>(singletonCImpl, 34));
      this.sessionStreamingSyncRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SessionStreamingSyncRepository>(singletonCImpl, 32));
      this.provideNetworkMonitorProvider = DoubleCheck.provider(new SwitchingProvider<NetworkMonitor>(singletonCImpl, 35));
      this.sensorRecorderServiceProvider = DoubleCheck.provider(new SwitchingProvider<SensorRecorderService>(singletonCImpl, 36));
      this.provideActiveTeamDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(singletonCImpl, 38));
      this.activeTeamRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ActiveTeamRepository>(singletonCImpl, 37));
      this.provideCtaPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 40));
      this.provideClockProvider = DoubleCheck.provider(new SwitchingProvider<Clock>(singletonCImpl, 41));
      this.sessionCtaManagerProvider = DoubleCheck.provider(new SwitchingProvider<SessionCtaManager>(singletonCImpl, 39));
      this.gateCrossingDetectorProvider = DoubleCheck.provider(new SwitchingProvider<GateCrossingDetector>(singletonCImpl, 42));
      this.trackGateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TrackGateRepository>(singletonCImpl, 43));
      this.trackFavoritesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TrackFavoritesRepository>(singletonCImpl, 44));
      // Cached separately from TeamRepository, which receives this instance at case 45.
      this.teamRemoteDataSourceImplProvider = DoubleCheck.provider(new SwitchingProvider<TeamRemoteDataSourceImpl>(singletonCImpl, 46));
      this.teamRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TeamRepository>(singletonCImpl, 45));
      this.trackDetailsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TrackDetailsRepository>(singletonCImpl, 47));
    }

    /**
     * Has no body: the application class has no injected fields, so there is nothing to set.
     */
    @Override
    public void injectDrameTraApplication(DrameTraApplication drameTraApplication) {
    }

    /**
     * No module adds a value to this set, so Hilt sees an empty set and keeps its default
     * fragment-context behaviour.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call makes a new ActivityRetainedCImpl via its builder. Caching of retained components
     * is handled by the library's component manager, not here.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * A fresh ServiceC builder per request, so each service gets its own component over the shared
     * singleton graph.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Entry point for code that cannot use constructor injection; it returns the same cached
     * SettingsRepository that ViewModels and GPS services receive.
     */
    @Override
    public SettingsRepository settingsRepository() {
      return settingsRepositoryProvider.get();
    }

    /**
     * Goes through the DelegateFactory, which forwards to the memoized provider, so the result
     * equals the instance AuthRepository holds.
     */
    @Override
    public SubscriptionRepository subscriptionRepository() {
      return subscriptionRepositoryProvider.get();
    }

    /**
     * Builds any singleton-level binding chosen by id. Cases 0 to 47 must match the ids passed in
     * initialize(); an id that no case handles throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ru.drametra.app.ui.viewmodel.SettingsRepository 
          return (T) new SettingsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // ru.drametra.app.data.repository.SubscriptionRepository 
          // Needs the profile stub, the subscription store and the recording-state holder.
          // Building the stub in turn needs the AuthRepository provider, but only as a lazy
          // provider, which keeps this path from recursing back into AuthRepository construction.
          return (T) new SubscriptionRepository(singletonCImpl.provideProfileServiceStubProvider.get(), singletonCImpl.subscriptionDataStoreProvider.get(), singletonCImpl.recordingStateHolderProvider.get());

          case 2: // profile.v1.ProfileServiceGrpcKt.ProfileServiceCoroutineStub 
          // Receives provideAuthRepositoryProvider itself rather than its value, so the stub can
          // be built while AuthRepository is still under construction and look it up only when it
          // needs it.
          return (T) NetworkModule_ProvideProfileServiceStubFactory.provideProfileServiceStub(singletonCImpl.provideManagedChannelProvider.get(), singletonCImpl.provideAuthStorageProvider.get(), singletonCImpl.provideAuthRepositoryProvider);

          case 3: // io.grpc.ManagedChannel 
          // The managed channel is shared: each gRPC stub below is built on this single cached
          // channel.
          return (T) NetworkModule_ProvideManagedChannelFactory.provideManagedChannel();

          case 4: // ru.drametra.app.data.auth.storage.AuthStorage 
          // AuthStorage is built from the application context and the shared Gson instance, so its
          // stored data goes through the same Gson configuration as other components.
          return (T) AppModule_ProvideAuthStorageFactory.provideAuthStorage(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGsonProvider.get());

          case 5: // com.google.gson.Gson 
          return (T) AppModule_ProvideGsonFactory.provideGson();

          case 6: // ru.drametra.app.data.auth.AuthRepository 
          // The centre of the cycle: it calls get() on AuthApi, SessionRepository, TrackRepository
          // and SubscriptionRepository. Each of those chains reaches AuthRepository only as an
          // unresolved provider, so this construction finishes without re-entering itself.
          return (T) AppModule_ProvideAuthRepositoryFactory.provideAuthRepository(singletonCImpl.provideAuthApiProvider.get(), singletonCImpl.provideAuthStorageProvider.get(), singletonCImpl.sessionRepositoryProvider.get(), singletonCImpl.trackRepositoryProvider.get(), singletonCImpl.provideProductAnalyticsProvider.get(), singletonCImpl.subscriptionRepositoryProvider.get());

          case 7: // ru.drametra.app.data.auth.remote.AuthApi 
          return (T) AppModule_ProvideAuthApiFactory.provideAuthApi(singletonCImpl.provideRetrofitProvider.get());

          case 8: // retrofit2.Retrofit 
          // Retrofit is built from the shared Gson and the cached OkHttpClient, so every Retrofit
          // API reaches the same HTTP client.
          return (T) AppModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideOkHttpClientProvider.get());

          case 9: // okhttp3.OkHttpClient 
          // Like the gRPC stubs, the HTTP client takes the AuthRepository provider rather than an
          // instance, breaking the chain AuthRepository to AuthApi to Retrofit to OkHttpClient.
          return (T) AppModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.provideCookieManagerProvider.get(), singletonCImpl.provideAuthStorageProvider.get(), singletonCImpl.provideAuthRepositoryProvider);

          case 10: // java.net.CookieManager 
          return (T) AppModule_ProvideCookieManagerFactory.provideCookieManager();

          case 11: // ru.drametra.app.data.repository.SessionRepository 
          // Gets five fresh DAOs from the cached database plus the shared monotonic clock; the DAO
          // helpers are called anew on each build, though this provider runs at most once.
          return (T) new SessionRepository(singletonCImpl.sessionDao(), singletonCImpl.lapDao(), singletonCImpl.gpsPointDao(), singletonCImpl.crossingDao(), singletonCImpl.sensorSampleDao(), singletonCImpl.monotonicTimeProvider.get());

          case 12: // ru.drametra.app.data.database.AppDatabase 
          return (T) AppModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 13: // ru.drametra.app.service.MonotonicTimeProvider 
          return (T) new MonotonicTimeProvider();

          case 14: // ru.drametra.app.data.repository.TrackRepository 
          // Takes the cached TrackSyncRepository, so track reads and catalog sync share one sync
          // object and one preferences file.
          return (T) new TrackRepository(singletonCImpl.trackDao(), singletonCImpl.trackSyncRepositoryProvider.get(), singletonCImpl.provideSharedPreferencesProvider.get(), singletonCImpl.provideGsonProvider.get());

          case 15: // ru.drametra.app.data.repository.TrackSyncRepository 
          return (T) new TrackSyncRepository(singletonCImpl.trackDao(), singletonCImpl.catalogSyncStateDao(), singletonCImpl.provideAuthStorageProvider.get(), singletonCImpl.provideSharedPreferencesProvider.get(), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideTrackServiceStubProvider.get());

          case 16: // android.content.SharedPreferences 
          return (T) AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 17: // track.v1.TrackServiceGrpcKt.TrackServiceCoroutineStub 
          // Also given the AuthRepository provider lazily; TrackRepository depends on this stub
          // through TrackSyncRepository, and AuthRepository depends on TrackRepository.
          return (T) NetworkModule_ProvideTrackServiceStubFactory.provideTrackServiceStub(singletonCImpl.provideManagedChannelProvider.get(), singletonCImpl.provideAuthStorageProvider.get(), singletonCImpl.provideAuthRepositoryProvider);

          case 18: // ru.drametra.app.analytics.ProductAnalytics 
          return (T) AppModule_ProvideProductAnalyticsFactory.provideProductAnalytics();

          case 19: // ru.drametra.app.data.subscription.SubscriptionDataStore 
          return (T) new SubscriptionDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 20: // ru.drametra.app.service.RecordingStateHolder 
          return (T) new RecordingStateHolder();

          case 21: // ru.drametra.app.service.GpsProviderManager 
          // Combines the phone-GPS provider with the Bluetooth and TCP services and their
          // repositories. Because all are cached, the manager and BluetoothGpsViewModel operate on
          // the same service objects.
          return (T) new GpsProviderManager(singletonCImpl.hybridGpsDataProvider.get(), singletonCImpl.bluetoothGpsServiceProvider.get(), singletonCImpl.tcpGpsServiceProvider.get(), singletonCImpl.settingsRepositoryProvider.get(), singletonCImpl.bluetoothDeviceRepositoryProvider.get(), singletonCImpl.tcpGpsDeviceRepositoryProvider.get());

          case 22: // ru.drametra.app.service.HybridGpsDataProvider 
          return (T) new HybridGpsDataProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.monotonicTimeProvider.get(), singletonCImpl.gpsDiagnosticsProvider.get());

          case 23: // ru.drametra.app.service.GpsDiagnostics 
          return (T) new GpsDiagnostics(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 24: // ru.drametra.app.service.BluetoothGpsService 
          // Takes its GATT factory through the interface-typed provider, so it gets the single
          // memoized AndroidGattClientFactory.
          return (T) new BluetoothGpsService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.bluetoothDeviceRepositoryProvider.get(), singletonCImpl.settingsRepositoryProvider.get(), singletonCImpl.monotonicTimeProvider.get(), singletonCImpl.bindGattClientFactoryProvider.get());

          case 25: // ru.drametra.app.data.repository.BluetoothDeviceRepository 
          return (T) new BluetoothDeviceRepository(singletonCImpl.bluetoothDeviceDao());

          case 26: // ru.drametra.app.service.ble.AndroidGattClientFactory 
          // Reached only through the wrapped bindGattClientFactoryProvider in practice, which
          // caches the single result.
          return (T) new AndroidGattClientFactory(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 27: // ru.drametra.app.service.TcpGpsService 
          return (T) new TcpGpsService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.settingsRepositoryProvider.get(), singletonCImpl.monotonicTimeProvider.get());

          case 28: // ru.drametra.app.data.repository.TcpGpsDeviceRepository 
          return (T) new TcpGpsDeviceRepository(singletonCImpl.tcpGpsDeviceDao());

          case 29: // ru.drametra.app.service.TimerService 
          // A no-argument singleton; MainActivity receives this same instance through
          // injectMainActivity2.
          return (T) new TimerService();

          case 30: // ru.drametra.app.service.LapDetectionService 
          return (T) new LapDetectionService(singletonCImpl.sessionRepositoryProvider.get(), singletonCImpl.monotonicTimeProvider.get());

          case 31: // ru.drametra.app.service.DeltaTimeCalculator 
          return (T) new DeltaTimeCalculator(singletonCImpl.sessionRepositoryProvider.get());

          case 32: // ru.drametra.app.data.repository.SessionStreamingSyncRepository 
          // Unlike the stubs, this calls get() on AuthRepository. That is fine because
          // AuthRepository's dependencies do not include this repository, so the call cannot
          // recurse.
          return (T) new SessionStreamingSyncRepository(singletonCImpl.sessionDao(), singletonCImpl.provideAuthStorageProvider.get(), singletonCImpl.provideSharedPreferencesProvider.get(), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideSessionServiceStubProvider.get(), singletonCImpl.sessionDataUploadRepositoryProvider.get(), singletonCImpl.provideAuthRepositoryProvider.get(), singletonCImpl.sessionRepositoryProvider.get());

          case 33: // session.v1.SessionServiceGrpcKt.SessionServiceCoroutineStub 
          // The session stub follows the same lazy-AuthRepository rule as the profile and track
          // stubs and shares the one managed channel.
          return (T) NetworkModule_ProvideSessionServiceStubFactory.provideSessionServiceStub(singletonCImpl.provideManagedChannelProvider.get(), singletonCImpl.provideAuthStorageProvider.get(), singletonCImpl.provideAuthRepositoryProvider);

          case 34: // ru.drametra.app.data.repository.SessionDataUploadRepository 
          // Draws on three fresh DAOs from the cached database, and on the same session stub that
          // the streaming sync repository uses.
          return (T) new SessionDataUploadRepository(singletonCImpl.provideAuthStorageProvider.get(), singletonCImpl.gpsPointDao(), singletonCImpl.lapDao(), singletonCImpl.crossingDao(), singletonCImpl.sessionRepositoryProvider.get(), singletonCImpl.provideSessionServiceStubProvider.get());

          case 35: // ru.drametra.app.service.NetworkMonitor 
          return (T) NetworkModule_ProvideNetworkMonitorFactory.provideNetworkMonitor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 36: // ru.drametra.app.service.SensorRecorderService 
          return (T) new SensorRecorderService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sessionRepositoryProvider.get(), singletonCImpl.monotonicTimeProvider.get());

          case 37: // ru.drametra.app.data.repository.ActiveTeamRepository 
          return (T) new ActiveTeamRepository(singletonCImpl.provideActiveTeamDataStoreProvider.get());

          case 38: // androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> 
          // The active-team data store is built once from the application context;
          // ActiveTeamRepository at case 37 is its only reader here.
          return (T) ActiveTeamDataStoreModule_ProvideActiveTeamDataStoreFactory.provideActiveTeamDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 39: // ru.drametra.app.domain.cta.SessionCtaManager 
          // Uses the dedicated CTA preferences (case 40) and an injected Clock, so the time source
          // can be replaced by swapping that binding.
          return (T) new SessionCtaManager(singletonCImpl.sessionRepositoryProvider.get(), singletonCImpl.provideAuthStorageProvider.get(), singletonCImpl.provideCtaPreferencesProvider.get(), singletonCImpl.provideClockProvider.get());

          case 40: // android.content.SharedPreferences 
          // Distinct from case 16; both return SharedPreferences but come from different module
          // methods and are cached separately.
          return (T) AppModule_ProvideCtaPreferencesFactory.provideCtaPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 41: // java.time.Clock 
          return (T) AppModule_ProvideClockFactory.provideClock();

          case 42: // ru.drametra.app.service.GateCrossingDetector 
          return (T) new GateCrossingDetector();

          case 43: // ru.drametra.app.data.repository.TrackGateRepository 
          return (T) new TrackGateRepository(singletonCImpl.trackGateDao());

          case 44: // ru.drametra.app.data.repository.TrackFavoritesRepository 
          return (T) new TrackFavoritesRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 45: // ru.drametra.app.data.repository.TeamRepository 
          // The remote source comes through its own cached provider (case 46), which uses the
          // profile service stub.
          return (T) new TeamRepository(singletonCImpl.teamRemoteDataSourceImplProvider.get());

          case 46: // ru.drametra.app.data.repository.TeamRemoteDataSourceImpl 
          return (T) new TeamRemoteDataSourceImpl(singletonCImpl.provideProfileServiceStubProvider.get());

          case 47: // ru.drametra.app.data.repository.TrackDetailsRepository 
          // Combines the shared session and track repositories, so details reflect the same
          // in-memory state those repositories expose elsewhere.
          return (T) new TrackDetailsRepository(singletonCImpl.sessionRepositoryProvider.get(), singletonCImpl.trackRepositoryProvider.get());

          // Reached only if a SwitchingProvider was constructed with an id that has no case.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Needs no caller input beyond the singleton component, so build() can be called straight away.
  private static final class ActivityRetainedCBuilder implements DrameTraApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Each call yields a new retained component with its own memoized lifecycle provider.
     */
    @Override
    public DrameTraApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }
}
