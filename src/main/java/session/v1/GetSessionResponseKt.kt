/*
 * Wraps a GetSessionResponse builder in a Kotlin DSL so callers can set, read and clear the single
 * session field inside a builder block. _build then turns the builder into an immutable message.
 * Each accessor forwards straight to the wrapped builder, so the DSL holds no state of its own.
 */
package session.v1

public object GetSessionResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: SessionOuterClass.GetSessionResponse.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: SessionOuterClass.GetSessionResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): SessionOuterClass.GetSessionResponse = _builder.build()

     /**
      * Reading this when no session was set yields the protobuf default Session rather than null;
      * use hasSession or sessionOrNull to tell the two apart.
      */
     public var session: SessionOuterClass.Session
      @JvmName("getSession")
      get() = _builder.getSession()
      @JvmName("setSession")
      set(value) {
        _builder.setSession(value)
      }
    public fun clearSession() {
      _builder.clearSession()
    }
    /**
     * @return Whether the session field is set.
     */
    public fun hasSession(): kotlin.Boolean {
      return _builder.hasSession()
    }
    /**
     * Returns session if it is set, null otherwise
     */
    public val GetSessionResponseKt.Dsl.sessionOrNull: SessionOuterClass.Session?
      get() = _builder.sessionOrNull
  }
}
