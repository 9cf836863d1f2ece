/*
 * Builds LapComparison messages by running the caller's block on a Dsl that wraps a fresh builder,
 * then building it.
 */
package analytics.v1

@kotlin.jvm.JvmName("-initializelapComparison")
public inline fun lapComparison(block: analytics.v1.LapComparisonKt.Dsl.() -> kotlin.Unit): analytics.v1.Analytics.LapComparison =
  analytics.v1.LapComparisonKt.Dsl._create(analytics.v1.Analytics.LapComparison.newBuilder()).apply { block() }._build()
/**
 * Starts from toBuilder, so fields the block does not touch keep this message's values.
 */
public inline fun analytics.v1.Analytics.LapComparison.copy(block: analytics.v1.LapComparisonKt.Dsl.() -> kotlin.Unit): analytics.v1.Analytics.LapComparison =
  analytics.v1.LapComparisonKt.Dsl._create(this.toBuilder()).apply { block() }._build()
