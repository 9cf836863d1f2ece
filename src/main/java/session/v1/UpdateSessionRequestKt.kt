/*
 * Wraps an UpdateSessionRequest builder in a Kotlin DSL whose properties read and write straight
 * through to one private builder, so assignments made inside a block pile up there until _build
 * turns them into an immutable message. The constructor is private, so a Dsl exists only through
 * _create, which the inline updateSessionRequest and copy functions call with a fresh builder or
 * one copied from an existing message.
 */
package session.v1

object UpdateSessionRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: session.v1.SessionOuterClass.UpdateSessionRequest.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: session.v1.SessionOuterClass.UpdateSessionRequest.Builder): Dsl = Dsl(builder)
    }

    /**
     * Each call builds a new message from whatever the builder holds at that moment, so writes
     * made afterwards do not reach a message already returned.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): session.v1.SessionOuterClass.UpdateSessionRequest = _builder.build()

    /**
     * <pre>
     * Session ID
     * </pre>
     */
    var id: kotlin.String
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        _builder.setId(value)
      }
    /**
     * <pre>
     * Session ID
     * </pre>
     */
    fun clearId() {
      _builder.clearId()
    }

    /**
     * <pre>
     * User ID
     * </pre>
     */
    var userId: kotlin.String
      @JvmName("getUserId")
      get() = _builder.getUserId()
      @JvmName("setUserId")
      set(value) {
        _builder.setUserId(value)
      }
    /**
     * <pre>
     * User ID
     * </pre>
     */
    fun clearUserId() {
      _builder.clearUserId()
    }

    /**
     * <pre>
     * Name
     * </pre>
     */
    var name: kotlin.String
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        _builder.setName(value)
      }
    /**
     * <pre>
     * Name
     * </pre>
     */
    fun clearName() {
      _builder.clearName()
    }

    /**
     * <pre>
     * Status
     * </pre>
     */
    var status: session.v1.SessionOuterClass.SessionStatus
      @JvmName("getStatus")
      get() = _builder.getStatus()
      @JvmName("setStatus")
      set(value) {
        _builder.setStatus(value)
      }
    /**
     * <pre>
     * Status
     * </pre>
     */
    var statusValue: kotlin.Int
      /**
       * Backs the same single field as status but exposes its raw number, so writing 2 here makes
       * status read back the constant numbered 2, and whichever of the two is assigned last wins.
       */
      @JvmName("getStatusValue")
      get() = _builder.getStatusValue()
      @JvmName("setStatusValue")
      set(value) {
        _builder.setStatusValue(value)
      }
    /**
     * <pre>
     * Status
     * </pre>
     */
    fun clearStatus() {
      // Because status and statusValue share one field, this resets both together.
      _builder.clearStatus()
    }
  }
}
