/*
 * Builds LiveAnalyticsRequest messages from a Kotlin block: liveAnalyticsRequest wraps a new
 * builder in a Dsl, runs the block and builds the message, and copy in LiveAnalyticsRequestKtKt.kt
 * does the same from toBuilder() of an existing message. The Dsl's one property, sessionId, reads
 * and writes the builder directly.
 */
@file:kotlin.jvm.JvmName("LiveAnalyticsRequestKtKt")
@file:kotlin.jvm.JvmMultifileClass

package session.v1

@kotlin.jvm.JvmName("-initializeliveAnalyticsRequest")
inline fun liveAnalyticsRequest(block: session.v1.LiveAnalyticsRequestKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.LiveAnalyticsRequest =
  session.v1.LiveAnalyticsRequestKt.Dsl._create(session.v1.SessionOuterClass.LiveAnalyticsRequest.newBuilder()).apply { block() }._build()
object LiveAnalyticsRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: session.v1.SessionOuterClass.LiveAnalyticsRequest.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: session.v1.SessionOuterClass.LiveAnalyticsRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): session.v1.SessionOuterClass.LiveAnalyticsRequest = _builder.build()

    /**
     * `string session_id`
     */
    public var sessionId: kotlin.String
      @JvmName("getSessionId")
      get() = _builder.getSessionId()
      /**
       * Kotlin's non-null String type keeps null out at compile time.
       */
      @JvmName("setSessionId")
      set(value) {
        _builder.setSessionId(value)
      }
    /**
     * `string session_id`
     */
    public fun clearSessionId() {
      // Resets sessionId to the proto3 string default, so it reads as if it had never been set.
      _builder.clearSessionId()
    }

  }
}
