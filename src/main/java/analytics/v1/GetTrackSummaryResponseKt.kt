/*
 * Lets callers build or modify a GetTrackSummaryResponse inside a receiver block. The entry
 * function or copy creates a Dsl around a builder, the block sets or clears summary, and build
 * produces the immutable result. summaryOrNull, on the message or builder and inside the block,
 * distinguishes a missing summary from a default one.
 */
package analytics.v1

@kotlin.jvm.JvmName("_initializegetTrackSummaryResponse")
public inline fun getTrackSummaryResponse(block: analytics.v1.GetTrackSummaryResponseKt.Dsl.() -> kotlin.Unit): analytics.v1.Analytics.GetTrackSummaryResponse =
  analytics.v1.GetTrackSummaryResponseKt.Dsl._create(analytics.v1.Analytics.GetTrackSummaryResponse.newBuilder()).apply { block() }._build()
/**
 * Protobuf type `analytics.v1.GetTrackSummaryResponse`
 */
public object GetTrackSummaryResponseKt {
  // The block may run any mix of assignments and clears; only the builder's state when the block
  // returns goes into the result.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: analytics.v1.Analytics.GetTrackSummaryResponse.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: analytics.v1.Analytics.GetTrackSummaryResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): analytics.v1.Analytics.GetTrackSummaryResponse = _builder.build()

    /**
     * `.analytics.v1.TrackSummary summary = 1;`
     */
    public var summary: analytics.v1.Analytics.TrackSummary
      @JvmName("getSummary")
      get() = _builder.getSummary()
      @JvmName("setSummary")
      set(value) {
        _builder.setSummary(value)
      }
    /**
     * `.analytics.v1.TrackSummary summary = 1;`
     */
    public fun clearSummary() {
      _builder.clearSummary()
    }
    /**
     * `.analytics.v1.TrackSummary summary = 1;`
     * @return Whether the summary field is set.
     */
    public fun hasSummary(): kotlin.Boolean {
      return _builder.hasSummary()
    }
    /**
     * Inside the block this is null until summary is assigned, and again after clearSummary.
     */
    public val analytics.v1.GetTrackSummaryResponseKt.Dsl.summaryOrNull: analytics.v1.Analytics.TrackSummary?
      get() = _builder.summaryOrNull
  }
}
public inline fun analytics.v1.Analytics.GetTrackSummaryResponse.copy(block: analytics.v1.GetTrackSummaryResponseKt.Dsl.() -> kotlin.Unit): analytics.v1.Analytics.GetTrackSummaryResponse =
  analytics.v1.GetTrackSummaryResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * hasSummary is checked first because getSummary on an unset field returns a default TrackSummary
 * rather than null.
 */
public val analytics.v1.Analytics.GetTrackSummaryResponseOrBuilder.summaryOrNull: analytics.v1.Analytics.TrackSummary?
  get() = if (hasSummary()) getSummary() else null
