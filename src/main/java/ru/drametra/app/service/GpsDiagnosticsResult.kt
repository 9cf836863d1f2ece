package ru.drametra.app.service

/**
 * Результат диагностики GPS
 */
data class GpsDiagnosticsResult(
    var deviceInfo: DeviceInfo = DeviceInfo(),
    var permissionsStatus: PermissionsStatus = PermissionsStatus(),
    var locationSettings: LocationSettings = LocationSettings(),
    var gpsProvidersStatus: GpsProvidersStatus = GpsProvidersStatus(),
    var batteryOptimizationStatus: BatteryOptimizationStatus = BatteryOptimizationStatus(),
    var recommendations: List<String> = emptyList()
)
