/*
 * Builds track.v1.UpdateTrackRequest messages through a Kotlin DSL: updateTrackRequest opens a
 * fresh builder, wraps it in a Dsl, runs the caller's block against it and then builds the
 * immutable message. Every Dsl property and clear function reads or writes that one wrapped
 * builder, so assignments apply in the order written and only reach the message when _build runs
 * after the block. The repeated points field is edited through DslList extension functions tied to
 * PointsProxy.
 */
@file:kotlin.jvm.JvmName("UpdateTrackRequestKtKt")
@file:kotlin.jvm.JvmMultifileClass

package track.v1

/**
 * The leading hyphen makes this JVM name invalid in Java source, so only Kotlin callers use it.
 * For example, updateTrackRequest { id = "t1"; minLapTimeSeconds = 30 } sets those two fields and
 * leaves the rest at their defaults.
 */
@kotlin.jvm.JvmName("-initializeupdateTrackRequest")
inline fun updateTrackRequest(block: track.v1.UpdateTrackRequestKt.Dsl.() -> Unit): track.v1.TrackOuterClass.UpdateTrackRequest =
  track.v1.UpdateTrackRequestKt.Dsl._create(
    track.v1.TrackOuterClass.UpdateTrackRequest.newBuilder(),
  ).apply { block() }._build()
/**
 * Protobuf type `track.v1.UpdateTrackRequest`
 */
public object UpdateTrackRequestKt {
  // Wraps one builder for a single block; ProtoDslMarker stops a nested DSL block from implicitly
  // reaching this outer receiver.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: track.v1.TrackOuterClass.UpdateTrackRequest.Builder
  ) {
    public companion object {
      /**
       * Internal but PublishedApi so the public inline updateTrackRequest and copy can call it
       * from inlined call sites; JvmSynthetic hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: track.v1.TrackOuterClass.UpdateTrackRequest.Builder): Dsl = Dsl(builder)
    }

    /**
     * Called once after the block has run; the builder's state at that moment becomes the returned
     * message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): track.v1.TrackOuterClass.UpdateTrackRequest = _builder.build()

    /**
     * Each scalar property is a pass-through to the builder, so reading it inside the block
     * returns the value last assigned, or the field default if none was.
     */
    public var id: kotlin.String
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        _builder.setId(value)
      }
    public fun clearId() {
      _builder.clearId()
    }

    public var name: kotlin.String
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        _builder.setName(value)
      }
    public fun clearName() {
      _builder.clearName()
    }

    public var description: kotlin.String
      @JvmName("getDescription")
      get() = _builder.getDescription()
      @JvmName("setDescription")
      set(value) {
        _builder.setDescription(value)
      }
    public fun clearDescription() {
      _builder.clearDescription()
    }

    public var country: kotlin.String
      @JvmName("getCountry")
      get() = _builder.getCountry()
      @JvmName("setCountry")
      set(value) {
        _builder.setCountry(value)
      }
    public fun clearCountry() {
      _builder.clearCountry()
    }

    public var city: kotlin.String
      @JvmName("getCity")
      get() = _builder.getCity()
      @JvmName("setCity")
      set(value) {
        _builder.setCity(value)
      }
    public fun clearCity() {
      _builder.clearCity()
    }

    public var configurationsJson: kotlin.String
      @JvmName("getConfigurationsJson")
      get() = _builder.getConfigurationsJson()
      @JvmName("setConfigurationsJson")
      set(value) {
        _builder.setConfigurationsJson(value)
      }
    public fun clearConfigurationsJson() {
      _builder.clearConfigurationsJson()
    }

    /**
     * Clearing this Int field, like expectedVersion and crossingsPerLap, returns it to 0; with no
     * has function, an explicit 0 looks the same as unset.
     */
    public var minLapTimeSeconds: kotlin.Int
      @JvmName("getMinLapTimeSeconds")
      get() = _builder.getMinLapTimeSeconds()
      @JvmName("setMinLapTimeSeconds")
      set(value) {
        _builder.setMinLapTimeSeconds(value)
      }
    public fun clearMinLapTimeSeconds() {
      _builder.clearMinLapTimeSeconds()
    }

    /**
     * Clearing returns isPublic to false, and as with the Int fields nothing separates false from
     * unset.
     */
    public var isPublic: kotlin.Boolean
      @JvmName("getIsPublic")
      get() = _builder.getIsPublic()
      @JvmName("setIsPublic")
      set(value) {
        _builder.setIsPublic(value)
      }
    public fun clearIsPublic() {
      _builder.clearIsPublic()
    }

    public var expectedVersion: kotlin.Int
      @JvmName("getExpectedVersion")
      get() = _builder.getExpectedVersion()
      @JvmName("setExpectedVersion")
      set(value) {
        _builder.setExpectedVersion(value)
      }
    public fun clearExpectedVersion() {
      _builder.clearExpectedVersion()
    }

    public var crossingsPerLap: kotlin.Int
      @JvmName("getCrossingsPerLap")
      get() = _builder.getCrossingsPerLap()
      @JvmName("setCrossingsPerLap")
      set(value) {
        _builder.setCrossingsPerLap(value)
      }
    public fun clearCrossingsPerLap() {
      _builder.clearCrossingsPerLap()
    }

    /**
     * Carries no data and is never instantiated; it only serves as the type argument that ties the
     * extension functions below to the points list.
     */
    public class PointsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Each read wraps the builder's current points list in a new DslList; edits go through the
      * extension functions below, which call the builder directly.
      */
     public val points: com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Point, PointsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getPointsList()
      )
    /**
     * @param value The points to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addPoints")
    public fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Point, PointsProxy>.add(value: track.v1.TrackOuterClass.Point) {
      /**
       * Appends to the end of the builder's list, keeping earlier points in order.
       */
      _builder.addPoints(value)
    }
    /**
     * @param value The points to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignPoints")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Point, PointsProxy>.plusAssign(value: track.v1.TrackOuterClass.Point) {
      // Lets callers write points += p as shorthand for points.add(p).
      add(value)
    }
    /**
     * @param values The points to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllPoints")
    public fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Point, PointsProxy>.addAll(values: kotlin.collections.Iterable<track.v1.TrackOuterClass.Point>) {
      // Appends every element of values in iteration order; an empty iterable adds nothing.
      _builder.addAllPoints(values)
    }
    /**
     * @param values The points to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllPoints")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Point, PointsProxy>.plusAssign(values: kotlin.collections.Iterable<track.v1.TrackOuterClass.Point>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The points to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setPoints")
    public operator fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Point, PointsProxy>.set(index: kotlin.Int, value: track.v1.TrackOuterClass.Point) {
      // Backs points[i] = p, replacing the element at index i; the index must already exist in the
      // list, since appending goes through add.
      _builder.setPoints(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearPoints")
    public fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Point, PointsProxy>.clear() {
      // Removes every point at once, leaving an empty list in the built message.
      _builder.clearPoints()
    }
  }
}
