/*
 * Binds one TcpGpsDevice to the click callback, producing a no-argument action that reports that
 * device.
 */
package ru.drametra.app.ui.screen

import ru.drametra.app.data.model.TcpGpsDevice

internal class TcpDeviceClickAction(
    private val onTcpDeviceClick: (TcpGpsDevice) -> Unit,
    private val device: TcpGpsDevice
) : () -> Unit {
    override fun invoke() {
        onTcpDeviceClick(device)
    }
}
