/*
 * Builds and edits GetTrackHeatmapRequest messages through a Kotlin receiver block.
 * getTrackHeatmapRequest starts from an empty builder, and copy starts from toBuilder of an
 * existing message. Both wrap that builder in Dsl, run the block, then call build once. Each Dsl
 * property reads or writes the wrapped builder directly, so a value read inside the block reflects
 * assignments made earlier in it. The top-level periodOrNull maps an unset period to null, and the
 * Dsl's periodOrNull delegates to it through the builder.
 */
package analytics.v1

@kotlin.jvm.JvmName("_initializegetTrackHeatmapRequest")
public inline fun getTrackHeatmapRequest(block: analytics.v1.GetTrackHeatmapRequestKt.Dsl.() -> kotlin.Unit): analytics.v1.Analytics.GetTrackHeatmapRequest =
  analytics.v1.GetTrackHeatmapRequestKt.Dsl._create(analytics.v1.Analytics.GetTrackHeatmapRequest.newBuilder()).apply { block() }._build()
/**
 * ```
 * *
 * Запрос тепловой карты трека
 * ```
 *
 * Protobuf type `analytics.v1.GetTrackHeatmapRequest`
 */
public object GetTrackHeatmapRequestKt {
  // The private constructor means every instance comes from _create, so it always wraps a builder
  // supplied by getTrackHeatmapRequest or copy.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: analytics.v1.Analytics.GetTrackHeatmapRequest.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline functions call this internal factory from inlined call
       * sites, and JvmSynthetic hides it from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: analytics.v1.Analytics.GetTrackHeatmapRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): analytics.v1.Analytics.GetTrackHeatmapRequest = _builder.build()

    /**
     * `string track_id = 1;`
     */
    public var trackId: kotlin.String
      @JvmName("getTrackId")
      get() = _builder.getTrackId()
      @JvmName("setTrackId")
      set(value) {
        _builder.setTrackId(value)
      }
    /**
     * `string track_id = 1;`
     */
    public fun clearTrackId() {
      _builder.clearTrackId()
    }

    /**
     * `.analytics.v1.HeatmapType type = 2;`
     */
    public var type: analytics.v1.Analytics.HeatmapType
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    /**
     * `.analytics.v1.HeatmapType type = 2;`
     */
    public var typeValue: kotlin.Int
      /**
       * This is the raw number behind type. A number with no HeatmapType constant is still stored,
       * and the type getter then reports UNRECOGNIZED.
       */
      @JvmName("getTypeValue")
      get() = _builder.getTypeValue()
      @JvmName("setTypeValue")
      set(value) {
        _builder.setTypeValue(value)
      }
    /**
     * `.analytics.v1.HeatmapType type = 2;`
     */
    public fun clearType() {
      _builder.clearType()
    }

    /**
     * `.analytics.v1.TimeRange period = 3;`
     */
    public var period: analytics.v1.Analytics.TimeRange
      @JvmName("getPeriod")
      get() = _builder.getPeriod()
      @JvmName("setPeriod")
      set(value) {
        _builder.setPeriod(value)
      }
    /**
     * `.analytics.v1.TimeRange period = 3;`
     */
    public fun clearPeriod() {
      _builder.clearPeriod()
    }
    /**
     * `.analytics.v1.TimeRange period = 3;`
     * @return Whether the period field is set.
     */
    public fun hasPeriod(): kotlin.Boolean {
      return _builder.hasPeriod()
    }
    /**
     * Resolves to the top-level periodOrNull below, because the builder also implements
     * GetTrackHeatmapRequestOrBuilder; it stays null until period is assigned.
     */
    public val analytics.v1.GetTrackHeatmapRequestKt.Dsl.periodOrNull: analytics.v1.Analytics.TimeRange?
      get() = _builder.periodOrNull
  }
}
/**
 * Leaves the receiver unchanged and returns a new message in which fields not touched by the block
 * keep the receiver's values.
 */
public inline fun analytics.v1.Analytics.GetTrackHeatmapRequest.copy(block: analytics.v1.GetTrackHeatmapRequestKt.Dsl.() -> kotlin.Unit): analytics.v1.Analytics.GetTrackHeatmapRequest =
  analytics.v1.GetTrackHeatmapRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * The period getter returns a default TimeRange when unset, so hasPeriod is checked first to tell
 * an absent period from an empty one.
 */
public val analytics.v1.Analytics.GetTrackHeatmapRequestOrBuilder.periodOrNull: analytics.v1.Analytics.TimeRange?
  get() = if (hasPeriod()) getPeriod() else null
