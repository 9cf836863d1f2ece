/*
 * Provides a Kotlin DSL over the LapComparison protobuf builder, exposing lap number, time
 * difference and speed difference as properties. The Dsl keeps no state of its own: each getter,
 * setter and clear call goes straight to the wrapped builder. As a result, the message returned by
 * _build reflects every change made inside the block. Instances come only from _create, which the
 * top-level lapComparison and copy functions call before running the block and then _build.
 */
package analytics.v1

/**
 * Lap time comparison.
 */
@Suppress("NON_EXPORTABLE_TYPE")
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object LapComparisonKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: analytics.v1.Analytics.LapComparison.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: analytics.v1.Analytics.LapComparison.Builder): Dsl = Dsl(builder)
    }

    /**
     * build returns an immutable snapshot, so any builder writes made after this call do not reach
     * the returned message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): analytics.v1.Analytics.LapComparison = _builder.build()

    /**
     * ```
     * Lap number
     * ```
     *
     * `int32 lap_number`
     */
    public var lapNumber: kotlin.Int
      @JvmName("getLapNumber")
      get() = _builder.getLapNumber()
      @JvmName("setLapNumber")
      set(value) {
        _builder.setLapNumber(value)
      }
    /**
     * ```
     * Lap number
     * ```
     *
     * `int32 lap_number`
     */
    public fun clearLapNumber() {
      // Clearing puts this plain int32 back to its default of 0, so a later read returns 0, not a
      // missing value.
      _builder.clearLapNumber()
    }

    /**
     * ```
     * Time difference
     * ```
     *
     * `double time_difference`
     */
    public var timeDifference: kotlin.Double
      @JvmName("getTimeDifference")
      get() = _builder.getTimeDifference()
      @JvmName("setTimeDifference")
      set(value) {
        _builder.setTimeDifference(value)
      }
    /**
     * ```
     * Time difference
     * ```
     *
     * `double time_difference`
     */
    public fun clearTimeDifference() {
      // As with the other plain scalars here, clearing sets the double back to 0.0.
      _builder.clearTimeDifference()
    }

    /**
     * ```
     * Speed difference
     * ```
     *
     * `double speed_difference`
     */
    public var speedDifference: kotlin.Double
      @JvmName("getSpeedDifference")
      get() = _builder.getSpeedDifference()
      @JvmName("setSpeedDifference")
      set(value) {
        _builder.setSpeedDifference(value)
      }
    /**
     * ```
     * Speed difference
     * ```
     *
     * `double speed_difference`
     */
    public fun clearSpeedDifference() {
      _builder.clearSpeedDifference()
    }
  }
}
