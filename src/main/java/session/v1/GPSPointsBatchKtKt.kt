/*
 * Builds a GPSPointsBatch from an empty builder, or copies one through toBuilder() so fields the
 * block leaves untouched keep their values; both run the block on GPSPointsBatchKt.Dsl and then
 * build.
 */
@file:kotlin.jvm.JvmName("GPSPointsBatchKtKt")

package session.v1

@kotlin.jvm.JvmName("-initializegPSPointsBatch")
public inline fun gPSPointsBatch(block: session.v1.GPSPointsBatchKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.GPSPointsBatch =
  session.v1.GPSPointsBatchKt.Dsl._create(session.v1.SessionOuterClass.GPSPointsBatch.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun session.v1.SessionOuterClass.GPSPointsBatch.copy(block: session.v1.GPSPointsBatchKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.GPSPointsBatch =
  session.v1.GPSPointsBatchKt.Dsl._create(this.toBuilder()).apply { block() }._build()
