/*
 * Builds track.v1.UpdateTrackResponse messages with the same DSL pattern: updateTrackResponse
 * wraps a fresh builder in a Dsl, runs the caller's block, then builds. It holds two message
 * fields, track and conflict, each with a has check and a nullable accessor, and one boolean,
 * conflictDetected. The nullable accessors forward to the OrBuilder extensions in
 * UpdateTrackResponseKtKt.kt, which shares this file's JVM facade class.
 */
@file:kotlin.jvm.JvmName("UpdateTrackResponseKtKt")
@file:kotlin.jvm.JvmMultifileClass

package track.v1

@kotlin.jvm.JvmName("-initializeupdateTrackResponse")
inline fun updateTrackResponse(block: track.v1.UpdateTrackResponseKt.Dsl.() -> Unit): track.v1.TrackOuterClass.UpdateTrackResponse =
  track.v1.UpdateTrackResponseKt.Dsl._create(
    track.v1.TrackOuterClass.UpdateTrackResponse.newBuilder(),
  ).apply { block() }._build()
/**
 * Protobuf type `track.v1.UpdateTrackResponse`
 */
public object UpdateTrackResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: track.v1.TrackOuterClass.UpdateTrackResponse.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: track.v1.TrackOuterClass.UpdateTrackResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): track.v1.TrackOuterClass.UpdateTrackResponse = _builder.build()

    /**
     * Reading track when it has not been set yields a default Track instance rather than null, so
     * use hasTrack or trackOrNull to tell the cases apart.
     */
    public var track: track.v1.TrackOuterClass.Track
      @JvmName("getTrack")
      get() = _builder.getTrack()
      @JvmName("setTrack")
      set(value) {
        _builder.setTrack(value)
      }
    public fun clearTrack() {
      _builder.clearTrack()
    }
    /**
     * @return Whether the track field is set.
     */
    public fun hasTrack(): kotlin.Boolean {
      return _builder.hasTrack()
    }
    /**
     * Declared with a Dsl receiver inside Dsl, so it resolves only within a DSL block; it forwards
     * to the builder's trackOrNull extension.
     */
    public val UpdateTrackResponseKt.Dsl.trackOrNull: track.v1.TrackOuterClass.Track?
      get() = _builder.trackOrNull

    /**
     * Set independently of conflict: the Dsl links neither setter to the other.
     */
    public var conflictDetected: kotlin.Boolean
      @JvmName("getConflictDetected")
      get() = _builder.getConflictDetected()
      @JvmName("setConflictDetected")
      set(value) {
        _builder.setConflictDetected(value)
      }
    public fun clearConflictDetected() {
      _builder.clearConflictDetected()
    }

    public var conflict: track.v1.TrackOuterClass.TrackConflict
      @JvmName("getConflict")
      get() = _builder.getConflict()
      @JvmName("setConflict")
      set(value) {
        _builder.setConflict(value)
      }
    public fun clearConflict() {
      _builder.clearConflict()
    }
    /**
     * @return Whether the conflict field is set.
     */
    public fun hasConflict(): kotlin.Boolean {
      return _builder.hasConflict()
    }
    public val UpdateTrackResponseKt.Dsl.conflictOrNull: track.v1.TrackOuterClass.TrackConflict?
      get() = _builder.conflictOrNull
  }
}
