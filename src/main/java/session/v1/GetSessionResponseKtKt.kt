@file:kotlin.jvm.JvmName("GetSessionResponseKtKt")
package session.v1

/**
 * ```
 * GetSessionResponse contains a single session.
 * ```
 *
 * Protobuf type `session.v1.GetSessionResponse`
 */
@kotlin.jvm.JvmName("-initializegetSessionResponse")
public inline fun getSessionResponse(block: `session`.v1.GetSessionResponseKt.Dsl.() -> kotlin.Unit): `session`.v1.SessionOuterClass.GetSessionResponse =
  `session`.v1.GetSessionResponseKt.Dsl._create(`session`.v1.SessionOuterClass.GetSessionResponse.newBuilder()).apply { block() }._build()
/**
 * Copy builder for a `message GetSessionResponse`
 * @return A copy of the receiver and potentially modified by the builder
 */
public inline fun `session`.v1.SessionOuterClass.GetSessionResponse.copy(block: `session`.v1.GetSessionResponseKt.Dsl.() -> kotlin.Unit): `session`.v1.SessionOuterClass.GetSessionResponse =
  GetSessionResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns session if it is set, null otherwise
 */
public val `session`.v1.SessionOuterClass.GetSessionResponseOrBuilder.sessionOrNull: `session`.v1.SessionOuterClass.Session?
  get() = if (hasSession()) getSession() else null
