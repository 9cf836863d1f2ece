/*
 * Builds a MeasurementStore over the AppDatabase. Each get() asks the database provider again and
 * wraps the result in a new store.
 */
package ru.drametra.app.telemetry;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.drametra.app.data.database.AppDatabase;

public final class MeasurementStore_Factory implements Factory<MeasurementStore> {
  private final Provider<AppDatabase> dbProvider;

  public MeasurementStore_Factory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public MeasurementStore get() {
    return newInstance(dbProvider.get());
  }

  public static MeasurementStore_Factory create(Provider<AppDatabase> dbProvider) {
    return new MeasurementStore_Factory(dbProvider);
  }

  /**
   * Takes an AppDatabase the caller already holds and skips the provider.
   */
  public static MeasurementStore newInstance(AppDatabase db) {
    return new MeasurementStore(db);
  }
}
