/*
 * Provides the builder-block DSL for GetSessionsRequest, whose fields carry a user and a track
 * filter, limit and offset paging values, and a status filter. _create wraps a fresh or copied
 * builder in a Dsl, the caller's block mutates it, and _build turns it into a message. Each
 * property reads and writes the builder directly.
 */
package session.v1

public object GetSessionsRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: SessionOuterClass.GetSessionsRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: SessionOuterClass.GetSessionsRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): SessionOuterClass.GetSessionsRequest = _builder.build()

     public var userId: kotlin.String
      @JvmName("getUserId")
      get() = _builder.getUserId()
      @JvmName("setUserId")
      set(value) {
        _builder.setUserId(value)
      }
    public fun clearUserId() {
      _builder.clearUserId()
    }

     public var trackId: kotlin.String
      @JvmName("getTrackId")
      get() = _builder.getTrackId()
      @JvmName("setTrackId")
      set(value) {
        _builder.setTrackId(value)
      }
    public fun clearTrackId() {
      _builder.clearTrackId()
    }

     /**
      * Limit and offset are plain proto3 ints with no range checks here; clearing either resets it
      * to 0, which a read cannot tell apart from an explicit 0.
      */
     public var limit: kotlin.Int
      @JvmName("getLimit")
      get() = _builder.getLimit()
      @JvmName("setLimit")
      set(value) {
        _builder.setLimit(value)
      }
    public fun clearLimit() {
      _builder.clearLimit()
    }

     public var offset: kotlin.Int
      @JvmName("getOffset")
      get() = _builder.getOffset()
      @JvmName("setOffset")
      set(value) {
        _builder.setOffset(value)
      }
    public fun clearOffset() {
      _builder.clearOffset()
    }

     /**
      * Shares its storage with statusValue: a number without a matching constant reads back here
      * as UNRECOGNIZED, while statusValue keeps the exact number; clearStatus resets both to 0.
      */
     public var status: SessionOuterClass.SessionStatus
      @JvmName("getStatus")
      get() = _builder.getStatus()
      @JvmName("setStatus")
      set(value) {
        _builder.setStatus(value)
      }
    /**
     * Raw numeric value of the status field.
     */
     public var statusValue: kotlin.Int
      @JvmName("getStatusValue")
      get() = _builder.getStatusValue()
      @JvmName("setStatusValue")
      set(value) {
        _builder.setStatusValue(value)
      }
    public fun clearStatus() {
      _builder.clearStatus()
    }
  }
}
