/*
 * Builds and copies Analytics.GetSessionAnalyticsRequest messages, which hold a session id and a
 * user id, through a Kotlin DSL over the protobuf builder. The factory starts from newBuilder and
 * copy starts from toBuilder, and both wrap that builder with Dsl._create, run the block and call
 * _build. Neither string field has a presence check here, so an unset id reads as its default
 * value.
 */
package analytics.v1

@kotlin.jvm.JvmName("-initializegetSessionAnalyticsRequest")
inline fun getSessionAnalyticsRequest(block: GetSessionAnalyticsRequestKt.Dsl.() -> Unit): Analytics.GetSessionAnalyticsRequest =
  GetSessionAnalyticsRequestKt.Dsl._create(Analytics.GetSessionAnalyticsRequest.newBuilder())
    .apply { block() }._build()
object GetSessionAnalyticsRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Analytics.GetSessionAnalyticsRequest.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Analytics.GetSessionAnalyticsRequest.Builder): Dsl =
        Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Analytics.GetSessionAnalyticsRequest = _builder.build()

    var sessionId: kotlin.String
      @JvmName("getSessionId")
      get() = _builder.getSessionId()
      @JvmName("setSessionId")
      set(value) {
        _builder.setSessionId(value)
      }
    fun clearSessionId() {
      _builder.clearSessionId()
    }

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
  }
}
/**
 * Only the ids the block assigns or clears differ from the receiver's.
 */
inline fun Analytics.GetSessionAnalyticsRequest.copy(block: GetSessionAnalyticsRequestKt.Dsl.() -> Unit): Analytics.GetSessionAnalyticsRequest =
  GetSessionAnalyticsRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
