@file:JvmName("ConflictBatchKtKt")
@file:JvmMultifileClass

package session.v1

/**
 * ```
 * // Пакет конфликтов (по частям)
 * ```
 *
 * Protobuf type `session.ConflictBatch`
 */
@kotlin.jvm.JvmSynthetic
inline fun session.v1.SessionOuterClass.ConflictBatch.copy(block: session.v1.ConflictBatchKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.ConflictBatch =
  session.v1.ConflictBatchKt.Dsl._create(this.toBuilder()).apply { block() }._build()
