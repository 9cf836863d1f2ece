/*
 * Exposes the string from SessionsHistoryViewModel_HiltModules.KeyModule.provide() as a
 * Factory<String>. get() forwards to the static provide(), which passes that value through
 * checkNotNullFromProvides so a null return throws instead of being handed on.
 */
package ru.drametra.app.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class SessionsHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SessionsHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SessionsHistoryViewModel_HiltModules.KeyModule.provide());
  }

  // Holds the single shared factory, created on the first create() call. The JVM initializes this
  // class once, so concurrent callers still receive the same instance.
  private static final class InstanceHolder {
    private static final SessionsHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SessionsHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
