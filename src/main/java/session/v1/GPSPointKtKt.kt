/*
 * Builds and copies GPSPoint messages through GPSPointKt.Dsl and adds nullable readers for its
 * three Timestamp fields, which the Dsl's own OrNull properties call on its builder.
 */
@file:kotlin.jvm.JvmName("GPSPointKtKt")

package session.v1

@kotlin.jvm.JvmName("-initializegPSPoint")
public inline fun gPSPoint(block: session.v1.GPSPointKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.GPSPoint =
  session.v1.GPSPointKt.Dsl._create(session.v1.SessionOuterClass.GPSPoint.newBuilder()).apply { block() }._build()

/**
 * The block runs on a builder seeded from this point, so fields the block leaves alone keep their
 * values in the result.
 */
@kotlin.jvm.JvmSynthetic
public inline fun session.v1.SessionOuterClass.GPSPoint.copy(block: session.v1.GPSPointKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.GPSPoint =
  session.v1.GPSPointKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Each of these readers returns null unless the has-check reports the field as set; for example, a
 * point built without a timestamp gives null here rather than a default Timestamp.
 */
public val session.v1.SessionOuterClass.GPSPointOrBuilder.timestampOrNull: com.google.protobuf.Timestamp?
  get() = if (hasTimestamp()) getTimestamp() else null

public val session.v1.SessionOuterClass.GPSPointOrBuilder.deviceReceivedAtOrNull: com.google.protobuf.Timestamp?
  get() = if (hasDeviceReceivedAt()) getDeviceReceivedAt() else null

public val session.v1.SessionOuterClass.GPSPointOrBuilder.nmeaUtcOrNull: com.google.protobuf.Timestamp?
  get() = if (hasNmeaUtc()) getNmeaUtc() else null
