@file:JvmName("SessionAnalyticsKtKt")
@file:JvmMultifileClass

package analytics.v1

/**
 * Starts from an empty builder, runs block on it and returns the built message. A hyphen is not
 * valid in a Java identifier, so Java code cannot call this function and must use newBuilder
 * instead.
 */
@Suppress("unused", "FunctionName", "UNUSED_PARAMETER", "DEPRECATION")
@kotlin.jvm.JvmName("-initializesessionAnalytics")
public inline fun sessionAnalytics(block: SessionAnalyticsKt.Dsl.() -> Unit): Analytics.SessionAnalytics =
  SessionAnalyticsKt.Dsl._create(Analytics.SessionAnalytics.newBuilder()).apply { block() }._build()
@Suppress("unused", "FunctionName", "UNUSED_PARAMETER")
public object SessionAnalyticsKt {
  // Every property and list operation here writes straight into _builder. The DSL marker stops a
  // nested block from silently calling members of an outer Dsl.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Analytics.SessionAnalytics.Builder
  ) {
    public companion object {
      /**
       * Internal but published, because the public inline functions sessionAnalytics and copy call
       * it from the caller's code. Synthetic keeps it hidden from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Analytics.SessionAnalytics.Builder): Dsl = Dsl(builder)
    }

    /**
     * Messages are immutable, so later changes through this Dsl do not alter a message already
     * returned.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Analytics.SessionAnalytics = _builder.build()

    public var sessionId: kotlin.String
      @JvmName("getSessionId")
      get() = _builder.getSessionId()
      @JvmName("setSessionId")
      set(value) {
        _builder.setSessionId(value)
      }
    public fun clearSessionId() {
      _builder.clearSessionId()
    }

    /**
     * <pre>
     * Best lap analytics
     * </pre>
     */
    public var bestLap: Analytics.LapAnalytics
      /**
       * An unset field reads as the default LapAnalytics instance, never null. Use hasBestLap or
       * bestLapOrNull to tell an unset field from a set one.
       */
      @JvmName("getBestLap")
      get() = _builder.getBestLap()
      @JvmName("setBestLap")
      set(value) {
        _builder.setBestLap(value)
      }
    /**
     * <pre>
     * Best lap analytics
     * </pre>
     */
    public fun clearBestLap() {
      _builder.clearBestLap()
    }
    /**
     * <pre>
     * Best lap analytics
     * </pre>
     *
     * @return Whether the bestLap field is set.
     */
    public fun hasBestLap(): kotlin.Boolean {
      // True once any value has been assigned, even an empty LapAnalytics. clearBestLap makes it
      // false again.
      return _builder.hasBestLap()
    }
    /**
     * Returns the value of the "bestLap" field if it is set, or null otherwise.
     */
    public val Dsl.bestLapOrNull: Analytics.LapAnalytics?
      get() = _builder.bestLapOrNull

    /**
     * <pre>
     * Worst lap analytics
     * </pre>
     */
    public var worstLap: Analytics.LapAnalytics
      @JvmName("getWorstLap")
      get() = _builder.getWorstLap()
      @JvmName("setWorstLap")
      set(value) {
        _builder.setWorstLap(value)
      }
    /**
     * <pre>
     * Worst lap analytics
     * </pre>
     */
    public fun clearWorstLap() {
      _builder.clearWorstLap()
    }
    /**
     * <pre>
     * Worst lap analytics
     * </pre>
     *
     * @return Whether the worstLap field is set.
     */
    public fun hasWorstLap(): kotlin.Boolean {
      return _builder.hasWorstLap()
    }
    /**
     * Returns the value of the "worstLap" field if it is set, or null otherwise.
     */
    public val Dsl.worstLapOrNull: Analytics.LapAnalytics?
      get() = _builder.worstLapOrNull

    /**
     * <pre>
     * All laps for this session
     * </pre>
     */
    public val lapDetails: com.google.protobuf.kotlin.DslList<Analytics.LapAnalytics, LapDetailsProxy>
      /**
       * Each read wraps the builder's current list for reading. Changes go through the add, set,
       * addAll and clear extensions below.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getLapDetailsList()
      )
    /**
     * <pre>
     * All laps for this session
     * </pre>
     *
     * @param value The lapDetails to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addLapDetails")
    public fun com.google.protobuf.kotlin.DslList<Analytics.LapAnalytics, LapDetailsProxy>.add(value: Analytics.LapAnalytics) {
      // The receiver only selects this overload through its proxy type. The value is appended to
      // _builder, keeping insertion order.
      _builder.addLapDetails(value)
    }
    /**
     * <pre>
     * All laps for this session
     * </pre>
     *
     * @param value The lapDetails to add.
     */
    @kotlin.jvm.JvmSynthetic
    @Suppress("NOTHING_TO_INLINE")
    @kotlin.jvm.JvmName("plusAssignLapDetails")
    public inline operator fun com.google.protobuf.kotlin.DslList<Analytics.LapAnalytics, LapDetailsProxy>.plusAssign(value: Analytics.LapAnalytics) {
      add(value)
    }
    /**
     * <pre>
     * All laps for this session
     * </pre>
     *
     * @param values The lapDetails to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllLapDetails")
    public fun com.google.protobuf.kotlin.DslList<Analytics.LapAnalytics, LapDetailsProxy>.addAll(values: kotlin.collections.Iterable<Analytics.LapAnalytics>) {
      // Appends in iteration order. An empty Iterable leaves the list unchanged.
      _builder.addAllLapDetails(values)
    }
    /**
     * <pre>
     * All laps for this session
     * </pre>
     *
     * @param values The lapDetails to add.
     */
    @kotlin.jvm.JvmSynthetic
    @Suppress("NOTHING_TO_INLINE")
    @kotlin.jvm.JvmName("plusAssignAllLapDetails")
    public inline operator fun com.google.protobuf.kotlin.DslList<Analytics.LapAnalytics, LapDetailsProxy>.plusAssign(values: kotlin.collections.Iterable<Analytics.LapAnalytics>) {
      addAll(values)
    }
    /**
     * <pre>
     * All laps for this session
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The lapDetails to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setLapDetails")
    public operator fun com.google.protobuf.kotlin.DslList<Analytics.LapAnalytics, LapDetailsProxy>.set(index: kotlin.Int, value: Analytics.LapAnalytics) {
      // Only replaces an existing entry. With three laps, indexes 0 to 2 are valid and 3 throws
      // IndexOutOfBoundsException.
      _builder.setLapDetails(index, value)
    }
    /**
     * <pre>
     * All laps for this session
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearLapDetails")
    public fun com.google.protobuf.kotlin.DslList<Analytics.LapAnalytics, LapDetailsProxy>.clear() {
      _builder.clearLapDetails()
    }

    /**
     * <pre>
     * Speed-based analytics
     * </pre>
     */
    public var speedStats: Analytics.SpeedAnalytics
      @JvmName("getSpeedStats")
      get() = _builder.getSpeedStats()
      @JvmName("setSpeedStats")
      set(value) {
        _builder.setSpeedStats(value)
      }
    /**
     * <pre>
     * Speed-based analytics
     * </pre>
     */
    public fun clearSpeedStats() {
      _builder.clearSpeedStats()
    }
    /**
     * <pre>
     * Speed-based analytics
     * </pre>
     *
     * @return Whether the speedStats field is set.
     */
    public fun hasSpeedStats(): kotlin.Boolean {
      return _builder.hasSpeedStats()
    }
    /**
     * Returns the value of the "speedStats" field if it is set, or null otherwise.
     */
    public val Dsl.speedStatsOrNull: Analytics.SpeedAnalytics?
      get() = _builder.speedStatsOrNull

    /**
     * <pre>
     * Sector-based analytics
     * </pre>
     */
    public var sectorStats: Analytics.SectorAnalytics
      @JvmName("getSectorStats")
      get() = _builder.getSectorStats()
      @JvmName("setSectorStats")
      set(value) {
        _builder.setSectorStats(value)
      }
    /**
     * <pre>
     * Sector-based analytics
     * </pre>
     */
    public fun clearSectorStats() {
      _builder.clearSectorStats()
    }
    /**
     * <pre>
     * Sector-based analytics
     * </pre>
     *
     * @return Whether the sectorStats field is set.
     */
    public fun hasSectorStats(): kotlin.Boolean {
      return _builder.hasSectorStats()
    }
    /**
     * Returns the value of the "sectorStats" field if it is set, or null otherwise.
     */
    public val Dsl.sectorStatsOrNull: Analytics.SectorAnalytics?
      get() = _builder.sectorStatsOrNull

    /**
     * <pre>
     * Consistency metrics
     * </pre>
     */
    public var consistency: Analytics.ConsistencyMetrics
      @JvmName("getConsistency")
      get() = _builder.getConsistency()
      @JvmName("setConsistency")
      set(value) {
        _builder.setConsistency(value)
      }
    /**
     * <pre>
     * Consistency metrics
     * </pre>
     */
    public fun clearConsistency() {
      _builder.clearConsistency()
    }
    /**
     * <pre>
     * Consistency metrics
     * </pre>
     *
     * @return Whether the consistency field is set.
     */
    public fun hasConsistency(): kotlin.Boolean {
      return _builder.hasConsistency()
    }
    /**
     * Returns the value of the "consistency" field if it is set, or null otherwise.
     */
    public val Dsl.consistencyOrNull: Analytics.ConsistencyMetrics?
      get() = _builder.consistencyOrNull
    /**
     * Never constructed. It serves only as a type argument, so these extensions bind to lapDetails
     * and to no other list.
     */
    public class LapDetailsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
