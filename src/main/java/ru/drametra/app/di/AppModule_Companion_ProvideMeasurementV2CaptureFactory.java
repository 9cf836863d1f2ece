/*
 * Gives the dependency graph the boolean from AppModule's companion provider for measurement v2
 * capture, through one shared factory instance that keeps no state.
 */
package ru.drametra.app.di;

import dagger.internal.Factory;

public final class AppModule_Companion_ProvideMeasurementV2CaptureFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The result is boxed to Boolean here, and nothing is cached, so every call asks the companion
    // again.
    return provideMeasurementV2Capture();
  }

  public static AppModule_Companion_ProvideMeasurementV2CaptureFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideMeasurementV2Capture() {
    return AppModule.Companion.provideMeasurementV2Capture();
  }

  /**
   * The holder class delays creating the shared instance until create() first reads it.
   */
  private static final class InstanceHolder {
    private static final AppModule_Companion_ProvideMeasurementV2CaptureFactory INSTANCE = new AppModule_Companion_ProvideMeasurementV2CaptureFactory();
  }
}
