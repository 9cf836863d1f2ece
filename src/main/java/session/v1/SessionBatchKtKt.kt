@file:kotlin.jvm.JvmName("SessionBatchKtKt")
@file:kotlin.jvm.JvmMultifileClass

package session.v1

/**
 * ```
 * *
 * Batch of sessions.
 * ```
 *
 * Protobuf type `session.v1.SessionBatch`
 */
@kotlin.jvm.JvmSynthetic
inline fun session.v1.SessionOuterClass.SessionBatch.copy(block: session.v1.SessionBatchKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.SessionBatch =
  session.v1.SessionBatchKt.Dsl._create(this.toBuilder()).apply { block() }._build()
