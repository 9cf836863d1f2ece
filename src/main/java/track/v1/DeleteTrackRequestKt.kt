/*
 * Builds DeleteTrackRequest messages through a DSL over a builder: deleteTrackRequest starts from
 * defaults, the block assigns id, userId and expectedVersion, and the builder is built once the
 * block returns. All three fields are proto3 scalars without presence, so an unset field and one
 * assigned its default read the same.
 */
@file:kotlin.jvm.JvmName("DeleteTrackRequestKtKt")
@file:kotlin.jvm.JvmMultifileClass

package track.v1

@kotlin.jvm.JvmName("-initializedeleteTrackRequest")
inline fun deleteTrackRequest(block: DeleteTrackRequestKt.Dsl.() -> kotlin.Unit): track.v1.TrackOuterClass.DeleteTrackRequest =
  DeleteTrackRequestKt.Dsl._create(track.v1.TrackOuterClass.DeleteTrackRequest.newBuilder()).apply(block)._build()

object DeleteTrackRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: track.v1.TrackOuterClass.DeleteTrackRequest.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: track.v1.TrackOuterClass.DeleteTrackRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): track.v1.TrackOuterClass.DeleteTrackRequest = _builder.build()

    /**
     * <code>string id;</code>
     */
    var id: kotlin.String
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        // The string is stored as given; no check for emptiness or format happens here.
        _builder.setId(value)
      }
    /**
     * <code>string id;</code>
     */
    fun clearId() {
      _builder.clearId()
    }

    /**
     * <code>string user_id;</code>
     */
    var userId: kotlin.String
      @JvmName("getUserId")
      get() = _builder.getUserId()
      @JvmName("setUserId")
      set(value) {
        _builder.setUserId(value)
      }
    /**
     * <code>string user_id;</code>
     */
    fun clearUserId() {
      _builder.clearUserId()
    }

    /**
     * <code>int32 expected_version;</code>
     */
    var expectedVersion: kotlin.Int
      /**
       * Unset reads as 0, so a request built without assigning this carries 0 and cannot be told
       * apart from an explicit 0.
       */
      @JvmName("getExpectedVersion")
      get() = _builder.getExpectedVersion()
      @JvmName("setExpectedVersion")
      set(value) {
        _builder.setExpectedVersion(value)
      }
    /**
     * <code>int32 expected_version;</code>
     */
    fun clearExpectedVersion() {
      // Resets to 0.
      _builder.clearExpectedVersion()
    }
  }
}
