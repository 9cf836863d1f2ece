/*
 * Supplies MockGpsDataProvider objects, which take no dependencies, through a single shared
 * factory object.
 */
package ru.drametra.app.service;

import dagger.internal.Factory;

public final class MockGpsDataProvider_Factory implements Factory<MockGpsDataProvider> {
  @Override
  public MockGpsDataProvider get() {
    // Each call builds a separate MockGpsDataProvider, even though the factory itself is shared.
    return newInstance();
  }

  public static MockGpsDataProvider_Factory create() {
    return MockGpsDataProvider_Factory.InstanceHolder.INSTANCE;
  }

  public static MockGpsDataProvider newInstance() {
    return new MockGpsDataProvider();
  }

  private static final class InstanceHolder {
    private static final MockGpsDataProvider_Factory INSTANCE = new MockGpsDataProvider_Factory();
  }
}
