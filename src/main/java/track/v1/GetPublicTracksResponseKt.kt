@file:kotlin.jvm.JvmName("GetPublicTracksResponseKtKt")
@file:kotlin.jvm.JvmMultifileClass
package track.v1

/**
 * Starts from an empty builder, so fields not set in block keep their defaults: no tracks and
 * totalCount 0. The leading dash in the JVM name keeps Java callers off this entry point.
 */
@kotlin.jvm.JvmName("-initializegetPublicTracksResponse")
public inline fun getPublicTracksResponse(block: GetPublicTracksResponseKt.Dsl.() -> kotlin.Unit): track.v1.TrackOuterClass.GetPublicTracksResponse =
  GetPublicTracksResponseKt.Dsl._create(track.v1.TrackOuterClass.GetPublicTracksResponse.newBuilder()).apply { block() }._build()
/**
 * ```
 * Response for getting public tracks
 * ```
 *
 * Protobuf type `track.v1.GetPublicTracksResponse`
 */
public object GetPublicTracksResponseKt {
  // Each instance wraps one builder that every property and extension below writes to. _build runs
  // once, after the block.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: track.v1.TrackOuterClass.GetPublicTracksResponse.Builder
  ) {
    /**
     * _create and _build are internal but published, so the public inline functions can still call
     * them once inlined.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: track.v1.TrackOuterClass.GetPublicTracksResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): track.v1.TrackOuterClass.GetPublicTracksResponse = _builder.build()

    /**
     * ```
     * Public tracks
     * ```
     *
     * `repeated .track.v1.Track tracks`
     */
     public val tracks: com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Track, TracksProxy>
      /**
       * Wraps the builder's current list for reading. Changes go through the add, set and clear
       * extensions, which call the builder.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getTracksList()
      )
    /**
     * ```
     * Public tracks
     * ```
     *
     * `repeated .track.v1.Track tracks`
     * @param value The tracks to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addTracks")
    public fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Track, TracksProxy>.add(value: track.v1.TrackOuterClass.Track) {
      _builder.addTracks(value)
    }
    /**
     * ```
     * Public tracks
     * ```
     *
     * `repeated .track.v1.Track tracks`
     * @param value The tracks to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignTracks")
    public inline operator fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Track, TracksProxy>.plusAssign(value: track.v1.TrackOuterClass.Track) {
      add(value)
    }
    /**
     * ```
     * Public tracks
     * ```
     *
     * `repeated .track.v1.Track tracks`
     * @param values The tracks to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllTracks")
    public fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Track, TracksProxy>.addAll(values: kotlin.collections.Iterable<track.v1.TrackOuterClass.Track>) {
      // Appends after any existing tracks. An empty iterable leaves the list unchanged.
      _builder.addAllTracks(values)
    }
    /**
     * ```
     * Public tracks
     * ```
     *
     * `repeated .track.v1.Track tracks`
     * @param values The tracks to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllTracks")
    public inline operator fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Track, TracksProxy>.plusAssign(values: kotlin.collections.Iterable<track.v1.TrackOuterClass.Track>) {
      addAll(values)
    }
    /**
     * ```
     * Public tracks
     * ```
     *
     * `repeated .track.v1.Track tracks`
     * @param index The index to set the value at.
     * @param value The tracks to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setTracks")
    public operator fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Track, TracksProxy>.set(index: kotlin.Int, value: track.v1.TrackOuterClass.Track) {
      // index must lie in 0 until the current list size. Any other value throws from the builder.
      _builder.setTracks(index, value)
    }
    /**
     * ```
     * Public tracks
     * ```
     *
     * `repeated .track.v1.Track tracks`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearTracks")
    public fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Track, TracksProxy>.clear() {
      // Empties only the tracks list. totalCount keeps its value, so the two can disagree.
      _builder.clearTracks()
    }

    /**
     * ```
     * Total count of available tracks
     * ```
     *
     * `int32 total_count`
     */
    public var totalCount: kotlin.Int
      @JvmName("getTotalCount")
      get() = _builder.getTotalCount()
      @JvmName("setTotalCount")
      set(value) {
        _builder.setTotalCount(value)
      }
    /**
     * ```
     * Total count of available tracks
     * ```
     *
     * `int32 total_count`
     */
    public fun clearTotalCount() {
      // Resets to 0. As an int32 without presence, a cleared value and an explicit 0 cannot be
      // told apart.
      _builder.clearTotalCount()
    }
    /**
     * Marker type only: the private constructor means no instance exists. It ties the list
     * extensions to this one field.
     */
    public class TracksProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
