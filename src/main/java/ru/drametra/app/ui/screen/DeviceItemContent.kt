package ru.drametra.app.ui.screen

import android.bluetooth.BluetoothDevice
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Renders one row per index. Items must hold only DeviceUi, or the cast below throws.
 */
class DeviceItemContent(
    private val items: List<*>,
    private val onDeviceSelected: (BluetoothDevice) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var changed = changed
        sourceInformation(
            composer,
            "C152@7074L22:LazyDsl.kt#428nma",
        )
        // If the caller left scope's bit pair unset, ask the composer: 4 marks it changed, 2
        // unchanged.
        if (changed and 0x6 == 0) {
            changed = changed or
                    (if (composer.changed(scope)
                    ) {
                        4
                    } else {
                        2
                    })
        }
        // Same for index in the next bit pair: 32 marks it changed, 16 unchanged.
        if (changed and 0x30 == 0) {
            changed = changed or
                    (if (composer.changed(index)
                    ) {
                        32
                    } else {
                        16
                    })
        }
        // Skip the whole row only when both inputs are known to be unchanged and the composer
        // allows skipping.
        if (changed and 0x93 == 0x92 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -632812321,
                changed,
                -1,
                "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)",
            )
        }
        val item = items[index] as DeviceUi
        composer.startReplaceGroup(1964174784)
        sourceInformation(
            composer,
            "C*339@14705L171,336@14587L303:DeviceSelectionDialog.kt#4lwgyd",
        )
        composer.startReplaceGroup(-1876298529)
        sourceInformation(
            composer,
            "CC(remember):DeviceSelectionDialog.kt#9igjgp",
        )
        // Build a new click handler only when item or callback changed. Otherwise reuse the
        // remembered one, so DeviceItem keeps getting the same instance.
        val invalid =
            (composer
                .changed(item)) or
                    (composer.changed(
                        onDeviceSelected
                    ))
        var it = composer.rememberedValue()
        if (invalid || it === Composer.Empty) {
            it =
                DeviceSelectedAction(
                    item,
                    onDeviceSelected,
                )
            composer.updateRememberedValue(it)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = it as () -> Unit
        composer.endReplaceGroup()
        // Passing changed = 0 leaves DeviceItem to compare its own arguments.
        DeviceItem(
            deviceName = item.name,
            deviceAddress = item.address,
            onClick = onClick,
            composer = composer,
            changed = 0,
        )
        // Closes the group opened before the remember group; every start must stay paired with an
        // end in this order.
        composer.endReplaceGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
