/*
 * Builds session.v1.SyncError messages with a Kotlin block. syncError starts from an empty builder
 * and copy starts from an existing message's toBuilder(); both wrap that builder in Dsl, run the
 * block, then call build(). Each Dsl property reads and writes straight through that one builder,
 * which never leaves the Dsl, so the returned message stays fixed once built.
 */
package session.v1

@kotlin.jvm.JvmName("-initializesyncError")
public inline fun syncError(block: SyncErrorKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.SyncError =
  SyncErrorKt.Dsl._create(session.v1.SessionOuterClass.SyncError.newBuilder()).apply { block() }._build()
/**
 * Protobuf type `session.v1.SyncError`
 */
public object SyncErrorKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: session.v1.SessionOuterClass.SyncError.Builder
  ) {
    public companion object {
      /**
       * This is internal but PublishedApi, so the public inline syncError and copy can reach the
       * private constructor from callers' code. JvmSynthetic keeps it out of Java's view.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: session.v1.SessionOuterClass.SyncError.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): session.v1.SessionOuterClass.SyncError = _builder.build()

    /**
     * `string error_code`
     */
    public var errorCode: kotlin.String
      @JvmName("getErrorCode")
      get() = _builder.getErrorCode()
      @JvmName("setErrorCode")
      set(value) {
        _builder.setErrorCode(value)
      }
    /**
     * `string error_code`
     */
    public fun clearErrorCode() {
      _builder.clearErrorCode()
    }

    /**
     * `string error_message`
     */
    public var errorMessage: kotlin.String
      @JvmName("getErrorMessage")
      get() = _builder.getErrorMessage()
      @JvmName("setErrorMessage")
      set(value) {
        _builder.setErrorMessage(value)
      }
    /**
     * `string error_message`
     */
    public fun clearErrorMessage() {
      _builder.clearErrorMessage()
    }

    /**
     * `bool can_retry`
     */
    public var canRetry: kotlin.Boolean
      @JvmName("getCanRetry")
      get() = _builder.getCanRetry()
      @JvmName("setCanRetry")
      set(value) {
        _builder.setCanRetry(value)
      }
    /**
     * `bool can_retry`
     */
    public fun clearCanRetry() {
      // Clearing restores the proto3 default, so canRetry reads false afterwards.
      _builder.clearCanRetry()
    }

    /**
     * `int32 retry_after_seconds`
     */
    public var retryAfterSeconds: kotlin.Int
      @JvmName("getRetryAfterSeconds")
      get() = _builder.getRetryAfterSeconds()
      @JvmName("setRetryAfterSeconds")
      set(value) {
        _builder.setRetryAfterSeconds(value)
      }
    /**
     * `int32 retry_after_seconds`
     */
    public fun clearRetryAfterSeconds() {
      _builder.clearRetryAfterSeconds()
    }
  }
}
/**
 * This works on a builder copied from the receiver. For example, copy { canRetry = false } on a
 * message with canRetry true returns a new message, while the original still reads true.
 */
public inline fun session.v1.SessionOuterClass.SyncError.copy(block: session.v1.SyncErrorKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.SyncError =
  session.v1.SyncErrorKt.Dsl._create(this.toBuilder()).apply { block() }._build()
