/*
 * Builds and copies Analytics.GetProgressReportRequest messages, holding a user id, a track id and
 * a TimeRange period, through a Kotlin DSL over the protobuf builder. The factory and copy both
 * wrap a builder with Dsl._create, run the caller's block against it, then call _build. Of the
 * three fields, only period offers presence checks here: hasPeriod and the periodOrNull extensions
 * tell whether it was set.
 */
package analytics.v1

@kotlin.jvm.JvmName("-initializegetProgressReportRequest")
inline fun getProgressReportRequest(block: GetProgressReportRequestKt.Dsl.() -> Unit): Analytics.GetProgressReportRequest =
  GetProgressReportRequestKt.Dsl._create(Analytics.GetProgressReportRequest.newBuilder())
    .apply { block() }._build()
object GetProgressReportRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Analytics.GetProgressReportRequest.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Analytics.GetProgressReportRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Analytics.GetProgressReportRequest = _builder.build()

    var userId: kotlin.String
      @JvmName("getUserId")
      get() = _builder.getUserId()
      @JvmName("setUserId")
      set(value) {
        _builder.setUserId(value)
      }
    fun clearUserId() {
      _builder.clearUserId()
    }

    var trackId: kotlin.String
      @JvmName("getTrackId")
      get() = _builder.getTrackId()
      @JvmName("setTrackId")
      set(value) {
        _builder.setTrackId(value)
      }
    fun clearTrackId() {
      _builder.clearTrackId()
    }

    var period: analytics.v1.Analytics.TimeRange
      @JvmName("getPeriod")
      get() = _builder.getPeriod()
      @JvmName("setPeriod")
      set(value) {
        _builder.setPeriod(value)
      }
    /**
     * Clearing makes hasPeriod false again, not just resetting the value.
     */
    fun clearPeriod() {
      _builder.clearPeriod()
    }
    /**
     * @return Whether the period field is set.
     */
    fun hasPeriod(): kotlin.Boolean {
      return _builder.hasPeriod()
    }
    /**
     * Returns the value of the "period" field, or `null` if unset.
     */
    val Dsl.periodOrNull: analytics.v1.Analytics.TimeRange?
      get() = _builder.periodOrNull
  }
}
inline fun Analytics.GetProgressReportRequest.copy(block: GetProgressReportRequestKt.Dsl.() -> Unit): Analytics.GetProgressReportRequest =
  GetProgressReportRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Unset reads as null instead of the default TimeRange that getPeriod returns, so a request built
 * with only userId set yields null. The Dsl's periodOrNull delegates here through its builder.
 */
val Analytics.GetProgressReportRequestOrBuilder.periodOrNull: Analytics.TimeRange?
  get() = if (hasPeriod()) getPeriod() else null
