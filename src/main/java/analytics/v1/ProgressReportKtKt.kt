/*
 * Builds ProgressReport messages through ProgressReportKt.Dsl and exposes the period and trend
 * fields as null when they are unset.
 */
@file:JvmName("ProgressReportKtKt")

package analytics.v1

@kotlin.jvm.JvmName("-initializeprogressReport")
inline fun progressReport(block: ProgressReportKt.Dsl.() -> kotlin.Unit): Analytics.ProgressReport =
  ProgressReportKt.Dsl._create(Analytics.ProgressReport.newBuilder()).apply { block() }._build()

/**
 * Works on a toBuilder() copy, so the receiver stays unchanged and any field the block skips keeps
 * the receiver's value.
 */
inline fun Analytics.ProgressReport.copy(block: ProgressReportKt.Dsl.() -> kotlin.Unit): Analytics.ProgressReport =
  ProgressReportKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Returns null instead of the default instance getPeriod() would give when hasPeriod() is false.
 */
val Analytics.ProgressReportOrBuilder.periodOrNull: Analytics.TimeRange?
  get() = if (hasPeriod()) getPeriod() else null

val Analytics.ProgressReportOrBuilder.trendOrNull: Analytics.TrendAnalysis?
  get() = if (hasTrend()) getTrend() else null
