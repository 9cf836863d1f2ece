/*
 * gPSDataResponse starts from an empty builder, and copy starts from this message's toBuilder().
 * Both run the block on a Dsl and then build, leaving the source message unchanged.
 */
@file:kotlin.jvm.JvmName("GPSDataResponseKtKt")

package session.v1

@kotlin.jvm.JvmName("-initializegPSDataResponse")
public inline fun gPSDataResponse(block: session.v1.GPSDataResponseKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.GPSDataResponse =
  session.v1.GPSDataResponseKt.Dsl._create(session.v1.SessionOuterClass.GPSDataResponse.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun session.v1.SessionOuterClass.GPSDataResponse.copy(block: session.v1.GPSDataResponseKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.GPSDataResponse =
  session.v1.GPSDataResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * hasCurrentLap decides here, because getCurrentLap alone cannot tell an unset lap from an empty
 * one.
 */
public val session.v1.SessionOuterClass.GPSDataResponseOrBuilder.currentLapOrNull: session.v1.SessionOuterClass.Lap?
  get() = if (hasCurrentLap()) getCurrentLap() else null
