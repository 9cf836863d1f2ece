/*
 * Enumerates the two map display values, MAP and SATELLITE.
 */
package ru.drametra.app.ui.viewmodel

enum class MapType {
    MAP,
    SATELLITE
}
