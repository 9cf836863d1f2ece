/*
 * Wraps a DeleteSessionRequest builder in a Kotlin DSL: _create takes either a new builder or one
 * from toBuilder(), property writes in the block go straight to that builder, and _build returns
 * the message.
 */
package session.v1

/**
 * Protobuf type `session.v1.DeleteSessionRequest`
 */
public object DeleteSessionRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: session.v1.SessionOuterClass.DeleteSessionRequest.Builder
  ) {
    public companion object {
      /**
       * Published so the inline deleteSessionRequest and copy functions can call it from callers'
       * code; with the constructor private, this is the only way to get a Dsl.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: session.v1.SessionOuterClass.DeleteSessionRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): session.v1.SessionOuterClass.DeleteSessionRequest = _builder.build()

    /**
     * `string id`
     */
    public var id: kotlin.String
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        _builder.setId(value)
      }
    /**
     * `string id`
     */
    public fun clearId() {
      // Puts id back to the empty string, which cannot be told apart from assigning "".
      _builder.clearId()
    }

    /**
     * `string user_id`
     */
    public var userId: kotlin.String
      @JvmName("getUserId")
      get() = _builder.getUserId()
      @JvmName("setUserId")
      set(value) {
        _builder.setUserId(value)
      }
    /**
     * `string user_id`
     */
    public fun clearUserId() {
      _builder.clearUserId()
    }
  }
}
