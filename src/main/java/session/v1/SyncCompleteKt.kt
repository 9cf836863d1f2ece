/*
 * Builds SyncComplete values through a receiver block: syncComplete wraps a new builder in Dsl,
 * the block sets stats, syncTimestamp and success via forwarding properties, and _build yields the
 * immutable message. The two message fields get has methods and OrNull views inside Dsl. success
 * has neither, so false and unset cannot be told apart.
 */
@file:JvmMultifileClass
@file:JvmName("SyncCompleteKtKt")

package session.v1

@kotlin.jvm.JvmName("_initializesyncComplete")
inline fun syncComplete(block: SyncCompleteKt.Dsl.() -> kotlin.Unit): SessionOuterClass.SyncComplete =
  SyncCompleteKt.Dsl._create(SessionOuterClass.SyncComplete.newBuilder())
    .apply { block() }
    ._build()
object SyncCompleteKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: SessionOuterClass.SyncComplete.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: SessionOuterClass.SyncComplete.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): SessionOuterClass.SyncComplete = _builder.build()

     /**
      * Unset stats read as a default SyncStats, never null; check hasStats or statsOrNull first.
      */
     var stats: SessionOuterClass.SyncStats
      @JvmName("getStats")
      get() = _builder.getStats()
      @JvmName("setStats")
      set(value) {
        _builder.setStats(value)
      }
    fun clearStats() {
      _builder.clearStats()
    }
    /**
     * @return Whether the stats field is set.
     */
    fun hasStats(): kotlin.Boolean {
      return _builder.hasStats()
    }
    /**
     * Usable only inside the block; delegates to the top-level statsOrNull on the private builder.
     */
    val SyncCompleteKt.Dsl.statsOrNull: SessionOuterClass.SyncStats?
      get() = this@statsOrNull._builder.statsOrNull

     /**
      * Holds a protobuf well-known Timestamp (seconds plus nanos), not a Kotlin time type.
      */
     var syncTimestamp: com.google.protobuf.Timestamp
      @JvmName("getSyncTimestamp")
      get() = _builder.getSyncTimestamp()
      @JvmName("setSyncTimestamp")
      set(value) {
        _builder.setSyncTimestamp(value)
      }
    fun clearSyncTimestamp() {
      _builder.clearSyncTimestamp()
    }
    /**
     * @return Whether the syncTimestamp field is set.
     */
    fun hasSyncTimestamp(): kotlin.Boolean {
      return _builder.hasSyncTimestamp()
    }
    /**
     * Returns null when no timestamp is set, rather than the epoch-zero default instance.
     */
    val SyncCompleteKt.Dsl.syncTimestampOrNull: com.google.protobuf.Timestamp?
      get() = this@syncTimestampOrNull._builder.syncTimestampOrNull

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
  }
}
