/*
 * Supplies GpsDiagnostics objects built from an Android Context. Every get() call resolves the
 * context provider and constructs a new instance.
 */
package ru.drametra.app.service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GpsDiagnostics_Factory implements Factory<GpsDiagnostics> {
  private final Provider<Context> contextProvider;

  public GpsDiagnostics_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GpsDiagnostics get() {
    return newInstance(contextProvider.get());
  }

  public static GpsDiagnostics_Factory create(Provider<Context> contextProvider) {
    return new GpsDiagnostics_Factory(contextProvider);
  }

  /**
   * Static entry for building the diagnostics object from a context already in hand, with no
   * provider involved.
   */
  public static GpsDiagnostics newInstance(Context context) {
    return new GpsDiagnostics(context);
  }
}
