/*
 * Supplies BleMeasurementDelivery objects built with the no-argument constructor. The factory
 * itself is one shared instance, but each get() creates a new delivery object unless the graph
 * scopes it.
 */
package ru.drametra.app.telemetry;

import dagger.internal.Factory;

public final class BleMeasurementDelivery_Factory implements Factory<BleMeasurementDelivery> {
  @Override
  public BleMeasurementDelivery get() {
    return newInstance();
  }

  public static BleMeasurementDelivery_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BleMeasurementDelivery newInstance() {
    return new BleMeasurementDelivery();
  }

  private static final class InstanceHolder {
    private static final BleMeasurementDelivery_Factory INSTANCE = new BleMeasurementDelivery_Factory();
  }
}
