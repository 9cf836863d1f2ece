/*
 * Buffers GATT callback events in a shared flow with fixed extra capacity and never suspends in
 * offer. Once the flow is sealed or has failed, every offer returns false. A missing subscriber or
 * a full buffer records GATT_CALLBACK_OVERFLOW once as the failure. closeAndDrain seals the flow,
 * then awaits the deferred carried by a Drained marker queued behind the pending events.
 */
package ru.drametra.app.service.ble

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class BoundedGattEvents(capacity: Int = 32) {
    private var sealed = false
    private val buffer = MutableSharedFlow<GattEvent>(extraBufferCapacity = capacity)
    val events: SharedFlow<GattEvent> = buffer.asSharedFlow()
    private val terminal = MutableStateFlow<String?>(null)
    val failure: StateFlow<String?> = terminal.asStateFlow()

    suspend fun closeAndDrain() {
        synchronized(this) { sealed = true }
        // With no subscriber, nothing would complete the marker, so awaiting it could hang.
        if (buffer.subscriptionCount.value == 0) return
        val drained = CompletableDeferred<Unit>()
        buffer.emit(GattEvent.Drained(drained))
        drained.await()
    }

    @Synchronized
    fun offer(event: GattEvent): Boolean {
        if (sealed || terminal.value != null) return false
        // The subscriber check is needed because tryEmit with no subscribers drops the event yet
        // returns true.
        if (buffer.subscriptionCount.value <= 0 || !buffer.tryEmit(event)) {
            terminal.value = "GATT_CALLBACK_OVERFLOW"
            return false
        }
        return true
    }
}
