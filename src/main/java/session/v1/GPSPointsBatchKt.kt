/*
 * Fills a GPSPointsBatch through a DSL: a list of GPSPoint values plus a batch number and a
 * last-batch flag. Each Dsl wraps one builder, taken in by _create and finished by _build, and
 * every list edit or property write lands on that builder at once. List edits go through the
 * extension functions declared here, and the PointsProxy type parameter ties them to this field's
 * list only.
 */
@file:kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
package session.v1

public object GPSPointsBatchKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: session.v1.SessionOuterClass.GPSPointsBatch.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: session.v1.SessionOuterClass.GPSPointsBatch.Builder): GPSPointsBatchKt.Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): session.v1.SessionOuterClass.GPSPointsBatch = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class PointsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * A new DslList is made on each read around whatever getPointsList returns at that moment,
      * and reading it does not change the builder.
      */
     public val points: com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.GPSPoint, PointsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getPointsList()
      )
    /**
     * @param value The points to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addPoints")
    public fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.GPSPoint, PointsProxy>.add(value: session.v1.SessionOuterClass.GPSPoint) {
      _builder.addPoints(value)
    }
    /**
     * @param value The points to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignPoints")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.GPSPoint, PointsProxy>.plusAssign(value: session.v1.SessionOuterClass.GPSPoint) {
      // Lets points += point append one point; it only forwards to add, so points land at the end
      // in call order.
      add(value)
    }
    /**
     * @param values The points to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllPoints")
    public fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.GPSPoint, PointsProxy>.addAll(values: kotlin.collections.Iterable<session.v1.SessionOuterClass.GPSPoint>) {
      // Appends the values in iteration order after the points already present; for example, two
      // existing points plus addAll of three gives five.
      _builder.addAllPoints(values)
    }
    /**
     * @param values The points to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllPoints")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.GPSPoint, PointsProxy>.plusAssign(values: kotlin.collections.Iterable<session.v1.SessionOuterClass.GPSPoint>) {
      // Kotlin picks this overload when the right side is an Iterable, so points += listOf(a, b)
      // appends both.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The points to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setPoints")
    public operator fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.GPSPoint, PointsProxy>.set(index: kotlin.Int, value: session.v1.SessionOuterClass.GPSPoint) {
      // Replaces one point without changing the list's size, so index must name an element already
      // added.
      _builder.setPoints(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearPoints")
    public fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.GPSPoint, PointsProxy>.clear() {
      // Empties the whole list; batchNumber and isLastBatch keep their values.
      _builder.clearPoints()
    }

    /**
     * <pre>
     * Batch metadata
     * </pre>
     */
    public var batchNumber: kotlin.Int
      @JvmName("getBatchNumber")
      get() = _builder.getBatchNumber()
      @JvmName("setBatchNumber")
      set(value) {
        _builder.setBatchNumber(value)
      }
    /**
     * <pre>
     * Batch metadata
     * </pre>
     */
    public fun clearBatchNumber() {
      // Resets batchNumber to 0, the value an unset int field reads as.
      _builder.clearBatchNumber()
    }

    /**
     * Reads false until set, and clearIsLastBatch returns it to false.
     */
    public var isLastBatch: kotlin.Boolean
      @JvmName("getIsLastBatch")
      get() = _builder.getIsLastBatch()
      @JvmName("setIsLastBatch")
      set(value) {
        _builder.setIsLastBatch(value)
      }
    public fun clearIsLastBatch() {
      _builder.clearIsLastBatch()
    }
  }
}
