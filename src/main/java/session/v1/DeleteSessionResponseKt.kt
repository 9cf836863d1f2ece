/*
 * Gives DeleteSessionResponse a Kotlin DSL whose success property reads and writes the wrapped
 * builder; a Dsl comes only from _create and yields its message through _build.
 */
package session.v1

/**
 * Protobuf type `session.v1.DeleteSessionResponse`
 */
public object DeleteSessionResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: session.v1.SessionOuterClass.DeleteSessionResponse.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: session.v1.SessionOuterClass.DeleteSessionResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): session.v1.SessionOuterClass.DeleteSessionResponse = _builder.build()

    /**
     * `bool success`
     */
    public var success: kotlin.Boolean
      @JvmName("getSuccess")
      get() = _builder.getSuccess()
      @JvmName("setSuccess")
      set(value) {
        _builder.setSuccess(value)
      }
    /**
     * `bool success`
     */
    public fun clearSuccess() {
      // Sets success back to false, the proto3 default, so a cleared field and one set to false
      // encode alike.
      _builder.clearSuccess()
    }
  }
}
