/*
 * speedHistogramBucket starts from an empty builder and copy starts from an existing bucket's
 * values. For example, speedHistogramBucket { speedRangeStart = 0.0; speedRangeEnd = 5.0; count =
 * 12 } yields a bucket holding exactly those three values.
 */
@file:JvmName("SpeedHistogramBucketKtKt")
package analytics.v1

@kotlin.jvm.JvmName("_initializespeedHistogramBucket")
public inline fun speedHistogramBucket(block: analytics.v1.SpeedHistogramBucketKt.Dsl.() -> kotlin.Unit): analytics.v1.Analytics.SpeedHistogramBucket =
  analytics.v1.SpeedHistogramBucketKt.Dsl._create(analytics.v1.Analytics.SpeedHistogramBucket.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun analytics.v1.Analytics.SpeedHistogramBucket.copy(block: analytics.v1.SpeedHistogramBucketKt.Dsl.() -> kotlin.Unit): analytics.v1.Analytics.SpeedHistogramBucket =
  analytics.v1.SpeedHistogramBucketKt.Dsl._create(this.toBuilder()).apply { block() }._build()
