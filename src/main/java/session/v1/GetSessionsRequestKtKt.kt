@file:kotlin.jvm.JvmName("GetSessionsRequestKtKt")
package session.v1

/**
 * ```
 * GetSessionsRequest filters and paginates sessions.
 * ```
 *
 * Protobuf type `session.v1.GetSessionsRequest`
 */
@kotlin.jvm.JvmName("-initializegetSessionsRequest")
public inline fun getSessionsRequest(block: `session`.v1.GetSessionsRequestKt.Dsl.() -> kotlin.Unit): `session`.v1.SessionOuterClass.GetSessionsRequest =
  `session`.v1.GetSessionsRequestKt.Dsl._create(`session`.v1.SessionOuterClass.GetSessionsRequest.newBuilder()).apply { block() }._build()
/**
 * Copy builder for a `message GetSessionsRequest`
 * @return A copy of the receiver and potentially modified by the builder
 */
public inline fun `session`.v1.SessionOuterClass.GetSessionsRequest.copy(block: `session`.v1.GetSessionsRequestKt.Dsl.() -> kotlin.Unit): `session`.v1.SessionOuterClass.GetSessionsRequest =
  `session`.v1.GetSessionsRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
