package analytics.v1

/**
 * An object that represents a range of time.
 *
 * Protobuf type `analytics.v1.TimeRange`
 */
public object TimeRangeKt {
  /**
   * Nothing here checks that startDate comes before endDate. Either field may also be left unset.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: analytics.v1.Analytics.TimeRange.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: analytics.v1.Analytics.TimeRange.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): analytics.v1.Analytics.TimeRange = _builder.build()

    /**
     * A timestamp that represents the starting date and time.
     */
    public var startDate: com.google.protobuf.Timestamp
      /**
       * When the field is unset, the getter returns the default Timestamp instance, not null. Use
       * hasStartDate or startDateOrNull to tell an unset field from one that is set.
       */
      @JvmName("getStartDate")
      get() = _builder.getStartDate()
      @JvmName("setStartDate")
      set(value) {
        _builder.setStartDate(value)
      }
    /**
     * A timestamp that represents the starting date and time.
     */
    public fun clearStartDate() {
      // After clearing, hasStartDate returns false and startDateOrNull returns null.
      _builder.clearStartDate()
    }
    /**
     * A timestamp that represents the starting date and time.
     *
     * @return Whether the startDate field is set.
     */
    public fun hasStartDate(): kotlin.Boolean {
      return _builder.hasStartDate()
    }

    /**
     * Returns the value of the startDate field, or `null` if the field has not been set.
     */
    public val Dsl.startDateOrNull: com.google.protobuf.Timestamp?
      get() = _builder.startDateOrNull

    /**
     * A timestamp that represents the ending date and time.
     */
    public var endDate: com.google.protobuf.Timestamp
      /**
       * Like startDate, an unset endDate reads as the default instance. Check hasEndDate or
       * endDateOrNull instead.
       */
      @JvmName("getEndDate")
      get() = _builder.getEndDate()
      @JvmName("setEndDate")
      set(value) {
        _builder.setEndDate(value)
      }
    /**
     * A timestamp that represents the ending date and time.
     */
    public fun clearEndDate() {
      _builder.clearEndDate()
    }
    /**
     * A timestamp that represents the ending date and time.
     *
     * @return Whether the endDate field is set.
     */
    public fun hasEndDate(): kotlin.Boolean {
      return _builder.hasEndDate()
    }

    /**
     * Returns the value of the endDate field, or `null` if the field has not been set.
     */
    public val Dsl.endDateOrNull: com.google.protobuf.Timestamp?
      get() = _builder.endDateOrNull
  }
}
