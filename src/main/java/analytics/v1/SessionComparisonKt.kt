@file:JvmName("SessionComparisonKtKt")
@file:JvmMultifileClass

package analytics.v1

/**
 * Entry point for building a comparison. The hyphenated JVM name cannot be called from Java, so
 * Java code uses newBuilder instead.
 */
@Suppress("unused", "FunctionName", "UNUSED_PARAMETER", "DEPRECATION")
@kotlin.jvm.JvmName("-initializesessionComparison")
public inline fun sessionComparison(block: SessionComparisonKt.Dsl.() -> Unit): Analytics.SessionComparison =
  SessionComparisonKt.Dsl._create(Analytics.SessionComparison.newBuilder()).apply { block() }._build()
@Suppress("unused", "FunctionName", "UNUSED_PARAMETER")
public object SessionComparisonKt {
  // Each member here reads or writes _builder directly. The DSL marker keeps nested blocks from
  // reaching an outer Dsl's members without a label.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: Analytics.SessionComparison.Builder
  ) {
    public companion object {
      /**
       * Published so the inline functions sessionComparison and copy can call it from the caller's
       * code. Synthetic hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Analytics.SessionComparison.Builder): Dsl = Dsl(builder)
    }

    /**
     * The returned message is immutable, so later writes through this Dsl leave it as it was.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Analytics.SessionComparison = _builder.build()

    /**
     * sessionAId and sessionBId are independent strings. Nothing here checks that they differ or
     * that either is set.
     */
    public var sessionAId: kotlin.String
      @JvmName("getSessionAId")
      get() = _builder.getSessionAId()
      @JvmName("setSessionAId")
      set(value) {
        _builder.setSessionAId(value)
      }
    public fun clearSessionAId() {
      _builder.clearSessionAId()
    }

    public var sessionBId: kotlin.String
      @JvmName("getSessionBId")
      get() = _builder.getSessionBId()
      @JvmName("setSessionBId")
      set(value) {
        _builder.setSessionBId(value)
      }
    public fun clearSessionBId() {
      _builder.clearSessionBId()
    }

    /**
     * <pre>
     * Overall comparison
     * </pre>
     */
    public var overall: Analytics.ComparisonMetrics
      /**
       * Returns the default ComparisonMetrics instance when unset, never null. hasOverall and
       * overallOrNull can tell the two cases apart.
       */
      @JvmName("getOverall")
      get() = _builder.getOverall()
      @JvmName("setOverall")
      set(value) {
        _builder.setOverall(value)
      }
    /**
     * <pre>
     * Overall comparison
     * </pre>
     */
    public fun clearOverall() {
      _builder.clearOverall()
    }
    /**
     * <pre>
     * Overall comparison
     * </pre>
     *
     * @return Whether the overall field is set.
     */
    public fun hasOverall(): kotlin.Boolean {
      // True after any assignment, including an empty ComparisonMetrics. It becomes false again
      // only through clearOverall.
      return _builder.hasOverall()
    }
    /**
     * Returns the value of the "overall" field if it is set, or null otherwise.
     */
    public val Dsl.overallOrNull: Analytics.ComparisonMetrics?
      get() = _builder.overallOrNull

    /**
     * <pre>
     * Lap-by-lap comparison
     * </pre>
     */
    public val lapComparisons: com.google.protobuf.kotlin.DslList<Analytics.LapComparison, LapComparisonsProxy>
      /**
       * A read-only wrapper around the builder's current list. Changes go through the extension
       * functions below.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getLapComparisonsList()
      )
    /**
     * <pre>
     * Lap-by-lap comparison
     * </pre>
     *
     * @param value The lapComparisons to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addLapComparisons")
    public fun com.google.protobuf.kotlin.DslList<Analytics.LapComparison, LapComparisonsProxy>.add(value: Analytics.LapComparison) {
      // The receiver only selects this overload by its proxy type. The value is appended to
      // _builder in insertion order.
      _builder.addLapComparisons(value)
    }
    /**
     * <pre>
     * Lap-by-lap comparison
     * </pre>
     *
     * @param value The lapComparisons to add.
     */
    @kotlin.jvm.JvmSynthetic
    @Suppress("NOTHING_TO_INLINE")
    @kotlin.jvm.JvmName("plusAssignLapComparisons")
    public inline operator fun com.google.protobuf.kotlin.DslList<Analytics.LapComparison, LapComparisonsProxy>.plusAssign(value: Analytics.LapComparison) {
      add(value)
    }
    /**
     * <pre>
     * Lap-by-lap comparison
     * </pre>
     *
     * @param values The lapComparisons to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllLapComparisons")
    public fun com.google.protobuf.kotlin.DslList<Analytics.LapComparison, LapComparisonsProxy>.addAll(values: kotlin.collections.Iterable<Analytics.LapComparison>) {
      // Appends in iteration order. An empty Iterable changes nothing.
      _builder.addAllLapComparisons(values)
    }
    /**
     * <pre>
     * Lap-by-lap comparison
     * </pre>
     *
     * @param values The lapComparisons to add.
     */
    @kotlin.jvm.JvmSynthetic
    @Suppress("NOTHING_TO_INLINE")
    @kotlin.jvm.JvmName("plusAssignAllLapComparisons")
    public inline operator fun com.google.protobuf.kotlin.DslList<Analytics.LapComparison, LapComparisonsProxy>.plusAssign(values: kotlin.collections.Iterable<Analytics.LapComparison>) {
      addAll(values)
    }
    /**
     * <pre>
     * Lap-by-lap comparison
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The lapComparisons to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setLapComparisons")
    public operator fun com.google.protobuf.kotlin.DslList<Analytics.LapComparison, LapComparisonsProxy>.set(index: kotlin.Int, value: Analytics.LapComparison) {
      // Replaces an entry that already exists. With two entries, indexes 0 and 1 are valid and 2
      // throws IndexOutOfBoundsException.
      _builder.setLapComparisons(index, value)
    }
    /**
     * <pre>
     * Lap-by-lap comparison
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearLapComparisons")
    public fun com.google.protobuf.kotlin.DslList<Analytics.LapComparison, LapComparisonsProxy>.clear() {
      _builder.clearLapComparisons()
    }

    /**
     * <pre>
     * Sector comparison
     * </pre>
     */
    public val sectorComparisons: com.google.protobuf.kotlin.DslList<Analytics.SectorComparison, SectorComparisonsProxy>
      /**
       * Kept separate from lapComparisons. Adding to one never changes the other.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getSectorComparisonsList()
      )
    /**
     * <pre>
     * Sector comparison
     * </pre>
     *
     * @param value The sectorComparisons to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addSectorComparisons")
    public fun com.google.protobuf.kotlin.DslList<Analytics.SectorComparison, SectorComparisonsProxy>.add(value: Analytics.SectorComparison) {
      _builder.addSectorComparisons(value)
    }
    /**
     * <pre>
     * Sector comparison
     * </pre>
     *
     * @param value The sectorComparisons to add.
     */
    @kotlin.jvm.JvmSynthetic
    @Suppress("NOTHING_TO_INLINE")
    @kotlin.jvm.JvmName("plusAssignSectorComparisons")
    public inline operator fun com.google.protobuf.kotlin.DslList<Analytics.SectorComparison, SectorComparisonsProxy>.plusAssign(value: Analytics.SectorComparison) {
      add(value)
    }
    /**
     * <pre>
     * Sector comparison
     * </pre>
     *
     * @param values The sectorComparisons to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllSectorComparisons")
    public fun com.google.protobuf.kotlin.DslList<Analytics.SectorComparison, SectorComparisonsProxy>.addAll(values: kotlin.collections.Iterable<Analytics.SectorComparison>) {
      _builder.addAllSectorComparisons(values)
    }
    /**
     * <pre>
     * Sector comparison
     * </pre>
     *
     * @param values The sectorComparisons to add.
     */
    @kotlin.jvm.JvmSynthetic
    @Suppress("NOTHING_TO_INLINE")
    @kotlin.jvm.JvmName("plusAssignAllSectorComparisons")
    public inline operator fun com.google.protobuf.kotlin.DslList<Analytics.SectorComparison, SectorComparisonsProxy>.plusAssign(values: kotlin.collections.Iterable<Analytics.SectorComparison>) {
      addAll(values)
    }
    /**
     * <pre>
     * Sector comparison
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The sectorComparisons to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setSectorComparisons")
    public operator fun com.google.protobuf.kotlin.DslList<Analytics.SectorComparison, SectorComparisonsProxy>.set(index: kotlin.Int, value: Analytics.SectorComparison) {
      _builder.setSectorComparisons(index, value)
    }
    /**
     * <pre>
     * Sector comparison
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearSectorComparisons")
    public fun com.google.protobuf.kotlin.DslList<Analytics.SectorComparison, SectorComparisonsProxy>.clear() {
      _builder.clearSectorComparisons()
    }
    /**
     * Never constructed. Each proxy only ties its extension functions to one list field.
     */
    public class LapComparisonsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    public class SectorComparisonsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
