/*
 * Exposes the name returned by SessionSyncViewModel_HiltModules.KeyModule.provide() as a
 * Factory<String>. Both get() and the static provide() pass that value through
 * checkNotNullFromProvides, which throws if the module method returns null.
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
public final class SessionSyncViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SessionSyncViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SessionSyncViewModel_HiltModules.KeyModule.provide());
  }

  // The factory holds no state, so one instance serves all callers. The holder class is
  // initialized only on the first create() call, and the JVM runs that initialization once even
  // when calls happen concurrently.
  private static final class InstanceHolder {
    private static final SessionSyncViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SessionSyncViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
