/*
 * Constructs HeatmapPoint values, each holding latitude, longitude, intensity and a HeatmapType,
 * by running a receiver block against a Dsl around a protobuf builder. heatmapPoint starts empty,
 * and copy starts from an existing point. All fields are scalars or an enum, so there are no has
 * checks or OrNull accessors. An unset field reads as its default, which is zero for the doubles.
 */
package analytics.v1

@kotlin.jvm.JvmName("_initializeheatmapPoint")
public inline fun heatmapPoint(block: analytics.v1.HeatmapPointKt.Dsl.() -> kotlin.Unit): analytics.v1.Analytics.HeatmapPoint =
  analytics.v1.HeatmapPointKt.Dsl._create(analytics.v1.Analytics.HeatmapPoint.newBuilder()).apply { block() }._build()
/**
 * ```
 * *
 * Точка тепловой карты
 * ```
 *
 * Protobuf type `analytics.v1.HeatmapPoint`
 */
public object HeatmapPointKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: analytics.v1.Analytics.HeatmapPoint.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: analytics.v1.Analytics.HeatmapPoint.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): analytics.v1.Analytics.HeatmapPoint = _builder.build()

    /**
     * `double latitude = 1;`
     */
    public var latitude: kotlin.Double
      @JvmName("getLatitude")
      get() = _builder.getLatitude()
      @JvmName("setLatitude")
      set(value) {
        _builder.setLatitude(value)
      }
    /**
     * `double latitude = 1;`
     */
    public fun clearLatitude() {
      // Resets latitude to 0.0, which cannot be told apart from an explicit 0.0 because the field
      // has no presence tracking.
      _builder.clearLatitude()
    }

    /**
     * `double longitude = 2;`
     */
    public var longitude: kotlin.Double
      @JvmName("getLongitude")
      get() = _builder.getLongitude()
      @JvmName("setLongitude")
      set(value) {
        _builder.setLongitude(value)
      }
    /**
     * `double longitude = 2;`
     */
    public fun clearLongitude() {
      _builder.clearLongitude()
    }

    /**
     * Intensity
     *
     * `double intensity = 3;`
     */
    public var intensity: kotlin.Double
      @JvmName("getIntensity")
      get() = _builder.getIntensity()
      @JvmName("setIntensity")
      set(value) {
        _builder.setIntensity(value)
      }
    /**
     * Intensity
     *
     * `double intensity = 3;`
     */
    public fun clearIntensity() {
      _builder.clearIntensity()
    }

    /**
     * `.analytics.v1.HeatmapType type = 4;`
     */
    public var type: analytics.v1.Analytics.HeatmapType
      @JvmName("getType")
      get() = _builder.getType()
      /**
       * Assigning HeatmapType.UNRECOGNIZED throws IllegalArgumentException, so an unknown number
       * can only be stored through typeValue.
       */
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    /**
     * `.analytics.v1.HeatmapType type = 4;`
     */
    public var typeValue: kotlin.Int
      /**
       * Reading typeValue gives the wire number even when it matches no HeatmapType constant; in
       * that case type reports UNRECOGNIZED.
       */
      @JvmName("getTypeValue")
      get() = _builder.getTypeValue()
      @JvmName("setTypeValue")
      set(value) {
        _builder.setTypeValue(value)
      }
    /**
     * `.analytics.v1.HeatmapType type = 4;`
     */
    public fun clearType() {
      _builder.clearType()
    }
  }
}
/**
 * For example, point.copy { intensity = 2.5 } returns a point with the same coordinates and type,
 * leaving point unchanged.
 */
public inline fun analytics.v1.Analytics.HeatmapPoint.copy(block: analytics.v1.HeatmapPointKt.Dsl.() -> kotlin.Unit): analytics.v1.Analytics.HeatmapPoint =
  analytics.v1.HeatmapPointKt.Dsl._create(this.toBuilder()).apply { block() }._build()
