/*
 * Exposes KeyModule.provide() for SubscriptionViewModel as a Factory of String. It is backed by
 * one shared, stateless instance that create() hands out.
 */
package ru.drametra.app.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the provide method returns null.
    // Here the method returns a constant class name, so the check always passes.
    return Preconditions.checkNotNullFromProvides(SubscriptionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised only when create() first reads INSTANCE, so the instance is
   * made lazily and exactly once, even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
