/*
 * Builds ConsistencyMetrics messages, which hold three double values, from a Kotlin block.
 * consistencyMetrics begins with an empty builder, while copy begins with a builder filled from an
 * existing message. In both cases, Dsl forwards every get, set and clear to that builder, and
 * _build is called once after the block returns.
 */
package analytics.v1

@kotlin.jvm.JvmName("-initializeconsistencyMetrics")
public inline fun consistencyMetrics(block: analytics.v1.ConsistencyMetricsKt.Dsl.() -> kotlin.Unit): analytics.v1.Analytics.ConsistencyMetrics =
  analytics.v1.ConsistencyMetricsKt.Dsl._create(analytics.v1.Analytics.ConsistencyMetrics.newBuilder()).apply { block() }._build()
public object ConsistencyMetricsKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: analytics.v1.Analytics.ConsistencyMetrics.Builder
  ) {
    public companion object {
      /**
       * Wraps the builder it is given without copying it, so the Dsl and its caller share one
       * builder for the whole block.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: analytics.v1.Analytics.ConsistencyMetrics.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): analytics.v1.Analytics.ConsistencyMetrics = _builder.build()

    /**
     * <pre>
     * Standard deviation of lap times
     * </pre>
     */
    public var lapTimeStdDev: kotlin.Double
      @JvmName("getLapTimeStdDev")
      get() = _builder.getLapTimeStdDev()
      @JvmName("setLapTimeStdDev")
      set(value) {
        // Stores the value as given. Nothing here computes it or checks it against lap data; the
        // caller supplies it.
        _builder.setLapTimeStdDev(value)
      }
    /**
     * <pre>
     * Standard deviation of lap times
     * </pre>
     */
    public fun clearLapTimeStdDev() {
      _builder.clearLapTimeStdDev()
    }

    /**
     * <pre>
     * Consistency score
     * </pre>
     */
    public var consistencyScore: kotlin.Double
      @JvmName("getConsistencyScore")
      get() = _builder.getConsistencyScore()
      @JvmName("setConsistencyScore")
      set(value) {
        // Any double is accepted; no scale or bounds are enforced for the score.
        _builder.setConsistencyScore(value)
      }
    /**
     * <pre>
     * Consistency score
     * </pre>
     */
    public fun clearConsistencyScore() {
      // As with the other two fields, clearing sets the score to 0.0. With no has method, a
      // cleared score looks the same as a stored 0.0.
      _builder.clearConsistencyScore()
    }

    /**
     * <pre>
     * Theoretical best lap
     * </pre>
     */
    public var theoreticalBestLap: kotlin.Double
      @JvmName("getTheoreticalBestLap")
      get() = _builder.getTheoreticalBestLap()
      @JvmName("setTheoreticalBestLap")
      set(value) {
        _builder.setTheoreticalBestLap(value)
      }
    /**
     * <pre>
     * Theoretical best lap
     * </pre>
     */
    public fun clearTheoreticalBestLap() {
      _builder.clearTheoreticalBestLap()
    }
  }
}
/**
 * Unlike consistencyMetrics, this starts from this.toBuilder(), so fields the block does not touch
 * keep the receiver's values instead of 0.0.
 */
@kotlin.jvm.JvmSynthetic
public inline fun analytics.v1.Analytics.ConsistencyMetrics.copy(block: analytics.v1.ConsistencyMetricsKt.Dsl.() -> kotlin.Unit): analytics.v1.Analytics.ConsistencyMetrics =
  analytics.v1.ConsistencyMetricsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
