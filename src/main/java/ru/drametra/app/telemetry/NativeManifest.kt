/*
 * Plain immutable record of counts, a last sequence number, lap and crossing totals, and two
 * digest byte strings.
 */
package ru.drametra.app.telemetry

import com.google.protobuf.ByteString

internal data class NativeManifest(
    val count: Long,
    val eligible: Long,
    val lastSequence: Long,
    val digest: ByteString,
    val laps: Int,
    val crossings: Int,
    val derivedDigest: ByteString,
)
