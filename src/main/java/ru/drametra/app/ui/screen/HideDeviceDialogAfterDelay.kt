/*
 * Waits 500 ms, logs, then sets the given flag to false; it must run inside a coroutine.
 */
package ru.drametra.app.ui.screen

import android.util.Log
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun hideDeviceDialogAfterDelay(showDeviceDialog: MutableState<Boolean>) {
    delay(500)
    Log.d("DEBUG_BLUETOOTH", "BluetoothGpsScreen - Закрываем диалог после задержки")
    showDeviceDialog.value = false
}
