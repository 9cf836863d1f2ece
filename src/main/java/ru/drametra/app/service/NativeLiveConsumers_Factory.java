/*
 * Creates NativeLiveConsumers from five collaborators: the session repository, the lap detection
 * service, the gate crossing detector, the delta-time calculator and the settings repository. Each
 * get() pulls one value from every provider and hands them to the constructor, so whether
 * consumers share these objects depends on how the providers are scoped. create() only wraps the
 * providers and resolves nothing. newInstance() skips the providers for callers that already hold
 * the five objects.
 */
package ru.drametra.app.service;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.drametra.app.data.repository.SessionRepository;
import ru.drametra.app.ui.viewmodel.SettingsRepository;

public final class NativeLiveConsumers_Factory implements Factory<NativeLiveConsumers> {
  private final Provider<SessionRepository> sessionsProvider;

  private final Provider<LapDetectionService> lapsProvider;

  private final Provider<GateCrossingDetector> gatesProvider;

  private final Provider<DeltaTimeCalculator> deltaProvider;

  private final Provider<SettingsRepository> settingsProvider;

  public NativeLiveConsumers_Factory(Provider<SessionRepository> sessionsProvider,
      Provider<LapDetectionService> lapsProvider, Provider<GateCrossingDetector> gatesProvider,
      Provider<DeltaTimeCalculator> deltaProvider, Provider<SettingsRepository> settingsProvider) {
    this.sessionsProvider = sessionsProvider;
    this.lapsProvider = lapsProvider;
    this.gatesProvider = gatesProvider;
    this.deltaProvider = deltaProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public NativeLiveConsumers get() {
    // Java evaluates these arguments left to right, so the providers run in this order, and if one
    // throws, the providers after it are never asked.
    return newInstance(sessionsProvider.get(), lapsProvider.get(), gatesProvider.get(), deltaProvider.get(), settingsProvider.get());
  }

  public static NativeLiveConsumers_Factory create(Provider<SessionRepository> sessionsProvider,
      Provider<LapDetectionService> lapsProvider, Provider<GateCrossingDetector> gatesProvider,
      Provider<DeltaTimeCalculator> deltaProvider, Provider<SettingsRepository> settingsProvider) {
    return new NativeLiveConsumers_Factory(sessionsProvider, lapsProvider, gatesProvider, deltaProvider, settingsProvider);
  }

  /**
   * The arguments must follow the NativeLiveConsumers constructor's parameter order, which is also
   * the order get() uses.
   */
  public static NativeLiveConsumers newInstance(SessionRepository sessions,
      LapDetectionService laps, GateCrossingDetector gates, DeltaTimeCalculator delta,
      SettingsRepository settings) {
    return new NativeLiveConsumers(sessions, laps, gates, delta, settings);
  }
}
