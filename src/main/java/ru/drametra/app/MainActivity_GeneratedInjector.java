/*
 * Declares the injection method that ActivityC exposes to populate a MainActivity instance.
 */
package ru.drametra.app;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
