/*
 * Supplies RecordingStateHolder objects, which have no dependencies, through one shared, stateless
 * factory.
 */
package ru.drametra.app.service;

import dagger.internal.Factory;

public final class RecordingStateHolder_Factory implements Factory<RecordingStateHolder> {
  @Override
  public RecordingStateHolder get() {
    // Returns a new holder on every call. Code that needs one shared recording state cannot rely
    // on this factory alone to provide that sharing.
    return newInstance();
  }

  public static RecordingStateHolder_Factory create() {
    return RecordingStateHolder_Factory.InstanceHolder.INSTANCE;
  }

  public static RecordingStateHolder newInstance() {
    return new RecordingStateHolder();
  }

  private static final class InstanceHolder {
    private static final RecordingStateHolder_Factory INSTANCE = new RecordingStateHolder_Factory();
  }
}
