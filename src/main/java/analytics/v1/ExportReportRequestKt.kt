/*
 * Builds ExportReportRequest messages from a Kotlin block; each message holds a string, two enum
 * fields and a string-to-string parameters map. exportReportRequest or copy wraps a builder in
 * Dsl, runs the block, and builds once. Each enum appears twice, as the typed value and as its raw
 * Int, and both read and write the same field. The parameters map is read through a DslMap view,
 * and every change goes through the extension functions declared on that view, which write into
 * the builder.
 */
package analytics.v1

@kotlin.jvm.JvmName("-initializeexportReportRequest")
public inline fun exportReportRequest(block: analytics.v1.ExportReportRequestKt.Dsl.() -> kotlin.Unit): analytics.v1.Analytics.ExportReportRequest =
  analytics.v1.ExportReportRequestKt.Dsl._create(analytics.v1.Analytics.ExportReportRequest.newBuilder()).apply { block() }._build()
public object ExportReportRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: analytics.v1.Analytics.ExportReportRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: analytics.v1.Analytics.ExportReportRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): analytics.v1.Analytics.ExportReportRequest = _builder.build()

    /**
     * <pre>
     * User requesting the report
     * </pre>
     */
    public var userId: kotlin.String
      @JvmName("getUserId")
      get() = _builder.getUserId()
      @JvmName("setUserId")
      set(value) {
        _builder.setUserId(value)
      }
    /**
     * <pre>
     * User requesting the report
     * </pre>
     */
    public fun clearUserId() {
      _builder.clearUserId()
    }

    /**
     * <pre>
     * Type of report to generate
     * </pre>
     */
    public var reportType: analytics.v1.Analytics.ReportType
      @JvmName("getReportType")
      get() = _builder.getReportType()
      @JvmName("setReportType")
      set(value) {
        // Setting the enum stores its number. The UNRECOGNIZED placeholder has no number, so
        // passing it makes the protobuf setter throw IllegalArgumentException.
        _builder.setReportType(value)
      }
    /**
     * <pre>
     * Type of report to generate
     * </pre>
     */
    public var reportTypeValue: kotlin.Int
      /**
       * Returns the raw stored number, which may be one that ReportType does not define. In that
       * case reportType reads as UNRECOGNIZED while this property returns the number itself.
       */
      @JvmName("getReportTypeValue")
      get() = _builder.getReportTypeValue()
      @JvmName("setReportTypeValue")
      set(value) {
        // Accepts any Int without checking it against ReportType, so numbers outside the enum are
        // stored and carried into a later copy.
        _builder.setReportTypeValue(value)
      }
    /**
     * <pre>
     * Type of report to generate
     * </pre>
     */
    public fun clearReportType() {
      // Resets the field to number 0, so reportTypeValue then reads 0 and reportType reads the
      // constant numbered 0.
      _builder.clearReportType()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class ParametersProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * <pre>
     * Report parameters
     * </pre>
     */
     public val parametersMap: com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, ParametersProxy>
      /**
       * Each read wraps the builder's current map in a new DslMap. That map serves only as a read
       * view; writes go through put, set, remove, putAll and clear below, not through the map
       * itself.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslMap(
        _builder.getParametersMap()
      )
    /**
     * <pre>
     * Report parameters
     * </pre>
     */
    @JvmName("putParameters")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, ParametersProxy>
      .put(key: kotlin.String, value: kotlin.String) {
         /**
          * Adds the pair, or replaces the value already stored under key, so a duplicate key keeps
          * only the last value written.
          */
         _builder.putParameters(key, value)
       }
    /**
     * <pre>
     * Report parameters
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setParameters")
    public inline operator fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, ParametersProxy>
      .set(key: kotlin.String, value: kotlin.String) {
         // Lets the block write parametersMap[key] = value. It delegates to put, so it follows the
         // same replace-on-duplicate rule.
         put(key, value)
       }
    /**
     * <pre>
     * Report parameters
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("removeParameters")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, ParametersProxy>
      .remove(key: kotlin.String) {
         // Removing a key that is absent leaves the map unchanged and does not throw.
         _builder.removeParameters(key)
       }
    /**
     * <pre>
     * Report parameters
     * </pre>
     */
    @JvmName("putAllParameters")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, ParametersProxy>
      .putAll(map: kotlin.collections.Map<kotlin.String, kotlin.String>) {
         // Copies every entry of map into the parameters. When a key is in both, the value from
         // map wins, and keys not in map are kept.
         _builder.putAllParameters(map)
       }
    /**
     * <pre>
     * Report parameters
     * </pre>
     */
    @JvmName("clearParameters")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, ParametersProxy>
      .clear() {
         // Empties the whole parameters map, whereas remove drops only one key.
         _builder.clearParameters()
       }


    /**
     * <pre>
     * Export format
     * </pre>
     */
    public var format: analytics.v1.Analytics.ExportFormat
      @JvmName("getFormat")
      get() = _builder.getFormat()
      @JvmName("setFormat")
      set(value) {
        // The same rule as reportType applies: an UNRECOGNIZED ExportFormat cannot be stored
        // through this setter, so raw numbers must go through formatValue.
        _builder.setFormat(value)
      }
    /**
     * <pre>
     * Export format
     * </pre>
     */
    public var formatValue: kotlin.Int
      @JvmName("getFormatValue")
      get() = _builder.getFormatValue()
      @JvmName("setFormatValue")
      set(value) {
        // Stores the raw number unchecked, so format may later read as UNRECOGNIZED.
        _builder.setFormatValue(value)
      }
    /**
     * <pre>
     * Export format
     * </pre>
     */
    public fun clearFormat() {
      // Resets the field to number 0, affecting both format and formatValue.
      _builder.clearFormat()
    }
  }
}
/**
 * For example, req.copy { parametersMap.put("k", "v") } keeps req's existing parameters and adds
 * or replaces only key k, because toBuilder carries the map over.
 */
@kotlin.jvm.JvmSynthetic
public inline fun analytics.v1.Analytics.ExportReportRequest.copy(block: analytics.v1.ExportReportRequestKt.Dsl.() -> kotlin.Unit): analytics.v1.Analytics.ExportReportRequest =
  analytics.v1.ExportReportRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
