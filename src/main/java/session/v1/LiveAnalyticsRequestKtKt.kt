@file:kotlin.jvm.JvmName("LiveAnalyticsRequestKtKt")
@file:kotlin.jvm.JvmMultifileClass

package session.v1

/**
 * ```
 * *
 * Request for live analytics.
 * ```
 *
 * Protobuf type `session.v1.LiveAnalyticsRequest`
 */
@kotlin.jvm.JvmSynthetic
inline fun session.v1.SessionOuterClass.LiveAnalyticsRequest.copy(block: session.v1.LiveAnalyticsRequestKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.LiveAnalyticsRequest =
  session.v1.LiveAnalyticsRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
