/*
 * Builds CreateTrackRequest messages through a Kotlin DSL: createTrackRequest opens a fresh
 * builder, wraps it in Dsl, runs the caller's block against it and builds the message. Every Dsl
 * property reads and writes the wrapped builder directly, so a value assigned earlier in the block
 * is what a later read in the same block sees. The repeated points field is edited through
 * extension functions on a DslList typed by PointsProxy, not through the list itself. With the
 * companion copy file, these functions make up one JVM class named CreateTrackRequestKtKt.
 */
@file:kotlin.jvm.JvmName("CreateTrackRequestKtKt")
@file:kotlin.jvm.JvmMultifileClass

package track.v1

import com.google.protobuf.kotlin.DslProxy

/**
 * Each call starts from a builder holding proto3 defaults, so fields the block leaves alone come
 * out as empty strings, zero, false or an empty points list. The JVM name begins with a dash,
 * which Java source cannot name, so this entry point is for Kotlin callers.
 */
@kotlin.jvm.JvmName("-initializecreateTrackRequest")
inline fun createTrackRequest(block: CreateTrackRequestKt.Dsl.() -> kotlin.Unit): track.v1.TrackOuterClass.CreateTrackRequest =
  CreateTrackRequestKt.Dsl._create(track.v1.TrackOuterClass.CreateTrackRequest.newBuilder()).apply(block)._build()

/**
 * Groups the DSL for CreateTrackRequest under one name, so that both createTrackRequest and copy
 * reach the same Dsl._create.
 */
object CreateTrackRequestKt {
  // Wraps one builder for the life of one block; the private constructor leaves _create as the
  // only way in, and ProtoDslMarker stops implicit calls to this receiver from inside a nested DSL
  // block.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: track.v1.TrackOuterClass.CreateTrackRequest.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the public inline functions call this internal factory once inlined at
       * the call site, and JvmSynthetic hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: track.v1.TrackOuterClass.CreateTrackRequest.Builder): Dsl = Dsl(builder)
    }

    /**
     * Called once, after the block has run; the returned message is immutable, so later writes to
     * the builder do not reach it.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): track.v1.TrackOuterClass.CreateTrackRequest = _builder.build()

    /**
     * <code>string name;</code>
     */
    var name: kotlin.String
      /**
       * Reads straight from the builder, so it returns whatever the block last assigned, or an
       * empty string if nothing was.
       */
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        _builder.setName(value)
      }
    /**
     * <code>string name;</code>
     */
    fun clearName() {
      // Resets to the empty string; proto3 strings carry no presence flag, so this equals
      // assigning an empty string.
      _builder.clearName()
    }

    /**
     * <code>string description;</code>
     */
    var description: kotlin.String
      @JvmName("getDescription")
      get() = _builder.getDescription()
      @JvmName("setDescription")
      set(value) {
        _builder.setDescription(value)
      }
    /**
     * <code>string description;</code>
     */
    fun clearDescription() {
      _builder.clearDescription()
    }

    /**
     * <code>string country;</code>
     */
    var country: kotlin.String
      @JvmName("getCountry")
      get() = _builder.getCountry()
      @JvmName("setCountry")
      set(value) {
        _builder.setCountry(value)
      }
    /**
     * <code>string country;</code>
     */
    fun clearCountry() {
      _builder.clearCountry()
    }

    /**
     * <code>string city;</code>
     */
    var city: kotlin.String
      @JvmName("getCity")
      get() = _builder.getCity()
      @JvmName("setCity")
      set(value) {
        _builder.setCity(value)
      }
    /**
     * <code>string city;</code>
     */
    fun clearCity() {
      _builder.clearCity()
    }

    /**
     * <code>string configurations_json;</code>
     */
    var configurationsJson: kotlin.String
      @JvmName("getConfigurationsJson")
      get() = _builder.getConfigurationsJson()
      @JvmName("setConfigurationsJson")
      set(value) {
        // Stored as a plain string with no JSON check here, so malformed text goes into the
        // message as is.
        _builder.setConfigurationsJson(value)
      }
    /**
     * <code>string configurations_json;</code>
     */
    fun clearConfigurationsJson() {
      _builder.clearConfigurationsJson()
    }

    /**
     * <code>int32 min_lap_time_seconds;</code>
     */
    var minLapTimeSeconds: kotlin.Int
      @JvmName("getMinLapTimeSeconds")
      get() = _builder.getMinLapTimeSeconds()
      @JvmName("setMinLapTimeSeconds")
      set(value) {
        // Any Int is accepted, negative values included; no bound is enforced before the value
        // reaches the builder.
        _builder.setMinLapTimeSeconds(value)
      }
    /**
     * <code>int32 min_lap_time_seconds;</code>
     */
    fun clearMinLapTimeSeconds() {
      _builder.clearMinLapTimeSeconds()
    }

    /**
     * <code>bool is_public;</code>
     */
    var isPublic: kotlin.Boolean
      /**
       * JvmName keeps the Java names getIsPublic and setIsPublic; without it, Kotlin would name
       * the accessors of a property starting with is as isPublic and setPublic.
       */
      @JvmName("getIsPublic")
      get() = _builder.getIsPublic()
      @JvmName("setIsPublic")
      set(value) {
        _builder.setIsPublic(value)
      }
    /**
     * <code>bool is_public;</code>
     */
    fun clearIsPublic() {
      // Resets to false.
      _builder.clearIsPublic()
    }

    /**
     * <code>int32 crossings_per_lap;</code>
     */
    var crossingsPerLap: kotlin.Int
      @JvmName("getCrossingsPerLap")
      get() = _builder.getCrossingsPerLap()
      @JvmName("setCrossingsPerLap")
      set(value) {
        _builder.setCrossingsPerLap(value)
      }
    /**
     * <code>int32 crossings_per_lap;</code>
     */
    fun clearCrossingsPerLap() {
      _builder.clearCrossingsPerLap()
    }

    /**
     * Marker type for the repeated points field.
     */
    class PointsProxy private constructor() : DslProxy()
    /**
     * <code>repeated .track.v1.Point points;</code>
     */
     val points: com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Point, PointsProxy>
      /**
       * Wraps the builder's current list in a new DslList on each read; the list is a read view,
       * and every change goes through the extension functions below, which write to the builder.
       */
      @kotlin.jvm.JvmName("getPoints")
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getPointsList()
      )
    /**
     * <code>repeated .track.v1.Point points;</code>
     * @param value The points to add.
     */
    @kotlin.jvm.JvmName("addPoints")
    fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Point, PointsProxy>.add(value: track.v1.TrackOuterClass.Point) {
      /**
       * Appends one point at the end; after two adds on an empty request, points.size reads 2.
       */
      _builder.addPoints(value)
    }
    /**
     * <code>repeated .track.v1.Point points;</code>
     * @param value The points to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignPoints")
    inline operator fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Point, PointsProxy>.plusAssign(value: track.v1.TrackOuterClass.Point) {
      // Lets points += p be written for a single point; it forwards to add, so both forms behave
      // the same.
      add(value)
    }
    /**
     * <code>repeated .track.v1.Point points;</code>
     * @param values The points to add.
     */
    @kotlin.jvm.JvmName("addAllPoints")
    fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Point, PointsProxy>.addAll(values: kotlin.collections.Iterable<track.v1.TrackOuterClass.Point>) {
      // Appends the values in iteration order after the existing points; with one point present,
      // adding a list of two leaves three.
      _builder.addAllPoints(values)
    }
    /**
     * <code>repeated .track.v1.Point points;</code>
     * @param values The points to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllPoints")
    inline operator fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Point, PointsProxy>.plusAssign(values: kotlin.collections.Iterable<track.v1.TrackOuterClass.Point>) {
      // The += overload for a collection; Kotlin picks it over the single-point one by the
      // argument's type.
      addAll(values)
    }
    /**
     * <code>repeated .track.v1.Point points;</code>
     * @param index The index to set the value at.
     * @param value The points to set.
     */
    @kotlin.jvm.JvmName("setPoints")
    operator fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Point, PointsProxy>.set(index: kotlin.Int, value: track.v1.TrackOuterClass.Point) {
      // Replaces the point at index in place; the index must lie within the current list, so
      // setting index 2 on a list of two points fails rather than appending.
      _builder.setPoints(index, value)
    }
    /**
     * <code>repeated .track.v1.Point points;</code>
     */
    @kotlin.jvm.JvmName("clearPoints")
    fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Point, PointsProxy>.clear() {
      // Empties the points list; the PointsProxy type argument keeps this and the other extensions
      // here from applying to any other DslList.
      _builder.clearPoints()
    }
  }
}
