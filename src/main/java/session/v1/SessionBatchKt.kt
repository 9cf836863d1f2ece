/*
 * Builds SessionBatch messages from a Kotlin block: sessionBatch wraps a new builder in a Dsl, the
 * block adds sessions and sets batch metadata, and the builder is built. copy in
 * SessionBatchKtKt.kt starts instead from toBuilder() of an existing message. Every Dsl member
 * writes straight to the builder, so order inside the block matters only for the sessions list and
 * for repeated writes to one field. Both files share the JVM class SessionBatchKtKt.
 */
@file:kotlin.jvm.JvmName("SessionBatchKtKt")
@file:kotlin.jvm.JvmMultifileClass

package session.v1

/**
 * Java cannot name this hyphenated JVM method; for example, sessionBatch { totalBatches = 2 }
 * yields an empty sessions list, batchNumber 0 and isLastBatch false.
 */
@kotlin.jvm.JvmName("-initializesessionBatch")
inline fun sessionBatch(block: session.v1.SessionBatchKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.SessionBatch =
  session.v1.SessionBatchKt.Dsl._create(session.v1.SessionOuterClass.SessionBatch.newBuilder()).apply { block() }._build()
object SessionBatchKt {
  // ProtoDslMarker stops code in a nested builder block from reaching this Dsl through an implicit
  // outer receiver.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: session.v1.SessionOuterClass.SessionBatch.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: session.v1.SessionOuterClass.SessionBatch.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds from the builder's contents at call time; the companion's _create is the only way to
     * get a Dsl.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): session.v1.SessionOuterClass.SessionBatch = _builder.build()

    /**
     * `repeated .session.v1.Session sessions`
     */
     public val sessions: com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.Session, SessionsProxy>
      /**
       * Each access returns a fresh read-only DslList wrapper; changes happen only through the
       * SessionsProxy-typed extensions that follow.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getSessionsList()
      )
    /**
     * `repeated .session.v1.Session sessions`
     * @param value The sessions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addSessions")
    public fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.Session, SessionsProxy>.add(value: session.v1.SessionOuterClass.Session) {
      // Appends, so sessions keep their insertion order.
      _builder.addSessions(value)
    }
    /**
     * `repeated .session.v1.Session sessions`
     * @param value The sessions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignSessions")
    public inline operator fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.Session, SessionsProxy>.plusAssign(value: session.v1.SessionOuterClass.Session) {
      add(value)
    }
    /**
     * `repeated .session.v1.Session sessions`
     * @param values The sessions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllSessions")
    public fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.Session, SessionsProxy>.addAll(values: kotlin.collections.Iterable<session.v1.SessionOuterClass.Session>) {
      // Appends each element of values in iteration order; duplicates are kept as separate
      // entries.
      _builder.addAllSessions(values)
    }
    /**
     * `repeated .session.v1.Session sessions`
     * @param values The sessions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllSessions")
    public inline operator fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.Session, SessionsProxy>.plusAssign(values: kotlin.collections.Iterable<session.v1.SessionOuterClass.Session>) {
      addAll(values)
    }
    /**
     * `repeated .session.v1.Session sessions`
     * @param index The index to set the value at.
     * @param value The sessions to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setSessions")
    public operator fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.Session, SessionsProxy>.set(index: kotlin.Int, value: session.v1.SessionOuterClass.Session) {
      // Overwrites an existing entry; index must be below sessions.size, for example 0 to 2 with
      // three sessions.
      _builder.setSessions(index, value)
    }
    /**
     * `repeated .session.v1.Session sessions`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearSessions")
    public fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.Session, SessionsProxy>.clear() {
      // Empties the list and leaves the batch metadata fields as they are.
      _builder.clearSessions()}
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
      _builder.clearIsLastBatch()
    }

    /**
     * `int32 batch_number`
     */
    public var batchNumber: kotlin.Int
      /**
       * Nothing here checks batchNumber against totalBatches or isLastBatch; any int32 values are
       * stored as given.
       */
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
      // Resets to 0, the int32 default.
      _builder.clearBatchNumber()
    }

    /**
     * `int32 total_batches`
     */
    public var totalBatches: kotlin.Int
      @JvmName("getTotalBatches")
      get() = _builder.getTotalBatches()
      @JvmName("setTotalBatches")
      set(value) {
        _builder.setTotalBatches(value)
      }
    /**
     * `int32 total_batches`
     */
    public fun clearTotalBatches() {
      // Resets to 0, which cannot be told apart from never setting it.
      _builder.clearTotalBatches()
    }

    /**
     * Never instantiated; as DslList's second type argument it makes the sessions extensions apply
     * to this list only.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class SessionsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
