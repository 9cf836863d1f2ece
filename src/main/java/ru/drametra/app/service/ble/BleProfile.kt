/*
 * Profiles a caller may request; NATIVE also leads to the RaceBox selection.
 */
package ru.drametra.app.service.ble

enum class BleProfile { NMEA_SERIAL, RACECHRONO_DIY, NATIVE }
