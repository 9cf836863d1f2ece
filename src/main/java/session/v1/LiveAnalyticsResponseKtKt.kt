@file:kotlin.jvm.JvmName("LiveAnalyticsResponseKtKt")
@file:kotlin.jvm.JvmMultifileClass

package session.v1

/**
 * ```
 * *
 * Real-time analytics response.
 * ```
 *
 * Protobuf type `session.v1.LiveAnalyticsResponse`
 */
@kotlin.jvm.JvmSynthetic
inline fun session.v1.SessionOuterClass.LiveAnalyticsResponse.copy(block: session.v1.LiveAnalyticsResponseKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.LiveAnalyticsResponse =
  session.v1.LiveAnalyticsResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
