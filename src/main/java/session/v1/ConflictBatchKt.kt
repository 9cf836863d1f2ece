@file:JvmName("ConflictBatchKtKt")
@file:JvmMultifileClass

package session.v1

import com.google.protobuf.kotlin.DslProxy

/**
 * Builds from an empty builder, so is_last_batch stays false unless block sets it.
 */
@kotlin.jvm.JvmName("-initializeconflictBatch")
inline fun conflictBatch(block: session.v1.ConflictBatchKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.ConflictBatch =
  session.v1.ConflictBatchKt.Dsl._create(session.v1.SessionOuterClass.ConflictBatch.newBuilder()).apply { block() }._build()
/**
 * ```
 * // Пакет конфликтов (по частям)
 * ```
 *
 * Protobuf type `session.ConflictBatch`
 */
object ConflictBatchKt {
  // ProtoDslMarker makes an inner message block reach this batch's members only through an
  // explicit receiver.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: session.v1.SessionOuterClass.ConflictBatch.Builder
  ) {
    companion object {
      /**
       * Internal but PublishedApi, so the inlined conflictBatch and copy bodies can still call it
       * in other modules.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: session.v1.SessionOuterClass.ConflictBatch.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): session.v1.SessionOuterClass.ConflictBatch = _builder.build()

    /**
     * ```
     * // Конфликты для отправки клиенту
     * ```
     *
     * `repeated .session.SessionConflict conflicts = 1;`
     */
     val conflicts: com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.SessionConflict, ConflictsProxy>
      /**
       * Each read wraps the builder's current conflicts; changes must go through the extensions
       * that call the builder.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getConflictsList()
      )
    /**
     * ```
     * // Конфликты для отправки клиенту
     * ```
     *
     * `repeated .session.SessionConflict conflicts = 1;`
     * @param value The conflicts to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addConflicts")
    fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.SessionConflict, ConflictsProxy>.add(value: session.v1.SessionOuterClass.SessionConflict) {
      _builder.addConflicts(value)
    }
    /**
     * ```
     * // Конфликты для отправки клиенту
     * ```
     *
     * `repeated .session.SessionConflict conflicts = 1;`
     * @param value The conflicts to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignConflicts")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.SessionConflict, ConflictsProxy>.plusAssign(value: session.v1.SessionOuterClass.SessionConflict) {
      // += takes one conflict through add or an Iterable through addAll; both append and keep
      // order.
      add(value)
    }
    /**
     * ```
     * // Конфликты для отправки клиенту
     * ```
     *
     * `repeated .session.SessionConflict conflicts = 1;`
     * @param values The conflicts to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllConflicts")
    fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.SessionConflict, ConflictsProxy>.addAll(values: kotlin.collections.Iterable<session.v1.SessionOuterClass.SessionConflict>) {
      _builder.addAllConflicts(values)
    }
    /**
     * ```
     * // Конфликты для отправки клиенту
     * ```
     *
     * `repeated .session.SessionConflict conflicts = 1;`
     * @param values The conflicts to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllConflicts")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.SessionConflict, ConflictsProxy>.plusAssign(values: kotlin.collections.Iterable<session.v1.SessionOuterClass.SessionConflict>) {
      addAll(values)
    }
    /**
     * ```
     * // Конфликты для отправки клиенту
     * ```
     *
     * `repeated .session.SessionConflict conflicts = 1;`
     * @param index The index to set the value at.
     * @param value The conflicts to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setConflicts")
    operator fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.SessionConflict, ConflictsProxy>.set(index: kotlin.Int, value: session.v1.SessionOuterClass.SessionConflict) {
      // Only an index already in conflicts can be replaced; set never appends.
      _builder.setConflicts(index, value)
    }
    /**
     * ```
     * // Конфликты для отправки клиенту
     * ```
     *
     * `repeated .session.SessionConflict conflicts = 1;`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearConflicts")
    fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.SessionConflict, ConflictsProxy>.clear() {
      // Empties conflicts but leaves isLastBatch as it is.
      _builder.clearConflicts()
    }

    /**```
     * // Флаг последнего пакета
     * ```
     *
     * `bool is_last_batch = 2;`
     */
    var isLastBatch: kotlin.Boolean
      /**
       * A Kotlin property named isLastBatch would get a JVM getter isLastBatch(); JvmName keeps
       * getIsLastBatch.
       */
      @JvmName("getIsLastBatch")
      get() = _builder.getIsLastBatch()
      /**
       * Without JvmName the setter would be setLastBatch on the JVM.
       */
      @JvmName("setIsLastBatch")
      set(value) {
        _builder.setIsLastBatch(value)
      }
    /**```
     * // Флаг последнего пакета
     * ```
     *
     * `bool is_last_batch = 2;`
     */
    fun clearIsLastBatch() {
      // Resets to the proto3 default, false, the same value as never setting it.
      _builder.clearIsLastBatch()
    }

    /**
     * A marker type only, used to tie the conflicts extensions to this field's DslList.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class ConflictsProxy private constructor() : DslProxy()
  }
}
