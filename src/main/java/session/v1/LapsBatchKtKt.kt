@file:kotlin.jvm.JvmName("LapsBatchKtKt")
@file:kotlin.jvm.JvmMultifileClass

package session.v1

/**
 * ```
 * *
 * Batch of lap updates.
 * ```
 *
 * Protobuf type `session.v1.LapsBatch`
 */
@kotlin.jvm.JvmSynthetic
inline fun session.v1.SessionOuterClass.LapsBatch.copy(block: session.v1.LapsBatchKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.LapsBatch =
  session.v1.LapsBatchKt.Dsl._create(this.toBuilder()).apply { block() }._build()
