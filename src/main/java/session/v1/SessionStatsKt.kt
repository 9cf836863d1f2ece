/*
 * Wraps a SessionStats builder in the same DSL shape as SessionKt.Dsl. _create wraps the builder,
 * the caller's block edits it and _build produces the message. Every property writes straight
 * through to the builder, and the Dsl holds no other state.
 */
package session.v1

/**
 * Protobuf type `session.v1.SessionStats`
 */
public object SessionStatsKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: SessionOuterClass.SessionStats.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: SessionOuterClass.SessionStats.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): SessionOuterClass.SessionStats = _builder.build()

    /**
     * All six fields are plain numbers with no presence methods here. Each clear resets its field
     * to 0 or 0.0.
     */
    public var lapCount: kotlin.Int
      @JvmName("getLapCount")
      get() = _builder.getLapCount()
      @JvmName("setLapCount")
      set(value) {
        _builder.setLapCount(value)
      }
    public fun clearLapCount() {
      _builder.clearLapCount()
    }

    /**
     * The Double setters pass values through unchanged, so negative or NaN values are stored as
     * given.
     */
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
  }
}
