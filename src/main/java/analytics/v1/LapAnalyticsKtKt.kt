/*
 * Builds LapAnalytics messages by running the caller's block on a Dsl-wrapped builder and then
 * building it.
 */
package analytics.v1

@kotlin.jvm.JvmName("-initializelapAnalytics")
public inline fun lapAnalytics(block: analytics.v1.LapAnalyticsKt.Dsl.() -> kotlin.Unit): analytics.v1.Analytics.LapAnalytics =
  analytics.v1.LapAnalyticsKt.Dsl._create(analytics.v1.Analytics.LapAnalytics.newBuilder()).apply { block() }._build()
/**
 * Starts from toBuilder, so fields the block leaves alone keep this message's values.
 */
public inline fun analytics.v1.Analytics.LapAnalytics.copy(block: analytics.v1.LapAnalyticsKt.Dsl.() -> kotlin.Unit): analytics.v1.Analytics.LapAnalytics =
  analytics.v1.LapAnalyticsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
