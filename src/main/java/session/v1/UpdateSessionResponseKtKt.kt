@file:kotlin.jvm.JvmName("UpdateSessionResponseKtKt")

package session.v1

/**
 * Protobuf type `session.v1.UpdateSessionResponse`
 */
@kotlin.jvm.JvmName("-initializeupdateSessionResponse")
public inline fun updateSessionResponse(block: UpdateSessionResponseKt.Dsl.() -> Unit): session.v1.SessionOuterClass.UpdateSessionResponse =
  UpdateSessionResponseKt.Dsl._create(session.v1.SessionOuterClass.UpdateSessionResponse.newBuilder()).apply { block() }._build()

/**
 * Protobuf type `session.v1.UpdateSessionResponse`
 */
public inline fun session.v1.SessionOuterClass.UpdateSessionResponse.copy(block: UpdateSessionResponseKt.Dsl.() -> Unit): session.v1.SessionOuterClass.UpdateSessionResponse =
  UpdateSessionResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * <pre>
 * Updated session
 * </pre>
 */
public val session.v1.SessionOuterClass.UpdateSessionResponseOrBuilder.sessionOrNull: session.v1.SessionOuterClass.Session?
  get() = if (hasSession()) getSession() else null
