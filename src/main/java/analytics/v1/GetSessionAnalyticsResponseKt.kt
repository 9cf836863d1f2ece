/*
 * Builds and copies Analytics.GetSessionAnalyticsResponse messages, whose single field holds
 * SessionAnalytics, through a Kotlin DSL over the protobuf builder. The factory and copy both pass
 * a builder to Dsl._create, run the caller's block on it and finish with _build. Every property
 * access in the block goes straight to that builder.
 */
package analytics.v1

@kotlin.jvm.JvmName("-initializegetSessionAnalyticsResponse")
inline fun getSessionAnalyticsResponse(block: GetSessionAnalyticsResponseKt.Dsl.() -> Unit): Analytics.GetSessionAnalyticsResponse =
  GetSessionAnalyticsResponseKt.Dsl._create(Analytics.GetSessionAnalyticsResponse.newBuilder())
    .apply { block() }._build()
object GetSessionAnalyticsResponseKt {
  // The DSL marker stops a nested DSL block from silently reaching this Dsl's members through an
  // outer receiver.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Analytics.GetSessionAnalyticsResponse.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Analytics.GetSessionAnalyticsResponse.Builder): Dsl =
        Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Analytics.GetSessionAnalyticsResponse = _builder.build()

    var analytics: analytics.v1.Analytics.SessionAnalytics
      @JvmName("getAnalytics")
      get() = _builder.getAnalytics()
      @JvmName("setAnalytics")
      set(value) {
        _builder.setAnalytics(value)
      }
    fun clearAnalytics() {
      _builder.clearAnalytics()
    }
    /**
     * @return Whether the analytics field is set.
     */
    fun hasAnalytics(): kotlin.Boolean {
      return _builder.hasAnalytics()
    }
    /**
     * Returns the value of the "analytics" field, or `null` if unset.
     */
    val Dsl.analyticsOrNull: analytics.v1.Analytics.SessionAnalytics?
      get() = _builder.analyticsOrNull
  }
}
inline fun Analytics.GetSessionAnalyticsResponse.copy(block: GetSessionAnalyticsResponseKt.Dsl.() -> Unit): Analytics.GetSessionAnalyticsResponse =
  GetSessionAnalyticsResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns null rather than the default SessionAnalytics when analytics was never set or was
 * cleared. The Dsl's analyticsOrNull reads this same extension on its builder.
 */
val Analytics.GetSessionAnalyticsResponseOrBuilder.analyticsOrNull: Analytics.SessionAnalytics?
  get() = if (hasAnalytics()) getAnalytics() else null
