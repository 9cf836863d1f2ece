/*
 * Builds CreateTrackResponse messages through a DSL whose single field, track, is a nested
 * message. Unlike the scalar fields elsewhere, track has presence: hasTrack tells an unset field
 * from one holding a default Track, and trackOrNull turns that test into a nullable value.
 */
@file:kotlin.jvm.JvmName("CreateTrackResponseKtKt")
@file:kotlin.jvm.JvmMultifileClass

package track.v1

@kotlin.jvm.JvmName("-initializecreateTrackResponse")
inline fun createTrackResponse(block: CreateTrackResponseKt.Dsl.() -> kotlin.Unit): track.v1.TrackOuterClass.CreateTrackResponse =
  CreateTrackResponseKt.Dsl._create(track.v1.TrackOuterClass.CreateTrackResponse.newBuilder()).apply(block)._build()

object CreateTrackResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: track.v1.TrackOuterClass.CreateTrackResponse.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: track.v1.TrackOuterClass.CreateTrackResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): track.v1.TrackOuterClass.CreateTrackResponse = _builder.build()

    /**
     * <code>.track.v1.Track track;</code>
     */
    var track: track.v1.TrackOuterClass.Track
      /**
       * When track is unset this returns the default Track instance, never null; use hasTrack or
       * trackOrNull to tell the two cases apart.
       */
      @JvmName("getTrack")
      get() = _builder.getTrack()
      @JvmName("setTrack")
      set(value) {
        _builder.setTrack(value)
      }
    /**
     * <code>.track.v1.Track track;</code>
     */
    fun clearTrack() {
      // After this, hasTrack returns false and trackOrNull returns null.
      _builder.clearTrack()
    }
    /**
     * <code>.track.v1.Track track;</code>
     * @return Whether the track field is set.
     */
    fun hasTrack(): kotlin.Boolean {
      return _builder.hasTrack()
    }
    /**
     * Delegates to the builder extension in the companion file, which yields null whenever
     * hasTrack is false.
     */
    val CreateTrackResponseKt.Dsl.trackOrNull: track.v1.TrackOuterClass.Track?
      get() = _builder.trackOrNull
  }
}
