/*
 * Gives ExportSessionRequest a Kotlin DSL over its builder: sessionId, userId and format are read
 * and written straight through to it, and _build returns the message once the block has run.
 */
package session.v1

/**
 * Protobuf type `session.v1.ExportSessionRequest`
 */
public object ExportSessionRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: session.v1.SessionOuterClass.ExportSessionRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: session.v1.SessionOuterClass.ExportSessionRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): session.v1.SessionOuterClass.ExportSessionRequest = _builder.build()

    /**
     * `string session_id`
     */
    public var sessionId: kotlin.String
      @JvmName("getSessionId")
      get() = _builder.getSessionId()
      @JvmName("setSessionId")
      set(value) {
        _builder.setSessionId(value)
      }
    /**
     * `string session_id`
     */
    public fun clearSessionId() {
      _builder.clearSessionId()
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

    /**
     * `.session.v1.ExportFormat format`
     */
    public var format: session.v1.SessionOuterClass.ExportFormat
      /**
       * Reading an enum number that the generated ExportFormat does not know yields UNRECOGNIZED,
       * while formatValue returns the raw number.
       */
      @JvmName("getFormat")
      get() = _builder.getFormat()
      @JvmName("setFormat")
      set(value) {
        // Passing UNRECOGNIZED here makes the protobuf builder throw IllegalArgumentException; to
        // store a number outside the enum, set formatValue instead.
        _builder.setFormat(value)
      }
    /**
     * `.session.v1.ExportFormat format`
     */
    public var formatValue: kotlin.Int
      /**
       * Shares one field with format, so a write through either property is seen by the other.
       */
      @JvmName("getFormatValue")
      get() = _builder.getFormatValue()
      @JvmName("setFormatValue")
      set(value) {
        _builder.setFormatValue(value)
      }
    /**
     * `.session.v1.ExportFormat format`
     */
    public fun clearFormat() {
      // Resets the field to enum number 0, the proto3 default.
      _builder.clearFormat()
    }
  }
}
