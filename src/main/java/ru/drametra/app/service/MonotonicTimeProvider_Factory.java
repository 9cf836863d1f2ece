/*
 * Supplies MonotonicTimeProvider objects, which need no dependencies. The factory itself is
 * stateless and is shared through a lazily initialized holder.
 */
package ru.drametra.app.service;

import dagger.internal.Factory;

public final class MonotonicTimeProvider_Factory implements Factory<MonotonicTimeProvider> {
  @Override
  public MonotonicTimeProvider get() {
    // Nothing is cached: every call constructs a new time provider.
    return newInstance();
  }

  public static MonotonicTimeProvider_Factory create() {
    return MonotonicTimeProvider_Factory.InstanceHolder.INSTANCE;
  }

  public static MonotonicTimeProvider newInstance() {
    return new MonotonicTimeProvider();
  }

  private static final class InstanceHolder {
    private static final MonotonicTimeProvider_Factory INSTANCE = new MonotonicTimeProvider_Factory();
  }
}
