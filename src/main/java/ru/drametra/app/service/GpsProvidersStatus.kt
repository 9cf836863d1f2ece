/*
 * Snapshot of location provider states, where the false and empty defaults mean nothing is
 * enabled.
 */
package ru.drametra.app.service

data class GpsProvidersStatus(
    val gpsProviderEnabled: Boolean = false,
    val networkProviderEnabled: Boolean = false,
    val passiveProviderEnabled: Boolean = false,
    val allProviders: List<String> = emptyList(),
    val enabledProviders: List<String> = emptyList(),
)
