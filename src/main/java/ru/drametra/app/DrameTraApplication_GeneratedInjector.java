/*
 * Declares the single method SingletonC implements to inject the application instance.
 */
package ru.drametra.app;

public interface DrameTraApplication_GeneratedInjector {
  void injectDrameTraApplication(DrameTraApplication drameTraApplication);
}
