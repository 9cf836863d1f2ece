/*
 * Lets Kotlin code fill an UploadSessionDataRequest builder: _create wraps it, start, batch and
 * complete each read, write, clear and test presence on it, and _build produces the message. The
 * request holds a oneof named message; messageCase reports which member is set and clearMessage
 * empties it. The start, batch and complete getters return the field's default instance when it is
 * not set. Presence therefore has to be checked with the has methods, messageCase or the OrNull
 * extensions in UploadSessionDataRequestKtKt.
 */
package session.v1

public object UploadSessionDataRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: session.v1.SessionOuterClass.UploadSessionDataRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: session.v1.SessionOuterClass.UploadSessionDataRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): session.v1.SessionOuterClass.UploadSessionDataRequest = _builder.build()

    /**
     * <code>.session.v1.UploadDataStart start = 1;</code>
     */
    public var start: session.v1.SessionOuterClass.UploadDataStart
      @JvmName("getStart")
      get() = _builder.getStart()
      @JvmName("setStart")
      set(value) {
        _builder.setStart(value)
      }
    /**
     * <code>.session.v1.UploadDataStart start = 1;</code>
     */
    public fun clearStart() {
      _builder.clearStart()
    }
    /**
     * <code>.session.v1.UploadDataStart start = 1;</code>
     * @return Whether the start field is set.
     */
    public fun hasStart(): kotlin.Boolean {
      // Tests presence, not content: an assigned but empty UploadDataStart still counts as set.
      return _builder.hasStart()
    }

    /**
     * <code>.session.v1.SessionDataBatch batch = 2;</code>
     */
    public var batch: session.v1.SessionOuterClass.SessionDataBatch
      @JvmName("getBatch")
      get() = _builder.getBatch()
      @JvmName("setBatch")
      set(value) {
        _builder.setBatch(value)
      }
    /**
     * <code>.session.v1.SessionDataBatch batch = 2;</code>
     */
    public fun clearBatch() {
      _builder.clearBatch()
    }
    /**
     * <code>.session.v1.SessionDataBatch batch = 2;</code>
     * @return Whether the batch field is set.
     */
    public fun hasBatch(): kotlin.Boolean {
      return _builder.hasBatch()
    }

    /**
     * <code>.session.v1.UploadDataComplete complete = 3;</code>
     */
    public var complete: session.v1.SessionOuterClass.UploadDataComplete
      @JvmName("getComplete")
      get() = _builder.getComplete()
      @JvmName("setComplete")
      set(value) {
        _builder.setComplete(value)
      }
    /**
     * <code>.session.v1.UploadDataComplete complete = 3;</code>
     */
    public fun clearComplete() {
      _builder.clearComplete()
    }
    /**
     * <code>.session.v1.UploadDataComplete complete = 3;</code>
     * @return Whether the complete field is set.
     */
    public fun hasComplete(): kotlin.Boolean {
      return _builder.hasComplete()
    }
    /**
     * Reflects the builder's state at each read, so it changes as the block assigns fields; it
     * reads the not-set case until a member is assigned or after clearMessage.
     */
    public val messageCase: session.v1.SessionOuterClass.UploadSessionDataRequest.MessageCase
      @JvmName("getMessageCase")
      get() = _builder.getMessageCase()

    /**
     * Clears whichever oneof member is set, without checking messageCase first.
     */
    public fun clearMessage() {
      _builder.clearMessage()
    }
  }
}
