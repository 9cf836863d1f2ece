package session.v1

/**
 * Builds a [SessionOuterClass.ExportSessionResponse] through its DSL.
 */
@kotlin.jvm.JvmName("_initializeexportSessionResponse")
public inline fun exportSessionResponse(block: ExportSessionResponseKt.Dsl.() -> Unit): SessionOuterClass.ExportSessionResponse =
  ExportSessionResponseKt.Dsl._create(SessionOuterClass.ExportSessionResponse.newBuilder()).apply { block() }._build()
/**
 * Returns a copy of this [SessionOuterClass.ExportSessionResponse] with [block] applied.
 */
public inline fun SessionOuterClass.ExportSessionResponse.copy(block: ExportSessionResponseKt.Dsl.() -> Unit): SessionOuterClass.ExportSessionResponse =
  ExportSessionResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
