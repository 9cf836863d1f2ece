/*
 * Builds and copies Analytics.GetProgressReportResponse messages, whose one field is a
 * ProgressReport, through a Kotlin DSL over the protobuf builder. Both the factory and copy wrap a
 * builder in Dsl, apply the caller's block and build, while hasReport and the reportOrNull
 * extensions expose whether report was set.
 */
package analytics.v1

@kotlin.jvm.JvmName("-initializegetProgressReportResponse")
inline fun getProgressReportResponse(block: GetProgressReportResponseKt.Dsl.() -> Unit): Analytics.GetProgressReportResponse =
  GetProgressReportResponseKt.Dsl._create(Analytics.GetProgressReportResponse.newBuilder())
    .apply { block() }._build()
object GetProgressReportResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Analytics.GetProgressReportResponse.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Analytics.GetProgressReportResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Analytics.GetProgressReportResponse = _builder.build()

    var report: analytics.v1.Analytics.ProgressReport
      @JvmName("getReport")
      get() = _builder.getReport()
      @JvmName("setReport")
      set(value) {
        _builder.setReport(value)
      }
    /**
     * After this, hasReport is false and reportOrNull gives null.
     */
    fun clearReport() {
      _builder.clearReport()
    }
    /**
     * @return Whether the report field is set.
     */
    fun hasReport(): kotlin.Boolean {
      return _builder.hasReport()
    }
    /**
     * Returns the value of the "report" field, or `null` if unset.
     */
    val Dsl.reportOrNull: analytics.v1.Analytics.ProgressReport?
      get() = _builder.reportOrNull
  }
}
/**
 * Starts from this message's values, so a block that only calls clearReport yields a copy without
 * a report.
 */
inline fun Analytics.GetProgressReportResponse.copy(block: GetProgressReportResponseKt.Dsl.() -> Unit): Analytics.GetProgressReportResponse =
  GetProgressReportResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Checks presence first because getReport on an unset field still returns a default ProgressReport
 * rather than null.
 */
val Analytics.GetProgressReportResponseOrBuilder.reportOrNull: Analytics.ProgressReport?
  get() = if (hasReport()) getReport() else null
