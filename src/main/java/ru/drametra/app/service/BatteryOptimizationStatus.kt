package ru.drametra.app.service

/**
 * Статус оптимизации батареи
 */
data class BatteryOptimizationStatus(
    val isIgnoringBatteryOptimizations: Boolean = false,
    val isPowerSaveMode: Boolean = false
)
