/*
 * Builds and edits SpeedAnalytics messages from a Kotlin receiver block. Dsl wraps one
 * SpeedAnalytics.Builder, and every property, clear function and list extension reads or writes
 * that builder directly, so the builder is the only state and later statements in a block see
 * earlier writes. A Dsl comes only from _create and becomes a message only through _build, which
 * the top-level speedAnalytics and copy functions call around the caller's block. The two repeated
 * fields appear as DslList views whose add, addAll, set, clear and += extensions send changes back
 * to the builder.
 */
package analytics.v1

/**
 * Speed analytics.
 *
 * Protobuf type `analytics.v1.SpeedAnalytics`
 */
public object SpeedAnalyticsKt {
  /**
   * Keeps no field values of its own. The private constructor leaves _create as the only way to
   * get one, and the DSL marker stops an outer Dsl's members from being used implicitly inside a
   * nested block such as speedZone { }.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: analytics.v1.Analytics.SpeedAnalytics.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline builder functions call this after they are inlined
       * into other modules, and JvmSynthetic hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: analytics.v1.Analytics.SpeedAnalytics.Builder): Dsl = Dsl(builder)
    }

    /**
     * The top-level functions call this after the caller's block has run, so every assignment made
     * in the block is in the result.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): analytics.v1.Analytics.SpeedAnalytics = _builder.build()

    /**
     * Getter and setter forward to the builder, and the JvmName annotations keep the Java accessor
     * names getAvgSpeed and setAvgSpeed. maxSpeed and minSpeed work the same way.
     */
    public var avgSpeed: kotlin.Double
      @JvmName("getAvgSpeed")
      get() = _builder.getAvgSpeed()
      @JvmName("setAvgSpeed")
      set(value) {
        _builder.setAvgSpeed(value)
      }
    public fun clearAvgSpeed() {
      _builder.clearAvgSpeed()
    }

    public var maxSpeed: kotlin.Double
      @JvmName("getMaxSpeed")
      get() = _builder.getMaxSpeed()
      @JvmName("setMaxSpeed")
      set(value) {
        _builder.setMaxSpeed(value)
      }
    public fun clearMaxSpeed() {
      _builder.clearMaxSpeed()
    }

    public var minSpeed: kotlin.Double
      @JvmName("getMinSpeed")
      get() = _builder.getMinSpeed()
      @JvmName("setMinSpeed")
      set(value) {
        _builder.setMinSpeed(value)
      }
    public fun clearMinSpeed() {
      _builder.clearMinSpeed()
    }

    /**
     * Each read wraps the builder's current speedZones list in a new DslList. Changes go through
     * the member extensions below, which call the builder and so work only where a Dsl receiver is
     * in scope.
     */
    public val speedZones: com.google.protobuf.kotlin.DslList<analytics.v1.Analytics.SpeedZone, SpeedZonesProxy>
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getSpeedZonesList()
      )

    /**
     * @param value The speedZones to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addSpeedZones")
    public fun com.google.protobuf.kotlin.DslList<analytics.v1.Analytics.SpeedZone, SpeedZonesProxy>.add(value: analytics.v1.Analytics.SpeedZone) {
      // The receiver list is not touched; the zone is appended at the end of the builder's list.
      _builder.addSpeedZones(value)
    }

    /**
     * @param value The speedZones to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignSpeedZones")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun
 com.google.protobuf.kotlin.DslList<analytics.v1.Analytics.SpeedZone, SpeedZonesProxy>.plusAssign(value: analytics.v1.Analytics.SpeedZone) {
      // Enables speedZones += zone. NOTHING_TO_INLINE is suppressed since the body is a single
      // delegating call.
      add(value)
    }

    /**
     * @param values The speedZones to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllSpeedZones")
    public fun
 com.google.protobuf.kotlin.DslList<analytics.v1.Analytics.SpeedZone, SpeedZonesProxy>.addAll(values: kotlin.collections.Iterable<analytics.v1.Analytics.SpeedZone>) {
      // Appends the elements in iteration order, so speedZones += listOf(a, b) adds a then b; an
      // empty iterable changes nothing.
      _builder.addAllSpeedZones(values)
    }

    /**
     * @param values The speedZones to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllSpeedZones")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun
 com.google.protobuf.kotlin.DslList<analytics.v1.Analytics.SpeedZone, SpeedZonesProxy>.plusAssign(values: kotlin.collections.Iterable<analytics.v1.Analytics.SpeedZone>) {
      addAll(values)
    }

    /**
     * @param index The index to set the value at.
     * @param value The speedZones to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setSpeedZones")
    public operator fun
 com.google.protobuf.kotlin.DslList<analytics.v1.Analytics.SpeedZone, SpeedZonesProxy>.set(index: kotlin.Int, value: analytics.v1.Analytics.SpeedZone) {
      // Backs speedZones[i] = zone, where i must already be a valid position in the builder's
      // list.
      _builder.setSpeedZones(index, value)
    }

    /**
     * Empties only speedZones. Distinct JvmNames are required because both clear extensions erase
     * to the same JVM signature, and so do both addAll overloads and both Iterable += overloads.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearSpeedZones")
    public fun
 com.google.protobuf.kotlin.DslList<analytics.v1.Analytics.SpeedZone, SpeedZonesProxy>.clear() {
      _builder.clearSpeedZones()
    }

    public val speedHistogram: com.google.protobuf.kotlin.DslList<analytics.v1.Analytics.SpeedHistogramBucket, SpeedHistogramProxy>
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getSpeedHistogramList()
      )

    /**
     * @param value The speedHistogram to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addSpeedHistogram")
    public fun com.google.protobuf.kotlin.DslList<analytics.v1.Analytics.SpeedHistogramBucket, SpeedHistogramProxy>.add(value: analytics.v1.Analytics.SpeedHistogramBucket) {
      _builder.addSpeedHistogram(value)
    }

    /**
     * @param value The speedHistogram to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignSpeedHistogram")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun
 com.google.protobuf.kotlin.DslList<analytics.v1.Analytics.SpeedHistogramBucket, SpeedHistogramProxy>.plusAssign(value: analytics.v1.Analytics.SpeedHistogramBucket) {
      add(value)
    }

    /**
     * @param values The speedHistogram to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllSpeedHistogram")
    public fun
 com.google.protobuf.kotlin.DslList<analytics.v1.Analytics.SpeedHistogramBucket, SpeedHistogramProxy>.addAll(values: kotlin.collections.Iterable<analytics.v1.Analytics.SpeedHistogramBucket>) {
      _builder.addAllSpeedHistogram(values)
    }

    /**
     * @param values The speedHistogram to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllSpeedHistogram")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun
 com.google.protobuf.kotlin.DslList<analytics.v1.Analytics.SpeedHistogramBucket, SpeedHistogramProxy>.plusAssign(values: kotlin.collections.Iterable<analytics.v1.Analytics.SpeedHistogramBucket>) {
      addAll(values)
    }

    /**
     * @param index The index to set the value at.
     * @param value The speedHistogram to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setSpeedHistogram")
    public operator fun
 com.google.protobuf.kotlin.DslList<analytics.v1.Analytics.SpeedHistogramBucket, SpeedHistogramProxy>.set(index: kotlin.Int, value: analytics.v1.Analytics.SpeedHistogramBucket) {
      // For example, speedHistogram[2] = bucket needs at least three buckets already in the list.
      _builder.setSpeedHistogram(index, value)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearSpeedHistogram")
    public fun
 com.google.protobuf.kotlin.DslList<analytics.v1.Analytics.SpeedHistogramBucket, SpeedHistogramProxy>.clear() {
      _builder.clearSpeedHistogram()
    }
    /**
     * Never instantiated. It serves only as DslList's second type argument, so each field's
     * extension functions apply to that field's list alone.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class SpeedZonesProxy private constructor()
      : com.google.protobuf.kotlin.DslProxy()
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class SpeedHistogramProxy private constructor()
      : com.google.protobuf.kotlin.DslProxy()
  }
}
