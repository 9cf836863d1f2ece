@file:JvmName("BatchUpdateSessionsRequestKtKt")
@file:JvmMultifileClass

package session.v1

import com.google.protobuf.kotlin.DslProxy

/**
 * Runs block on a new builder, then build() makes an immutable message, e.g.
 * batchUpdateSessionsRequest { sessions += s }.
 */
@kotlin.jvm.JvmName("-initializebatchUpdateSessionsRequest")
inline fun batchUpdateSessionsRequest(block: session.v1.BatchUpdateSessionsRequestKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.BatchUpdateSessionsRequest =
  session.v1.BatchUpdateSessionsRequestKt.Dsl._create(session.v1.SessionOuterClass.BatchUpdateSessionsRequest.newBuilder()).apply { block() }._build()
/**
 * ```
 * // Запрос на пакетное обновление сессий
 * ```
 *
 * Protobuf type `session.BatchUpdateSessionsRequest`
 */
object BatchUpdateSessionsRequestKt {
  // ProtoDslMarker stops a nested DSL block from reaching this builder's members without an
  // explicit receiver.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: session.v1.SessionOuterClass.BatchUpdateSessionsRequest.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the public inline functions call these internal members from the
       * caller's inlined code.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: session.v1.SessionOuterClass.BatchUpdateSessionsRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): session.v1.SessionOuterClass.BatchUpdateSessionsRequest = _builder.build()

    /**
     * ```
     * // Список обновлённых/созданных сессий
     * ```
     *
     * `repeated .session.Session sessions = 1;`
     */
     val sessions: com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.Session, SessionsProxy>
      /**
       * Wraps the builder's current list; changes go only through the extensions below, which
       * write to the builder.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getSessionsList()
      )
    /**
     * ```
     * // Список обновлённых/созданных сессий
     * ```
     *
     * `repeated .session.Session sessions = 1;`
     * @param value The sessions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addSessions")
    fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.Session, SessionsProxy>.add(value: session.v1.SessionOuterClass.Session) {
      _builder.addSessions(value)
    }
    /**
     * ```
     * // Список обновлённых/созданных сессий
     * ```
     *
     * `repeated .session.Session sessions = 1;`
     * @param value The sessions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignSessions")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.Session, SessionsProxy>.plusAssign(value: session.v1.SessionOuterClass.Session) {
      // With a single item, += goes to add; with an Iterable, it resolves to addAll.
      add(value)
    }
    /**
     * ```
     * // Список обновлённых/созданных сессий
     * ```
     *
     * `repeated .session.Session sessions = 1;`
     * @param values The sessions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllSessions")
    fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.Session, SessionsProxy>.addAll(values: kotlin.collections.Iterable<session.v1.SessionOuterClass.Session>) {
      _builder.addAllSessions(values)
    }
    /**
     * ```
     * // Список обновлённых/созданных сессий
     * ```
     *
     * `repeated .session.Session sessions = 1;`
     * @param values The sessions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllSessions")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.Session, SessionsProxy>.plusAssign(values: kotlin.collections.Iterable<session.v1.SessionOuterClass.Session>) {
      addAll(values)
    }
    /**
     * ```
     * // Список обновлённых/созданных сессий
     * ```
     *
     * `repeated .session.Session sessions = 1;`
     * @param index The index to set the value at.
     * @param value The sessions to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setSessions")
    operator fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.Session, SessionsProxy>.set(index: kotlin.Int, value: session.v1.SessionOuterClass.Session) {
      // The index must already exist in the list; the builder does not grow the list on set.
      _builder.setSessions(index, value)
    }
    /**
     * ```
     * // Список обновлённых/созданных сессий
     * ```
     *
     * `repeated .session.Session sessions = 1;`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearSessions")
    fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.Session, SessionsProxy>.clear() {
      _builder.clearSessions()
    }

    /**
     * Only a type tag, so these extensions apply to this field's DslList and no other.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class SessionsProxy private constructor() : DslProxy()
  }
}
