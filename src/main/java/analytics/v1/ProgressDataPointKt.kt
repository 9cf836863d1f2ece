package analytics.v1

/**
 * Pace progression data point.
 */
@Suppress("NON_EXPORTABLE_TYPE")
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object ProgressDataPointKt {
  /**
   * Every property forwards to the wrapped ProgressDataPoint builder, so this DSL holds no copy of
   * the data.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: analytics.v1.Analytics.ProgressDataPoint.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: analytics.v1.Analytics.ProgressDataPoint.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): analytics.v1.Analytics.ProgressDataPoint = _builder.build()

    /**
     * `.google.protobuf.Timestamp date`
     */
    public var date: com.google.protobuf.Timestamp
      @JvmName("getDate")
      get() = _builder.getDate()
      @JvmName("setDate")
      set(value) {
        // date is a message field, so unlike the doubles below it tracks presence. Setting even a
        // default Timestamp makes hasDate true.
        _builder.setDate(value)
      }
    /**
     * `.google.protobuf.Timestamp date`
     */
    public fun clearDate() {
      // After this, hasDate is false and dateOrNull gives null.
      _builder.clearDate()
    }
    /**
     * `.google.protobuf.Timestamp date`
     * @return Whether the date field is set.
     */
    public fun hasDate(): kotlin.Boolean {
      // dateOrNull below reads through the builder and gives null when this is false.
      return _builder.hasDate()
    }
    /**
     * The date, or null when the date field is not set.
     */
    public val Dsl.dateOrNull: com.google.protobuf.Timestamp?
      get() = this._builder.dateOrNull

    /**
     * ```
     * Best lap time
     * ```
     *
     * `double best_lap_time`
     */
    public var bestLapTime: kotlin.Double
      @JvmName("getBestLapTime")
      get() = _builder.getBestLapTime()
      @JvmName("setBestLapTime")
      set(value) {
        _builder.setBestLapTime(value)
      }
    /**
     * ```
     * Best lap time
     * ```
     *
     * `double best_lap_time`
     */
    public fun clearBestLapTime() {
      _builder.clearBestLapTime()
    }

    /**
     * ```
     * Average lap time
     * ```
     *
     * `double avg_lap_time`
     */
    public var avgLapTime: kotlin.Double
      @JvmName("getAvgLapTime")
      get() = _builder.getAvgLapTime()
      @JvmName("setAvgLapTime")
      set(value) {
        _builder.setAvgLapTime(value)
      }
    /**
     * ```
     * Average lap time
     * ```
     *
     * `double avg_lap_time`
     */
    public fun clearAvgLapTime() {
      _builder.clearAvgLapTime()
    }

    /**
     * ```
     * Average speed
     * ```
     *
     * `double avg_speed`
     */
    public var avgSpeed: kotlin.Double
      @JvmName("getAvgSpeed")
      get() = _builder.getAvgSpeed()
      @JvmName("setAvgSpeed")
      set(value) {
        _builder.setAvgSpeed(value)
      }
    /**
     * ```
     * Average speed
     * ```
     *
     * `double avg_speed`
     */
    public fun clearAvgSpeed() {
      _builder.clearAvgSpeed()
    }

    /**
     * ```
     * Number of sessions
     * ```
     *
     * `int32 session_count`
     */
    public var sessionCount: kotlin.Int
      @JvmName("getSessionCount")
      get() = _builder.getSessionCount()
      @JvmName("setSessionCount")
      set(value) {
        // There is no has-method, so a count of 0 and an unset count look the same.
        _builder.setSessionCount(value)
      }
    /**
     * ```
     * Number of sessions
     * ```
     *
     * `int32 session_count`
     */
    public fun clearSessionCount() {
      _builder.clearSessionCount()
    }
  }
}
