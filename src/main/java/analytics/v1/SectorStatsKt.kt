/*
 * Wraps an Analytics.SectorStats.Builder so a sector number, the best, average and worst times,
 * and an improvement potential can be assigned as properties inside a builder block. The wrapped
 * builder holds all state: each getter reads it, and each setter and clear call writes it. Nothing
 * is checked or derived here, so no ordering among bestTime, avgTime and worstTime is enforced.
 * _create wraps a builder first and _build finishes it last, as the sectorStats and copy functions
 * do.
 */
package analytics.v1

object SectorStatsKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Analytics.SectorStats.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Analytics.SectorStats.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Analytics.SectorStats = _builder.build()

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
     * Найкращий час
     * </pre>
     */
    var bestTime: kotlin.Double
      @JvmName("getBestTime")
      get() = _builder.getBestTime()
      @JvmName("setBestTime")
      set(value) {
        _builder.setBestTime(value)
      }
    /**
     * <pre>
     * Найкращий час
     * </pre>
     */
    fun clearBestTime() {
      _builder.clearBestTime()
    }

    /**
     * <pre>
     * Середній час
     * </pre>
     */
    var avgTime: kotlin.Double
      @JvmName("getAvgTime")
      get() = _builder.getAvgTime()
      @JvmName("setAvgTime")
      set(value) {
        _builder.setAvgTime(value)
      }
    /**
     * <pre>
     * Середній час
     * </pre>
     */
    fun clearAvgTime() {
      _builder.clearAvgTime()
    }

    /**
     * <pre>
     * Найгірший час
     * </pre>
     */
    var worstTime: kotlin.Double
      @JvmName("getWorstTime")
      get() = _builder.getWorstTime()
      @JvmName("setWorstTime")
      set(value) {
        _builder.setWorstTime(value)
      }
    /**
     * <pre>
     * Найгірший час
     * </pre>
     */
    fun clearWorstTime() {
      _builder.clearWorstTime()
    }

    /**
     * <pre>
     * Потенціал покращення
     * </pre>
     */
    var improvementPotential: kotlin.Double
      /**
       * Stored as given; no value is computed from the three time fields.
       */
      @JvmName("getImprovementPotential")
      get() = _builder.getImprovementPotential()
      @JvmName("setImprovementPotential")
      set(value) {
        _builder.setImprovementPotential(value)
      }
    /**
     * <pre>
     * Потенціал покращення
     * </pre>
     */
    fun clearImprovementPotential() {
      _builder.clearImprovementPotential()
    }
  }
}
