/*
 * Listens to the platform GPS provider and republishes each fix as a GpsPoint through three state
 * flows: location, accuracy and connected flag. startLocationUpdates checks permissions, then
 * startGpsProvider builds a listener and registers it on the main looper. The listener's fix
 * callback feeds processLocationUpdate, which converts the Location and writes all three flows,
 * while the provider and status callbacks only move the connected flag. stopLocationUpdates
 * removes the listeners and resets the flows; cleanup also cancels the background scope, so it
 * should be the last call on the instance.
 */
package ru.drametra.app.service

import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.location.LocationProvider
import android.location.OnNmeaMessageListener
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Log

import androidx.core.app.ActivityCompat

import dagger.hilt.android.qualifiers.ApplicationContext

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.service.nmea.NmeaParser
import ru.drametra.app.util.DebugLogger

/**
 * Гибридный провайдер GPS данных
 *
 * Получает данные через LocationManager.GPS_PROVIDER и публикует их в один поток для UI
 */
@Singleton
class HybridGpsDataProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val monotonicTimeProvider: MonotonicTimeProvider,
    private val gpsDiagnostics: GpsDiagnostics
) : IGpsDataProvider {

    companion object {
        private const val TAG = "HybridGpsDataProvider"
        /**
         * An interval of zero and a minimum distance of zero ask for every fix the provider
         * delivers, with no throttling by time or by movement.
         */
        private const val GPS_UPDATE_INTERVAL_MS = 0L
        private const val GPS_MIN_DISTANCE_M = 0f
    }

    /**
     * Volatile so a write from one thread is seen by readers on other threads; stopGpsProvider
     * resets it to false.
     */
    @Volatile
    private var nmeaEverReceived = false

    private val nmeaParser: NmeaParser? = null
    /**
     * Assigned once in init from the application context and reused for every registration and
     * removal.
     */
    private val locationManager: LocationManager

    /**
     * Null before the first fix and again after stopLocationUpdates, so collectors must handle the
     * absence of a position.
     */
    private val _currentLocation = MutableStateFlow<GpsPoint?>(null)
    override val currentLocation: StateFlow<GpsPoint?> = _currentLocation.asStateFlow()

    /**
     * Holds the accuracy in metres of the last fix; 0f before any fix and after a stop.
     */
    private val _gpsAccuracy = MutableStateFlow(0f)
    override val gpsAccuracy: StateFlow<Float> = _gpsAccuracy.asStateFlow()

    /**
     * Written from several places: each fix sets it true, provider and status callbacks set it
     * either way, and start failures or stop set it false.
     */
    private val _isGpsConnected = MutableStateFlow(false)
    override val isGpsConnected: StateFlow<Boolean> = _isGpsConnected.asStateFlow()

    /**
     * SupervisorJob keeps one failed diagnostics coroutine from cancelling the scope; the scope is
     * cancelled only in cleanup.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Kept so the same instance can be removed or re-registered later; null before a start and
     * after a stop.
     */
    private var gpsLocationListener: LocationListener? = null
    private var nmeaMessageListener: OnNmeaMessageListener? = null

    /**
     * Plain field, not volatile. The failure paths in startGpsProvider reset it so that a later
     * startLocationUpdates can try again.
     */
    private var isStarted = false

    init {
        DebugLogger.logVerbose(TAG, "HybridGpsDataProvider инициализируется")

        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        DebugLogger.logVerbose(TAG, "HybridGpsDataProvider инициализирован")
    }

    /**
     * Запустить получение GPS данных
     */
    override fun startLocationUpdates() {
        DebugLogger.logVerbose(TAG, "🚀 startLocationUpdates() вызван")
        DebugLogger.logVerbose("DEBUG_GPS_FLOW", "HybridGpsDataProvider - startLocationUpdates() called")

        // A second start returns here, so no second listener is registered.
        if (isStarted) {
            DebugLogger.logVerbose(TAG, "GPS уже запущен, игнорируем")
            return
        }

        // Either fine or coarse permission is enough. On refusal isStarted stays false, so a call
        // after the user grants permission will go ahead; diagnostics run asynchronously and do
        // not delay the return.
        if (!hasLocationPermission()) {
            Log.e(TAG, "❌ GPS разрешения НЕ предоставлены!")
            Log.e("DEBUG_GPS_FLOW", "HybridGpsDataProvider - NO GPS permissions granted!")
            performDiagnostics("GPS permissions not granted")
            _isGpsConnected.value = false
            return
        }

        // Set before startGpsProvider because that method's catch blocks set it back to false on
        // failure.
        isStarted = true
        startGpsProvider()
    }

    private fun startGpsProvider() {
        DebugLogger.logVerbose(TAG, "🛰️ Запускаем GPS_PROVIDER")
        DebugLogger.logVerbose("DEBUG_GPS_FLOW", "HybridGpsDataProvider - Starting GPS_PROVIDER")
        DebugLogger.logVerbose(TAG, "All providers: ${locationManager.allProviders}")
        DebugLogger.logVerbose(TAG, "Enabled providers: ${locationManager.getProviders(true)}")

        // Callbacks run on the main looper, which is passed with the registration below.
        gpsLocationListener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                DebugLogger.logVerbose(TAG, "✅ GPS_PROVIDER работает!")
                DebugLogger.logVerbose("DEBUG_GPS_FLOW", "HybridGpsDataProvider - GPS_PROVIDER working")
                processLocationUpdate(location)
            }

            // Marks the provider connected at once, before any fix arrives, then renews the
            // registration through reRegisterGpsListener.
            override fun onProviderEnabled(provider: String) {
                DebugLogger.logVerbose(TAG, "GPS provider включен: $provider, переподписываемся на обновления")
                DebugLogger.logVerbose("DEBUG_GPS_FLOW", "HybridGpsDataProvider - GPS provider enabled: $provider, re-registering listener")
                _isGpsConnected.value = true
                reRegisterGpsListener()
            }

            override fun onProviderDisabled(provider: String) {
                Log.w(TAG, "GPS provider отключен: $provider")
                Log.w("DEBUG_GPS_FLOW", "HybridGpsDataProvider - GPS provider disabled: $provider")
                _isGpsConnected.value = false
            }

            override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {
                // Only AVAILABLE counts as connected; for example TEMPORARILY_UNAVAILABLE or an
                // unrecognised code such as 7 sets the flag to false.
                val statusText = when (status) {
                    LocationProvider.AVAILABLE -> "AVAILABLE"
                    LocationProvider.TEMPORARILY_UNAVAILABLE -> "TEMPORARILY_UNAVAILABLE"
                    LocationProvider.OUT_OF_SERVICE -> "OUT_OF_SERVICE"
                    else -> "UNKNOWN($status)"
                }
                DebugLogger.logVerbose(TAG, "GPS статус изменен: $provider -> $statusText")
                DebugLogger.logVerbose("DEBUG_GPS_FLOW", "HybridGpsDataProvider - GPS status changed: $provider -> $statusText")
                _isGpsConnected.value = status == LocationProvider.AVAILABLE
            }
        }

        try {
            // A disabled provider does not stop the registration: the listener is still attached,
            // so a later onProviderEnabled or fix on GPS_PROVIDER reaches it.
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                Log.w(TAG, "⚠️ GPS провайдер сейчас отключён, регистрируем listener для поддержки mock GPS")
                Log.w("DEBUG_GPS_FLOW", "HybridGpsDataProvider - GPS provider disabled, registering listener anyway for mock GPS support")
                _isGpsConnected.value = false
                performDiagnostics("GPS provider disabled in system settings")
            }

            // The !! cannot fail here because the listener was assigned just above.
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                GPS_UPDATE_INTERVAL_MS,
                GPS_MIN_DISTANCE_M,
                gpsLocationListener!!,
                Looper.getMainLooper()
            )

            DebugLogger.logVerbose(TAG, "🛰️ GPS_PROVIDER запущен успешно (interval=${GPS_UPDATE_INTERVAL_MS}ms, minDistance=${GPS_MIN_DISTANCE_M}m)")
            DebugLogger.logVerbose("DEBUG_GPS_FLOW", "HybridGpsDataProvider - GPS_PROVIDER started successfully")

        } catch (e: SecurityException) {
            Log.e(TAG, "❌ SecurityException в GPS_PROVIDER: ${e.message}")
            Log.e("DEBUG_GPS_FLOW", "HybridGpsDataProvider - GPS_PROVIDER SecurityException: ${e.message}")
            _isGpsConnected.value = false
            isStarted = false
        } catch (e: Exception) {
            Log.e(TAG, "❌ Ошибка GPS_PROVIDER: ${e.message}")
            Log.e("DEBUG_GPS_FLOW", "HybridGpsDataProvider - GPS_PROVIDER error: ${e.message}")
            _isGpsConnected.value = false
            isStarted = false
            performDiagnostics("GPS_PROVIDER failed: ${e.message}")
        }
    }

    /**
     * Переподписаться на GPS обновления после включения GPS провайдера
     */
    private fun reRegisterGpsListener() {
        // Returns when no listener exists, such as after a stop. The old registration is removed
        // first so the listener is not registered twice; a failed removal is only logged and the
        // new request still goes ahead.
        val listener = gpsLocationListener ?: return
        try {
            locationManager.removeUpdates(listener)
        } catch (e: Exception) {
            DebugLogger.logVerbose(TAG, "removeUpdates перед переподпиской: ${e.message}")
        }
        try {
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                GPS_UPDATE_INTERVAL_MS,
                GPS_MIN_DISTANCE_M,
                listener,
                Looper.getMainLooper()
            )
            DebugLogger.logVerbose(TAG, "GPS listener переподписан успешно")
            DebugLogger.logVerbose("DEBUG_GPS_FLOW", "HybridGpsDataProvider - GPS listener re-registered successfully")
        } catch (se: SecurityException) {
            Log.e(TAG, "❌ SecurityException при переподписке GPS listener: ${se.message}")
        } catch (e: Exception) {
            Log.e(TAG, "❌ Ошибка при переподписке GPS listener: ${e.message}")
        }
    }

    /**
     * Обработать обновление местоположения
     */
    private fun processLocationUpdate(location: Location) {
        location.isMockLocation()

        DebugLogger.logVerbose(TAG, "📍 GPS данные (Location API): lat=${location.latitude}, lon=${location.longitude}, speed=${location.speed}м/с, accuracy=${location.accuracy}м")
        DebugLogger.logVerbose("DEBUG_GPS_FLOW", "HybridGpsDataProvider - GPS data: lat=${location.latitude}, lon=${location.longitude}, speed=${location.speed * 3.6f}км/ч, accuracy=${location.accuracy}м")

        // With a positive fix time, that epoch-millisecond value, read as UTC, becomes both the
        // point timestamp and nmeaUtc, and only deviceReceivedAt comes from the monotonic clock.
        // With time 0 both timestamps come from two separate nowUtc calls, which may differ
        // slightly, and nmeaUtc is null.
        val (pointTimestamp, deviceReceivedAt, nmeaUtc) = if (location.time > 0) {
            val t = Instant.ofEpochMilli(location.time)
                .atZone(ZoneOffset.UTC).toLocalDateTime()
            Triple(t, monotonicTimeProvider.nowUtc(), t)
        } else {
            Triple(monotonicTimeProvider.nowUtc(), monotonicTimeProvider.nowUtc(), null)
        }

        val gpsPoint = locationToGpsPoint(location, pointTimestamp, deviceReceivedAt, nmeaUtc)

        // The three flows are written one after another, so a collector of one flow may see the
        // new value before the others change. Each fix sets the connected flag to true even if a
        // status callback has just set it to false.
        _currentLocation.value = gpsPoint
        _gpsAccuracy.value = location.accuracy
        _isGpsConnected.value = true

        DebugLogger.logVerbose("DEBUG_GPS_FLOW", "HybridGpsDataProvider - GPS point created and emitted: $gpsPoint")
    }

    private fun processNmeaMessage(nmeaMessage: String) {}

    /**
     * Converts speed from m/s to km/h, so 10 m/s becomes 36 km/h. sessionId is fixed at 0 here,
     * and heading is null when the fix carries no bearing.
     */
    internal fun locationToGpsPoint(
        location: Location,
        pointTimestamp: LocalDateTime,
        deviceReceivedAt: LocalDateTime,
        nmeaUtc: LocalDateTime?
    ): GpsPoint = GpsPoint(
        sessionId = 0L,
        timestamp = pointTimestamp,
        latitude = location.latitude,
        longitude = location.longitude,
        speed = location.speed * 3.6f,
        accuracy = location.accuracy,
        altitude = location.altitude,
        deviceReceivedAt = deviceReceivedAt,
        nmeaUtc = nmeaUtc,
        heading = if (location.hasBearing()) location.bearing else null
    )

    /**
     * Остановить GPS_PROVIDER получение данных
     */
    private fun stopGpsProvider() {
        // Each removal has its own try block, so a failure on one listener does not keep the other
        // from being removed. Both references are cleared in every case, so the next start builds
        // a fresh listener.
        gpsLocationListener?.let { listener ->
            try {
                locationManager.removeUpdates(listener)
                DebugLogger.logVerbose(TAG, "🛰️ GPS_PROVIDER остановлен")
            } catch (e: Exception) {
                Log.e(TAG, "Ошибка остановки GPS_PROVIDER: ${e.message}")
            }
        }
        gpsLocationListener = null

        nmeaMessageListener?.let { listener ->
            try {
                locationManager.removeNmeaListener(listener)
                DebugLogger.logVerbose(TAG, "📡 NMEA listener удалён")
                DebugLogger.logVerbose("DEBUG_NMEA", "HybridGpsDataProvider - NMEA listener removed")
            } catch (e: Exception) {
                Log.e(TAG, "Ошибка удаления NMEA listener: ${e.message}")
            }
        }
        nmeaMessageListener = null

        nmeaParser?.clear()
        nmeaEverReceived = false
    }

    /**
     * Остановить получение GPS данных
     */
    override fun stopLocationUpdates() {
        DebugLogger.logVerbose(TAG, "🛑 stopLocationUpdates() вызван")
        DebugLogger.logVerbose("DEBUG_GPS_FLOW", "HybridGpsDataProvider - stopLocationUpdates() called")

        // After a failed start isStarted is already false, so a stop call returns here and leaves
        // the flows as they are.
        if (!isStarted) {
            DebugLogger.logVerbose(TAG, "GPS уже остановлен, игнорируем")
            return
        }

        // The flows are reset after the listeners are gone, so collectors end on disconnected, no
        // location and 0f accuracy.
        isStarted = false
        stopGpsProvider()

        _isGpsConnected.value = false
        _currentLocation.value = null
        _gpsAccuracy.value = 0f

        DebugLogger.logVerbose(TAG, "🛑 GPS система остановлена")
        DebugLogger.logVerbose("DEBUG_GPS_FLOW", "HybridGpsDataProvider - GPS system stopped")
    }

    /**
     * Проверить наличие разрешений на GPS
     */
    private fun hasLocationPermission(): Boolean {
        // Each check is compared with PERMISSION_GRANTED, which gives a true or false value per
        // permission.
        val fineLocation = ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val coarseLocation = ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

        DebugLogger.logVerbose(TAG, "Проверка разрешений: FINE_LOCATION=$fineLocation, COARSE_LOCATION=$coarseLocation")
        DebugLogger.logVerbose("DEBUG_GPS_FLOW", "HybridGpsDataProvider - Permissions: FINE=$fineLocation, COARSE=$coarseLocation")

        return fineLocation || coarseLocation
    }

    /**
     * Выполняет диагностику GPS и логирует рекомендации
     */
    private fun performDiagnostics(reason: String) {
        // Returns at once; the work runs on the IO scope. Every exception is caught inside and
        // logged, so none reaches the supervisor scope. After cleanup has cancelled the scope, a
        // launched body never runs.
        coroutineScope.launch {
            try {
                DebugLogger.logVerbose(TAG, "🔍 Запуск диагностики GPS. Причина: $reason")

                val diagnostics = gpsDiagnostics.performFullDiagnostics()
                Log.w("GPS_DIAGNOSTICS", "🚨 GPS ПРОБЛЕМА: $reason")
                Log.w("GPS_DIAGNOSTICS", "📱 Устройство: ${diagnostics.deviceInfo.manufacturer} ${diagnostics.deviceInfo.model}")
                Log.w("GPS_DIAGNOSTICS", "📱 Android: ${diagnostics.deviceInfo.androidVersion} (API ${diagnostics.deviceInfo.apiLevel})")
                Log.w("GPS_DIAGNOSTICS", "🔐 Разрешения: FINE=${diagnostics.permissionsStatus.fineLocationGranted}, COARSE=${diagnostics.permissionsStatus.coarseLocationGranted}")
                Log.w("GPS_DIAGNOSTICS", "⚙️ GPS включен: ${diagnostics.gpsProvidersStatus.gpsProviderEnabled}")
                diagnostics.recommendations.forEach {
                    Log.w("GPS_DIAGNOSTICS", "💡 $it")
                }

            } catch (e: Exception) {
                Log.e(TAG, "Ошибка при выполнении диагностики GPS: ${e.message}", e)
            }
        }
    }

    /**
     * Запускает диагностику GPS вручную
     */
    fun runDiagnostics(): GpsDiagnosticsResult {
        // Runs on the caller's thread and returns the result directly, unlike the fire-and-forget
        // performDiagnostics.
        return gpsDiagnostics.performFullDiagnostics()
    }

    /**
     * Очистить ресурсы
     */
    fun cleanup() {
        // Order matters: stopping first removes the listeners, and cancelling afterwards ends any
        // diagnostics still running.
        stopLocationUpdates()
        coroutineScope.cancel()
    }

    private fun Location.isMockLocation(): Boolean {
        // API 31 and above use isMock; older versions use the deprecated isFromMockProvider, hence
        // the suppression.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            isMock
        } else {
            @Suppress("DEPRECATION")
            isFromMockProvider
        }
    }

    enum class GpsProviderType {
        GPS_PROVIDER
    }
}
