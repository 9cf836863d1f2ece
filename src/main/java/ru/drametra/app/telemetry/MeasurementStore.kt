package ru.drametra.app.telemetry

import com.google.protobuf.ByteString

import ru.drametra.app.data.database.telemetry.MeasurementRow

import telemetry.v2.Envelope

fun MeasurementRow.envelope(): Envelope = Envelope.newBuilder()
    .setEncodedMeasurement(ByteString.copyFrom(encoded_measurement))
    .setSha256(ByteString.copyFrom(content_sha256))
    .build()

/**
 * Masking with 0xff keeps negative bytes to two digits: -1 gives "ff", not "ffffffff".
 */
fun ByteArray.hex(): String = joinToString("") { "%02x".format(it.toInt() and 0xff) }
