/*
 * Gathers a snapshot of how ready the device is for location tracking and writes it to the log.
 * The snapshot covers build identity, location permission grants, the system location switch and
 * mode, provider states, and battery and power-save state. performFullDiagnostics is the single
 * entry point: it fills one mutable GpsDiagnosticsResult field by field, then derives advice
 * strings from those fields, logs everything and returns the object. Nothing is cached between
 * calls, so each call queries the system services afresh and reflects the current settings.
 */
package ru.drametra.app.service

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import androidx.core.app.ActivityCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Диагностика GPS функций для конкретного устройства
 */
@Singleton
class GpsDiagnostics @Inject constructor(
    @ApplicationContext private val context: Context
) {
    
    companion object {
        private const val TAG = "GpsDiagnostics"
    }
    
    /**
     * Полная диагностика GPS системы
     */
    fun performFullDiagnostics(): GpsDiagnosticsResult {
        Log.d(TAG, "🔍 Начинаем полную диагностику GPS системы")
        
        // Starts with the default sub-objects and is filled in place, so each field below replaces
        // a default.
        val result = GpsDiagnosticsResult()
        
        result.deviceInfo = getDeviceInfo()
        result.permissionsStatus = checkPermissions()
        result.locationSettings = checkLocationSettings()
        result.gpsProvidersStatus = checkGpsProviders()
        result.batteryOptimizationStatus = checkBatteryOptimization()
        // Must run after the five checks above, because it reads their fields from this same
        // object. Moved earlier, it would judge the default values instead.
        result.recommendations = generateRecommendations(result)
        
        // Logging happens before returning, so every call leaves a full report in the log even if
        // the caller ignores the result.
        logDiagnosticsResult(result)
        
        return result
    }
    
    /**
     * Получение информации об устройстве
     */
    private fun getDeviceInfo(): DeviceInfo {
        return DeviceInfo(
            manufacturer = Build.MANUFACTURER,
            model = Build.MODEL,
            androidVersion = Build.VERSION.RELEASE,
            apiLevel = Build.VERSION.SDK_INT,
            buildFingerprint = Build.FINGERPRINT
        )
    }
    
    /**
     * Проверка разрешений
     */
    private fun checkPermissions(): PermissionsStatus {
        val fineLocation = ActivityCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        
        val coarseLocation = ActivityCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        
        // Background location is a separate permission only from API 29 (Q). Older devices report
        // true, so the flag is not read as denied where the permission does not exist.
        val backgroundLocation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ActivityCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true // Не требуется до API 29
        }
        
        return PermissionsStatus(
            fineLocationGranted = fineLocation,
            coarseLocationGranted = coarseLocation,
            backgroundLocationGranted = backgroundLocation
        )
    }
    
    /**
     * Проверка настроек местоположения
     */
    private fun checkLocationSettings(): LocationSettings {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        
        // On API 28 and up the LocationManager property is used. Below that, the LOCATION_MODE
        // secure setting is read, and any value other than LOCATION_MODE_OFF counts as enabled. If
        // the setting is missing, the default makes it count as off.
        val isLocationEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            locationManager.isLocationEnabled
        } else {
            Settings.Secure.getInt(
                context.contentResolver,
                Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_OFF
            ) != Settings.Secure.LOCATION_MODE_OFF
        }
        
        // LOCATION_MODE is read only below API 28; newer devices get -1. For example, on API 30
        // locationMode is -1 and the description falls through to the else branch as "Неизвестно
        // (-1)".
        val locationMode = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            Settings.Secure.getInt(
                context.contentResolver,
                Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_OFF
            )
        } else {
            -1 // Не доступно на API 28+
        }
        
        return LocationSettings(
            locationEnabled = isLocationEnabled,
            locationMode = locationMode,
            locationModeDescription = getLocationModeDescription(locationMode)
        )
    }
    
    /**
     * Описание режима местоположения
     */
    private fun getLocationModeDescription(mode: Int): String {
        // Maps the four known Settings.Secure mode constants to Russian labels. Any other value,
        // including the -1 set above, ends up in the else text with the raw number appended.
        return when (mode) {
            Settings.Secure.LOCATION_MODE_OFF -> "Выключено"
            Settings.Secure.LOCATION_MODE_SENSORS_ONLY -> "Только устройство (GPS)"
            Settings.Secure.LOCATION_MODE_BATTERY_SAVING -> "Экономия батареи (Wi-Fi, сети)"
            Settings.Secure.LOCATION_MODE_HIGH_ACCURACY -> "Высокая точность (GPS + сети)"
            else -> "Неизвестно ($mode)"
        }
    }
    
    /**
     * Проверка GPS провайдеров
     */
    private fun checkGpsProviders(): GpsProvidersStatus {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        
        // Each named provider is checked on its own. The two lists below come from separate calls,
        // so they are reported alongside these flags rather than derived from them.
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        val passiveEnabled = locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)
        
        val allProviders = locationManager.allProviders
        // Passing true limits the result to providers that are currently enabled. allProviders
        // lists every provider whatever its state.
        val enabledProviders = locationManager.getProviders(true)
        
        return GpsProvidersStatus(
            gpsProviderEnabled = gpsEnabled,
            networkProviderEnabled = networkEnabled,
            passiveProviderEnabled = passiveEnabled,
            allProviders = allProviders,
            enabledProviders = enabledProviders
        )
    }
    
    /**
     * Проверка оптимизации батареи
     */
    private fun checkBatteryOptimization(): BatteryOptimizationStatus {
        // Stays false if the lookup throws. A failure therefore later produces the advice to
        // disable battery optimization, not silence.
        var isIgnoringBatteryOptimizations = false
        
        try {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            isIgnoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(context.packageName)
        } catch (e: Exception) {
            // PowerManager.isIgnoringBatteryOptimizations недоступен
        }
        
        return BatteryOptimizationStatus(
            isIgnoringBatteryOptimizations = isIgnoringBatteryOptimizations,
            isPowerSaveMode = isPowerSaveMode()
        )
    }
    
    /**
     * Проверка режима энергосбережения
     */
    private fun isPowerSaveMode(): Boolean {
        // Any exception reports power-save as off, so no power-save advice is added in that case.
        return try {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            powerManager.isPowerSaveMode
        } catch (e: Exception) {
            false
        }
    }
    
    /**
     * Генерация рекомендаций по устранению проблем
     */
    private fun generateRecommendations(result: GpsDiagnosticsResult): List<String> {
        val recommendations = mutableListOf<String>()
        
        // Проверка разрешений
        if (!result.permissionsStatus.fineLocationGranted && !result.permissionsStatus.coarseLocationGranted) {
            recommendations.add("❌ Предоставьте разрешения на доступ к местоположению")
        }
        
        // Проверка настроек местоположения
        if (!result.locationSettings.locationEnabled) {
            recommendations.add("❌ Включите службы геолокации в настройках устройства")
        }
        
        // Can only match below API 28, since locationMode is -1 on newer devices and never equals
        // a mode constant there.
        if (result.locationSettings.locationMode == Settings.Secure.LOCATION_MODE_BATTERY_SAVING) {
            recommendations.add("⚠️ Рекомендуется режим 'Высокая точность' для лучшей работы GPS")
        }
        
        // Проверка GPS провайдеров
        if (!result.gpsProvidersStatus.gpsProviderEnabled) {
            recommendations.add("❌ GPS провайдер отключен в системе")
        }
        
        // Проверка энергосбережения
        if (!result.batteryOptimizationStatus.isIgnoringBatteryOptimizations) {
            recommendations.add("⚠️ Отключите оптимизацию батареи для приложения")
        }
        
        if (result.batteryOptimizationStatus.isPowerSaveMode) {
            recommendations.add("⚠️ Режим энергосбережения может ограничивать работу GPS")
        }
        
        // The success line is added only when no warning was added. The returned list therefore
        // always has at least one entry.
        if (recommendations.isEmpty()) {
            recommendations.add("✅ Конфигурация GPS выглядит корректно")
        }
        
        return recommendations
    }
    
    /**
     * Логирование результатов диагностики
     */
    private fun logDiagnosticsResult(result: GpsDiagnosticsResult) {
        Log.i(TAG, "📱 === GPS ДИАГНОСТИКА ===")
        Log.i(TAG, "📱 Устройство: ${result.deviceInfo.manufacturer} ${result.deviceInfo.model}")
        Log.i(TAG, "📱 Android: ${result.deviceInfo.androidVersion} (API ${result.deviceInfo.apiLevel})")
        
        Log.i(TAG, "🔐 Разрешения:")
        Log.i(TAG, "  - FINE_LOCATION: ${result.permissionsStatus.fineLocationGranted}")
        Log.i(TAG, "  - COARSE_LOCATION: ${result.permissionsStatus.coarseLocationGranted}")
        Log.i(TAG, "  - BACKGROUND_LOCATION: ${result.permissionsStatus.backgroundLocationGranted}")
        
        Log.i(TAG, "⚙️ Настройки местоположения:")
        Log.i(TAG, "  - Включено: ${result.locationSettings.locationEnabled}")
        Log.i(TAG, "  - Режим: ${result.locationSettings.locationModeDescription}")
        
        Log.i(TAG, "🛰️ GPS провайдеры:")
        Log.i(TAG, "  - GPS: ${result.gpsProvidersStatus.gpsProviderEnabled}")
        Log.i(TAG, "  - Network: ${result.gpsProvidersStatus.networkProviderEnabled}")
        // Only the enabled-provider list is logged. The passive flag and allProviders stay in the
        // result object without appearing in the log.
        Log.i(TAG, "  - Доступные: ${result.gpsProvidersStatus.enabledProviders}")
        
        Log.i(TAG, "🔋 Энергосбережение:")
        Log.i(TAG, "  - Игнорирует оптимизацию: ${result.batteryOptimizationStatus.isIgnoringBatteryOptimizations}")
        Log.i(TAG, "  - Режим энергосбережения: ${result.batteryOptimizationStatus.isPowerSaveMode}")
        
        Log.i(TAG, "💡 Рекомендации:")
        // Writes the advice entries in the order generateRecommendations added them: permissions,
        // location settings, GPS provider, then power.
        result.recommendations.forEach { recommendation ->
            Log.i(TAG, "  $recommendation")
        }
        
        Log.i(TAG, "📱 === КОНЕЦ ДИАГНОСТИКИ ===")
    }
}
