/*
 * Lets Kotlin code fill a Point message through a builder-backed scope. The point and copy
 * functions create a Dsl around a Point.Builder, run the caller's block, then call _build. Each of
 * the three double properties reads and writes the wrapped builder directly, so the block's last
 * assignment wins.
 */
package track.v1

/**
 * Protobuf type `track.v1.Point`
 */
public object PointKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: TrackOuterClass.Point.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: TrackOuterClass.Point.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds the message from the builder's state at the moment it is called.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): TrackOuterClass.Point = _builder.build()

    /**
     * ```
     * Latitude
     * ```
     */
    public var latitude: kotlin.Double
      @JvmName("getLatitude")
      get() = _builder.getLatitude()
      @JvmName("setLatitude")
      set(value) {
        _builder.setLatitude(value)
      }
    /**
     * ```
     * Latitude
     * ```
     */
    public fun clearLatitude() {
      // No has-method exists for these doubles, so after clearing, the getter reads 0.0, the same
      // as a value that was never set.
      _builder.clearLatitude()
    }

    /**
     * ```
     * Longitude
     * ```
     */
    public var longitude: kotlin.Double
      @JvmName("getLongitude")
      get() = _builder.getLongitude()
      @JvmName("setLongitude")
      set(value) {
        _builder.setLongitude(value)
      }
    /**
     * ```
     * Longitude
     * ```
     */
    public fun clearLongitude() {
      _builder.clearLongitude()
    }

    /**
     * ```
     * Elevation
     * ```
     */
    public var elevation: kotlin.Double
      @JvmName("getElevation")
      get() = _builder.getElevation()
      @JvmName("setElevation")
      set(value) {
        _builder.setElevation(value)
      }
    /**
     * ```
     * Elevation
     * ```
     */
    public fun clearElevation() {
      _builder.clearElevation()
    }
  }
}
