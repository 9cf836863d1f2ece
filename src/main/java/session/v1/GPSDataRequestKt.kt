package session.v1

/**
 * GPS data for a single point.
 *
 * Protobuf type `session.v1.GPSDataRequest`
 */
public object GPSDataRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: session.v1.SessionOuterClass.GPSDataRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: session.v1.SessionOuterClass.GPSDataRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): session.v1.SessionOuterClass.GPSDataRequest = _builder.build()

    /**
     * `string session_id`
     */
    public var sessionId: kotlin.String
      @JvmName("getSessionId")
      get() = _builder.getSessionId()
      @JvmName("setSessionId")
      set(value) {
        _builder.setSessionId(value)
      }
    /**
     * `string session_id`
     */
    public fun clearSessionId() {
      _builder.clearSessionId()
    }

    /**
     * `.session.v1.GPSPoint gps_point`
     */
    public var gpsPoint: session.v1.SessionOuterClass.GPSPoint
      /**
       * Never returns null: when unset this yields the default GPSPoint, so use hasGpsPoint or
       * gpsPointOrNull to detect absence.
       */
      @JvmName("getGpsPoint")
      get() = _builder.getGpsPoint()
      @JvmName("setGpsPoint")
      set(value) {
        _builder.setGpsPoint(value)
      }
    /**
     * `.session.v1.GPSPoint gps_point`
     */
    public fun clearGpsPoint() {
      // Removes the point, so hasGpsPoint becomes false again.
      _builder.clearGpsPoint()
    }
    /**
     * `.session.v1.GPSPoint gps_point`
     * @return Whether the gpsPoint field is set.
     */
    public fun hasGpsPoint(): kotlin.Boolean {
      // Message fields keep presence in proto3, unlike the string sessionId beside it.
      return _builder.hasGpsPoint()
    }
    /**
     * `.session.v1.GPSPoint gps_point`, or null when it is not set.
     */
    public val GPSDataRequestKt.Dsl.gpsPointOrNull: session.v1.SessionOuterClass.GPSPoint?
      get() = _builder.gpsPointOrNull
  }
}
