/*
 * Constructs MeasurementUpload from the app database, a MeasurementStore, the session telemetry
 * coroutine stub and an Android Context. Each get() resolves all four providers, in parameter
 * order, and then calls the constructor. create() only stores the providers, so nothing is built
 * until get() runs. The upload therefore receives the local storage and the remote service it
 * talks to from the graph.
 */
package ru.drametra.app.telemetry;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.drametra.app.data.database.AppDatabase;

import telemetry.v2.SessionTelemetryServiceGrpcKt;

public final class MeasurementUpload_Factory implements Factory<MeasurementUpload> {
  private final Provider<AppDatabase> dbProvider;

  private final Provider<MeasurementStore> storeProvider;

  private final Provider<SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineStub> stubProvider;

  private final Provider<Context> contextProvider;

  public MeasurementUpload_Factory(Provider<AppDatabase> dbProvider,
      Provider<MeasurementStore> storeProvider,
      Provider<SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineStub> stubProvider,
      Provider<Context> contextProvider) {
    this.dbProvider = dbProvider;
    this.storeProvider = storeProvider;
    this.stubProvider = stubProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MeasurementUpload get() {
    // The database is passed in directly, even though MeasurementStore is also built from an
    // AppDatabase, so the upload receives both the database and the store.
    return newInstance(dbProvider.get(), storeProvider.get(), stubProvider.get(), contextProvider.get());
  }

  public static MeasurementUpload_Factory create(Provider<AppDatabase> dbProvider,
      Provider<MeasurementStore> storeProvider,
      Provider<SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineStub> stubProvider,
      Provider<Context> contextProvider) {
    return new MeasurementUpload_Factory(dbProvider, storeProvider, stubProvider, contextProvider);
  }

  public static MeasurementUpload newInstance(AppDatabase db, MeasurementStore store,
      SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineStub stub, Context context) {
    // Every argument is used as given, with no null checks of its own.
    return new MeasurementUpload(db, store, stub, context);
  }
}
