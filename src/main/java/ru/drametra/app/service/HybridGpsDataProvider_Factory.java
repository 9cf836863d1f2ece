/*
 * Creates HybridGpsDataProvider objects from an Android Context, a MonotonicTimeProvider and a
 * GpsDiagnostics instance. Each is held as a provider and resolved only when get() runs.
 */
package ru.drametra.app.service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HybridGpsDataProvider_Factory implements Factory<HybridGpsDataProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<MonotonicTimeProvider> monotonicTimeProvider;

  private final Provider<GpsDiagnostics> gpsDiagnosticsProvider;

  public HybridGpsDataProvider_Factory(Provider<Context> contextProvider,
      Provider<MonotonicTimeProvider> monotonicTimeProvider,
      Provider<GpsDiagnostics> gpsDiagnosticsProvider) {
    this.contextProvider = contextProvider;
    this.monotonicTimeProvider = monotonicTimeProvider;
    this.gpsDiagnosticsProvider = gpsDiagnosticsProvider;
  }

  @Override
  public HybridGpsDataProvider get() {
    // Every call yields a new HybridGpsDataProvider. The GpsDiagnostics provider is also resolved
    // each time, so whether two hybrid providers share one diagnostics object depends on that
    // provider rather than on this factory.
    return newInstance(contextProvider.get(), monotonicTimeProvider.get(), gpsDiagnosticsProvider.get());
  }

  public static HybridGpsDataProvider_Factory create(Provider<Context> contextProvider,
      Provider<MonotonicTimeProvider> monotonicTimeProvider,
      Provider<GpsDiagnostics> gpsDiagnosticsProvider) {
    return new HybridGpsDataProvider_Factory(contextProvider, monotonicTimeProvider, gpsDiagnosticsProvider);
  }

  /**
   * The arguments are forwarded unchanged to the constructor.
   */
  public static HybridGpsDataProvider newInstance(Context context,
      MonotonicTimeProvider monotonicTimeProvider, GpsDiagnostics gpsDiagnostics) {
    return new HybridGpsDataProvider(context, monotonicTimeProvider, gpsDiagnostics);
  }
}
