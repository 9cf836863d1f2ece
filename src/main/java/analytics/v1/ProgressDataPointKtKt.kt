/*
 * Builds ProgressDataPoint messages through the Dsl and adds a nullable view of the date field.
 */
package analytics.v1

@kotlin.jvm.JvmName("-initializeprogressDataPoint")
public inline fun progressDataPoint(block: analytics.v1.ProgressDataPointKt.Dsl.() -> kotlin.Unit): analytics.v1.Analytics.ProgressDataPoint =
  analytics.v1.ProgressDataPointKt.Dsl._create(analytics.v1.Analytics.ProgressDataPoint.newBuilder()).apply { block() }._build()
public inline fun analytics.v1.Analytics.ProgressDataPoint.copy(block: analytics.v1.ProgressDataPointKt.Dsl.() -> kotlin.Unit): analytics.v1.Analytics.ProgressDataPoint =
  analytics.v1.ProgressDataPointKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Checks hasDate first because reading an unset message field returns a default Timestamp, never
 * null.
 */
public val analytics.v1.Analytics.ProgressDataPointOrBuilder.dateOrNull: com.google.protobuf.Timestamp?
  get() = if (hasDate()) date else null
