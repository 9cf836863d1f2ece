/*
 * Supplies GateCrossingDetector objects, which need no dependencies, through one shared stateless
 * factory.
 */
package ru.drametra.app.service;

import dagger.internal.Factory;

public final class GateCrossingDetector_Factory implements Factory<GateCrossingDetector> {
  @Override
  public GateCrossingDetector get() {
    return newInstance();
  }

  public static GateCrossingDetector_Factory create() {
    return GateCrossingDetector_Factory.InstanceHolder.INSTANCE;
  }

  public static GateCrossingDetector newInstance() {
    return new GateCrossingDetector();
  }

  /**
   * The JVM initializes this holder class only on its first access from create(), which gives a
   * lazily built single factory without explicit locking.
   */
  private static final class InstanceHolder {
    private static final GateCrossingDetector_Factory INSTANCE = new GateCrossingDetector_Factory();
  }
}
