/*
 * Builds LapsBatch messages from a Kotlin block: lapsBatch wraps a new message builder in a Dsl,
 * runs the block against it and builds the result, while copy in LapsBatchKtKt.kt does the same
 * starting from toBuilder() of an existing message. The Dsl holds no state beyond that builder, so
 * every property, list operation and clear call writes through to it at once. Both files share the
 * JVM class LapsBatchKtKt.
 */
@file:kotlin.jvm.JvmName("LapsBatchKtKt")
@file:kotlin.jvm.JvmMultifileClass

package session.v1

/**
 * The leading hyphen makes this JVM name unusable from Java source, so only Kotlin reaches this
 * inline entry point; for example, lapsBatch { batchNumber = 3 } yields batch number 3, no laps
 * and isLastBatch false.
 */
@kotlin.jvm.JvmName("-initializelapsBatch")
inline fun lapsBatch(block: session.v1.LapsBatchKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.LapsBatch =
  session.v1.LapsBatchKt.Dsl._create(session.v1.SessionOuterClass.LapsBatch.newBuilder()).apply { block() }._build()
object LapsBatchKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: session.v1.SessionOuterClass.LapsBatch.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the public inline lapsBatch and copy call this internal factory, which
       * is the only way to construct a Dsl.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: session.v1.SessionOuterClass.LapsBatch.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): session.v1.SessionOuterClass.LapsBatch = _builder.build()

    /**
     * `repeated .session.v1.Lap laps`
     */
     public val laps: com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.Lap, LapsProxy>
      /**
       * Each read wraps the builder's current list in a new DslList, which has no mutators of its
       * own; the LapsProxy type argument ties the extension functions below to this field.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getLapsList()
      )
    /**
     * `repeated .session.v1.Lap laps`
     * @param value The laps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addLaps")
    public fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.Lap, LapsProxy>.add(value: session.v1.SessionOuterClass.Lap) {
      _builder.addLaps(value)
    }
    /**
     * `repeated .session.v1.Lap laps`
     * @param value The laps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignLaps")
    public inline operator fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.Lap, LapsProxy>.plusAssign(value: session.v1.SessionOuterClass.Lap) {
      add(value)
    }
    /**
     * `repeated .session.v1.Lap laps`
     * @param values The laps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllLaps")
    public fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.Lap, LapsProxy>.addAll(values: kotlin.collections.Iterable<session.v1.SessionOuterClass.Lap>) {
      // Appends values in iteration order after the existing laps; an empty iterable changes
      // nothing.
      _builder.addAllLaps(values)
    }
    /**
     * `repeated .session.v1.Lap laps`
     * @param values The laps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllLaps")
    public inline operator fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.Lap, LapsProxy>.plusAssign(values: kotlin.collections.Iterable<session.v1.SessionOuterClass.Lap>) {
      addAll(values)
    }
    /**
     * `repeated .session.v1.Lap laps`
     * @param index The index to set the value at.
     * @param value The laps to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setLaps")
    public operator fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.Lap, LapsProxy>.set(index: kotlin.Int, value: session.v1.SessionOuterClass.Lap) {
      // index must be an existing position, for example 0 or 1 when there are two laps.
      _builder.setLaps(index, value)
    }
    /**
     * `repeated .session.v1.Lap laps`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearLaps")
    public fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.Lap, LapsProxy>.clear() {
      _builder.clearLaps()}
    /**
     * `int32 batch_number`
     */
    public var batchNumber: kotlin.Int
      @JvmName("getBatchNumber")
      get() = _builder.getBatchNumber()
      @JvmName("setBatchNumber")
      set(value) {
        _builder.setBatchNumber(value)
      }
    /**
     * `int32 batch_number`
     */
    public fun clearBatchNumber() {
      // Resets to 0, the int32 default, which reads the same as never setting it.
      _builder.clearBatchNumber()
    }

    /**
     * `bool is_last_batch`
     */
    public var isLastBatch: kotlin.Boolean
      @JvmName("getIsLastBatch")
      get() = _builder.getIsLastBatch()
      @JvmName("setIsLastBatch")
      set(value) {
        _builder.setIsLastBatch(value)
      }
    /**
     * `bool is_last_batch`
     */
    public fun clearIsLastBatch() {
      // Resets to false, the bool default.
      _builder.clearIsLastBatch()
    }

    /**
     * Never instantiated; it exists only as DslList's second type argument, so the laps extensions
     * match this list alone.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class LapsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
