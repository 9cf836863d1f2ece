@file:kotlin.jvm.JvmName("GetSessionsResponseKtKt")
package session.v1

/**
 * ```
 * GetSessionsResponse contains a paginated list of sessions.
 * ```
 *
 * Protobuf type `session.v1.GetSessionsResponse`
 */
@kotlin.jvm.JvmName("-initializegetSessionsResponse")
public inline fun getSessionsResponse(block: `session`.v1.GetSessionsResponseKt.Dsl.() -> kotlin.Unit): `session`.v1.SessionOuterClass.GetSessionsResponse =
  `session`.v1.GetSessionsResponseKt.Dsl._create(`session`.v1.SessionOuterClass.GetSessionsResponse.newBuilder()).apply { block() }._build()
/**
 * Copy builder for a `message GetSessionsResponse`
 * @return A copy of the receiver and potentially modified by the builder
 */
public inline fun `session`.v1.SessionOuterClass.GetSessionsResponse.copy(block: `session`.v1.GetSessionsResponseKt.Dsl.() -> kotlin.Unit): `session`.v1.SessionOuterClass.GetSessionsResponse =
  `session`.v1.GetSessionsResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
