@file:JvmName("SessionAnalyticsKtKt")
@file:JvmMultifileClass

package analytics.v1

/**
 * Copies this message into a new builder, runs block on it and returns a new message. Fields the
 * block does not touch keep their values, and the receiver is left unchanged because messages are
 * immutable.
 */
@kotlin.jvm.JvmSynthetic
public inline fun Analytics.SessionAnalytics.copy(block: SessionAnalyticsKt.Dsl.() -> Unit): Analytics.SessionAnalytics =
  SessionAnalyticsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns the value of the "bestLap" field if it is set, or null otherwise.
 */
val Analytics.SessionAnalyticsOrBuilder.bestLapOrNull: Analytics.LapAnalytics?
  get() = if (hasBestLap()) getBestLap() else null

/**
 * Returns the value of the "worstLap" field if it is set, or null otherwise.
 */
val Analytics.SessionAnalyticsOrBuilder.worstLapOrNull: Analytics.LapAnalytics?
  get() = if (hasWorstLap()) getWorstLap() else null

/**
 * Returns the value of the "speedStats" field if it is set, or null otherwise.
 */
val Analytics.SessionAnalyticsOrBuilder.speedStatsOrNull: Analytics.SpeedAnalytics?
  get() = if (hasSpeedStats()) getSpeedStats() else null

/**
 * Returns the value of the "sectorStats" field if it is set, or null otherwise.
 */
val Analytics.SessionAnalyticsOrBuilder.sectorStatsOrNull: Analytics.SectorAnalytics?
  get() = if (hasSectorStats()) getSectorStats() else null

/**
 * Returns the value of the "consistency" field if it is set, or null otherwise.
 */
val Analytics.SessionAnalyticsOrBuilder.consistencyOrNull: Analytics.ConsistencyMetrics?
  get() = if (hasConsistency()) getConsistency() else null
