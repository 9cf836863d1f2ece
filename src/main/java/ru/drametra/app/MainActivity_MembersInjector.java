/*
 * Fills MainActivity's gpsDataProvider and timerService fields from two providers held since
 * construction. injectMembers resolves both providers and passes the values to static setters,
 * which can also be called one at a time.
 */
package ru.drametra.app;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.drametra.app.service.IGpsDataProvider;
import ru.drametra.app.service.TimerService;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<IGpsDataProvider> gpsDataProvider;

  private final Provider<TimerService> timerServiceProvider;

  public MainActivity_MembersInjector(Provider<IGpsDataProvider> gpsDataProvider,
      Provider<TimerService> timerServiceProvider) {
    this.gpsDataProvider = gpsDataProvider;
    this.timerServiceProvider = timerServiceProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<IGpsDataProvider> gpsDataProvider,
      Provider<TimerService> timerServiceProvider) {
    return new MainActivity_MembersInjector(gpsDataProvider, timerServiceProvider);
  }

  /**
   * Calls get on each provider at every injection, GPS first and then the timer, so whether the
   * objects are shared or new depends on each provider's binding.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectGpsDataProvider(instance, gpsDataProvider.get());
    injectTimerService(instance, timerServiceProvider.get());
  }

  /**
   * Writes the field directly, so that field must stay non-private and reachable from this
   * package.
   */
  public static void injectGpsDataProvider(MainActivity instance,
      IGpsDataProvider gpsDataProvider) {
    instance.gpsDataProvider = gpsDataProvider;
  }

  public static void injectTimerService(MainActivity instance, TimerService timerService) {
    instance.timerService = timerService;
  }
}
