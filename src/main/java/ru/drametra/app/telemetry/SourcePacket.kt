/*
 * Holds one received byte payload with its receipt instant, elapsed nanoseconds and navigation
 * epoch.
 */
package ru.drametra.app.telemetry

import java.time.Instant

data class SourcePacket(
    val bytes: ByteArray,
    val received: Instant,
    val elapsedNs: Long,
    val navigationEpoch: Long = 0,
)
