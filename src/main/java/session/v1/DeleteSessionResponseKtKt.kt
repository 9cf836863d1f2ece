package session.v1

/**
 * Builds a [SessionOuterClass.DeleteSessionResponse] through its DSL.
 */
@kotlin.jvm.JvmName("_initializedeleteSessionResponse")
public inline fun deleteSessionResponse(block: DeleteSessionResponseKt.Dsl.() -> Unit): SessionOuterClass.DeleteSessionResponse =
  DeleteSessionResponseKt.Dsl._create(SessionOuterClass.DeleteSessionResponse.newBuilder()).apply { block() }._build()
/**
 * Returns a copy of this [SessionOuterClass.DeleteSessionResponse] with [block] applied.
 */
public inline fun SessionOuterClass.DeleteSessionResponse.copy(block: DeleteSessionResponseKt.Dsl.() -> Unit): SessionOuterClass.DeleteSessionResponse =
  DeleteSessionResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
