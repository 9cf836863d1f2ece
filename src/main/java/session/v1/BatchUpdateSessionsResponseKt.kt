@file:JvmName("BatchUpdateSessionsResponseKtKt")
@file:JvmMultifileClass

package session.v1

import com.google.protobuf.kotlin.DslProxy

/**
 * Fills a new builder inside block and returns the built message; fields that are never set keep
 * their proto defaults.
 */
@kotlin.jvm.JvmName("-initializebatchUpdateSessionsResponse")
inline fun batchUpdateSessionsResponse(block: session.v1.BatchUpdateSessionsResponseKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.BatchUpdateSessionsResponse =
  session.v1.BatchUpdateSessionsResponseKt.Dsl._create(session.v1.SessionOuterClass.BatchUpdateSessionsResponse.newBuilder()).apply { block() }._build()
/**
 * ```
 * // Ответ на пакетное обновление сессий
 * ```
 *
 * Protobuf type `session.BatchUpdateSessionsResponse`
 */
object BatchUpdateSessionsResponseKt {
  // The DSL marker keeps calls inside a nested message block from binding to this outer response
  // builder by accident.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: session.v1.SessionOuterClass.BatchUpdateSessionsResponse.Builder
  ) {
    companion object {
      /**
       * PublishedApi is needed because inline callers outside this module expand calls to these
       * internal functions.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: session.v1.SessionOuterClass.BatchUpdateSessionsResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): session.v1.SessionOuterClass.BatchUpdateSessionsResponse = _builder.build()

    /**
     * ```
     * // Список результатов обработки каждой сессии
     * ```
     *
     * `repeated .session.SessionUpdateResult results = 1;`
     */
     val results: com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.SessionUpdateResult, ResultsProxy>
      /**
       * A fresh wrapper around the builder's list on each read; edit it through add, addAll, set
       * and clear.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getResultsList()
      )
    /**
     * ```
     * // Список результатов обработки каждой сессии
     * ```
     *
     * `repeated .session.SessionUpdateResult results = 1;`
     * @param value The results to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addResults")
    fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.SessionUpdateResult, ResultsProxy>.add(value: session.v1.SessionOuterClass.SessionUpdateResult) {
      _builder.addResults(value)
    }
    /**
     * ```
     * // Список результатов обработки каждой сессии
     * ```
     *
     * `repeated .session.SessionUpdateResult results = 1;`
     * @param value The results to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignResults")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.SessionUpdateResult, ResultsProxy>.plusAssign(value: session.v1.SessionOuterClass.SessionUpdateResult) {
      // One value resolves to add and an Iterable to addAll, both appending after existing
      // results.
      add(value)
    }
    /**
     * ```
     * // Список результатов обработки каждой сессии
     * ```
     *
     * `repeated .session.SessionUpdateResult results = 1;`
     * @param values The results to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllResults")
    fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.SessionUpdateResult, ResultsProxy>.addAll(values: kotlin.collections.Iterable<session.v1.SessionOuterClass.SessionUpdateResult>) {
      _builder.addAllResults(values)
    }
    /**
     * ```
     * // Список результатов обработки каждой сессии
     * ```
     *
     * `repeated .session.SessionUpdateResult results = 1;`
     * @param values The results to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllResults")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.SessionUpdateResult, ResultsProxy>.plusAssign(values: kotlin.collections.Iterable<session.v1.SessionOuterClass.SessionUpdateResult>) {
      addAll(values)
    }
    /**
     * ```
     * // Список результатов обработки каждой сессии
     * ```
     *
     * `repeated .session.SessionUpdateResult results = 1;`
     * @param index The index to set the value at.
     * @param value The results to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setResults")
    operator fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.SessionUpdateResult, ResultsProxy>.set(index: kotlin.Int, value: session.v1.SessionOuterClass.SessionUpdateResult) {
      // Replaces the entry at an existing index; an index at or past the current size is out of
      // bounds.
      _builder.setResults(index, value)
    }
    /**
     * ```
     * // Список результатов обработки каждой сессии
     * ```
     *
     * `repeated .session.SessionUpdateResult results = 1;`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearResults")
    fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.SessionUpdateResult, ResultsProxy>.clear() {
      _builder.clearResults()
    }

    /**
     * Has no behaviour; only the generic type keeps these results extensions apart from other
     * repeated fields.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class ResultsProxy private constructor() : DslProxy()
  }
}
