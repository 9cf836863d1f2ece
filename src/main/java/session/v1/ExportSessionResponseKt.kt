/*
 * Gives ExportSessionResponse a Kotlin DSL that holds file bytes, a filename and a content type;
 * each property forwards to the wrapped builder, which _create receives and _build turns into the
 * message.
 */
package session.v1

import com.google.protobuf.ByteString

/**
 * Exported session: file bytes, filename and content type.
 *
 * Protobuf type `session.v1.ExportSessionResponse`
 */
public object ExportSessionResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: session.v1.SessionOuterClass.ExportSessionResponse.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: session.v1.SessionOuterClass.ExportSessionResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): session.v1.SessionOuterClass.ExportSessionResponse = _builder.build()

    /**
     * `bytes data`
     */
    public var data: ByteString
      /**
       * ByteString is immutable, so a value read here cannot change the builder's data through
       * later edits.
       */
      @JvmName("getData")
      get() = _builder.getData()
      @JvmName("setData")
      set(value) {
        // Replaces the whole byte payload; ByteString has no in-place append, so adding bytes
        // means building a new ByteString, for example with concat.
        _builder.setData(value)
      }
    /**
     * `bytes data`
     */
    public fun clearData() {
      // Leaves data as ByteString.EMPTY, with size 0.
      _builder.clearData()
    }

    /**
     * `string filename`
     */
    public var filename: kotlin.String
      @JvmName("getFilename")
      get() = _builder.getFilename()
      @JvmName("setFilename")
      set(value) {
        _builder.setFilename(value)
      }
    /**
     * `string filename`
     */
    public fun clearFilename() {
      _builder.clearFilename()
    }

    /**
     * `string content_type`
     */
    public var contentType: kotlin.String
      @JvmName("getContentType")
      get() = _builder.getContentType()
      @JvmName("setContentType")
      set(value) {
        // Kotlin's non-null String type keeps null out; the builder stores the text as given,
        // without checking its form.
        _builder.setContentType(value)
      }
    /**
     * `string content_type`
     */
    public fun clearContentType() {
      _builder.clearContentType()
    }
  }
}
