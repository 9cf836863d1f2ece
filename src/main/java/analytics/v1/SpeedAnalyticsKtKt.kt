/*
 * speedAnalytics starts a Dsl from an empty builder and copy starts one from this message's
 * values; each then runs the block and builds a new message. The receiver is left as it was, so
 * msg.copy { maxSpeed = 30.0 } differs from msg only in maxSpeed.
 */
@file:JvmName("SpeedAnalyticsKtKt")
package analytics.v1

@kotlin.jvm.JvmName("_initializespeedAnalytics")
public inline fun speedAnalytics(block: analytics.v1.SpeedAnalyticsKt.Dsl.() -> kotlin.Unit): analytics.v1.Analytics.SpeedAnalytics =
  analytics.v1.SpeedAnalyticsKt.Dsl._create(analytics.v1.Analytics.SpeedAnalytics.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun analytics.v1.Analytics.SpeedAnalytics.copy(block: analytics.v1.SpeedAnalyticsKt.Dsl.() -> kotlin.Unit): analytics.v1.Analytics.SpeedAnalytics =
  analytics.v1.SpeedAnalyticsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
