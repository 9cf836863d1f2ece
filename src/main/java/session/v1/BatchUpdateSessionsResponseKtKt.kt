@file:JvmName("BatchUpdateSessionsResponseKtKt")
@file:JvmMultifileClass

package session.v1

/**
 * ```
 * // Ответ на пакетное обновление сессий
 * ```
 *
 * Protobuf type `session.BatchUpdateSessionsResponse`
 */
@kotlin.jvm.JvmSynthetic
inline fun session.v1.SessionOuterClass.BatchUpdateSessionsResponse.copy(block: session.v1.BatchUpdateSessionsResponseKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.BatchUpdateSessionsResponse =
  session.v1.BatchUpdateSessionsResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
