/*
 * Lets a Kotlin block set the range bounds and count of a SpeedHistogramBucket. Dsl wraps one
 * SpeedHistogramBucket.Builder, which every property and clear function reads or writes directly.
 * The top-level functions obtain the Dsl through _create, run the block and then call _build. Each
 * field is set on its own, so nothing here relates speedRangeStart to speedRangeEnd, or count to
 * either.
 */
package analytics.v1

/**
 * Speed histogram bucket.
 *
 * Protobuf type `analytics.v1.SpeedHistogramBucket`
 */
public object SpeedHistogramBucketKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: analytics.v1.Analytics.SpeedHistogramBucket.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: analytics.v1.Analytics.SpeedHistogramBucket.Builder): Dsl = Dsl(builder)
    }

    /**
     * Used by speedHistogramBucket and copy after the block finishes.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): analytics.v1.Analytics.SpeedHistogramBucket = _builder.build()

    public var speedRangeStart: kotlin.Double
      @JvmName("getSpeedRangeStart")
      get() = _builder.getSpeedRangeStart()
      @JvmName("setSpeedRangeStart")
      set(value) {
        _builder.setSpeedRangeStart(value)
      }
    public fun clearSpeedRangeStart() {
      _builder.clearSpeedRangeStart()
    }

    public var speedRangeEnd: kotlin.Double
      @JvmName("getSpeedRangeEnd")
      get() = _builder.getSpeedRangeEnd()
      @JvmName("setSpeedRangeEnd")
      set(value) {
        _builder.setSpeedRangeEnd(value)
      }
    public fun clearSpeedRangeEnd() {
      _builder.clearSpeedRangeEnd()
    }

    public var count: kotlin.Int
      @JvmName("getCount")
      get() = _builder.getCount()
      @JvmName("setCount")
      set(value) {
        _builder.setCount(value)
      }
    /**
     * Like the other clear functions, this resets the field to its default on the builder instead
     * of keeping the previous value.
     */
    public fun clearCount() {
      _builder.clearCount()
    }
  }
}
