/*
 * Builds TrackConflict messages through a Kotlin DSL: trackConflict makes a fresh builder, wraps
 * it in a Dsl, runs the caller's block on it, then builds the message. The Dsl holds that one
 * builder, and each property, clear and has call reads or writes it directly. The two Track fields
 * can be tested with has or read as null through the OrNull properties. Those properties use
 * helper extensions that share this JVM facade class.
 */
@file:kotlin.jvm.JvmName("TrackConflictKtKt")
@file:kotlin.jvm.JvmMultifileClass

package track.v1

/**
 * Inline, so the block runs at the call site with Dsl as receiver; _create and _build are internal
 * but PublishedApi, which lets this public inline body call them.
 */
@kotlin.jvm.JvmName("-initializetrackConflict")
inline fun trackConflict(block: TrackConflictKt.Dsl.() -> Unit): TrackOuterClass.TrackConflict =
  TrackConflictKt.Dsl._create(TrackOuterClass.TrackConflict.newBuilder()).apply { block() }._build()
object TrackConflictKt {
  // The private constructor makes _create the only way to get a Dsl, so each instance wraps
  // exactly the builder it is given; ProtoDslMarker stops an outer Dsl's members being used
  // implicitly inside a nested block.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: TrackOuterClass.TrackConflict.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: TrackOuterClass.TrackConflict.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): TrackOuterClass.TrackConflict = _builder.build()

    /**
     * <code>string track_id = 1;</code>
     */
    var trackId: kotlin.String
      @JvmName("getTrackId")
      get() = _builder.getTrackId()
      @JvmName("setTrackId")
      set(value) {
        _builder.setTrackId(value)
      }
    /**
     * <code>string track_id = 1;</code>
     */
    fun clearTrackId() {
      _builder.clearTrackId()
    }

    /**
     * <code>.track.v1.Track local_version = 2;</code>
     */
    var localVersion: track.v1.TrackOuterClass.Track
      /**
       * Reading an unset message field gives the Track default instance, not null; use
       * hasLocalVersion or localVersionOrNull to tell the two apart.
       */
      @JvmName("getLocalVersion")
      get() = _builder.getLocalVersion()
      @JvmName("setLocalVersion")
      set(value) {
        _builder.setLocalVersion(value)
      }
    /**
     * <code>.track.v1.Track local_version = 2;</code>
     */
    fun clearLocalVersion() {
      _builder.clearLocalVersion()
    }
    /**
     * <code>.track.v1.Track local_version = 2;</code>
     * @return Whether the localVersion field is set.
     */
    fun hasLocalVersion(): kotlin.Boolean {
      return _builder.hasLocalVersion()
    }
    /**
     * <code>.track.v1.Track local_version = 2;</code>
     */
    val TrackConflictKt.Dsl.localVersionOrNull: track.v1.TrackOuterClass.Track?
      get() = _builder.getLocalVersionOrNull()

    /**
     * <code>.track.v1.Track remote_version = 3;</code>
     */
    var remoteVersion: track.v1.TrackOuterClass.Track
      @JvmName("getRemoteVersion")
      get() = _builder.getRemoteVersion()
      @JvmName("setRemoteVersion")
      set(value) {
        _builder.setRemoteVersion(value)
      }
    /**
     * <code>.track.v1.Track remote_version = 3;</code>
     */
    fun clearRemoteVersion() {
      _builder.clearRemoteVersion()
    }
    /**
     * <code>.track.v1.Track remote_version = 3;</code>
     * @return Whether the remoteVersion field is set.
     */
    fun hasRemoteVersion(): kotlin.Boolean {
      return _builder.hasRemoteVersion()
    }
    /**
     * <code>.track.v1.Track remote_version = 3;</code>
     */
    val TrackConflictKt.Dsl.remoteVersionOrNull: track.v1.TrackOuterClass.Track?
      get() = _builder.getRemoteVersionOrNull()

    /**
     * <code>string conflict_reason = 4;</code>
     */
    var conflictReason: kotlin.String
      @JvmName("getConflictReason")
      get() = _builder.getConflictReason()
      @JvmName("setConflictReason")
      set(value) {
        _builder.setConflictReason(value)
      }
    /**
     * <code>string conflict_reason = 4;</code>
     */
    fun clearConflictReason() {
      _builder.clearConflictReason()
    }
  }
}
