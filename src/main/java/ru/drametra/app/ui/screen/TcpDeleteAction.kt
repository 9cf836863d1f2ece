/*
 * Wraps the delete callback with one TcpGpsDevice as a no-argument action for that device.
 */
package ru.drametra.app.ui.screen

import ru.drametra.app.data.model.TcpGpsDevice

internal class TcpDeleteAction(
    private val onDeleteTcpDevice: (TcpGpsDevice) -> Unit,
    private val device: TcpGpsDevice
) : () -> Unit {
    override fun invoke() {
        onDeleteTcpDevice(device)
    }
}
