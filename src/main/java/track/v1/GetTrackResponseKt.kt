/*
 * Kotlin Dsl over the GetTrackResponse builder: _create wraps a builder, the caller's block
 * changes the track field through these accessors, and _build turns the builder into the message.
 */
package track.v1

@Suppress("NOTHING_TO_INLINE")
public object GetTrackResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  public class Dsl private constructor(
    private val _builder: TrackOuterClass.GetTrackResponse.Builder,
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: TrackOuterClass.GetTrackResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): TrackOuterClass.GetTrackResponse = _builder.build()

    /**
     * `.track.v1.Track track = 1;`
     */
    public var track: track.v1.TrackOuterClass.Track
      /**
       * Reading an unset track yields the default Track instance rather than null, so use hasTrack
       * or trackOrNull to detect absence.
       */
      @JvmName("getTrack")
      get() = _builder.getTrack()
      @JvmName("setTrack")
      set(value) {
        _builder.setTrack(value)
      }
    /**
     * `.track.v1.Track track = 1;`
     */
    public fun clearTrack() {
      _builder.clearTrack()
    }
    /**
     * `.track.v1.Track track = 1;`
     * @return Whether the track field is set.
     */
    public fun hasTrack(): kotlin.Boolean {
      return _builder.hasTrack()
    }
    /**
     * Delegates to the file-level extension on GetTrackResponseOrBuilder, which the builder also
     * implements, so it gives null while no track is set.
     */
    public val GetTrackResponseKt.Dsl.trackOrNull: track.v1.TrackOuterClass.Track?
      get() = _builder.trackOrNull
  }
}
