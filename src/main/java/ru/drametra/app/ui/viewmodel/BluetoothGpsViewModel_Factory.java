/*
 * Assembles BluetoothGpsViewModel from five providers: the Bluetooth and TCP GPS services, their
 * two device repositories and the GpsProviderManager. create and the constructor only keep the
 * providers. get resolves each one at call time and forwards the results to newInstance, which
 * invokes the view model constructor with the same argument order. Nothing but the stored
 * providers is kept between calls, so every get yields a distinct view model.
 */
package ru.drametra.app.ui.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.drametra.app.data.repository.BluetoothDeviceRepository;
import ru.drametra.app.data.repository.TcpGpsDeviceRepository;
import ru.drametra.app.service.BluetoothGpsService;
import ru.drametra.app.service.GpsProviderManager;
import ru.drametra.app.service.TcpGpsService;

public final class BluetoothGpsViewModel_Factory implements Factory<BluetoothGpsViewModel> {
  private final Provider<BluetoothGpsService> bluetoothGpsServiceProvider;

  private final Provider<TcpGpsService> tcpGpsServiceProvider;

  private final Provider<BluetoothDeviceRepository> bluetoothDeviceRepositoryProvider;

  private final Provider<TcpGpsDeviceRepository> tcpGpsDeviceRepositoryProvider;

  private final Provider<GpsProviderManager> gpsProviderManagerProvider;

  public BluetoothGpsViewModel_Factory(Provider<BluetoothGpsService> bluetoothGpsServiceProvider,
      Provider<TcpGpsService> tcpGpsServiceProvider,
      Provider<BluetoothDeviceRepository> bluetoothDeviceRepositoryProvider,
      Provider<TcpGpsDeviceRepository> tcpGpsDeviceRepositoryProvider,
      Provider<GpsProviderManager> gpsProviderManagerProvider) {
    this.bluetoothGpsServiceProvider = bluetoothGpsServiceProvider;
    this.tcpGpsServiceProvider = tcpGpsServiceProvider;
    this.bluetoothDeviceRepositoryProvider = bluetoothDeviceRepositoryProvider;
    this.tcpGpsDeviceRepositoryProvider = tcpGpsDeviceRepositoryProvider;
    this.gpsProviderManagerProvider = gpsProviderManagerProvider;
  }

  @Override
  public BluetoothGpsViewModel get() {
    // Arguments are read in constructor order. All five parameter types differ, so a misplaced
    // argument fails to compile rather than wiring the wrong dependency.
    return newInstance(bluetoothGpsServiceProvider.get(), tcpGpsServiceProvider.get(), bluetoothDeviceRepositoryProvider.get(), tcpGpsDeviceRepositoryProvider.get(), gpsProviderManagerProvider.get());
  }

  public static BluetoothGpsViewModel_Factory create(
      Provider<BluetoothGpsService> bluetoothGpsServiceProvider,
      Provider<TcpGpsService> tcpGpsServiceProvider,
      Provider<BluetoothDeviceRepository> bluetoothDeviceRepositoryProvider,
      Provider<TcpGpsDeviceRepository> tcpGpsDeviceRepositoryProvider,
      Provider<GpsProviderManager> gpsProviderManagerProvider) {
    return new BluetoothGpsViewModel_Factory(bluetoothGpsServiceProvider, tcpGpsServiceProvider, bluetoothDeviceRepositoryProvider, tcpGpsDeviceRepositoryProvider, gpsProviderManagerProvider);
  }

  /**
   * Static path that bypasses the providers for callers that already hold resolved dependencies.
   * It adds no checks, so any null argument reaches the constructor unchanged.
   */
  public static BluetoothGpsViewModel newInstance(BluetoothGpsService bluetoothGpsService,
      TcpGpsService tcpGpsService, BluetoothDeviceRepository bluetoothDeviceRepository,
      TcpGpsDeviceRepository tcpGpsDeviceRepository, GpsProviderManager gpsProviderManager) {
    return new BluetoothGpsViewModel(bluetoothGpsService, tcpGpsService, bluetoothDeviceRepository, tcpGpsDeviceRepository, gpsProviderManager);
  }
}
