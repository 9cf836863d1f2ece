/*
 * Two ways a GPS source can be connected: Bluetooth or TCP/IP.
 */
package ru.drametra.app.ui.screen

enum class GpsConnectionType {
    BLUETOOTH,
    TCP_IP
}
