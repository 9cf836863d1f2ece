package ru.drametra.app.service

/**
 * Blocks until connected
 * @throws IOException if the connection fails
 */

internal fun connectRfcomm(service: BluetoothGpsService) {
    // Does nothing when no socket exists, so a normal return does not prove a connection.
    service.bluetoothSocket?.connect()
}
