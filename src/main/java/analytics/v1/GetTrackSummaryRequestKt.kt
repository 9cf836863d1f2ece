/*
 * Provides a receiver-block builder for GetTrackSummaryRequest. getTrackSummaryRequest wraps a new
 * builder, and copy wraps toBuilder of an existing message, in Dsl. The block assigns or clears
 * trackId and period on that builder, and build runs once after the block. periodOrNull reports
 * null when period was never set.
 */
package analytics.v1

@kotlin.jvm.JvmName("_initializegetTrackSummaryRequest")
public inline fun getTrackSummaryRequest(block: analytics.v1.GetTrackSummaryRequestKt.Dsl.() -> kotlin.Unit): analytics.v1.Analytics.GetTrackSummaryRequest =
  analytics.v1.GetTrackSummaryRequestKt.Dsl._create(analytics.v1.Analytics.GetTrackSummaryRequest.newBuilder()).apply { block() }._build()
/**
 * ```
 * *
 * Запрос сводки по треку
 * ```
 *
 * Protobuf type `analytics.v1.GetTrackSummaryRequest`
 */
public object GetTrackSummaryRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: analytics.v1.Analytics.GetTrackSummaryRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: analytics.v1.Analytics.GetTrackSummaryRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): analytics.v1.Analytics.GetTrackSummaryRequest = _builder.build()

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
      // Resets trackId to its default, which proto3 leaves out of the serialized message.
      _builder.clearTrackId()
    }

    /**
     * `.analytics.v1.TimeRange period = 2;`
     */
    public var period: analytics.v1.Analytics.TimeRange
      @JvmName("getPeriod")
      get() = _builder.getPeriod()
      @JvmName("setPeriod")
      set(value) {
        _builder.setPeriod(value)
      }
    /**
     * `.analytics.v1.TimeRange period = 2;`
     */
    public fun clearPeriod() {
      // After clearing, hasPeriod returns false and period reads back as a default TimeRange.
      _builder.clearPeriod()
    }
    /**
     * `.analytics.v1.TimeRange period = 2;`
     * @return Whether the period field is set.
     */
    public fun hasPeriod(): kotlin.Boolean {
      return _builder.hasPeriod()
    }
    /**
     * Delegates to the top-level periodOrNull extension, which applies because the builder also
     * implements GetTrackSummaryRequestOrBuilder.
     */
    public val analytics.v1.GetTrackSummaryRequestKt.Dsl.periodOrNull: analytics.v1.Analytics.TimeRange?
      get() = _builder.periodOrNull
  }
}
/**
 * For example, original.copy { clearPeriod() } returns a request with the same trackId and no
 * period, while original keeps its period.
 */
public inline fun analytics.v1.Analytics.GetTrackSummaryRequest.copy(block: analytics.v1.GetTrackSummaryRequestKt.Dsl.() -> kotlin.Unit): analytics.v1.Analytics.GetTrackSummaryRequest =
  analytics.v1.GetTrackSummaryRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public val analytics.v1.Analytics.GetTrackSummaryRequestOrBuilder.periodOrNull: analytics.v1.Analytics.TimeRange?
  get() = if (hasPeriod()) getPeriod() else null
