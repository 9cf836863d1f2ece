/*
 * Wraps an UpdateSessionResponse builder in a Kotlin DSL that forwards every read and write of its
 * single session field to one private builder. The inline updateSessionResponse and copy functions
 * start it through _create with a fresh or copied builder and finish it with _build.
 */
package session.v1

object UpdateSessionResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: session.v1.SessionOuterClass.UpdateSessionResponse.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: session.v1.SessionOuterClass.UpdateSessionResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): session.v1.SessionOuterClass.UpdateSessionResponse = _builder.build()

    /**
     * <pre>
     * Updated session
     * </pre>
     */
    var session: session.v1.SessionOuterClass.Session
      @JvmName("getSession")
      get() = _builder.getSession()
      @JvmName("setSession")
      set(value) {
        _builder.setSession(value)
      }
    /**
     * <pre>
     * Updated session
     * </pre>
     */
    fun clearSession() {
      _builder.clearSession()
    }
    /**
     * <pre>
     * Updated session
     * </pre>
     *
     * @return Whether the session field is set.
     */
    fun hasSession(): kotlin.Boolean {
      // Needed to tell an unset session from a set one, since the session getter's type is
      // non-null; sessionOrNull below depends on this same check to return null.
      return _builder.hasSession()
    }
    /**
     * <pre>
     * Updated session
     * </pre>
     */
    val UpdateSessionResponseKt.Dsl.sessionOrNull: session.v1.SessionOuterClass.Session?
      get() = _builder.sessionOrNull
  }
}
