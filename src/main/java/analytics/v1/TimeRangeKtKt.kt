@file:JvmName("TimeRangeKtKt")
package analytics.v1

import com.google.protobuf.Timestamp

/**
 * The block starts from an empty range, so both timestamps stay unset unless the block assigns
 * them.
 */
@kotlin.jvm.JvmName("_initializetimeRange")
public inline fun timeRange(block: analytics.v1.TimeRangeKt.Dsl.() -> kotlin.Unit): analytics.v1.Analytics.TimeRange =
  analytics.v1.TimeRangeKt.Dsl._create(analytics.v1.Analytics.TimeRange.newBuilder()).apply { block() }._build()

/**
 * Starts from this range's values, including which timestamps are set. The receiver is not
 * modified.
 */
@kotlin.jvm.JvmSynthetic
public inline fun analytics.v1.Analytics.TimeRange.copy(block: analytics.v1.TimeRangeKt.Dsl.() -> kotlin.Unit): analytics.v1.Analytics.TimeRange =
  analytics.v1.TimeRangeKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Returns the value of the startDate field, or `null` if the field has not been set.
 */
public val analytics.v1.Analytics.TimeRangeOrBuilder.startDateOrNull: Timestamp?
  get() = if (hasStartDate()) getStartDate() else null

/**
 * Returns the value of the endDate field, or `null` if the field has not been set.
 */
public val analytics.v1.Analytics.TimeRangeOrBuilder.endDateOrNull: Timestamp?
  get() = if (hasEndDate()) getEndDate() else null
