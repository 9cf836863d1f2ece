/*
 * Builds SessionConflict protobuf messages through a Kotlin DSL. sessionConflict starts a fresh
 * builder, wraps it in SessionConflictKt.Dsl, runs the caller's block against it and returns the
 * built message. Every Dsl property and clear, has and OrNull member forwards straight to the
 * wrapped builder, so the Dsl keeps no state of its own. The JvmName and JvmMultifileClass
 * annotations merge these top-level functions with those of the other file that names the same
 * facade into one JVM class.
 */
@file:JvmName("SessionConflictKtKt")
@file:JvmMultifileClass

package session.v1

/**
 * Fields the block leaves alone keep their protobuf defaults, because the builder starts empty.
 */
@kotlin.jvm.JvmName("-initializesessionConflict")
inline fun sessionConflict(block: session.v1.SessionConflictKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.SessionConflict =
  session.v1.SessionConflictKt.Dsl._create(session.v1.SessionOuterClass.SessionConflict.newBuilder()).apply { block() }._build()
object SessionConflictKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: session.v1.SessionOuterClass.SessionConflict.Builder
  ) {
    companion object {
      /**
       * Published so that the public inline builder functions can still reach the private
       * constructor once they are inlined into callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: session.v1.SessionOuterClass.SessionConflict.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): session.v1.SessionOuterClass.SessionConflict = _builder.build()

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

    var localVersion: session.v1.SessionOuterClass.Session
      @JvmName("getLocalVersion")
      get() = _builder.getLocalVersion()
      @JvmName("setLocalVersion")
      set(value) {
        _builder.setLocalVersion(value)
      }
    fun clearLocalVersion() {
      _builder.clearLocalVersion()
    }
    /**
     * @return Whether the localVersion field is set.
     */
    fun hasLocalVersion(): kotlin.Boolean {
      return _builder.hasLocalVersion()
    }
    /**
     * Unlike localVersion, which yields the default Session when the field is unset, this yields
     * null. It delegates to the top-level extension on SessionConflictOrBuilder, which the builder
     * implements.
     */
    public val SessionConflictKt.Dsl.localVersionOrNull: session.v1.SessionOuterClass.Session?
      get() = _builder.localVersionOrNull

    var remoteVersion: session.v1.SessionOuterClass.Session
      @JvmName("getRemoteVersion")
      get() = _builder.getRemoteVersion()
      @JvmName("setRemoteVersion")
      set(value) {
        _builder.setRemoteVersion(value)
      }
    fun clearRemoteVersion() {
      _builder.clearRemoteVersion()
    }
    /**
     * @return Whether the remoteVersion field is set.
     */
    fun hasRemoteVersion(): kotlin.Boolean {
      return _builder.hasRemoteVersion()
    }
    public val SessionConflictKt.Dsl.remoteVersionOrNull: session.v1.SessionOuterClass.Session?
      get() = _builder.remoteVersionOrNull

    var conflictType: session.v1.SessionOuterClass.ConflictType
      @JvmName("getConflictType")
      get() = _builder.getConflictType()
      @JvmName("setConflictType")
      set(value) {
        _builder.setConflictType(value)
      }
    /**
     * Backs the same field as conflictType but reads and writes it as its raw number, so a number
     * with no matching ConflictType constant can still be stored and read back.
     */
    var conflictTypeValue: kotlin.Int
      @JvmName("getConflictTypeValue")
      get() = _builder.getConflictTypeValue()
      @JvmName("setConflictTypeValue")
      set(value) {
        _builder.setConflictTypeValue(value)
      }
    fun clearConflictType() {
      _builder.clearConflictType()
    }

    var message: kotlin.String
      @JvmName("getMessage")
      get() = _builder.getMessage()
      @JvmName("setMessage")
      set(value) {
        _builder.setMessage(value)
      }
    fun clearMessage() {
      _builder.clearMessage()
    }
  }
}
