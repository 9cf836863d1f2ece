package track.v1

/**
 * Inline operators such as plusAssign take no lambda, so the inline-without-benefit warning is
 * silenced for the whole object.
 */
@Suppress("NOTHING_TO_INLINE")
public object GetSystemTracksResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  public class Dsl private constructor(
    private val _builder: TrackOuterClass.GetSystemTracksResponse.Builder,
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline builders call this internal factory, and JvmSynthetic
       * hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: TrackOuterClass.GetSystemTracksResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): TrackOuterClass.GetSystemTracksResponse = _builder.build()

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
       * This wraps the builder's list for reading only. Changes go through the add, set and clear
       * extensions below, which write to the builder.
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
      // The proxy type argument is erased on the JVM, so JvmName keeps the per-field extensions
      // from sharing a signature.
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
      // This appends after existing entries: 3 tracks plus a list of 2 gives 5.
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
      // The index must lie in 0 until the current size. The entry is replaced, not inserted.
      _builder.setTracks(index, value)
    }
    /**
     * <code>repeated .track.v1.Track tracks = 1;</code>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearTracks")
    public fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Track, TracksProxy>.clear() {
      // This removes every entry and leaves an empty list.
      _builder.clearTracks()
    }
  }
}
