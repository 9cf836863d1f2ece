/*
 * Builds and copies Analytics.ExportReportResponse messages through a Kotlin DSL over the
 * message's protobuf builder. exportReportResponse starts from an empty builder and copy starts
 * from toBuilder() of an existing message. Both pass that builder to Dsl._create, run the caller's
 * block against it, then call _build. Every property and clear function in Dsl reads or writes
 * that one builder directly, so whatever the block assigns is what the built message carries.
 */
package analytics.v1

/**
 * The hyphen in this JVM name is not legal in a Java identifier, so only Kotlin callers reach this
 * function.
 */
@kotlin.jvm.JvmName("-initializeexportReportResponse")
inline fun exportReportResponse(block: ExportReportResponseKt.Dsl.() -> Unit): Analytics.ExportReportResponse =
  ExportReportResponseKt.Dsl._create(Analytics.ExportReportResponse.newBuilder()).apply { block() }._build()
object ExportReportResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Analytics.ExportReportResponse.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Analytics.ExportReportResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Analytics.ExportReportResponse = _builder.build()

    /**
     * <pre>
     * The file content as bytes
     * </pre>
     */
    var data: com.google.protobuf.ByteString
      @JvmName("getData")
      get() = _builder.getData()
      @JvmName("setData")
      set(value) {
        _builder.setData(value)
      }
    /**
     * <pre>
     * The file content as bytes
     * </pre>
     */
    fun clearData() {
      _builder.clearData()
    }

    /**
     * <pre>
     * Suggested filename
     * </pre>
     */
    var filename: kotlin.String
      @JvmName("getFilename")
      get() = _builder.getFilename()
      @JvmName("setFilename")
      set(value) {
        _builder.setFilename(value)
      }
    /**
     * <pre>
     * Suggested filename
     * </pre>
     */
    fun clearFilename() {
      _builder.clearFilename()
    }

    /**
     * <pre>
     * MIME type
     * </pre>
     */
    var contentType: kotlin.String
      @JvmName("getContentType")
      get() = _builder.getContentType()
      @JvmName("setContentType")
      set(value) {
        _builder.setContentType(value)
      }
    /**
     * <pre>
     * MIME type
     * </pre>
     */
    fun clearContentType() {
      _builder.clearContentType()
    }
  }
}
/**
 * Fields the block leaves alone keep the receiver's values, and the receiver itself stays as it
 * was because the block edits a builder.
 */
inline fun Analytics.ExportReportResponse.copy(block: ExportReportResponseKt.Dsl.() -> Unit): Analytics.ExportReportResponse =
  ExportReportResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
