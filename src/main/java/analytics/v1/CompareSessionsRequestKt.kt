/*
 * Builds CompareSessionsRequest messages from a Kotlin block rather than by calling the protobuf
 * builder directly. compareSessionsRequest starts from an empty builder and copy starts from
 * toBuilder of an existing message. Both wrap that builder in Dsl, run the caller's block with Dsl
 * as the receiver, and call build once at the end. Every property setter and clear call writes
 * straight into the shared builder, so a later assignment in the block overrides an earlier one.
 */
package analytics.v1

/**
 * The leading hyphen makes this JVM name unusable as a Java identifier, so only Kotlin code can
 * call the function. Because it is inline, its body is copied into each caller.
 */
@kotlin.jvm.JvmName("-initializecompareSessionsRequest")
public inline fun compareSessionsRequest(block: analytics.v1.CompareSessionsRequestKt.Dsl.() -> kotlin.Unit): analytics.v1.Analytics.CompareSessionsRequest =
  analytics.v1.CompareSessionsRequestKt.Dsl._create(analytics.v1.Analytics.CompareSessionsRequest.newBuilder()).apply { block() }._build()
public object CompareSessionsRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: analytics.v1.Analytics.CompareSessionsRequest.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline factories call this internal wrapper from their
       * inlined bodies, and JvmSynthetic hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: analytics.v1.Analytics.CompareSessionsRequest.Builder): Dsl = Dsl(builder)
    }

    /**
     * Turns whatever the block wrote into the builder into the finished message. Fields that were
     * never assigned keep their protobuf defaults.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): analytics.v1.Analytics.CompareSessionsRequest = _builder.build()

    /**
     * <pre>
     * First session
     * </pre>
     */
    public var sessionAId: kotlin.String
      @JvmName("getSessionAId")
      get() = _builder.getSessionAId()
      @JvmName("setSessionAId")
      set(value) {
        _builder.setSessionAId(value)
      }
    /**
     * <pre>
     * First session
     * </pre>
     */
    public fun clearSessionAId() {
      // Returns sessionAId to its default, the same state as a field that was never assigned.
      _builder.clearSessionAId()
    }

    /**
     * <pre>
     * Second session
     * </pre>
     */
    public var sessionBId: kotlin.String
      @JvmName("getSessionBId")
      get() = _builder.getSessionBId()
      @JvmName("setSessionBId")
      set(value) {
        _builder.setSessionBId(value)
      }
    /**
     * <pre>
     * Second session
     * </pre>
     */
    public fun clearSessionBId() {
      _builder.clearSessionBId()
    }

    /**
     * <pre>
     * User making the request
     * </pre>
     */
    public var userId: kotlin.String
      @JvmName("getUserId")
      get() = _builder.getUserId()
      @JvmName("setUserId")
      set(value) {
        _builder.setUserId(value)
      }
    /**
     * <pre>
     * User making the request
     * </pre>
     */
    public fun clearUserId() {
      _builder.clearUserId()
    }
  }
}
/**
 * The receiver message is not changed. toBuilder starts a new builder holding its current values,
 * so the block needs to set only the fields that differ; for example, copy { userId = x } keeps
 * both session ids.
 */
@kotlin.jvm.JvmSynthetic
public inline fun analytics.v1.Analytics.CompareSessionsRequest.copy(block: analytics.v1.CompareSessionsRequestKt.Dsl.() -> kotlin.Unit): analytics.v1.Analytics.CompareSessionsRequest =
  analytics.v1.CompareSessionsRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
