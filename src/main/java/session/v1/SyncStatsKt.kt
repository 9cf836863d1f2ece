package session.v1

/**
 * Scope for SyncStats counts. Each count is a plain Int with no has-check, so a cleared count
 * cannot be told apart from one set explicitly to the default.
 */
object SyncStatsKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: session.v1.SessionOuterClass.SyncStats.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: session.v1.SessionOuterClass.SyncStats.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): session.v1.SessionOuterClass.SyncStats = _builder.build()

    /**
     * <pre>
     * Number of sessions uploaded to server
     * </pre>
     */
    var sessionsUploaded: kotlin.Int
      @JvmName("getSessionsUploaded")
      get() = _builder.getSessionsUploaded()
      @JvmName("setSessionsUploaded")
      set(value) {
        // Any Int is accepted and stored as given, negatives included. No range check is made.
        _builder.setSessionsUploaded(value)
      }
    /**
     * <pre>
     * Number of sessions uploaded to server
     * </pre>
     */
    fun clearSessionsUploaded() {
      _builder.clearSessionsUploaded()
    }

    /**
     * <pre>
     * Number of sessions downloaded from server
     * </pre>
     */
    var sessionsDownloaded: kotlin.Int
      @JvmName("getSessionsDownloaded")
      get() = _builder.getSessionsDownloaded()
      @JvmName("setSessionsDownloaded")
      set(value) {
        _builder.setSessionsDownloaded(value)
      }
    /**
     * <pre>
     * Number of sessions downloaded from server
     * </pre>
     */
    fun clearSessionsDownloaded() {
      _builder.clearSessionsDownloaded()
    }

    /**
     * <pre>
     * Number of conflicts detected
     * </pre>
     */
    var conflictsDetected: kotlin.Int
      @JvmName("getConflictsDetected")
      get() = _builder.getConflictsDetected()
      @JvmName("setConflictsDetected")
      set(value) {
        // Not derived from the size of the conflicts list. It holds whatever value was last set.
        _builder.setConflictsDetected(value)
      }
    /**
     * <pre>
     * Number of conflicts detected
     * </pre>
     */
    fun clearConflictsDetected() {
      _builder.clearConflictsDetected()
    }

    /**
     * <pre>
     * Number of sessions deleted
     * </pre>
     */
    var sessionsDeleted: kotlin.Int
      @JvmName("getSessionsDeleted")
      get() = _builder.getSessionsDeleted()
      @JvmName("setSessionsDeleted")
      set(value) {
        _builder.setSessionsDeleted(value)
      }
    /**
     * <pre>
     * Number of sessions deleted
     * </pre>
     */
    fun clearSessionsDeleted() {
      _builder.clearSessionsDeleted()
    }
  }
}
