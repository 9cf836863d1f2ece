/*
 * Holds one received characteristic payload with its UUID and kind, stamped at creation with both
 * wall-clock time and monotonic elapsed nanoseconds unless supplied.
 */
package ru.drametra.app.service.ble

import android.os.SystemClock
import java.time.Instant
import java.util.UUID
import ru.drametra.app.telemetry.NavigationSelection

data class GattCharacteristicValue(
    val characteristicUuid: UUID,
    val value: ByteArray,
    val kind: GattValueKind = GattValueKind.NOTIFY,
    val receivedAt: Instant = Instant.now(),
    val receivedElapsedNs: Long = SystemClock.elapsedRealtimeNanos(),
    val navigationSelection: NavigationSelection = NavigationSelection(true),
)
