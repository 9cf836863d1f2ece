/*
 * Wraps an Analytics.SectorTime.Builder so a sector number, a time in seconds and an average speed
 * can be set as Kotlin properties inside a builder block. Each accessor forwards to the builder,
 * which is the only state. _create must wrap a builder before the block runs, and _build produces
 * the immutable message afterwards.
 */
package analytics.v1

object SectorTimeKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Analytics.SectorTime.Builder
  ) {
    /**
     * Example: sectorTime { sectorNumber = 2; timeSeconds = 31.7 } calls setSectorNumber(2) and
     * setTimeSeconds(31.7) on a new builder and leaves avgSpeed at its default.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Analytics.SectorTime.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Analytics.SectorTime = _builder.build()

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
      _builder.clearSectorNumber()
    }

    /**
     * <pre>
     * Час в секторі
     * </pre>
     */
    var timeSeconds: kotlin.Double
      @JvmName("getTimeSeconds")
      get() = _builder.getTimeSeconds()
      @JvmName("setTimeSeconds")
      set(value) {
        _builder.setTimeSeconds(value)
      }
    /**
     * <pre>
     * Час в секторі
     * </pre>
     */
    fun clearTimeSeconds() {
      _builder.clearTimeSeconds()
    }

    /**
     * <pre>
     * Середня швидкість
     * </pre>
     */
    var avgSpeed: kotlin.Double
      @JvmName("getAvgSpeed")
      get() = _builder.getAvgSpeed()
      @JvmName("setAvgSpeed")
      set(value) {
        _builder.setAvgSpeed(value)
      }
    /**
     * <pre>
     * Середня швидкість
     * </pre>
     */
    fun clearAvgSpeed() {
      _builder.clearAvgSpeed()
    }
  }
}
