/*
 * Binds one TcpGpsDevice to the auto-connect callback, so a switch reporting only the new Boolean
 * still names its device.
 */
package ru.drametra.app.ui.screen

import ru.drametra.app.data.model.TcpGpsDevice

internal class TcpAutoConnectToggle(
    private val onToggleTcpAutoConnect: (TcpGpsDevice, Boolean) -> Unit,
    private val device: TcpGpsDevice
) : (Boolean) -> Unit {
    override fun invoke(autoConnect: Boolean) {
        onToggleTcpAutoConnect(device, autoConnect)
    }
}
