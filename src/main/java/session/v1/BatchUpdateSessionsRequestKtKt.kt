@file:JvmName("BatchUpdateSessionsRequestKtKt")
@file:JvmMultifileClass

package session.v1

/**
 * ```
 * // Запрос на пакетное обновление сессий
 * ```
 *
 * Protobuf type `session.BatchUpdateSessionsRequest`
 */
@kotlin.jvm.JvmSynthetic
inline fun session.v1.SessionOuterClass.BatchUpdateSessionsRequest.copy(block: session.v1.BatchUpdateSessionsRequestKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.BatchUpdateSessionsRequest =
  session.v1.BatchUpdateSessionsRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
