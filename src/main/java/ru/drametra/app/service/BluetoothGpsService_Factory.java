/*
 * Creates BluetoothGpsService objects from five providers: an Android Context, the Bluetooth
 * device repository, the settings repository, a MonotonicTimeProvider and a GattClientFactory.
 * create() and the constructor only store the providers. Nothing is resolved until get(), which
 * fetches all five and passes them to newInstance, and newInstance invokes the service
 * constructor.
 */
package ru.drametra.app.service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.drametra.app.data.repository.BluetoothDeviceRepository;
import ru.drametra.app.service.ble.GattClientFactory;
import ru.drametra.app.ui.viewmodel.SettingsRepository;

public final class BluetoothGpsService_Factory implements Factory<BluetoothGpsService> {
  private final Provider<Context> contextProvider;

  private final Provider<BluetoothDeviceRepository> bluetoothDeviceRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<MonotonicTimeProvider> monotonicTimeProvider;

  private final Provider<GattClientFactory> gattClientFactoryProvider;

  public BluetoothGpsService_Factory(Provider<Context> contextProvider,
      Provider<BluetoothDeviceRepository> bluetoothDeviceRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<MonotonicTimeProvider> monotonicTimeProvider,
      Provider<GattClientFactory> gattClientFactoryProvider) {
    this.contextProvider = contextProvider;
    this.bluetoothDeviceRepositoryProvider = bluetoothDeviceRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.monotonicTimeProvider = monotonicTimeProvider;
    this.gattClientFactoryProvider = gattClientFactoryProvider;
  }

  @Override
  public BluetoothGpsService get() {
    // Each call resolves every provider anew and constructs a separate service. State held inside
    // one BluetoothGpsService is therefore not shared with instances from other get() calls,
    // unless a provider itself hands out shared dependencies.
    return newInstance(contextProvider.get(), bluetoothDeviceRepositoryProvider.get(), settingsRepositoryProvider.get(), monotonicTimeProvider.get(), gattClientFactoryProvider.get());
  }

  public static BluetoothGpsService_Factory create(Provider<Context> contextProvider,
      Provider<BluetoothDeviceRepository> bluetoothDeviceRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<MonotonicTimeProvider> monotonicTimeProvider,
      Provider<GattClientFactory> gattClientFactoryProvider) {
    return new BluetoothGpsService_Factory(contextProvider, bluetoothDeviceRepositoryProvider, settingsRepositoryProvider, monotonicTimeProvider, gattClientFactoryProvider);
  }

  /**
   * Lets a caller build the service from instances already in hand, with no providers involved.
   * The arguments go to the constructor in the same order and are not checked for null here.
   */
  public static BluetoothGpsService newInstance(Context context,
      BluetoothDeviceRepository bluetoothDeviceRepository,
      SettingsRepository settingsRepository, MonotonicTimeProvider monotonicTimeProvider,
      GattClientFactory gattClientFactory) {
    return new BluetoothGpsService(context, bluetoothDeviceRepository, settingsRepository, monotonicTimeProvider, gattClientFactory);
  }
}
