/*
 * Builds session.v1.SyncResponse messages by running a caller's block on a Dsl whose accepted,
 * message and serverBatchSize properties each read and write one SyncResponse builder.
 * syncResponse starts from an empty builder and copy starts from an existing response's
 * toBuilder(). _build is called once after the block, and the result is fixed from then on.
 */
package session.v1

@kotlin.jvm.JvmName("-initializesyncResponse")
public inline fun syncResponse(block: SyncResponseKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.SyncResponse =
  SyncResponseKt.Dsl._create(session.v1.SessionOuterClass.SyncResponse.newBuilder()).apply { block() }._build()
/**
 * Protobuf type `session.v1.SyncResponse`
 */
public object SyncResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: session.v1.SessionOuterClass.SyncResponse.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: session.v1.SessionOuterClass.SyncResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): session.v1.SessionOuterClass.SyncResponse = _builder.build()

    /**
     * `bool accepted`
     */
    public var accepted: kotlin.Boolean
      @JvmName("getAccepted")
      get() = _builder.getAccepted()
      @JvmName("setAccepted")
      set(value) {
        _builder.setAccepted(value)
      }
    /**
     * `bool accepted`
     */
    public fun clearAccepted() {
      _builder.clearAccepted()
    }

    /**
     * `string message`
     */
    public var message: kotlin.String
      @JvmName("getMessage")
      get() = _builder.getMessage()
      @JvmName("setMessage")
      set(value) {
        _builder.setMessage(value)
      }
    /**
     * `string message`
     */
    public fun clearMessage() {
      _builder.clearMessage()
    }

    /**
     * `int32 server_batch_size`
     */
    public var serverBatchSize: kotlin.Int
      @JvmName("getServerBatchSize")
      get() = _builder.getServerBatchSize()
      @JvmName("setServerBatchSize")
      set(value) {
        // No range check happens here, so any int32, including 0 or a negative value, is stored as
        // given.
        _builder.setServerBatchSize(value)
      }
    /**
     * `int32 server_batch_size`
     */
    public fun clearServerBatchSize() {
      _builder.clearServerBatchSize()
    }
  }
}
/**
 * For example, copy { serverBatchSize = 50 } on a response with accepted true returns a response
 * that is still accepted but carries 50, and the original is left untouched.
 */
public inline fun session.v1.SessionOuterClass.SyncResponse.copy(block: session.v1.SyncResponseKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.SyncResponse =
  session.v1.SyncResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
