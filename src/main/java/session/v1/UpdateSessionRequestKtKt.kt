@file:kotlin.jvm.JvmName("UpdateSessionRequestKtKt")

package session.v1

/**
 * Protobuf type `session.v1.UpdateSessionRequest`
 */
@kotlin.jvm.JvmName("-initializeupdateSessionRequest")
public inline fun updateSessionRequest(block: UpdateSessionRequestKt.Dsl.() -> Unit): session.v1.SessionOuterClass.UpdateSessionRequest =
  UpdateSessionRequestKt.Dsl._create(session.v1.SessionOuterClass.UpdateSessionRequest.newBuilder()).apply { block() }._build()

/**
 * Protobuf type `session.v1.UpdateSessionRequest`
 */
public inline fun session.v1.SessionOuterClass.UpdateSessionRequest.copy(block: UpdateSessionRequestKt.Dsl.() -> Unit): session.v1.SessionOuterClass.UpdateSessionRequest =
  UpdateSessionRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
