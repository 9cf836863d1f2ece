/*
 * Lets Kotlin code fill an UploadDataStart builder through property syntax: _create wraps the
 * builder, sessionId, userId and expectedStats read and write through to it, and _build produces
 * the message. The two strings and the nested DataStats differ in presence. The strings only hold
 * a value, which reads as empty when cleared, while expectedStats also tracks whether it was set.
 */
package session.v1

public object UploadDataStartKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: session.v1.SessionOuterClass.UploadDataStart.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: session.v1.SessionOuterClass.UploadDataStart.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): session.v1.SessionOuterClass.UploadDataStart = _builder.build()

    /**
     * <code>string session_id = 1;</code>
     */
    public var sessionId: kotlin.String
      @JvmName("getSessionId")
      get() = _builder.getSessionId()
      @JvmName("setSessionId")
      set(value) {
        _builder.setSessionId(value)
      }
    /**
     * <code>string session_id = 1;</code>
     */
    public fun clearSessionId() {
      _builder.clearSessionId()
    }

    /**
     * <code>string user_id = 2;</code>
     */
    public var userId: kotlin.String
      @JvmName("getUserId")
      get() = _builder.getUserId()
      @JvmName("setUserId")
      set(value) {
        _builder.setUserId(value)
      }
    /**
     * <code>string user_id = 2;</code>
     */
    public fun clearUserId() {
      _builder.clearUserId()
    }

    /**
     * <code>.session.v1.DataStats expected_stats = 3;</code>
     */
    public var expectedStats: session.v1.SessionOuterClass.DataStats
      /**
       * When expected_stats is unset this returns the default DataStats instance rather than null,
       * so test hasExpectedStats or read expectedStatsOrNull to tell unset from empty.
       */
      @JvmName("getExpectedStats")
      get() = _builder.getExpectedStats()
      @JvmName("setExpectedStats")
      set(value) {
        _builder.setExpectedStats(value)
      }
    /**
     * <code>.session.v1.DataStats expected_stats = 3;</code>
     */
    public fun clearExpectedStats() {
      // Afterwards hasExpectedStats is false and expectedStatsOrNull reads null.
      _builder.clearExpectedStats()
    }
    /**
     * <code>.session.v1.DataStats expected_stats = 3;</code>
     * @return Whether the expectedStats field is set.
     */
    public fun hasExpectedStats(): kotlin.Boolean {
      // expectedStatsOrNull below uses the same check through the builder's OrBuilder extension in
      // UploadDataStartKtKt.
      return _builder.hasExpectedStats()
    }

    /**
     * The expectedStats field, or null if it is not set.
     */
    public val session.v1.UploadDataStartKt.Dsl.expectedStatsOrNull: session.v1.SessionOuterClass.DataStats?
      get() = _builder.expectedStatsOrNull
  }
}
