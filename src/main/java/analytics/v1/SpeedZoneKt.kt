/*
 * Lets a Kotlin block fill in a SpeedZone's minSpeed, maxSpeed, timeSpentSeconds and
 * distanceMeters. Dsl wraps one SpeedZone.Builder, and each property getter, setter and clear
 * function goes straight to it, so the builder holds all the state. The top-level speedZone and
 * copy functions obtain the Dsl through _create, run the block and then call _build.
 */
package analytics.v1

/**
 * Speed zone.
 *
 * Protobuf type `analytics.v1.SpeedZone`
 */
public object SpeedZoneKt {
  /**
   * The DSL marker keeps this block from implicitly reaching an enclosing SpeedAnalytics Dsl when
   * the two are nested.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: analytics.v1.Analytics.SpeedZone.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: analytics.v1.Analytics.SpeedZone.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): analytics.v1.Analytics.SpeedZone = _builder.build()

    public var minSpeed: kotlin.Double
      @JvmName("getMinSpeed")
      get() = _builder.getMinSpeed()
      @JvmName("setMinSpeed")
      set(value) {
        _builder.setMinSpeed(value)
      }
    public fun clearMinSpeed() {
      _builder.clearMinSpeed()
    }

    public var maxSpeed: kotlin.Double
      @JvmName("getMaxSpeed")
      get() = _builder.getMaxSpeed()
      @JvmName("setMaxSpeed")
      set(value) {
        _builder.setMaxSpeed(value)
      }
    public fun clearMaxSpeed() {
      _builder.clearMaxSpeed()
    }

    /**
     * Stored as a Double, so fractional seconds are kept as given.
     */
    public var timeSpentSeconds: kotlin.Double
      @JvmName("getTimeSpentSeconds")
      get() = _builder.getTimeSpentSeconds()
      @JvmName("setTimeSpentSeconds")
      set(value) {
        _builder.setTimeSpentSeconds(value)
      }
    public fun clearTimeSpentSeconds() {
      _builder.clearTimeSpentSeconds()
    }

    public var distanceMeters: kotlin.Double
      @JvmName("getDistanceMeters")
      get() = _builder.getDistanceMeters()
      @JvmName("setDistanceMeters")
      set(value) {
        _builder.setDistanceMeters(value)
      }
    public fun clearDistanceMeters() {
      _builder.clearDistanceMeters()
    }
  }
}
