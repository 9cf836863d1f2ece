/*
 * Renders one row of a lazy device list: the entry at the given index is cast to DeviceUi, and
 * DeviceItem shows its name and address with a remembered click action.
 */
package ru.drametra.app.ui.screen

import android.bluetooth.BluetoothDevice
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class DeviceItemContent(
    private val items: List<*>,
    private val onDeviceSelected: (BluetoothDevice) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val item = items[index] as DeviceUi
        // Keyed on the item and the callback, so the action is rebuilt only when either one
        // changes.
        val onClick = remember(item, onDeviceSelected) {
            DeviceSelectedAction(
                item,
                onDeviceSelected,
            )
        }
        DeviceItem(
            name = item.name,
            address = item.address,
            onDeviceClick = onClick,
        )
    }
}
