/*
 * Wraps a UserStats protobuf builder as a Kotlin DSL receiver, exposing each statistics field as a
 * property whose getter, setter and clear call go directly to the builder. Instances exist only
 * through _create, and _build snapshots the builder into an immutable UserStats. The inline
 * userStats and copy functions call these two around the caller's block. lastSessionAt is the one
 * message-typed field, so it alone has a presence check and a nullable view.
 */
package profile.v1

/**
 * ```
 * User statistics
 * ```
 */
public object UserStatsKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: profile.v1.ProfileOuterClass.UserStats.Builder
  ) {
    public companion object {
      /**
       * Internal but published so the inline userStats and copy functions can call it from caller
       * code; JvmSynthetic keeps it out of Java's view.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: profile.v1.ProfileOuterClass.UserStats.Builder): Dsl = Dsl(builder)
    }

    /**
     * A field set on the Dsl after this call does not show up in the message returned here.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): profile.v1.ProfileOuterClass.UserStats = _builder.build()

    /**
     * ```
     * User identification
     * ```
     */
    public var userId: kotlin.String
      @JvmName("getUserId")
      get() = _builder.getUserId()
      @JvmName("setUserId")
      set(value) {
        _builder.setUserId(value)
      }
    public fun clearUserId() {
      _builder.clearUserId()
    }

    /**
     * ```
     * Session statistics
     * ```
     */
    public var totalSessions: kotlin.Int
      @JvmName("getTotalSessions")
      get() = _builder.getTotalSessions()
      @JvmName("setTotalSessions")
      set(value) {
        _builder.setTotalSessions(value)
      }
    public fun clearTotalSessions() {
      _builder.clearTotalSessions()
    }

    public var totalTracks: kotlin.Int
      @JvmName("getTotalTracks")
      get() = _builder.getTotalTracks()
      @JvmName("setTotalTracks")
      set(value) {
        _builder.setTotalTracks(value)
      }
    public fun clearTotalTracks() {
      _builder.clearTotalTracks()
    }

    /**
     * ```
     * Distance statistics
     * ```
     */
    public var totalDistance: kotlin.Double
      @JvmName("getTotalDistance")
      get() = _builder.getTotalDistance()
      @JvmName("setTotalDistance")
      set(value) {
        _builder.setTotalDistance(value)
      }
    public fun clearTotalDistance() {
      _builder.clearTotalDistance()
    }

    /**
     * ```
     * Time statistics
     * ```
     */
    public var totalTime: kotlin.Double
      @JvmName("getTotalTime")
      get() = _builder.getTotalTime()
      @JvmName("setTotalTime")
      set(value) {
        _builder.setTotalTime(value)
      }
    public fun clearTotalTime() {
      _builder.clearTotalTime()
    }

    public var bestLapTime: kotlin.Double
      @JvmName("getBestLapTime")
      get() = _builder.getBestLapTime()
      @JvmName("setBestLapTime")
      set(value) {
        _builder.setBestLapTime(value)
      }
    public fun clearBestLapTime() {
      _builder.clearBestLapTime()
    }

    /**
     * ```
     * Speed statistics
     * ```
     */
    public var avgSpeed: kotlin.Double
      @JvmName("getAvgSpeed")
      get() = _builder.getAvgSpeed()
      @JvmName("setAvgSpeed")
      set(value) {
        _builder.setAvgSpeed(value)
      }
    public fun clearAvgSpeed() {
      _builder.clearAvgSpeed()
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

    public var totalLaps: kotlin.Int
      @JvmName("getTotalLaps")
      get() = _builder.getTotalLaps()
      @JvmName("setTotalLaps")
      set(value) {
        _builder.setTotalLaps(value)
      }
    public fun clearTotalLaps() {
      _builder.clearTotalLaps()
    }

    /**
     * When the field is unset, the getter still returns a default Timestamp, so it cannot tell
     * unset from set. hasLastSessionAt or lastSessionAtOrNull can make that distinction.
     */
    public var lastSessionAt: com.google.protobuf.Timestamp
      @JvmName("getLastSessionAt")
      get() = _builder.getLastSessionAt()
      @JvmName("setLastSessionAt")
      set(value) {
        _builder.setLastSessionAt(value)
      }
    /**
     * Clearing removes the Timestamp, so hasLastSessionAt turns false; the numeric fields here
     * have no such presence check and only return to zero.
     */
    public fun clearLastSessionAt() {
      _builder.clearLastSessionAt()
    }
    /**
     * @return Whether the lastSessionAt field is set.
     */
    public fun hasLastSessionAt(): kotlin.Boolean {
      return _builder.hasLastSessionAt()
    }
    /**
     * Because this is declared as an extension on Dsl inside Dsl, it is usable only within a
     * userStats or copy block. It delegates to the UserStatsOrBuilder extension in UserStatsKtKt,
     * which the builder satisfies.
     */
    public val UserStatsKt.Dsl.lastSessionAtOrNull: com.google.protobuf.Timestamp?
      get() = _builder.lastSessionAtOrNull
  }
}
