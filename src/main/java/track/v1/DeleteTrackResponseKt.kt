/*
 * Builds DeleteTrackResponse messages through a DSL wrapping a builder, with two boolean fields
 * that each default to false. deleteTrackResponse starts a fresh builder, runs the block and
 * builds; the setters do not tie the fields together, so success and conflictDetected can both be
 * true in one message.
 */
@file:kotlin.jvm.JvmName("DeleteTrackResponseKtKt")
@file:kotlin.jvm.JvmMultifileClass

package track.v1

@kotlin.jvm.JvmName("-initializedeleteTrackResponse")
inline fun deleteTrackResponse(block: DeleteTrackResponseKt.Dsl.() -> kotlin.Unit): track.v1.TrackOuterClass.DeleteTrackResponse =
  DeleteTrackResponseKt.Dsl._create(track.v1.TrackOuterClass.DeleteTrackResponse.newBuilder()).apply(block)._build()

object DeleteTrackResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: track.v1.TrackOuterClass.DeleteTrackResponse.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: track.v1.TrackOuterClass.DeleteTrackResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): track.v1.TrackOuterClass.DeleteTrackResponse = _builder.build()

    /**
     * <code>bool success;</code>
     */
    var success: kotlin.Boolean
      /**
       * Reads false until the block assigns true.
       */
      @JvmName("getSuccess")
      get() = _builder.getSuccess()
      @JvmName("setSuccess")
      set(value) {
        _builder.setSuccess(value)
      }
    /**
     * <code>bool success;</code>
     */
    fun clearSuccess() {
      _builder.clearSuccess()
    }

    /**
     * <code>bool conflict_detected;</code>
     */
    var conflictDetected: kotlin.Boolean
      @JvmName("getConflictDetected")
      get() = _builder.getConflictDetected()
      @JvmName("setConflictDetected")
      set(value) {
        _builder.setConflictDetected(value)
      }
    /**
     * <code>bool conflict_detected;</code>
     */
    fun clearConflictDetected() {
      // Resets to false; in proto3 this equals assigning false.
      _builder.clearConflictDetected()
    }
  }
}
