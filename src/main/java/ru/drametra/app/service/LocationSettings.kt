package ru.drametra.app.service

// Data classes
data class LocationSettings(
    val locationEnabled: Boolean = false,
    val locationMode: Int = -1,
    val locationModeDescription: String = ""
)
