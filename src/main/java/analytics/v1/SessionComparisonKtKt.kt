@file:JvmName("SessionComparisonKtKt")
@file:JvmMultifileClass

package analytics.v1

/**
 * Builds a new comparison from a builder copy. This message stays unchanged.
 */
@kotlin.jvm.JvmSynthetic
public inline fun Analytics.SessionComparison.copy(block: SessionComparisonKt.Dsl.() -> Unit): Analytics.SessionComparison =
  SessionComparisonKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns the value of the "overall" field if it is set, or null otherwise.
 */
val Analytics.SessionComparisonOrBuilder.overallOrNull: Analytics.ComparisonMetrics?
  get() = if (hasOverall()) getOverall() else null
