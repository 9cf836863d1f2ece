/*
 * Builds session.v1.SyncProgress messages, which hold three int32 counts and a string, by running
 * a caller's block against a Dsl that forwards every property to one SyncProgress builder.
 * syncProgress starts that builder empty and copy starts it from an existing message. Nothing in
 * the Dsl checks how the counts relate, so sessionsProcessed may exceed totalSessions or go
 * negative unless the caller prevents it.
 */
package session.v1

/**
 * For example, syncProgress { sessionsProcessed = 3; totalSessions = 10 } yields a message with
 * those two counts, while conflictsFound reads 0 and currentOperation keeps its default because
 * neither was set.
 */
@kotlin.jvm.JvmName("-initializesyncProgress")
public inline fun syncProgress(block: SyncProgressKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.SyncProgress =
  SyncProgressKt.Dsl._create(session.v1.SessionOuterClass.SyncProgress.newBuilder()).apply { block() }._build()
/**
 * Protobuf type `session.v1.SyncProgress`
 */
public object SyncProgressKt {
  // ProtoDslMarker acts as a DslMarker, so inside a nested builder block the outer Dsl's members
  // cannot be used implicitly.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: session.v1.SessionOuterClass.SyncProgress.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: session.v1.SessionOuterClass.SyncProgress.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): session.v1.SessionOuterClass.SyncProgress = _builder.build()

    /**
     * `int32 sessions_processed`
     */
    public var sessionsProcessed: kotlin.Int
      @JvmName("getSessionsProcessed")
      get() = _builder.getSessionsProcessed()
      @JvmName("setSessionsProcessed")
      set(value) {
        _builder.setSessionsProcessed(value)
      }
    /**
     * `int32 sessions_processed`
     */
    public fun clearSessionsProcessed() {
      _builder.clearSessionsProcessed()
    }

    /**
     * `int32 total_sessions`
     */
    public var totalSessions: kotlin.Int
      @JvmName("getTotalSessions")
      get() = _builder.getTotalSessions()
      @JvmName("setTotalSessions")
      set(value) {
        _builder.setTotalSessions(value)
      }
    /**
     * `int32 total_sessions`
     */
    public fun clearTotalSessions() {
      _builder.clearTotalSessions()
    }

    /**
     * `int32 conflicts_found`
     */
    public var conflictsFound: kotlin.Int
      @JvmName("getConflictsFound")
      get() = _builder.getConflictsFound()
      @JvmName("setConflictsFound")
      set(value) {
        _builder.setConflictsFound(value)
      }
    /**
     * `int32 conflicts_found`
     */
    public fun clearConflictsFound() {
      _builder.clearConflictsFound()
    }

    /**
     * `string current_operation`
     */
    public var currentOperation: kotlin.String
      @JvmName("getCurrentOperation")
      get() = _builder.getCurrentOperation()
      @JvmName("setCurrentOperation")
      set(value) {
        _builder.setCurrentOperation(value)
      }
    /**
     * `string current_operation`
     */
    public fun clearCurrentOperation() {
      _builder.clearCurrentOperation()
    }
  }
}
/**
 * Assignments in the block override values copied from the receiver, and the receiver itself is
 * not modified.
 */
public inline fun session.v1.SessionOuterClass.SyncProgress.copy(block: session.v1.SyncProgressKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.SyncProgress =
  session.v1.SyncProgressKt.Dsl._create(this.toBuilder()).apply { block() }._build()
