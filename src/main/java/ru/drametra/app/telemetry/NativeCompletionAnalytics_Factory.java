/*
 * Constructs NativeCompletionAnalytics from the app database, a MeasurementStore and
 * ProductAnalytics. Like the upload factory, it receives both the database and a store built on a
 * database. Each get() resolves all three providers before calling the constructor. create() only
 * captures the providers, so nothing is created until get() is called.
 */
package ru.drametra.app.telemetry;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.drametra.app.analytics.ProductAnalytics;
import ru.drametra.app.data.database.AppDatabase;

public final class NativeCompletionAnalytics_Factory implements Factory<NativeCompletionAnalytics> {
  private final Provider<AppDatabase> dbProvider;

  private final Provider<MeasurementStore> storeProvider;

  private final Provider<ProductAnalytics> analyticsProvider;

  public NativeCompletionAnalytics_Factory(Provider<AppDatabase> dbProvider,
      Provider<MeasurementStore> storeProvider, Provider<ProductAnalytics> analyticsProvider) {
    this.dbProvider = dbProvider;
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public NativeCompletionAnalytics get() {
    // If a provider throws, the providers after it are never called and no analytics object is
    // built.
    return newInstance(dbProvider.get(), storeProvider.get(), analyticsProvider.get());
  }

  public static NativeCompletionAnalytics_Factory create(Provider<AppDatabase> dbProvider,
      Provider<MeasurementStore> storeProvider, Provider<ProductAnalytics> analyticsProvider) {
    return new NativeCompletionAnalytics_Factory(dbProvider, storeProvider, analyticsProvider);
  }

  public static NativeCompletionAnalytics newInstance(AppDatabase db, MeasurementStore store,
      ProductAnalytics analytics) {
    // Building the object here bypasses any scoping the graph applies to these types.
    return new NativeCompletionAnalytics(db, store, analytics);
  }
}
