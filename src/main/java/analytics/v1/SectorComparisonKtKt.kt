/*
 * Creates or modifies SectorComparison messages through SectorComparisonKt.Dsl.
 */
@file:JvmName("SectorComparisonKtKt")

package analytics.v1

@kotlin.jvm.JvmName("-initializesectorComparison")
inline fun sectorComparison(block: SectorComparisonKt.Dsl.() -> kotlin.Unit): Analytics.SectorComparison =
  SectorComparisonKt.Dsl._create(Analytics.SectorComparison.newBuilder()).apply { block() }._build()

/**
 * Example: base.copy { speedDifference = 1.5 } keeps base's sector number and time difference and
 * changes only the speed difference.
 */
inline fun Analytics.SectorComparison.copy(block: SectorComparisonKt.Dsl.() -> kotlin.Unit): Analytics.SectorComparison =
  SectorComparisonKt.Dsl._create(this.toBuilder()).apply { block() }._build()
