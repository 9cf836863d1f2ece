/*
 * Builds GetSessionsResponse messages through a Kotlin DSL that exposes the repeated sessions
 * field as a DslList and totalCount as a plain property. Reads of sessions wrap the builder's
 * list, while every mutation goes through the extension functions below, which write to the
 * wrapped builder. _build then produces the immutable message. totalCount is stored independently
 * of the list, so nothing here keeps it equal to the number of sessions.
 */
package session.v1

public object GetSessionsResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: SessionOuterClass.GetSessionsResponse.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: SessionOuterClass.GetSessionsResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): SessionOuterClass.GetSessionsResponse = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class SessionsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Tagging the list with SessionsProxy keeps the add, plusAssign, set and clear extensions
      * below from applying to DslLists that belong to other fields.
      */
     public val sessions: com.google.protobuf.kotlin.DslList<SessionOuterClass.Session, SessionsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getSessionsList()
      )
    /**
     * @param value The sessions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addSessions")
    public fun com.google.protobuf.kotlin.DslList<SessionOuterClass.Session, SessionsProxy>.add(value: SessionOuterClass.Session) {
      _builder.addSessions(value)
    }
    /**
     * @param value The sessions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @Suppress("NOTHING_TO_INLINE")
    @kotlin.jvm.JvmName("plusAssignSessions")
    public inline operator fun com.google.protobuf.kotlin.DslList<SessionOuterClass.Session, SessionsProxy>.plusAssign(value: SessionOuterClass.Session) {
      // Appends one element via add; for example `sessions += a` followed by `sessions +=
      // listOf(b, c)` (the Iterable overload) leaves the list as a, b, c in that order.
      add(value)
    }
    /**
     * @param values The sessions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllSessions")
    public fun com.google.protobuf.kotlin.DslList<SessionOuterClass.Session, SessionsProxy>.addAll(values: kotlin.collections.Iterable<SessionOuterClass.Session>) {
      _builder.addAllSessions(values)
    }
    /**
     * @param values The sessions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @Suppress("NOTHING_TO_INLINE")
    @kotlin.jvm.JvmName("plusAssignAllSessions")
    public inline operator fun com.google.protobuf.kotlin.DslList<SessionOuterClass.Session, SessionsProxy>.plusAssign(values: kotlin.collections.Iterable<SessionOuterClass.Session>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The sessions to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setSessions")
    public operator fun com.google.protobuf.kotlin.DslList<SessionOuterClass.Session, SessionsProxy>.set(index: kotlin.Int, value: SessionOuterClass.Session) {
      // Replaces an existing element; the index must lie within 0 until the current size, because
      // set does not grow the list.
      _builder.setSessions(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearSessions")
    public fun com.google.protobuf.kotlin.DslList<SessionOuterClass.Session, SessionsProxy>.clear() {
      // Empties the repeated field on the builder; totalCount keeps whatever value it had.
      _builder.clearSessions()
    }

     /**
      * For example a page holding 10 sessions may report totalCount 250; clearTotalCount returns
      * it to 0 and leaves the list untouched.
      */
     public var totalCount: kotlin.Int
      @JvmName("getTotalCount")
      get() = _builder.getTotalCount()
      @JvmName("setTotalCount")
      set(value) {
        _builder.setTotalCount(value)
      }
    public fun clearTotalCount() {
      _builder.clearTotalCount()
    }
  }
}
