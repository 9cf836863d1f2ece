package track.v1

/**
 * ```
 * /**
 *  * Запрос для получения списка треков пользователя
 *  * </pre>
 *  */
 * ```
 *
 * Protobuf type `track.v1.GetTracksRequest`
 */
@Suppress("NOTHING_TO_INLINE")
public object GetTracksRequestKt {
  /**
   * ```
   * /**
   *  * Запрос для получения списка треков пользователя
   *  * </pre>
   *  */
   * ```
   *
   * Protobuf type `track.v1.GetTracksRequest`
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  public class Dsl private constructor(
    private val _builder: TrackOuterClass.GetTracksRequest.Builder,
  ) {
    /**
     * PublishedApi lets the public inline getTracksRequest and copy call this internal factory,
     * while JvmSynthetic keeps it out of Java.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: TrackOuterClass.GetTracksRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): TrackOuterClass.GetTracksRequest = _builder.build()

    /**
     * ```
     * /**
     *  * Идентификатор пользователя
     *  * </pre>
     *  */
     * ```
     *
     * `string user_id = 1;`
     */
    public var userId: kotlin.String
      @JvmName("getUserId")
      get() = _builder.getUserId()
      @JvmName("setUserId")
      set(value) {
        // An empty string is the unset value and is not written to the wire.
        _builder.setUserId(value)
      }
    /**
     * ```
     * /**
     *  * Идентификатор пользователя
     *  * </pre>
     *  */
     * ```
     *
     * `string user_id = 1;`
     */
    public fun clearUserId() {
      _builder.clearUserId()
    }

    /**
     * ```
     * /**
     *  * Максимальное количество элементов в выборке
     *  * </pre>
     *  */
     * ```
     *
     * `int32 limit = 2;`
     */
    public var limit: kotlin.Int
      @JvmName("getLimit")
      get() = _builder.getLimit()
      @JvmName("setLimit")
      set(value) {
        // An unset field reads as 0, so a reader cannot tell an explicit 0 from no value.
        _builder.setLimit(value)
      }
    /**
     * ```
     * /**
     *  * Максимальное количество элементов в выборке
     *  * </pre>
     *  */
     * ```
     *
     * `int32 limit = 2;`
     */
    public fun clearLimit() {
      // This has the same effect as assigning 0.
      _builder.clearLimit()
    }

    /**
     * ```
     * /**
     *  * Смещение от начала списка треков
     *  * </pre>
     *  */
     * ```
     *
     * `int32 offset = 3;`
     */
    public var offset: kotlin.Int
      @JvmName("getOffset")
      get() = _builder.getOffset()
      @JvmName("setOffset")
      set(value) {
        // An unset field reads as 0, the same as an explicit 0. No range check is made here.
        _builder.setOffset(value)
      }
    /**
     * ```
     * /**
     *  * Смещение от начала списка треков
     *  * </pre>
     *  */
     * ```
     *
     * `int32 offset = 3;`
     */
    public fun clearOffset() {
      _builder.clearOffset()
    }

    /**
     * ```
     * /**
     *  * Поиск по названию песни или имени автора
     *  * </pre>
     *  */
     * ```
     *
     * `string search = 4;`
     */
    public var search: kotlin.String
      @JvmName("getSearch")
      get() = _builder.getSearch()
      @JvmName("setSearch")
      set(value) {
        // An empty string is the unset value, so clearing and assigning "" have the same effect.
        _builder.setSearch(value)
      }
    /**
     * ```
     * /**
     *  * Поиск по названию песни или имени автора
     *  * </pre>
     *  */
     * ```
     *
     * `string search = 4;`
     */
    public fun clearSearch() {
      _builder.clearSearch()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class TypesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * ```
     * /**
     *  * фильтрация треков по их типу: собственные или сохраненные
     *  * </pre>
     *  */
     * ```
     *
     * `repeated .track.v1.TrackType types = 5;`
     */
     public val types: com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.TrackType, TypesProxy>
      /**
       * This is a read view only. Values are added or replaced through the extensions below, which
       * write to the builder.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getTypesList()
      )
    /**
     * ```
     * /**
     *  * фильтрация треков по их типу: собственные или сохраненные
     *  * </pre>
     *  */
     * ```
     *
     * `repeated .track.v1.TrackType types = 5;`
     * @param value The types to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addTypes")
    public fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.TrackType, TypesProxy>.add(value: track.v1.TrackOuterClass.TrackType) {
      /**
       * JvmName keeps this apart from other DslList extensions, whose proxy type argument is
       * erased on the JVM.
       */
      _builder.addTypes(value)
    }
    /**
     * ```
     * /**
     *  * фильтрация треков по их типу: собственные или сохраненные
     *  * </pre>
     *  */
     * ```
     *
     * `repeated .track.v1.TrackType types = 5;`
     * @param value The types to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignTypes")
    public inline operator fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.TrackType, TypesProxy>.plusAssign(value: track.v1.TrackOuterClass.TrackType) {
      // An inline function with no lambda is why NOTHING_TO_INLINE is suppressed on the object.
      add(value)
    }
    /**
     * ```
     * /**
     *  * фильтрация треков по их типу: собственные или сохраненные
     *  * </pre>
     *  */
     * ```
     *
     * `repeated .track.v1.TrackType types = 5;`
     * @param values The types to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllTypes")
    public fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.TrackType, TypesProxy>.addAll(values: kotlin.collections.Iterable<track.v1.TrackOuterClass.TrackType>) {
      // This appends rather than replaces: 1 type already present plus 2 more gives 3, and
      // duplicates are kept.
      _builder.addAllTypes(values)
    }
    /**
     * ```
     * /**
     *  * фильтрация треков по их типу: собственные или сохраненные
     *  * </pre>
     *  */
     * ```
     *
     * `repeated .track.v1.TrackType types = 5;`
     * @param values The types to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllTypes")
    public inline operator fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.TrackType, TypesProxy>.plusAssign(values: kotlin.collections.Iterable<track.v1.TrackOuterClass.TrackType>) {
      addAll(values)
    }
    /**
     * ```
     * /**
     *  * фильтрация треков по их типу: собственные или сохраненные
     *  * </pre>
     *  */
     * ```
     *
     * `repeated .track.v1.TrackType types = 5;`
     * @param index The index to set the value at.
     * @param value The types to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setTypes")
    public operator fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.TrackType, TypesProxy>.set(index: kotlin.Int, value: track.v1.TrackOuterClass.TrackType) {
      // The index must be within 0 until the current size; otherwise IndexOutOfBoundsException is
      // thrown.
      _builder.setTypes(index, value)
    }
    /**
     * ```
     * /**
     *  * фильтрация треков по их типу: собственные или сохраненные
     *  * </pre>
     *  */
     * ```
     *
     * `repeated .track.v1.TrackType types = 5;`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearTypes")
    public fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.TrackType, TypesProxy>.clear() {
      // This leaves an empty list, which reads the same as a list that was never set.
      _builder.clearTypes()
    }
  }
}
