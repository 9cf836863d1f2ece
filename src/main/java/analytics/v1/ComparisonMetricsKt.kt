/*
 * Builds ComparisonMetrics messages, which hold three double fields, from a Kotlin block.
 * comparisonMetrics starts fresh and copy starts from an existing message. Both paths wrap a
 * builder in Dsl, run the block against it, and build once at the end. Each property reads and
 * writes the builder directly, so a value read inside the block reflects any earlier assignment in
 * the same block.
 */
package analytics.v1

@kotlin.jvm.JvmName("-initializecomparisonMetrics")
public inline fun comparisonMetrics(block: analytics.v1.ComparisonMetricsKt.Dsl.() -> kotlin.Unit): analytics.v1.Analytics.ComparisonMetrics =
  analytics.v1.ComparisonMetricsKt.Dsl._create(analytics.v1.Analytics.ComparisonMetrics.newBuilder()).apply { block() }._build()
public object ComparisonMetricsKt {
  // ProtoDslMarker is a DslMarker, so inside a nested message block the properties of this outer
  // Dsl cannot be reached without an explicit receiver.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: analytics.v1.Analytics.ComparisonMetrics.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: analytics.v1.Analytics.ComparisonMetrics.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): analytics.v1.Analytics.ComparisonMetrics = _builder.build()

    /**
     * <pre>
     * Time difference
     * </pre>
     */
    public var timeDifference: kotlin.Double
      @JvmName("getTimeDifference")
      get() = _builder.getTimeDifference()
      @JvmName("setTimeDifference")
      set(value) {
        // Stores any double as given, including negative values, NaN and infinities. No range is
        // checked here.
        _builder.setTimeDifference(value)
      }
    /**
     * <pre>
     * Time difference
     * </pre>
     */
    public fun clearTimeDifference() {
      // Resets the field to 0.0. This field has no has method, so a cleared value cannot be told
      // apart from a stored 0.0.
      _builder.clearTimeDifference()
    }

    /**
     * <pre>
     * Speed difference
     * </pre>
     */
    public var speedDifference: kotlin.Double
      @JvmName("getSpeedDifference")
      get() = _builder.getSpeedDifference()
      @JvmName("setSpeedDifference")
      set(value) {
        _builder.setSpeedDifference(value)
      }
    /**
     * <pre>
     * Speed difference
     * </pre>
     */
    public fun clearSpeedDifference() {
      _builder.clearSpeedDifference()
    }

    /**
     * <pre>
     * Consistency difference
     * </pre>
     */
    public var consistencyDifference: kotlin.Double
      @JvmName("getConsistencyDifference")
      get() = _builder.getConsistencyDifference()
      @JvmName("setConsistencyDifference")
      set(value) {
        _builder.setConsistencyDifference(value)
      }
    /**
     * <pre>
     * Consistency difference
     * </pre>
     */
    public fun clearConsistencyDifference() {
      _builder.clearConsistencyDifference()
    }
  }
}
/**
 * For example, m.copy { speedDifference = 1.5 } yields a new message with speedDifference set to
 * 1.5 and the other two values taken from m. The message m itself stays unchanged.
 */
@kotlin.jvm.JvmSynthetic
public inline fun analytics.v1.Analytics.ComparisonMetrics.copy(block: analytics.v1.ComparisonMetricsKt.Dsl.() -> kotlin.Unit): analytics.v1.Analytics.ComparisonMetrics =
  analytics.v1.ComparisonMetricsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
