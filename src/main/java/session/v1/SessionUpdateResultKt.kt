/*
 * Builds SessionUpdateResult values through a receiver block: sessionUpdateResult wraps a new
 * builder in Dsl, the block sets fields through forwarding properties, and _build produces the
 * immutable message. The message carries a sessionId, a success flag, an errorMessage and an
 * optional updatedSession. Only updatedSession has a has method, so presence can be checked only
 * for it.
 */
@file:JvmMultifileClass
@file:JvmName("SessionUpdateResultKtKt")

package session.v1

@kotlin.jvm.JvmName("_initializesessionUpdateResult")
inline fun sessionUpdateResult(block: SessionUpdateResultKt.Dsl.() -> kotlin.Unit): SessionOuterClass.SessionUpdateResult =
  SessionUpdateResultKt.Dsl._create(SessionOuterClass.SessionUpdateResult.newBuilder())
    .apply { block() }
    ._build()
object SessionUpdateResultKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: SessionOuterClass.SessionUpdateResult.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: SessionOuterClass.SessionUpdateResult.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): SessionOuterClass.SessionUpdateResult = _builder.build()

     /**
      * Scalar and string fields have no presence check here, so a cleared value and one explicitly
      * set to the default read the same.
      */
     var sessionId: kotlin.String
      @JvmName("getSessionId")
      get() = _builder.getSessionId()
      @JvmName("setSessionId")
      set(value) {
        _builder.setSessionId(value)
      }
    fun clearSessionId() {
      _builder.clearSessionId()
    }

     var success: kotlin.Boolean
      @JvmName("getSuccess")
      get() = _builder.getSuccess()
      @JvmName("setSuccess")
      set(value) {
        _builder.setSuccess(value)
      }
    fun clearSuccess() {
      _builder.clearSuccess()
    }

     var errorMessage: kotlin.String
      @JvmName("getErrorMessage")
      get() = _builder.getErrorMessage()
      @JvmName("setErrorMessage")
      set(value) {
        _builder.setErrorMessage(value)
      }
    fun clearErrorMessage() {
      _builder.clearErrorMessage()
    }

     var updatedSession: SessionOuterClass.Session
      @JvmName("getUpdatedSession")
      get() = _builder.getUpdatedSession()
      @JvmName("setUpdatedSession")
      set(value) {
        _builder.setUpdatedSession(value)
      }
    fun clearUpdatedSession() {
      _builder.clearUpdatedSession()
    }
    /**
     * @return Whether the updatedSession field is set.
     */
    fun hasUpdatedSession(): kotlin.Boolean {
      return _builder.hasUpdatedSession()
    }
    /**
     * Member extension, so it is usable only inside a Dsl block; the labelled this reaches the
     * private builder and reuses the top-level updatedSessionOrNull on it.
     */
    val SessionUpdateResultKt.Dsl.updatedSessionOrNull: SessionOuterClass.Session?
      get() = this@updatedSessionOrNull._builder.updatedSessionOrNull
  }
}
