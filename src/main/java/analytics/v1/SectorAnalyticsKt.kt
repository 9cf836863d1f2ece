package analytics.v1

/**
 * Builder DSL for Analytics.SectorAnalytics, whose only field is the repeated sectors list.
 */
object SectorAnalyticsKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Analytics.SectorAnalytics.Builder
  ) {
    /**
     * Published so the inline sectorAnalytics and copy functions can reach these from their call
     * sites.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Analytics.SectorAnalytics.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Analytics.SectorAnalytics = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class SectorsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * <pre>
     * Статистика по секторах
     * </pre>
     */
     val sectors: com.google.protobuf.kotlin.DslList<Analytics.SectorStats, SectorsProxy>
      /**
       * A fresh wrapper around the builder's current list is made on every read. Edits go through
       * the extension functions below.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getSectorsList()
      )
    /**
     * <pre>
     * Статистика по секторах
     * </pre>
     *
     * @param value The sectors to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addSectors")
    fun com.google.protobuf.kotlin.DslList<Analytics.SectorStats, SectorsProxy>.add(value: Analytics.SectorStats) {
      // Appends one SectorStats in insertion order. Nothing here rejects a second entry with the
      // same sectorNumber.
      _builder.addSectors(value)
    }
    /**
     * <pre>
     * Статистика по секторах
     * </pre>
     *
     * @param value The sectors to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignSectors")
    inline operator fun com.google.protobuf.kotlin.DslList<Analytics.SectorStats, SectorsProxy>.plusAssign(value: Analytics.SectorStats) {
      // += delegates to add, so both forms behave the same.
      add(value)
    }
    /**
     * <pre>
     * Статистика по секторах
     * </pre>
     *
     * @param values The sectors to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllSectors")
    fun com.google.protobuf.kotlin.DslList<Analytics.SectorStats, SectorsProxy>.addAll(values: kotlin.collections.Iterable<Analytics.SectorStats>) {
      // Appends every element of values in iteration order. An empty iterable leaves the list
      // unchanged.
      _builder.addAllSectors(values)
    }
    /**
     * <pre>
     * Статистика по секторах
     * </pre>
     *
     * @param values The sectors to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllSectors")
    inline operator fun com.google.protobuf.kotlin.DslList<Analytics.SectorStats, SectorsProxy>.plusAssign(values: kotlin.collections.Iterable<Analytics.SectorStats>) {
      addAll(values)
    }
    /**
     * <pre>
     * Статистика по секторах
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The sectors to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setSectors")
    operator fun com.google.protobuf.kotlin.DslList<Analytics.SectorStats, SectorsProxy>.set(index: kotlin.Int, value: Analytics.SectorStats) {
      // Replaces the entry at index, which must be below the current size, or the builder throws.
      _builder.setSectors(index, value)
    }
    /**
     * <pre>
     * Статистика по секторах
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearSectors")
    fun com.google.protobuf.kotlin.DslList<Analytics.SectorStats, SectorsProxy>.clear() {
      // Removes all sectors at once.
      _builder.clearSectors()
    }

  }
}
