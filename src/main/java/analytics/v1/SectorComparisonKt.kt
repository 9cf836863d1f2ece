/*
 * Wraps an Analytics.SectorComparison.Builder so Kotlin code can set a sector number and the time
 * and speed differences as properties inside a builder block. Every property and clear call
 * forwards straight to the wrapped builder, which holds all state. _create wraps a builder and
 * _build finishes it, and the top-level sectorComparison and copy functions call them in that
 * order.
 */
package analytics.v1

object SectorComparisonKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Analytics.SectorComparison.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Analytics.SectorComparison.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Analytics.SectorComparison = _builder.build()

    /**
     * <pre>
     * Номер сектора
     * </pre>
     */
    var sectorNumber: kotlin.Int
      @JvmName("getSectorNumber")
      get() = _builder.getSectorNumber()
      @JvmName("setSectorNumber")
      set(value) {
        _builder.setSectorNumber(value)
      }
    /**
     * <pre>
     * Номер сектора
     * </pre>
     */
    fun clearSectorNumber() {
      // Resets the field on the builder to its default value.
      _builder.clearSectorNumber()
    }

    /**
     * <pre>
     * Різниця в часі
     * </pre>
     */
    var timeDifference: kotlin.Double
      @JvmName("getTimeDifference")
      get() = _builder.getTimeDifference()
      @JvmName("setTimeDifference")
      set(value) {
        _builder.setTimeDifference(value)
      }
    /**
     * <pre>
     * Різниця в часі
     * </pre>
     */
    fun clearTimeDifference() {
      _builder.clearTimeDifference()
    }

    /**
     * <pre>
     * Різниця в швидкості
     * </pre>
     */
    var speedDifference: kotlin.Double
      @JvmName("getSpeedDifference")
      get() = _builder.getSpeedDifference()
      @JvmName("setSpeedDifference")
      set(value) {
        _builder.setSpeedDifference(value)
      }
    /**
     * <pre>
     * Різниця в швидкості
     * </pre>
     */
    fun clearSpeedDifference() {
      _builder.clearSpeedDifference()
    }
  }
}
