/*
 * Builds GetAccessibleTracksRequest messages through a DSL over a builder:
 * getAccessibleTracksRequest starts from defaults, the block assigns userId, limit and offset, and
 * the message is built after the block returns. Each property reads and writes the builder
 * directly, so a read inside the block sees the latest assignment.
 */
@file:kotlin.jvm.JvmName("GetAccessibleTracksRequestKtKt")
@file:kotlin.jvm.JvmMultifileClass

package track.v1

@kotlin.jvm.JvmName("-initializegetAccessibleTracksRequest")
inline fun getAccessibleTracksRequest(block: GetAccessibleTracksRequestKt.Dsl.() -> kotlin.Unit): track.v1.TrackOuterClass.GetAccessibleTracksRequest =
  GetAccessibleTracksRequestKt.Dsl._create(track.v1.TrackOuterClass.GetAccessibleTracksRequest.newBuilder()).apply(block)._build()

object GetAccessibleTracksRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: track.v1.TrackOuterClass.GetAccessibleTracksRequest.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: track.v1.TrackOuterClass.GetAccessibleTracksRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): track.v1.TrackOuterClass.GetAccessibleTracksRequest = _builder.build()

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
     * <code>int32 limit;</code>
     */
    var limit: kotlin.Int
      /**
       * Unset reads as 0; any Int, negative ones included, passes through without a range check.
       */
      @JvmName("getLimit")
      get() = _builder.getLimit()
      @JvmName("setLimit")
      set(value) {
        _builder.setLimit(value)
      }
    /**
     * <code>int32 limit;</code>
     */
    fun clearLimit() {
      _builder.clearLimit()
    }

    /**
     * <code>int32 offset;</code>
     */
    var offset: kotlin.Int
      /**
       * Like limit, it defaults to 0 and is stored unchecked.
       */
      @JvmName("getOffset")
      get() = _builder.getOffset()
      @JvmName("setOffset")
      set(value) {
        _builder.setOffset(value)
      }
    /**
     * <code>int32 offset;</code>
     */
    fun clearOffset() {
      // Resets to 0, matching a request where offset was never set.
      _builder.clearOffset()
    }
  }
}
