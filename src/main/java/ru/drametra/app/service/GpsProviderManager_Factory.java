/*
 * Assembles GpsProviderManager from six providers: the hybrid GPS data provider, the Bluetooth and
 * TCP GPS services, the settings repository, and the Bluetooth and TCP device repositories. The
 * providers are stored at construction and resolved only in get(). get() obtains one instance from
 * each and passes them, in the same order, to newInstance and then on to the manager's
 * constructor. Resolving a provider may build further objects, since the Bluetooth service and the
 * hybrid provider have dependencies of their own.
 */
package ru.drametra.app.service;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.drametra.app.data.repository.BluetoothDeviceRepository;
import ru.drametra.app.data.repository.TcpGpsDeviceRepository;
import ru.drametra.app.ui.viewmodel.SettingsRepository;

public final class GpsProviderManager_Factory implements Factory<GpsProviderManager> {
  private final Provider<HybridGpsDataProvider> hybridGpsDataProvider;

  private final Provider<BluetoothGpsService> bluetoothGpsServiceProvider;

  private final Provider<TcpGpsService> tcpGpsServiceProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<BluetoothDeviceRepository> bluetoothDeviceRepositoryProvider;

  private final Provider<TcpGpsDeviceRepository> tcpGpsDeviceRepositoryProvider;

  public GpsProviderManager_Factory(Provider<HybridGpsDataProvider> hybridGpsDataProvider,
      Provider<BluetoothGpsService> bluetoothGpsServiceProvider,
      Provider<TcpGpsService> tcpGpsServiceProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<BluetoothDeviceRepository> bluetoothDeviceRepositoryProvider,
      Provider<TcpGpsDeviceRepository> tcpGpsDeviceRepositoryProvider) {
    this.hybridGpsDataProvider = hybridGpsDataProvider;
    this.bluetoothGpsServiceProvider = bluetoothGpsServiceProvider;
    this.tcpGpsServiceProvider = tcpGpsServiceProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.bluetoothDeviceRepositoryProvider = bluetoothDeviceRepositoryProvider;
    this.tcpGpsDeviceRepositoryProvider = tcpGpsDeviceRepositoryProvider;
  }

  @Override
  public GpsProviderManager get() {
    // All six lookups happen on every call in declaration order, so any objects those providers
    // build are created in that order too. The resulting manager is always a new object.
    return newInstance(hybridGpsDataProvider.get(), bluetoothGpsServiceProvider.get(), tcpGpsServiceProvider.get(), settingsRepositoryProvider.get(), bluetoothDeviceRepositoryProvider.get(), tcpGpsDeviceRepositoryProvider.get());
  }

  public static GpsProviderManager_Factory create(
      Provider<HybridGpsDataProvider> hybridGpsDataProvider,
      Provider<BluetoothGpsService> bluetoothGpsServiceProvider,
      Provider<TcpGpsService> tcpGpsServiceProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<BluetoothDeviceRepository> bluetoothDeviceRepositoryProvider,
      Provider<TcpGpsDeviceRepository> tcpGpsDeviceRepositoryProvider) {
    return new GpsProviderManager_Factory(hybridGpsDataProvider, bluetoothGpsServiceProvider, tcpGpsServiceProvider, settingsRepositoryProvider, bluetoothDeviceRepositoryProvider, tcpGpsDeviceRepositoryProvider);
  }

  /**
   * Static path for constructing the manager directly from ready instances. No provider lookups or
   * null checks are involved.
   */
  public static GpsProviderManager newInstance(HybridGpsDataProvider hybridGpsDataProvider,
      BluetoothGpsService bluetoothGpsService, TcpGpsService tcpGpsService,
      SettingsRepository settingsRepository, BluetoothDeviceRepository bluetoothDeviceRepository,
      TcpGpsDeviceRepository tcpGpsDeviceRepository) {
    return new GpsProviderManager(hybridGpsDataProvider, bluetoothGpsService, tcpGpsService, settingsRepository, bluetoothDeviceRepository, tcpGpsDeviceRepository);
  }
}
