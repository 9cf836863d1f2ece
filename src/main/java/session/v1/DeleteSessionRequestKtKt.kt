package session.v1

/**
 * Builds a [SessionOuterClass.DeleteSessionRequest] through its DSL.
 */
@kotlin.jvm.JvmName("_initializedeleteSessionRequest")
public inline fun deleteSessionRequest(block: DeleteSessionRequestKt.Dsl.() -> Unit): SessionOuterClass.DeleteSessionRequest =
  DeleteSessionRequestKt.Dsl._create(SessionOuterClass.DeleteSessionRequest.newBuilder()).apply { block() }._build()
/**
 * Returns a copy of this [SessionOuterClass.DeleteSessionRequest] with [block] applied.
 */
public inline fun SessionOuterClass.DeleteSessionRequest.copy(block: DeleteSessionRequestKt.Dsl.() -> Unit): SessionOuterClass.DeleteSessionRequest =
  DeleteSessionRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
