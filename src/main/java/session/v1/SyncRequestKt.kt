/*
 * Builds session.v1.SyncRequest messages through a Dsl that forwards each property to one
 * SyncRequest builder; syncRequest starts that builder empty and copy starts it from an existing
 * message. Unlike the scalar fields, last_sync is a message field with presence, so hasLastSync
 * and lastSyncOrNull tell an unset timestamp apart from a set one.
 */
package session.v1

@kotlin.jvm.JvmName("-initializesyncRequest")
public inline fun syncRequest(block: SyncRequestKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.SyncRequest =
  SyncRequestKt.Dsl._create(session.v1.SessionOuterClass.SyncRequest.newBuilder()).apply { block() }._build()
/**
 * Protobuf type `session.v1.SyncRequest`
 */
public object SyncRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: session.v1.SessionOuterClass.SyncRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: session.v1.SessionOuterClass.SyncRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): session.v1.SessionOuterClass.SyncRequest = _builder.build()

    /**
     * `string user_id`
     */
    public var userId: kotlin.String
      @JvmName("getUserId")
      get() = _builder.getUserId()
      @JvmName("setUserId")
      set(value) {
        _builder.setUserId(value)
      }
    /**
     * `string user_id`
     */
    public fun clearUserId() {
      _builder.clearUserId()
    }

    /**
     * `.google.protobuf.Timestamp last_sync`
     */
    public var lastSync: com.google.protobuf.Timestamp
      @JvmName("getLastSync")
      get() = _builder.getLastSync()
      /**
       * Setting any Timestamp, even the default instance, marks the field present, so hasLastSync
       * stays true until clearLastSync.
       */
      @JvmName("setLastSync")
      set(value) {
        _builder.setLastSync(value)
      }
    /**
     * `.google.protobuf.Timestamp last_sync`
     */
    public fun clearLastSync() {
      _builder.clearLastSync()
    }
    /**
     * `.google.protobuf.Timestamp last_sync`
     * @return Whether the lastSync field is set.
     */
    public fun hasLastSync(): kotlin.Boolean {
      return _builder.hasLastSync()
    }
    /**
     * `.google.protobuf.Timestamp last_sync`, or null when it is not set.
     */
    public val SyncRequestKt.Dsl.lastSyncOrNull: com.google.protobuf.Timestamp?
      get() = _builder.lastSyncOrNull

    /**
     * `int32 batch_size`
     */
    public var batchSize: kotlin.Int
      @JvmName("getBatchSize")
      get() = _builder.getBatchSize()
      @JvmName("setBatchSize")
      set(value) {
        _builder.setBatchSize(value)
      }
    /**
     * `int32 batch_size`
     */
    public fun clearBatchSize() {
      _builder.clearBatchSize()
    }
  }
}
public inline fun session.v1.SessionOuterClass.SyncRequest.copy(block: session.v1.SyncRequestKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.SyncRequest =
  session.v1.SyncRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * `.google.protobuf.Timestamp last_sync`
 */
public val session.v1.SessionOuterClass.SyncRequestOrBuilder.lastSyncOrNull: com.google.protobuf.Timestamp?
  get() = if (hasLastSync()) getLastSync() else null
