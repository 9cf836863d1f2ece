/*
 * Builds SectorAnalytics messages by running a block against SectorAnalyticsKt.Dsl over a fresh
 * builder and then calling build().
 */
@file:JvmName("SectorAnalyticsKtKt")

package analytics.v1

/**
 * <pre>
 * Аналітика по секторах
 * </pre>
 *
 * Protobuf type `analytics.v1.SectorAnalytics`
 */
@kotlin.jvm.JvmName("-initializesectorAnalytics")
inline fun sectorAnalytics(block: SectorAnalyticsKt.Dsl.() -> kotlin.Unit): Analytics.SectorAnalytics =
  SectorAnalyticsKt.Dsl._create(Analytics.SectorAnalytics.newBuilder()).apply { block() }._build()

/**
 * Same flow, but seeded with toBuilder(), so the existing sectors remain unless the block clears
 * them.
 */
inline fun Analytics.SectorAnalytics.copy(block: SectorAnalyticsKt.Dsl.() -> kotlin.Unit): Analytics.SectorAnalytics =
  SectorAnalyticsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
