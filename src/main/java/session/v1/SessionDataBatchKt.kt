/*
 * Builds SessionDataBatch messages through a Kotlin DSL in the same way: sessionDataBatch wraps a
 * fresh builder in SessionDataBatchKt.Dsl, runs the block and builds the message. The gpsPoints,
 * laps and crossings fields form the single data oneof that dataCase reports, so only one of them
 * can be set at a time.
 */
@file:JvmName("SessionDataBatchKtKt")
@file:JvmMultifileClass

package session.v1

@kotlin.jvm.JvmName("-initializesessionDataBatch")
inline fun sessionDataBatch(block: session.v1.SessionDataBatchKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.SessionDataBatch =
  session.v1.SessionDataBatchKt.Dsl._create(session.v1.SessionOuterClass.SessionDataBatch.newBuilder()).apply { block() }._build()
object SessionDataBatchKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: session.v1.SessionOuterClass.SessionDataBatch.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: session.v1.SessionOuterClass.SessionDataBatch.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): session.v1.SessionOuterClass.SessionDataBatch = _builder.build()

    /**
     * Setting any of the three oneof members replaces whichever member was set before. For
     * example, assigning gpsPoints and then laps leaves hasGpsPoints false and dataCase reporting
     * the laps case.
     */
    var gpsPoints: session.v1.SessionOuterClass.GPSPointsBatch
      /**
       * When another member of the oneof is set, this returns the default GPSPointsBatch rather
       * than null.
       */
      @JvmName("getGpsPoints")
      get() = _builder.getGpsPoints()
      @JvmName("setGpsPoints")
      set(value) {
        _builder.setGpsPoints(value)
      }
    fun clearGpsPoints() {
      _builder.clearGpsPoints()
    }
    /**
     * @return Whether the gpsPoints field is set.
     */
    fun hasGpsPoints(): kotlin.Boolean {
      return _builder.hasGpsPoints()
    }

    var laps: session.v1.SessionOuterClass.LapsBatch
      @JvmName("getLaps")
      get() = _builder.getLaps()
      @JvmName("setLaps")
      set(value) {
        _builder.setLaps(value)
      }
    fun clearLaps() {
      _builder.clearLaps()
    }
    /**
     * @return Whether the laps field is set.
     */
    fun hasLaps(): kotlin.Boolean {
      return _builder.hasLaps()
    }

    var crossings: session.v1.SessionOuterClass.CrossingsBatch
      @JvmName("getCrossings")
      get() = _builder.getCrossings()
      @JvmName("setCrossings")
      set(value) {
        _builder.setCrossings(value)
      }
    fun clearCrossings() {
      _builder.clearCrossings()
    }
    /**
     * @return Whether the crossings field is set.
     */
    fun hasCrossings(): kotlin.Boolean {
      return _builder.hasCrossings()
    }

    val dataCase: session.v1.SessionOuterClass.SessionDataBatch.DataCase
      @JvmName("getDataCase")
      get() = _builder.getDataCase()

    /**
     * Resets the oneof to its not-set case, which removes whichever of the three fields was
     * present.
     */
    fun clearData() {
      _builder.clearData()
    }
  }
}
