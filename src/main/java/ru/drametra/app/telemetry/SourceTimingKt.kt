/*
 * Builds a RawPacket from a received SourcePacket by copying its bytes into a ByteString. The
 * packet is tagged with the source epoch and sequence from the Meta built for the same sample.
 */
@file:JvmName("SourceTimingKt")

package ru.drametra.app.telemetry

import com.google.protobuf.ByteString

import telemetry.v2.Meta
import telemetry.v2.RawPacket

fun rawPacket(
    packet: SourcePacket,
    characteristic: String,
    meta: Meta,
): RawPacket = RawPacket.newBuilder()
    .setPayload(ByteString.copyFrom(packet.bytes))
    .setCharacteristic(characteristic)
    .setReceivedAt(MeasurementContract.instant(packet.received))
    .setReceivedElapsedNs(packet.elapsedNs)
    .setSourceEpoch(meta.sourceEpoch)
    .setSourceSequence(meta.sourceSequence)
    .build()
