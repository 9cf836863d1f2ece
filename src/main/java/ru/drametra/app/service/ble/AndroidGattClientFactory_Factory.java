/*
 * Supplies AndroidGattClientFactory objects built from an injected Context provider. create wraps
 * the provider in a new factory. get reads the Context once per call and hands it to newInstance,
 * which runs the constructor, so each get yields a new AndroidGattClientFactory.
 */
package ru.drametra.app.service.ble;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidGattClientFactory_Factory implements Factory<AndroidGattClientFactory> {
  private final Provider<Context> contextProvider;

  public AndroidGattClientFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidGattClientFactory get() {
    return newInstance(contextProvider.get());
  }

  public static AndroidGattClientFactory_Factory create(Provider<Context> contextProvider) {
    return new AndroidGattClientFactory_Factory(contextProvider);
  }

  public static AndroidGattClientFactory newInstance(Context context) {
    return new AndroidGattClientFactory(context);
  }
}
