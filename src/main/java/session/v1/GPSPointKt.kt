@file:kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
package session.v1

public object GPSPointKt {
  /**
   * ProtoDslMarker stops nested DSL blocks from implicitly reaching this receiver's setters.
   */
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: session.v1.SessionOuterClass.GPSPoint.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline gPSPoint and copy call this internal factory.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: session.v1.SessionOuterClass.GPSPoint.Builder): GPSPointKt.Dsl = Dsl(builder)
    }

    /**
     * Called once, after the block. The returned message does not change if the builder is altered
     * later.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): session.v1.SessionOuterClass.GPSPoint = _builder.build()

    /**
     * <pre>
     * GPS coordinates
     * </pre>
     */
    public var latitude: kotlin.Double
      /**
       * Latitude, longitude, speed and accuracy have no has check, so an explicit 0.0 and an unset
       * field read the same.
       */
      @JvmName("getLatitude")
      get() = _builder.getLatitude()
      @JvmName("setLatitude")
      set(value) {
        _builder.setLatitude(value)
      }
    /**
     * <pre>
     * GPS coordinates
     * </pre>
     */
    public fun clearLatitude() {
      _builder.clearLatitude()
    }

    public var longitude: kotlin.Double
      @JvmName("getLongitude")
      get() = _builder.getLongitude()
      @JvmName("setLongitude")
      set(value) {
        _builder.setLongitude(value)
      }
    public fun clearLongitude() {
      _builder.clearLongitude()
    }

    public var speed: kotlin.Double
      @JvmName("getSpeed")
      get() = _builder.getSpeed()
      @JvmName("setSpeed")
      set(value) {
        _builder.setSpeed(value)
      }
    public fun clearSpeed() {
      _builder.clearSpeed()
    }

    /**
     * Heading tracks presence. clearHeading makes hasHeading false, and an explicit 0.0 still
     * counts as set.
     */
    public var heading: kotlin.Double
      @JvmName("getHeading")
      get() = _builder.getHeading()
      @JvmName("setHeading")
      set(value) {
        _builder.setHeading(value)
      }
    public fun clearHeading() {
      _builder.clearHeading()
    }
    /**
     * @return Whether the heading field is set.
     */
    public fun hasHeading(): kotlin.Boolean {
      return _builder.hasHeading()
    }

    /**
     * <pre>
     * Accuracy in meters
     * </pre>
     */
    public var accuracy: kotlin.Double
      @JvmName("getAccuracy")
      get() = _builder.getAccuracy()
      @JvmName("setAccuracy")
      set(value) {
        _builder.setAccuracy(value)
      }
    /**
     * <pre>
     * Accuracy in meters
     * </pre>
     */
    public fun clearAccuracy() {
      _builder.clearAccuracy()
    }

    /**
     * <pre>
     * Timestamps
     * </pre>
     */
    public var timestamp: com.google.protobuf.Timestamp
      /**
       * When unset, this returns the default Timestamp (0 seconds, 0 nanos), not null. Check
       * hasTimestamp or use timestampOrNull.
       */
      @JvmName("getTimestamp")
      get() = _builder.getTimestamp()
      @JvmName("setTimestamp")
      set(value) {
        _builder.setTimestamp(value)
      }
    /**
     * <pre>
     * Timestamps
     * </pre>
     */
    public fun clearTimestamp() {
      _builder.clearTimestamp()
    }
    /**
     * <pre>
     * Timestamps
     * </pre>
     *
     * @return Whether the timestamp field is set.
     */
    public fun hasTimestamp(): kotlin.Boolean {
      return _builder.hasTimestamp()
    }
    /**
     * Reads through the builder, so it reflects setters already run earlier in the same block.
     */
    public val GPSPointKt.Dsl.timestampOrNull: com.google.protobuf.Timestamp?
      get() = _builder.timestampOrNull

    /**
     * <pre>
     * Additional fields
     * </pre>
     */
    public var altitude: kotlin.Double
      /**
       * Altitude tracks presence, so an explicit 0.0 counts as set.
       */
      @JvmName("getAltitude")
      get() = _builder.getAltitude()
      @JvmName("setAltitude")
      set(value) {
        _builder.setAltitude(value)
      }
    /**
     * <pre>
     * Additional fields
     * </pre>
     */
    public fun clearAltitude() {
      _builder.clearAltitude()
    }
    /**
     * <pre>
     * Additional fields
     * </pre>
     *
     * @return Whether the altitude field is set.
     */
    public fun hasAltitude(): kotlin.Boolean {
      return _builder.hasAltitude()
    }

    /**
     * <pre>
     * Timestamp when the phone received the data
     * </pre>
     */
    public var deviceReceivedAt: com.google.protobuf.Timestamp
      /**
       * deviceReceivedAt and nmeaUtc are separate fields. Setting one never fills the other.
       */
      @JvmName("getDeviceReceivedAt")
      get() = _builder.getDeviceReceivedAt()
      @JvmName("setDeviceReceivedAt")
      set(value) {
        _builder.setDeviceReceivedAt(value)
      }
    /**
     * <pre>
     * Timestamp when the phone received the data
     * </pre>
     */
    public fun clearDeviceReceivedAt() {
      _builder.clearDeviceReceivedAt()
    }
    /**
     * <pre>
     * Timestamp when the phone received the data
     * </pre>
     *
     * @return Whether the deviceReceivedAt field is set.
     */
    public fun hasDeviceReceivedAt(): kotlin.Boolean {
      return _builder.hasDeviceReceivedAt()
    }
    public val GPSPointKt.Dsl.deviceReceivedAtOrNull: com.google.protobuf.Timestamp?
      get() = _builder.deviceReceivedAtOrNull

    /**
     * <pre>
     * Original UTC timestamp of the measurement
     * </pre>
     */
    public var nmeaUtc: com.google.protobuf.Timestamp
      /**
       * Unset reads give the default Timestamp. nmeaUtcOrNull returns null instead.
       */
      @JvmName("getNmeaUtc")
      get() = _builder.getNmeaUtc()
      @JvmName("setNmeaUtc")
      set(value) {
        _builder.setNmeaUtc(value)
      }
    /**
     * <pre>
     * Original UTC timestamp of the measurement
     * </pre>
     */
    public fun clearNmeaUtc() {
      _builder.clearNmeaUtc()
    }
    /**
     * <pre>
     * Original UTC timestamp of the measurement
     * </pre>
     *
     * @return Whether the nmeaUtc field is set.
     */
    public fun hasNmeaUtc(): kotlin.Boolean {
      return _builder.hasNmeaUtc()
    }
    public val GPSPointKt.Dsl.nmeaUtcOrNull: com.google.protobuf.Timestamp?
      get() = _builder.nmeaUtcOrNull

    /**
     * <pre>
     * Height above WGS84 ellipsoid
     * </pre>
     */
    public var geoidHeight: kotlin.Int
      /**
       * Stored as Int, so only whole numbers fit. The field tracks presence, so an explicit 0
       * differs from unset.
       */
      @JvmName("getGeoidHeight")
      get() = _builder.getGeoidHeight()
      @JvmName("setGeoidHeight")
      set(value) {
        _builder.setGeoidHeight(value)
      }
    /**
     * <pre>
     * Height above WGS84 ellipsoid
     * </pre>
     */
    public fun clearGeoidHeight() {
      _builder.clearGeoidHeight()
    }
    /**
     * <pre>
     * Height above WGS84 ellipsoid
     * </pre>
     *
     * @return Whether the geoidHeight field is set.
     */
    public fun hasGeoidHeight(): kotlin.Boolean {
      return _builder.hasGeoidHeight()
    }
  }
}
