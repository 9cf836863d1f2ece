/*
 * Creates TimerService through its no-argument constructor. create returns one shared factory kept
 * in a holder class, while get and newInstance build a new service on every call.
 */
package ru.drametra.app.service;

import dagger.internal.Factory;

public final class TimerService_Factory implements Factory<TimerService> {
  @Override
  public TimerService get() {
    return newInstance();
  }

  public static TimerService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimerService newInstance() {
    return new TimerService();
  }

  private static final class InstanceHolder {
    private static final TimerService_Factory INSTANCE = new TimerService_Factory();
  }
}
