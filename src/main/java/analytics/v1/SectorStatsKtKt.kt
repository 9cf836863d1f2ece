/*
 * Builds SectorStats messages from a Dsl block, either on a fresh builder or on a copy of an
 * existing message.
 */
@file:JvmName("SectorStatsKtKt")

package analytics.v1

@kotlin.jvm.JvmName("-initializesectorStats")
inline fun sectorStats(block: SectorStatsKt.Dsl.() -> kotlin.Unit): Analytics.SectorStats =
  SectorStatsKt.Dsl._create(Analytics.SectorStats.newBuilder()).apply { block() }._build()

/**
 * The receiver is not modified.
 */
inline fun Analytics.SectorStats.copy(block: SectorStatsKt.Dsl.() -> kotlin.Unit): Analytics.SectorStats =
  SectorStatsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
