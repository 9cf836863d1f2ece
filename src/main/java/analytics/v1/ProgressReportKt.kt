package analytics.v1

/**
 * Builder DSL for Analytics.ProgressReport. Every property reads and writes straight through to
 * the wrapped builder, so the Dsl keeps no state of its own.
 */
object ProgressReportKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Analytics.ProgressReport.Builder
  ) {
    /**
     * These are published so the inline progressReport and copy functions can call them at their
     * call sites.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Analytics.ProgressReport.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds a message from whatever the builder holds at the moment of the call.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Analytics.ProgressReport = _builder.build()

    /**
     * <pre>
     * Ідентифікатор користувача
     * </pre>
     */
    var userId: kotlin.String
      @JvmName("getUserId")
      get() = _builder.getUserId()
      @JvmName("setUserId")
      set(value) {
        _builder.setUserId(value)
      }
    /**
     * <pre>
     * Ідентифікатор користувача
     * </pre>
     */
    fun clearUserId() {
      // Resets userId to its default value. There is no hasUserId, so a cleared value cannot be
      // told apart from one set to the default.
      _builder.clearUserId()
    }

    /**
     * <pre>
     * Ідентифікатор треку
     * </pre>
     */
    var trackId: kotlin.String
      @JvmName("getTrackId")
      get() = _builder.getTrackId()
      @JvmName("setTrackId")
      set(value) {
        _builder.setTrackId(value)
      }
    /**
     * <pre>
     * Ідентифікатор треку
     * </pre>
     */
    fun clearTrackId() {
      _builder.clearTrackId()
    }

    /**
     * <pre>
     * Часовий діапазон
     * </pre>
     */
    var period: Analytics.TimeRange
      @JvmName("getPeriod")
      get() = _builder.getPeriod()
      @JvmName("setPeriod")
      set(value) {
        // Setting a message field marks it present, so hasPeriod() returns true even when value
        // holds only defaults.
        _builder.setPeriod(value)
      }
    /**
     * <pre>
     * Часовий діапазон
     * </pre>
     */
    fun clearPeriod() {
      // After clearing, period reads as a default TimeRange rather than null. Use hasPeriod or
      // periodOrNull to tell the two apart.
      _builder.clearPeriod()
    }
    /**
     * <pre>
     * Часовий діапазон
     * </pre>
     *
     * @return Whether the period field is set.
     */
    fun hasPeriod(): kotlin.Boolean {
      return _builder.hasPeriod()
    }
    /**
     * <pre>
     * Часовий діапазон
     * </pre>
     */
    val ProgressReportKt.Dsl.periodOrNull: Analytics.TimeRange?
      @JvmName("getPeriodOrNull")
      get() = _builder.periodOrNull

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class DataPointsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * <pre>
     * Дані про прогрес
     * </pre>
     */
     val dataPoints: com.google.protobuf.kotlin.DslList<Analytics.ProgressDataPoint, DataPointsProxy>
      /**
       * Each read wraps the builder's current list. Changes go through the extension functions
       * below.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getDataPointsList()
      )
    /**
     * <pre>
     * Дані про прогрес
     * </pre>
     *
     * @param value The dataPoints to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addDataPoints")
    fun com.google.protobuf.kotlin.DslList<Analytics.ProgressDataPoint, DataPointsProxy>.add(value: Analytics.ProgressDataPoint) {
      /**
       * Appends to the end, so the order of add calls is the order in the built message.
       */
      _builder.addDataPoints(value)
    }
    /**
     * <pre>
     * Дані про прогрес
     * </pre>
     *
     * @param value The dataPoints to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignDataPoints")
    inline operator fun com.google.protobuf.kotlin.DslList<Analytics.ProgressDataPoint, DataPointsProxy>.plusAssign(value: Analytics.ProgressDataPoint) {
      add(value)
    }
    /**
     * <pre>
     * Дані про прогрес
     * </pre>
     *
     * @param values The dataPoints to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllDataPoints")
    fun com.google.protobuf.kotlin.DslList<Analytics.ProgressDataPoint, DataPointsProxy>.addAll(values: kotlin.collections.Iterable<Analytics.ProgressDataPoint>) {
      _builder.addAllDataPoints(values)
    }
    /**
     * <pre>
     * Дані про прогрес
     * </pre>
     *
     * @param values The dataPoints to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllDataPoints")
    inline operator fun com.google.protobuf.kotlin.DslList<Analytics.ProgressDataPoint, DataPointsProxy>.plusAssign(values: kotlin.collections.Iterable<Analytics.ProgressDataPoint>) {
      addAll(values)
    }
    /**
     * <pre>
     * Дані про прогрес
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The dataPoints to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setDataPoints")
    operator fun com.google.protobuf.kotlin.DslList<Analytics.ProgressDataPoint, DataPointsProxy>.set(index: kotlin.Int, value: Analytics.ProgressDataPoint) {
      // Replaces an existing entry and never appends. The index must be below the current size, or
      // the builder throws.
      _builder.setDataPoints(index, value)
    }
    /**
     * <pre>
     * Дані про прогрес
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearDataPoints")
    fun com.google.protobuf.kotlin.DslList<Analytics.ProgressDataPoint, DataPointsProxy>.clear() {
      // Empties the whole list. No single-element removal is offered here.
      _builder.clearDataPoints()
    }


    /**
     * <pre>
     * Аналіз тренду
     * </pre>
     */
    var trend: Analytics.TrendAnalysis
      @JvmName("getTrend")
      get() = _builder.getTrend()
      @JvmName("setTrend")
      set(value) {
        // As with period, setting trend marks it present for hasTrend().
        _builder.setTrend(value)
      }
    /**
     * <pre>
     * Аналіз тренду
     * </pre>
     */
    fun clearTrend() {
      _builder.clearTrend()
    }
    /**
     * <pre>
     * Аналіз тренду
     * </pre>
     *
     * @return Whether the trend field is set.
     */
    fun hasTrend(): kotlin.Boolean {
      // Returns false both after clearTrend and when trend was never set.
      return _builder.hasTrend()
    }
    /**
     * <pre>
     * Аналіз тренду
     * </pre>
     */
    val ProgressReportKt.Dsl.trendOrNull: Analytics.TrendAnalysis?
      @JvmName("getTrendOrNull")
      get() = _builder.trendOrNull
  }
}
