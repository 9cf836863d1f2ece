/*
 * Builds GetTrackHeatmapResponse messages, either fresh via getTrackHeatmapResponse or from an
 * existing one via copy. Both run a receiver block against a Dsl that wraps a protobuf builder,
 * then call build after the block returns. The heatmap property and its clear and has calls act on
 * that builder, and heatmapOrNull maps an unset heatmap to null.
 */
package analytics.v1

@kotlin.jvm.JvmName("_initializegetTrackHeatmapResponse")
public inline fun getTrackHeatmapResponse(block: analytics.v1.GetTrackHeatmapResponseKt.Dsl.() -> kotlin.Unit): analytics.v1.Analytics.GetTrackHeatmapResponse =
  analytics.v1.GetTrackHeatmapResponseKt.Dsl._create(analytics.v1.Analytics.GetTrackHeatmapResponse.newBuilder()).apply { block() }._build()
/**
 * ```
 * *
 * Ответ с тепловой картой трека
 * ```
 *
 * Protobuf type `analytics.v1.GetTrackHeatmapResponse`
 */
public object GetTrackHeatmapResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: analytics.v1.Analytics.GetTrackHeatmapResponse.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: analytics.v1.Analytics.GetTrackHeatmapResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): analytics.v1.Analytics.GetTrackHeatmapResponse = _builder.build()

    /**
     * `.analytics.v1.TrackHeatmap heatmap = 1;`
     */
    public var heatmap: analytics.v1.Analytics.TrackHeatmap
      @JvmName("getHeatmap")
      get() = _builder.getHeatmap()
      @JvmName("setHeatmap")
      set(value) {
        // Replaces the whole nested TrackHeatmap value, after which hasHeatmap returns true.
        _builder.setHeatmap(value)
      }
    /**
     * `.analytics.v1.TrackHeatmap heatmap = 1;`
     */
    public fun clearHeatmap() {
      _builder.clearHeatmap()
    }
    /**
     * `.analytics.v1.TrackHeatmap heatmap = 1;`
     * @return Whether the heatmap field is set.
     */
    public fun hasHeatmap(): kotlin.Boolean {
      return _builder.hasHeatmap()
    }
    public val analytics.v1.GetTrackHeatmapResponseKt.Dsl.heatmapOrNull: analytics.v1.Analytics.TrackHeatmap?
      get() = _builder.heatmapOrNull
  }
}
/**
 * Starts from toBuilder, so the receiver stays unchanged and fields the block leaves alone carry
 * over.
 */
public inline fun analytics.v1.Analytics.GetTrackHeatmapResponse.copy(block: analytics.v1.GetTrackHeatmapResponseKt.Dsl.() -> kotlin.Unit): analytics.v1.Analytics.GetTrackHeatmapResponse =
  analytics.v1.GetTrackHeatmapResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Without the hasHeatmap check, an unset heatmap would come back as a default TrackHeatmap instead
 * of null.
 */
public val analytics.v1.Analytics.GetTrackHeatmapResponseOrBuilder.heatmapOrNull: analytics.v1.Analytics.TrackHeatmap?
  get() = if (hasHeatmap()) getHeatmap() else null
