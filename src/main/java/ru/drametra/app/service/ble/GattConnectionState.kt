/*
 * Connection lifecycle phases carried by ConnectionStateChanged events, including the transitional
 * connecting and disconnecting phases.
 */
package ru.drametra.app.service.ble

enum class GattConnectionState {
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED,
}
