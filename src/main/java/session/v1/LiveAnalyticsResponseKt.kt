/*
 * Builds LiveAnalyticsResponse messages from a Kotlin block, like the other Dsl wrappers: a new
 * builder (or toBuilder() in copy) is wrapped, changed by the block and built. The three message
 * fields each have has and clear functions, while currentSpeed is a plain double with no presence.
 * The top-level getXOrNull functions turn presence into nullability and back the Dsl's xOrNull
 * properties.
 */
@file:kotlin.jvm.JvmName("LiveAnalyticsResponseKtKt")
@file:kotlin.jvm.JvmMultifileClass

package session.v1

@kotlin.jvm.JvmName("-initializeliveAnalyticsResponse")
inline fun liveAnalyticsResponse(block: session.v1.LiveAnalyticsResponseKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.LiveAnalyticsResponse =
  session.v1.LiveAnalyticsResponseKt.Dsl._create(session.v1.SessionOuterClass.LiveAnalyticsResponse.newBuilder()).apply { block() }._build()
object LiveAnalyticsResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: session.v1.SessionOuterClass.LiveAnalyticsResponse.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: session.v1.SessionOuterClass.LiveAnalyticsResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): session.v1.SessionOuterClass.LiveAnalyticsResponse = _builder.build()

    /**
     * `.session.v1.SessionStats current_stats`
     */
    public var currentStats: session.v1.SessionOuterClass.SessionStats
      /**
       * An unset currentStats reads as the default SessionStats instance, not null; use
       * hasCurrentStats or currentStatsOrNull to tell the two cases apart.
       */
      @JvmName("getCurrentStats")
      get() = _builder.getCurrentStats()
      @JvmName("setCurrentStats")
      set(value) {
        _builder.setCurrentStats(value)
      }
    /**
     * `.session.v1.SessionStats current_stats`
     */
    public fun clearCurrentStats() {
      // After this, hasCurrentStats is false and currentStatsOrNull is null.
      _builder.clearCurrentStats()
    }
    /**
     * `.session.v1.SessionStats current_stats`
     * @return Whether the currentStats field is set.
     */
    public fun hasCurrentStats(): kotlin.Boolean {
      return _builder.hasCurrentStats()
    }
    /**
     * Declared as an extension on the Dsl itself, so it can be used only inside a block; it reads
     * through getCurrentStatsOrNull on the builder, defined below.
     */
    public val LiveAnalyticsResponseKt.Dsl.currentStatsOrNull: session.v1.SessionOuterClass.SessionStats?
      get() = _builder.getCurrentStatsOrNull()

    /**
     * `.session.v1.Lap current_lap`
     */
    public var currentLap: session.v1.SessionOuterClass.Lap
      /**
       * An unset currentLap reads as the default Lap instance.
       */
      @JvmName("getCurrentLap")
      get() = _builder.getCurrentLap()
      @JvmName("setCurrentLap")
      set(value) {
        _builder.setCurrentLap(value)
      }
    /**
     * `.session.v1.Lap current_lap`
     */
    public fun clearCurrentLap() {
      _builder.clearCurrentLap()
    }
    /**
     * `.session.v1.Lap current_lap`
     * @return Whether the currentLap field is set.
     */
    public fun hasCurrentLap(): kotlin.Boolean {
      return _builder.hasCurrentLap()
    }
    public val LiveAnalyticsResponseKt.Dsl.currentLapOrNull: session.v1.SessionOuterClass.Lap?
      get() = _builder.getCurrentLapOrNull()

    /**
     * `double current_speed`
     */
    public var currentSpeed: kotlin.Double
      /**
       * No presence tracking: 0.0 stands both for unset and for an explicit zero speed.
       */
      @JvmName("getCurrentSpeed")
      get() = _builder.getCurrentSpeed()
      @JvmName("setCurrentSpeed")
      set(value) {
        _builder.setCurrentSpeed(value)
      }
    /**
     * `double current_speed`
     */
    public fun clearCurrentSpeed() {
      // Resets to 0.0.
      _builder.clearCurrentSpeed()
    }

    /**
     * `.google.protobuf.Timestamp timestamp`
     */
    public var timestamp: com.google.protobuf.Timestamp
      /**
       * Same presence rules as currentStats: an unset timestamp reads as the default Timestamp.
       */
      @JvmName("getTimestamp")
      get() = _builder.getTimestamp()
      @JvmName("setTimestamp")
      set(value) {
        _builder.setTimestamp(value)
      }
    /**
     * `.google.protobuf.Timestamp timestamp`
     */
    public fun clearTimestamp() {
      _builder.clearTimestamp()
    }
    /**
     * `.google.protobuf.Timestamp timestamp`
     * @return Whether the timestamp field is set.
     */
    public fun hasTimestamp(): kotlin.Boolean {
      return _builder.hasTimestamp()
    }
    public val LiveAnalyticsResponseKt.Dsl.timestampOrNull: com.google.protobuf.Timestamp?
      get() = _builder.getTimestampOrNull()

  }
}
@kotlin.jvm.JvmSynthetic
public fun session.v1.SessionOuterClass.LiveAnalyticsResponseOrBuilder.getCurrentStatsOrNull(): session.v1.SessionOuterClass.SessionStats? {
  // Works on a built message or a builder, since both are LiveAnalyticsResponseOrBuilder; for
  // example, before currentStats is set this returns null where getCurrentStats would return the
  // default instance.
  return if (hasCurrentStats()) getCurrentStats() else null
}

@kotlin.jvm.JvmSynthetic
public fun session.v1.SessionOuterClass.LiveAnalyticsResponseOrBuilder.getCurrentLapOrNull(): session.v1.SessionOuterClass.Lap? {
  // Same pattern for currentLap: null when hasCurrentLap is false.
  return if (hasCurrentLap()) getCurrentLap() else null
}

@kotlin.jvm.JvmSynthetic
public fun session.v1.SessionOuterClass.LiveAnalyticsResponseOrBuilder.getTimestampOrNull(): com.google.protobuf.Timestamp? {
  return if (hasTimestamp()) getTimestamp() else null
}
