/*
 * Gives Lap messages a Kotlin builder DSL over a lap number, its duration and speed figures, start
 * and finish timestamps, and a sector-times string. Every property and clear function forwards to
 * the wrapped Lap builder. The timestamp and sector-times fields also track presence, exposed
 * through has functions and, for the timestamps, OrNull properties. None of the values are checked
 * against each other, so finishedAt may precede startedAt, or timeSeconds may disagree with the
 * two timestamps.
 */
package session.v1

public object LapKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: SessionOuterClass.Lap.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: SessionOuterClass.Lap.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): SessionOuterClass.Lap = _builder.build()

     public var number: kotlin.Int
      @JvmName("getNumber")
      get() = _builder.getNumber()
      @JvmName("setNumber")
      set(value) {
        _builder.setNumber(value)
      }
    public fun clearNumber() {
      _builder.clearNumber()
    }

     /**
      * timeSeconds, avgSpeed and maxSpeed are proto3 doubles without presence: clearing one resets
      * it to 0.0, and a read cannot tell that from an explicit 0.0.
      */
     public var timeSeconds: kotlin.Double
      @JvmName("getTimeSeconds")
      get() = _builder.getTimeSeconds()
      @JvmName("setTimeSeconds")
      set(value) {
        _builder.setTimeSeconds(value)
      }
    public fun clearTimeSeconds() {
      _builder.clearTimeSeconds()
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

     /**
      * An unset startedAt reads back as the default Timestamp, not null; check hasStartedAt or use
      * startedAtOrNull, which returns null in that case.
      */
     public var startedAt: com.google.protobuf.Timestamp
      @JvmName("getStartedAt")
      get() = _builder.getStartedAt()
      @JvmName("setStartedAt")
      set(value) {
        _builder.setStartedAt(value)
      }
    public fun clearStartedAt() {
      _builder.clearStartedAt()
    }
    /**
     * @return Whether the startedAt field is set.
     */
    public fun hasStartedAt(): kotlin.Boolean {
      return _builder.hasStartedAt()
    }
    /**
     * Returns startedAt if it is set, null otherwise
     */
    public val LapKt.Dsl.startedAtOrNull: com.google.protobuf.Timestamp?
      get() = _builder.startedAtOrNull

     /**
      * Follows the same presence rules as startedAt and is set and cleared independently of it.
      */
     public var finishedAt: com.google.protobuf.Timestamp
      @JvmName("getFinishedAt")
      get() = _builder.getFinishedAt()
      @JvmName("setFinishedAt")
      set(value) {
        _builder.setFinishedAt(value)
      }
    public fun clearFinishedAt() {
      _builder.clearFinishedAt()
    }
    /**
     * @return Whether the finishedAt field is set.
     */
    public fun hasFinishedAt(): kotlin.Boolean {
      return _builder.hasFinishedAt()
    }
    /**
     * Returns finishedAt if it is set, null otherwise
     */
    public val LapKt.Dsl.finishedAtOrNull: com.google.protobuf.Timestamp?
      get() = _builder.finishedAtOrNull

     /**
      * This string field tracks presence, so assigning any value, even the default one, makes
      * hasSectorTimesJson true until clearSectorTimesJson runs. While it is unset, the getter
      * returns the default string.
      */
     public var sectorTimesJson: kotlin.String
      @JvmName("getSectorTimesJson")
      get() = _builder.getSectorTimesJson()
      @JvmName("setSectorTimesJson")
      set(value) {
        _builder.setSectorTimesJson(value)
      }
    public fun clearSectorTimesJson() {
      _builder.clearSectorTimesJson()
    }
    /**
     * @return Whether the sectorTimesJson field is set.
     */
    public fun hasSectorTimesJson(): kotlin.Boolean {
      return _builder.hasSectorTimesJson()
    }
  }
}
