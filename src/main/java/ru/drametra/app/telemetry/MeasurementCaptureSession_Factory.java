/*
 * Assembles a MeasurementCaptureSession from a MeasurementStore and a BleMeasurementDelivery. Each
 * get() resolves both providers and passes the results to the constructor with the store first, so
 * a new session receives whatever instances those providers return at that moment.
 */
package ru.drametra.app.telemetry;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeasurementCaptureSession_Factory implements Factory<MeasurementCaptureSession> {
  private final Provider<MeasurementStore> storeProvider;

  private final Provider<BleMeasurementDelivery> deliveryProvider;

  public MeasurementCaptureSession_Factory(Provider<MeasurementStore> storeProvider,
      Provider<BleMeasurementDelivery> deliveryProvider) {
    this.storeProvider = storeProvider;
    this.deliveryProvider = deliveryProvider;
  }

  @Override
  public MeasurementCaptureSession get() {
    // The store is resolved before the delivery, so if the store provider throws, the delivery
    // provider is never called.
    return newInstance(storeProvider.get(), deliveryProvider.get());
  }

  public static MeasurementCaptureSession_Factory create(Provider<MeasurementStore> storeProvider,
      Provider<BleMeasurementDelivery> deliveryProvider) {
    return new MeasurementCaptureSession_Factory(storeProvider, deliveryProvider);
  }

  public static MeasurementCaptureSession newInstance(MeasurementStore store,
      BleMeasurementDelivery delivery) {
    return new MeasurementCaptureSession(store, delivery);
  }
}
