package session.v1

/**
 * Builds a [SessionOuterClass.ExportSessionRequest] through its DSL.
 */
@kotlin.jvm.JvmName("_initializeexportSessionRequest")
public inline fun exportSessionRequest(block: ExportSessionRequestKt.Dsl.() -> Unit): SessionOuterClass.ExportSessionRequest =
  ExportSessionRequestKt.Dsl._create(SessionOuterClass.ExportSessionRequest.newBuilder()).apply { block() }._build()
/**
 * Returns a copy of this [SessionOuterClass.ExportSessionRequest] with [block] applied.
 */
public inline fun SessionOuterClass.ExportSessionRequest.copy(block: ExportSessionRequestKt.Dsl.() -> Unit): SessionOuterClass.ExportSessionRequest =
  ExportSessionRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
