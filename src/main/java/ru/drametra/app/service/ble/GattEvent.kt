/*
 * Events a GattClient emits on its shared flow, one subtype per kind of outcome; most carry a
 * success flag, while CharacteristicChanged carries only the UUID and pushed bytes.
 */
package ru.drametra.app.service.ble

import java.util.UUID
import kotlinx.coroutines.CompletableDeferred

sealed interface GattEvent {
    data class ConnectionStateChanged(
        val success: Boolean,
        val state: GattConnectionState,
    ) : GattEvent

    data class ServicesDiscovered(
        val success: Boolean,
    ) : GattEvent

    data class CharacteristicRead(
        val characteristicUuid: UUID,
        val value: ByteArray,
        val success: Boolean,
    ) : GattEvent

    /**
     * Identified by the characteristic UUID only, not by the descriptor's own UUID.
     */
    data class DescriptorWriteCompleted(
        val characteristicUuid: UUID,
        val success: Boolean,
    ) : GattEvent

    data class CharacteristicChanged(
        val characteristicUuid: UUID,
        val value: ByteArray,
    ) : GattEvent

    /** Queued by BoundedGattEvents.closeAndDrain behind the buffered events; a collector completes it. */
    data class Drained(val drained: CompletableDeferred<Unit>) : GattEvent
}
