/*
 * Provides a Kotlin DSL over the PopularSector protobuf builder, exposing sector number, average
 * time and attempt count as properties. Each accessor and clear call writes or reads the wrapped
 * builder directly. The Dsl holds nothing else, so the builder is the only state. Instances come
 * only from _create, which the top-level popularSector and copy functions call; they run the
 * caller's block on the instance and then call _build to produce the immutable message.
 */
package analytics.v1

/**
 * Popular sector.
 */
@Suppress("NON_EXPORTABLE_TYPE")
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object PopularSectorKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: analytics.v1.Analytics.PopularSector.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: analytics.v1.Analytics.PopularSector.Builder): Dsl = Dsl(builder)
    }

    /**
     * Returns an immutable message; changes made to the builder afterwards do not alter it.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): analytics.v1.Analytics.PopularSector = _builder.build()

    /**
     * ```
     * Sector number
     * ```
     *
     * `int32 sector_number`
     */
    public var sectorNumber: kotlin.Int
      @JvmName("getSectorNumber")
      get() = _builder.getSectorNumber()
      @JvmName("setSectorNumber")
      set(value) {
        _builder.setSectorNumber(value)
      }
    /**
     * ```
     * Sector number
     * ```
     *
     * `int32 sector_number`
     */
    public fun clearSectorNumber() {
      // Clearing resets this plain int32 to 0, which reads the same as an explicit set to 0.
      _builder.clearSectorNumber()
    }

    /**
     * ```
     * Average time in sector
     * ```
     *
     * `double avg_time`
     */
    public var avgTime: kotlin.Double
      @JvmName("getAvgTime")
      get() = _builder.getAvgTime()
      @JvmName("setAvgTime")
      set(value) {
        _builder.setAvgTime(value)
      }
    /**
     * ```
     * Average time in sector
     * ```
     *
     * `double avg_time`
     */
    public fun clearAvgTime() {
      _builder.clearAvgTime()
    }

    /**
     * ```
     * Number of attempts
     * ```
     *
     * `int32 attempts`
     */
    public var attempts: kotlin.Int
      @JvmName("getAttempts")
      get() = _builder.getAttempts()
      @JvmName("setAttempts")
      set(value) {
        _builder.setAttempts(value)
      }
    /**
     * ```
     * Number of attempts
     * ```
     *
     * `int32 attempts`
     */
    public fun clearAttempts() {
      _builder.clearAttempts()
    }
  }
}
