/*
 * Builds UploadDataComplete messages by running the caller's block on a Dsl and then calling
 * _build.
 */
package session.v1

@kotlin.jvm.JvmName("-initializeuploadDataComplete")
public inline fun uploadDataComplete(block: session.v1.UploadDataCompleteKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.UploadDataComplete =
  session.v1.UploadDataCompleteKt.Dsl._create(session.v1.SessionOuterClass.UploadDataComplete.newBuilder()).apply { block() }._build()
/**
 * Starts from toBuilder(), so untouched fields keep this message's values and the receiver stays
 * unchanged.
 */
public inline fun session.v1.SessionOuterClass.UploadDataComplete.copy(block: session.v1.UploadDataCompleteKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.UploadDataComplete =
  session.v1.UploadDataCompleteKt.Dsl._create(this.toBuilder()).apply { block() }._build()
