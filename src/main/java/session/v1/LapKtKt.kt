@file:kotlin.jvm.JvmName("LapKtKt")
package session.v1

/**
 * ```
 * Lap represents a single lap with timing data.
 * ```
 *
 * Protobuf type `session.v1.Lap`
 */
@kotlin.jvm.JvmName("-initializelap")
public inline fun lap(block: `session`.v1.LapKt.Dsl.() -> kotlin.Unit): `session`.v1.SessionOuterClass.Lap =
  `session`.v1.LapKt.Dsl._create(`session`.v1.SessionOuterClass.Lap.newBuilder()).apply { block() }._build()
/**
 * Copy builder for a `message Lap`
 * @return A copy of the receiver and potentially modified by the builder
 */
public inline fun `session`.v1.SessionOuterClass.Lap.copy(block: `session`.v1.LapKt.Dsl.() -> kotlin.Unit): `session`.v1.SessionOuterClass.Lap =
  `session`.v1.LapKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns startedAt if it is set, null otherwise
 */
public val `session`.v1.SessionOuterClass.LapOrBuilder.startedAtOrNull: com.google.protobuf.Timestamp?
  get() = if (hasStartedAt()) getStartedAt() else null
/**
 * Returns finishedAt if it is set, null otherwise
 */
public val `session`.v1.SessionOuterClass.LapOrBuilder.finishedAtOrNull: com.google.protobuf.Timestamp?
  get() = if (hasFinishedAt()) getFinishedAt() else null
