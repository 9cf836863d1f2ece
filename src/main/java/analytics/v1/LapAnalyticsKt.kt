package analytics.v1

/**
 * Detailed lap analysis with sector data.
 */
@Suppress("NON_EXPORTABLE_TYPE")
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object LapAnalyticsKt {
  /**
   * Wraps one builder, and every property reads and writes straight through to it, so this DSL
   * keeps no state of its own. The DSL marker stops a nested block from reaching an outer block's
   * receiver without naming it.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: analytics.v1.Analytics.LapAnalytics.Builder
  ) {
    public companion object {
      /**
       * Internal but published so the public inline lapAnalytics and copy can call it once
       * inlined, and hidden from Java. With the constructor private, this is the only way to get a
       * Dsl.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: analytics.v1.Analytics.LapAnalytics.Builder): Dsl = Dsl(builder)
    }

    /**
     * Nothing checks that any field was set, so unset scalars come out as 0 or 0.0.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): analytics.v1.Analytics.LapAnalytics = _builder.build()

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
        // The scalar fields here have no has-method, so an explicit 0 cannot be told apart from a
        // value that was never set.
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
      // Resets the field to 0, which reads the same as setting 0.
      _builder.clearLapNumber()
    }

    /**
     * ```
     * Lap time in seconds
     * ```
     *
     * `double time_seconds`
     */
    public var timeSeconds: kotlin.Double
      @JvmName("getTimeSeconds")
      get() = _builder.getTimeSeconds()
      @JvmName("setTimeSeconds")
      set(value) {
        _builder.setTimeSeconds(value)
      }
    /**
     * ```
     * Lap time in seconds
     * ```
     *
     * `double time_seconds`
     */
    public fun clearTimeSeconds() {
      _builder.clearTimeSeconds()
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
     * Maximum speed
     * ```
     *
     * `double max_speed`
     */
    public var maxSpeed: kotlin.Double
      @JvmName("getMaxSpeed")
      get() = _builder.getMaxSpeed()
      @JvmName("setMaxSpeed")
      set(value) {
        _builder.setMaxSpeed(value)
      }
    /**
     * ```
     * Maximum speed
     * ```
     *
     * `double max_speed`
     */
    public fun clearMaxSpeed() {
      _builder.clearMaxSpeed()
    }

    /**
     * ```
     * Minimum speed
     * ```
     *
     * `double min_speed`
     */
    public var minSpeed: kotlin.Double
      @JvmName("getMinSpeed")
      get() = _builder.getMinSpeed()
      @JvmName("setMinSpeed")
      set(value) {
        _builder.setMinSpeed(value)
      }
    /**
     * ```
     * Minimum speed
     * ```
     *
     * `double min_speed`
     */
    public fun clearMinSpeed() {
      _builder.clearMinSpeed()
    }

    /**
     * ```
     * Sector times
     * ```
     *
     * `repeated .analytics.v1.SectorTime sector_times`
     */
    public val sectorTimes: com.google.protobuf.kotlin.DslList<analytics.v1.Analytics.SectorTime, SectorTimesProxy>
      /**
       * Each read wraps the builder's current list in a new read-only DslList. Changes go through
       * the add, set and clear extensions below.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getSectorTimesList()
      )
    /**
     * ```
     * Sector times
     * ```
     *
     * `repeated .analytics.v1.SectorTime sector_times`
     * @param value The sectorTimes to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addSectorTimes")
    public fun com.google.protobuf.kotlin.DslList<analytics.v1.Analytics.SectorTime, SectorTimesProxy>.add(value: analytics.v1.Analytics.SectorTime) {
      // The receiver list is not used. The value is appended to _builder, so it always joins the
      // end of the current sector_times.
      _builder.addSectorTimes(value)
    }
    /**
     * ```
     * Sector times
     * ```
     *
     * `repeated .analytics.v1.SectorTime sector_times`
     * @param value The sectorTimes to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignSectorTimes")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<analytics.v1.Analytics.SectorTime, SectorTimesProxy>.plusAssign(value: analytics.v1.Analytics.SectorTime) {
      add(value)
    }
    /**
     * ```
     * Sector times
     * ```
     *
     * `repeated .analytics.v1.SectorTime sector_times`
     * @param values The sectorTimes to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllSectorTimes")
    public fun com.google.protobuf.kotlin.DslList<analytics.v1.Analytics.SectorTime, SectorTimesProxy>.addAll(values: kotlin.collections.Iterable<analytics.v1.Analytics.SectorTime>) {
      _builder.addAllSectorTimes(values)
    }
    /**
     * ```
     * Sector times
     * ```
     *
     * `repeated .analytics.v1.SectorTime sector_times`
     * @param values The sectorTimes to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllSectorTimes")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<analytics.v1.Analytics.SectorTime, SectorTimesProxy>.plusAssign(values: kotlin.collections.Iterable<analytics.v1.Analytics.SectorTime>) {
      addAll(values)
    }
    /**
     * ```
     * Sector times
     * ```
     *
     * `repeated .analytics.v1.SectorTime sector_times`
     * @param index The index to set the value at.
     * @param value The sectorTimes to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setSectorTimes")
    public operator fun com.google.protobuf.kotlin.DslList<analytics.v1.Analytics.SectorTime, SectorTimesProxy>.set(index: kotlin.Int, value: analytics.v1.Analytics.SectorTime) {
      // The index must lie in 0 until the current size, or the builder's list rejects it.
      _builder.setSectorTimes(index, value)
    }
    /**
     * ```
     * Sector times
     * ```
     *
     * `repeated .analytics.v1.SectorTime sector_times`
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearSectorTimes")
    public fun com.google.protobuf.kotlin.DslList<analytics.v1.Analytics.SectorTime, SectorTimesProxy>.clear() {
      // Empties the whole repeated field on _builder, not just the DslList it is called on.
      _builder.clearSectorTimes()
    }


    /**
     * ```
     * Improvement
     * ```
     *
     * `double improvement`
     */
    public var improvement: kotlin.Double
      @JvmName("getImprovement")
      get() = _builder.getImprovement()
      @JvmName("setImprovement")
      set(value) {
        _builder.setImprovement(value)
      }
    /**
     * ```
     * Improvement
     * ```
     *
     * `double improvement`
     */
    public fun clearImprovement() {
      _builder.clearImprovement()
    }

    /**
     * The constructor is private and nothing creates one. The class only tags the DslList type, so
     * these extensions resolve for sector_times and not for some other list of SectorTime.
     */
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class SectorTimesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
