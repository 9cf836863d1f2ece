/*
 * Builds SessionSyncMessage values with a Kotlin receiver block: sessionSyncMessage wraps a new
 * builder in Dsl, runs the block, then calls _build. Every Dsl property and method forwards
 * straight to that one builder, so edits made inside the block pile up in it until the final
 * build. The file-level JvmMultifileClass and shared JvmName merge these top-level functions with
 * those of the companion file into one Java facade class.
 */
@file:JvmMultifileClass
@file:JvmName("SessionSyncMessageKtKt")

package session.v1

/**
 * If block throws, _build never runs and no message is returned; the JvmName gives Java callers a
 * distinct name for this function.
 */
@kotlin.jvm.JvmName("_initializesessionSyncMessage")
inline fun sessionSyncMessage(block: SessionSyncMessageKt.Dsl.() -> kotlin.Unit): SessionOuterClass.SessionSyncMessage =
  SessionSyncMessageKt.Dsl._create(SessionOuterClass.SessionSyncMessage.newBuilder())
    .apply { block() }
    ._build()
object SessionSyncMessageKt {
  // ProtoDslMarker stops an inner DSL block from implicitly calling this outer receiver's setters,
  // and the private constructor leaves _create as the only way to get a Dsl.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: SessionOuterClass.SessionSyncMessage.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the public inline builders call this internal factory from other modules
       * once inlined, while JvmSynthetic hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: SessionOuterClass.SessionSyncMessage.Builder): Dsl = Dsl(builder)
    }

    /**
     * Returns an immutable snapshot, so later setter calls on the builder do not change the
     * message already returned.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): SessionOuterClass.SessionSyncMessage = _builder.build()

     /**
      * Reading an unset message field yields its default instance, not null; use hasSyncRequest or
      * syncRequestOrNull to detect absence.
      */
     var syncRequest: SessionOuterClass.SyncRequest
      @JvmName("getSyncRequest")
      get() = _builder.getSyncRequest()
      @JvmName("setSyncRequest")
      set(value) {
        _builder.setSyncRequest(value)
      }
    fun clearSyncRequest() {
      _builder.clearSyncRequest()
    }
    /**
     * @return Whether the syncRequest field is set.
     */
    fun hasSyncRequest(): kotlin.Boolean {
      return _builder.hasSyncRequest()
    }

     var syncResponse: SessionOuterClass.SyncResponse
      @JvmName("getSyncResponse")
      get() = _builder.getSyncResponse()
      @JvmName("setSyncResponse")
      set(value) {
        _builder.setSyncResponse(value)
      }
    fun clearSyncResponse() {
      _builder.clearSyncResponse()
    }
    /**
     * @return Whether the syncResponse field is set.
     */
    fun hasSyncResponse(): kotlin.Boolean {
      return _builder.hasSyncResponse()
    }

     var sessionBatch: SessionOuterClass.SessionBatch
      @JvmName("getSessionBatch")
      get() = _builder.getSessionBatch()
      @JvmName("setSessionBatch")
      set(value) {
        _builder.setSessionBatch(value)
      }
    fun clearSessionBatch() {
      _builder.clearSessionBatch()
    }
    /**
     * @return Whether the sessionBatch field is set.
     */
    fun hasSessionBatch(): kotlin.Boolean {
      return _builder.hasSessionBatch()
    }

     var conflictBatch: SessionOuterClass.ConflictBatch
      @JvmName("getConflictBatch")
      get() = _builder.getConflictBatch()
      @JvmName("setConflictBatch")
      set(value) {
        _builder.setConflictBatch(value)
      }
    fun clearConflictBatch() {
      _builder.clearConflictBatch()
    }
    /**
     * @return Whether the conflictBatch field is set.
     */
    fun hasConflictBatch(): kotlin.Boolean {
      return _builder.hasConflictBatch()
    }

     var syncProgress: SessionOuterClass.SyncProgress
      @JvmName("getSyncProgress")
      get() = _builder.getSyncProgress()
      @JvmName("setSyncProgress")
      set(value) {
        _builder.setSyncProgress(value)
      }
    fun clearSyncProgress() {
      _builder.clearSyncProgress()
    }
    /**
     * @return Whether the syncProgress field is set.
     */
    fun hasSyncProgress(): kotlin.Boolean {
      return _builder.hasSyncProgress()
    }

     var syncComplete: SessionOuterClass.SyncComplete
      @JvmName("getSyncComplete")
      get() = _builder.getSyncComplete()
      @JvmName("setSyncComplete")
      set(value) {
        _builder.setSyncComplete(value)
      }
    fun clearSyncComplete() {
      _builder.clearSyncComplete()
    }
    /**
     * @return Whether the syncComplete field is set.
     */
    fun hasSyncComplete(): kotlin.Boolean {
      return _builder.hasSyncComplete()
    }

     var syncError: SessionOuterClass.SyncError
      @JvmName("getSyncError")
      get() = _builder.getSyncError()
      @JvmName("setSyncError")
      set(value) {
        _builder.setSyncError(value)
      }
    fun clearSyncError() {
      _builder.clearSyncError()
    }
    /**
     * @return Whether the syncError field is set.
     */
    fun hasSyncError(): kotlin.Boolean {
      return _builder.hasSyncError()
    }

    /**
     * Tells which member of the message oneof is set; setting another member switches it, since a
     * oneof holds at most one member at a time.
     */
    val messageCase: SessionOuterClass.SessionSyncMessage.MessageCase
      @JvmName("getMessageCase")
      get() = _builder.getMessageCase()

     /**
      * Resets the whole oneof at once, whichever member it currently holds.
      */
     fun clearMessage() {
      _builder.clearMessage()
    }
  }
}
