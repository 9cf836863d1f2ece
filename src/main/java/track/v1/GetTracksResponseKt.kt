package track.v1

/**
 * This is suppressed because plusAssign is inline yet takes no lambda.
 */
@Suppress("NOTHING_TO_INLINE")
public object GetTracksResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  public class Dsl private constructor(
    private val _builder: TrackOuterClass.GetTracksResponse.Builder,
  ) {
    /**
     * PublishedApi lets the public inline builders call this internal factory.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: TrackOuterClass.GetTracksResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): TrackOuterClass.GetTracksResponse = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class TracksProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * <code>repeated .track.v1.Track tracks = 1;</code>
     */
     public val tracks: com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Track, TracksProxy>
      /**
       * This is a read-only wrapper over the builder's list. Mutations go through the extensions
       * below.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getTracksList()
      )
    /**
     * <code>repeated .track.v1.Track tracks = 1;</code>
     * @param value The tracks to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addTracks")
    public fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Track, TracksProxy>.add(value: track.v1.TrackOuterClass.Track) {
      // JvmName avoids signature clashes once the proxy type argument is erased.
      _builder.addTracks(value)
    }
    /**
     * <code>repeated .track.v1.Track tracks = 1;</code>
     * @param value The tracks to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignTracks")
    public inline operator fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Track, TracksProxy>.plusAssign(value: track.v1.TrackOuterClass.Track) {
      add(value)
    }
    /**
     * <code>repeated .track.v1.Track tracks = 1;</code>
     * @param values The tracks to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllTracks")
    public fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Track, TracksProxy>.addAll(values: kotlin.collections.Iterable<track.v1.TrackOuterClass.Track>) {
      // This appends: 3 existing tracks plus 2 gives 5, and totalCount does not follow the change.
      _builder.addAllTracks(values)
    }
    /**
     * <code>repeated .track.v1.Track tracks = 1;</code>
     * @param values The tracks to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllTracks")
    public inline operator fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Track, TracksProxy>.plusAssign(values: kotlin.collections.Iterable<track.v1.TrackOuterClass.Track>) {
      addAll(values)
    }
    /**
     * <code>repeated .track.v1.Track tracks = 1;</code>
     * @param index The index to set the value at.
     * @param value The tracks to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setTracks")
    public operator fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Track, TracksProxy>.set(index: kotlin.Int, value: track.v1.TrackOuterClass.Track) {
      // The entry is replaced in place, and the index must be below the current size.
      _builder.setTracks(index, value)
    }
    /**
     * <code>repeated .track.v1.Track tracks = 1;</code>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearTracks")
    public fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Track, TracksProxy>.clear() {
      // This does not touch totalCount.
      _builder.clearTracks()
    }

    /**
     * ```
     * /**
     *  * Общее количество треков, полученное по фильтрам
     *  * </pre>
     *  */
     * ```
     *
     * `int32 total_count = 2;`
     */
    public var totalCount: kotlin.Int
      @JvmName("getTotalCount")
      get() = _builder.getTotalCount()
      @JvmName("setTotalCount")
      set(value) {
        // Nothing here ties this to the tracks list size, so a list of 20 can carry a total of
        // 500.
        _builder.setTotalCount(value)
      }
    /**
     * ```
     * /**
     *  * Общее количество треков, полученное по фильтрам
     *  * </pre>
     *  */
     * ```
     *
     * `int32 total_count = 2;`
     */
    public fun clearTotalCount() {
      // This resets to 0, which reads the same as unset.
      _builder.clearTotalCount()
    }

  }
}
