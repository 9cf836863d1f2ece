package ru.drametra.app.service.ble

import android.content.SharedPreferences

class ReceiverProfiles(
    private val preferences: SharedPreferences,
) {
    /**
     * Only a stored true selects NMEA_SERIAL, the explicit COM/NMEA choice. An address with no
     * entry yields null.
     */
    fun selected(address: String): BleProfile? = when {
        preferences.getBoolean(address, false) -> BleProfile.NMEA_SERIAL
        else -> null
    }

    fun remember(address: String, explicitComNmeaProfile: Boolean) {
        preferences.edit().apply {
            // False removes the key rather than storing false, so only explicit choices are kept.
            if (explicitComNmeaProfile) putBoolean(address, true)
            else remove(address)
        }.apply()
    }

    fun forget(address: String) {
        preferences.edit().remove(address).apply()
    }
}
