@file:kotlin.jvm.JvmName("TrackKtKt")
@file:kotlin.jvm.JvmMultifileClass

package track.v1

/**
 * Builds a Track from an empty builder. Scalars the block leaves alone stay zero, false or empty,
 * lists stay empty and timestamps stay unset. The dash in the JVM name keeps Java callers out.
 */
@kotlin.jvm.JvmName("-initializetrack")
inline fun track(block: TrackKt.Dsl.() -> Unit): TrackOuterClass.Track =
  TrackKt.Dsl._create(TrackOuterClass.Track.newBuilder()).apply { block() }._build()
object TrackKt {
  // Wraps one builder for the track and copy blocks. The DSL marker stops a nested block from
  // implicitly writing to an outer receiver.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: TrackOuterClass.Track.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the public inline track and copy functions reach these internal members.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: TrackOuterClass.Track.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): TrackOuterClass.Track = _builder.build()

    /**
     * <code>string id = 1;</code>
     */
    var id: kotlin.String
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        _builder.setId(value)
      }
    /**
     * <code>string id = 1;</code>
     */
    fun clearId() {
      _builder.clearId()
    }

    /**
     * <code>string name = 2;</code>
     */
    var name: kotlin.String
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        _builder.setName(value)
      }
    /**
     * <code>string name = 2;</code>
     */
    fun clearName() {
      _builder.clearName()
    }

    /**
     * <code>string description = 3;</code>
     */
    var description: kotlin.String
      @JvmName("getDescription")
      get() = _builder.getDescription()
      @JvmName("setDescription")
      set(value) {
        _builder.setDescription(value)
      }
    /**
     * <code>string description = 3;</code>
     */
    fun clearDescription() {
      _builder.clearDescription()
    }

    /**
     * <pre>
     * Track geometry
     * </pre>
     *
     * <code>double length_meters = 4;</code>
     */
    var lengthMeters: kotlin.Double
      /**
       * Zero is the proto3 default, so a length of 0.0 is not written on the wire and reads back
       * the same as never set.
       */
      @JvmName("getLengthMeters")
      get() = _builder.getLengthMeters()
      @JvmName("setLengthMeters")
      set(value) {
        _builder.setLengthMeters(value)
      }
    /**
     * <pre>
     * Track geometry
     * </pre>
     *
     * <code>double length_meters = 4;</code>
     */
    fun clearLengthMeters() {
      _builder.clearLengthMeters()
    }

    /**
     * <pre>
     * Location context
     * </pre>
     *
     * <code>string country = 5;</code>
     */
    var country: kotlin.String
      @JvmName("getCountry")
      get() = _builder.getCountry()
      @JvmName("setCountry")
      set(value) {
        _builder.setCountry(value)
      }
    /**
     * <pre>
     * Location context
     * </pre>
     *
     * <code>string country = 5;</code>
     */
    fun clearCountry() {
      _builder.clearCountry()
    }

    /**
     * <code>string city = 6;</code>
     */
    var city: kotlin.String
      @JvmName("getCity")
      get() = _builder.getCity()
      @JvmName("setCity")
      set(value) {
        _builder.setCity(value)
      }
    /**
     * <code>string city = 6;</code>
     */
    fun clearCity() {
      _builder.clearCity()
    }

    /**
     * <pre>
     * Racing-specific metadata (JSON blob)
     * </pre>
     *
     * <code>string configurations_json = 7;</code>
     */
    var configurationsJson: kotlin.String
      /**
       * Held as plain text; nothing here parses or checks the JSON.
       */
      @JvmName("getConfigurationsJson")
      get() = _builder.getConfigurationsJson()
      @JvmName("setConfigurationsJson")
      set(value) {
        _builder.setConfigurationsJson(value)
      }
    /**
     * <pre>
     * Racing-specific metadata (JSON blob)
     * </pre>
     *
     * <code>string configurations_json = 7;</code>
     */
    fun clearConfigurationsJson() {
      _builder.clearConfigurationsJson()
    }

    /**
     * <pre>
     * Gokart-specific settings
     * </pre>
     *
     * <code>int32 min_lap_time_seconds = 8;</code>
     */
    var minLapTimeSeconds: kotlin.Int
      @JvmName("getMinLapTimeSeconds")
      get() = _builder.getMinLapTimeSeconds()
      @JvmName("setMinLapTimeSeconds")
      set(value) {
        // Forwarded as given; no range check, so negative values are kept.
        _builder.setMinLapTimeSeconds(value)
      }
    /**
     * <pre>
     * Gokart-specific settings
     * </pre>
     *
     * <code>int32 min_lap_time_seconds = 8;</code>
     */
    fun clearMinLapTimeSeconds() {
      _builder.clearMinLapTimeSeconds()
    }

    /**
     * <code>.track.v1.TrackType type = 9;</code>
     */
    var type: track.v1.TrackOuterClass.TrackType
      /**
       * Reading a wire number with no matching TrackType constant gives UNRECOGNIZED, and setting
       * UNRECOGNIZED throws IllegalArgumentException.
       */
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    /**
     * <code>.track.v1.TrackType type = 9;</code>
     */
    var typeValue: kotlin.Int
      /**
       * Raw enum number, kept even when no TrackType constant matches it; use this to read or
       * write values the enum does not list.
       */
      @JvmName("getTypeValue")
      get() = _builder.getTypeValue()
      @JvmName("setTypeValue")
      set(value) {
        _builder.setTypeValue(value)
      }
    /**
     * <code>.track.v1.TrackType type = 9;</code>
     */
    fun clearType() {
      _builder.clearType()
    }

    /**
     * <code>string user_id = 10;</code>
     */
    var userId: kotlin.String
      @JvmName("getUserId")
      get() = _builder.getUserId()
      @JvmName("setUserId")
      set(value) {
        _builder.setUserId(value)
      }
    /**
     * <code>string user_id = 10;</code>
     */
    fun clearUserId() {
      _builder.clearUserId()
    }

    /**
     * <code>bool is_public = 11;</code>
     */
    var isPublic: kotlin.Boolean
      /**
       * False is the default, so false reads back the same as never set.
       */
      @JvmName("getIsPublic")
      get() = _builder.getIsPublic()
      @JvmName("setIsPublic")
      set(value) {
        _builder.setIsPublic(value)
      }
    /**
     * <code>bool is_public = 11;</code>
     */
    fun clearIsPublic() {
      _builder.clearIsPublic()
    }

    /**
     * <code>int32 version = 12;</code>
     */
    var version: kotlin.Int
      @JvmName("getVersion")
      get() = _builder.getVersion()
      @JvmName("setVersion")
      set(value) {
        _builder.setVersion(value)
      }
    /**
     * <code>int32 version = 12;</code>
     */
    fun clearVersion() {
      _builder.clearVersion()
    }

    /**
     * <code>.google.protobuf.Timestamp created_at = 13;</code>
     */
    var createdAt: com.google.protobuf.Timestamp
      /**
       * An unset createdAt reads as the default Timestamp, not null; check hasCreatedAt or use
       * createdAtOrNull.
       */
      @JvmName("getCreatedAt")
      get() = _builder.getCreatedAt()
      @JvmName("setCreatedAt")
      set(value) {
        _builder.setCreatedAt(value)
      }
    /**
     * <code>.google.protobuf.Timestamp created_at = 13;</code>
     */
    fun clearCreatedAt() {
      _builder.clearCreatedAt()
    }
    /**
     * <code>.google.protobuf.Timestamp created_at = 13;</code>
     * @return Whether the createdAt field is set.
     */
    fun hasCreatedAt(): kotlin.Boolean {
      return _builder.hasCreatedAt()
    }
    /**
     * <code>.google.protobuf.Timestamp created_at = 13;</code>
     */
    val TrackKt.Dsl.createdAtOrNull: com.google.protobuf.Timestamp?
      get() = _builder.getCreatedAtOrNull()

    /**
     * <code>.google.protobuf.Timestamp updated_at = 14;</code>
     */
    var updatedAt: com.google.protobuf.Timestamp
      /**
       * An unset updatedAt reads as the default Timestamp, not null; check hasUpdatedAt or use
       * updatedAtOrNull.
       */
      @JvmName("getUpdatedAt")
      get() = _builder.getUpdatedAt()
      @JvmName("setUpdatedAt")
      set(value) {
        _builder.setUpdatedAt(value)
      }
    /**
     * <code>.google.protobuf.Timestamp updated_at = 14;</code>
     */
    fun clearUpdatedAt() {
      _builder.clearUpdatedAt()
    }
    /**
     * <code>.google.protobuf.Timestamp updated_at = 14;</code>
     * @return Whether the updatedAt field is set.
     */
    fun hasUpdatedAt(): kotlin.Boolean {
      return _builder.hasUpdatedAt()
    }
    /**
     * <code>.google.protobuf.Timestamp updated_at = 14;</code>
     */
    val TrackKt.Dsl.updatedAtOrNull: com.google.protobuf.Timestamp?
      get() = _builder.getUpdatedAtOrNull()

    /**
     * <pre>
     * GPS points (repeated)
     * </pre>
     *
     * <code>repeated .track.v1.Point points = 15;</code>
     */
    val points: com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Point, PointsProxy>
      /**
       * Reads go through this list; changes go only through the extension functions below, which
       * act on the builder directly. PointsProxy ties those extensions to this field alone.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getPointsList()
      )
    /**
     * <pre>
     * GPS points (repeated)
     * </pre>
     *
     * <code>repeated .track.v1.Point points = 15;</code>
     * @param value The points to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addPoints")
    fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Point, PointsProxy>.add(value: track.v1.TrackOuterClass.Point) {
      // Appends after the existing points, so order is insertion order.
      _builder.addPoints(value)
    }
    /**
     * <pre>
     * GPS points (repeated)
     * </pre>
     *
     * <code>repeated .track.v1.Point points = 15;</code>
     * @param value The points to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignPoints")
    inline operator fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Point, PointsProxy>.plusAssign(value: track.v1.TrackOuterClass.Point) {
      // Used for points += point; an Iterable argument picks the addAll overload instead.
      add(value)
    }
    /**
     * <pre>
     * GPS points (repeated)
     * </pre>
     *
     * <code>repeated .track.v1.Point points = 15;</code>
     * @param values The points to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllPoints")
    fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Point, PointsProxy>.addAll(values: kotlin.collections.Iterable<track.v1.TrackOuterClass.Point>) {
      // Appends every element in iteration order after the existing points.
      _builder.addAllPoints(values)
    }
    /**
     * <pre>
     * GPS points (repeated)
     * </pre>
     *
     * <code>repeated .track.v1.Point points = 15;</code>
     * @param values The points to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllPoints")
    inline operator fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Point, PointsProxy>.plusAssign(values: kotlin.collections.Iterable<track.v1.TrackOuterClass.Point>) {
      addAll(values)
    }
    /**
     * <pre>
     * GPS points (repeated)
     * </pre>
     *
     * <code>repeated .track.v1.Point points = 15;</code>
     * @param index The index to set the value at.
     * @param value The points to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setPoints")
    operator fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Point, PointsProxy>.set(index: kotlin.Int, value: track.v1.TrackOuterClass.Point) {
      // Index must lie within 0 until the current size, else IndexOutOfBoundsException; this
      // replaces a point and never appends.
      _builder.setPoints(index, value)
    }
    /**
     * <pre>
     * GPS points (repeated)
     * </pre>
     *
     * <code>repeated .track.v1.Point points = 15;</code>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearPoints")
    fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Point, PointsProxy>.clear() {
      // Removes every point, not one.
      _builder.clearPoints()
    }

    /**
     * <code>repeated string shared_with_user_ids = 16;</code>
     * @return A list containing the sharedWithUserIds.
     */
    val sharedWithUserIds: com.google.protobuf.kotlin.DslList<kotlin.String, SharedWithUserIdsProxy>
      /**
       * SharedWithUserIdsProxy tells this list apart from sharedWithTeamIds, which has the same
       * String element type, so add, set and clear resolve to the right field. Every DslList
       * receiver erases to the same JVM type, so each extension below needs its own JVM name to
       * avoid a signature clash.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getSharedWithUserIdsList()
      )
    /**
     * <code>repeated string shared_with_user_ids = 16;</code>
     * @param value The sharedWithUserIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addSharedWithUserIds")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, SharedWithUserIdsProxy>.add(value: kotlin.String) {
      _builder.addSharedWithUserIds(value)
    }
    /**
     * <code>repeated string shared_with_user_ids = 16;</code>
     * @param value The sharedWithUserIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignSharedWithUserIds")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, SharedWithUserIdsProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * <code>repeated string shared_with_user_ids = 16;</code>
     * @param values The sharedWithUserIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllSharedWithUserIds")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, SharedWithUserIdsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllSharedWithUserIds(values)
    }
    /**
     * <code>repeated string shared_with_user_ids = 16;</code>
     * @param values The sharedWithUserIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllSharedWithUserIds")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, SharedWithUserIdsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * <code>repeated string shared_with_user_ids = 16;</code>
     * @param index The index to set the value at.
     * @param value The sharedWithUserIds to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setSharedWithUserIds")
    operator fun com.google.protobuf.kotlin.DslList<kotlin.String, SharedWithUserIdsProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Index must lie within 0 until the current size, else IndexOutOfBoundsException; this never
      // appends.
      _builder.setSharedWithUserIds(index, value)
    }
    /**
     * <code>repeated string shared_with_user_ids = 16;</code>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setSharedWithUserIds")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, SharedWithUserIdsProxy>.clear() {
      // Removes every user id.
      _builder.clearSharedWithUserIds()
    }

    /**
     * <code>repeated string shared_with_team_ids = 17;</code>
     * @return A list containing the sharedWithTeamIds.
     */
    val sharedWithTeamIds: com.google.protobuf.kotlin.DslList<kotlin.String, SharedWithTeamIdsProxy>
      /**
       * SharedWithTeamIdsProxy keeps these extensions from being picked for sharedWithUserIds,
       * whose list has the same element type.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getSharedWithTeamIdsList()
      )
    /**
     * <code>repeated string shared_with_team_ids = 17;</code>
     * @param value The sharedWithTeamIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addSharedWithTeamIds")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, SharedWithTeamIdsProxy>.add(value: kotlin.String) {
      _builder.addSharedWithTeamIds(value)
    }
    /**
     * <code>repeated string shared_with_team_ids = 17;</code>
     * @param value The sharedWithTeamIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignSharedWithTeamIds")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, SharedWithTeamIdsProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * <code>repeated string shared_with_team_ids = 17;</code>
     * @param values The sharedWithTeamIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllSharedWithTeamIds")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, SharedWithTeamIdsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllSharedWithTeamIds(values)
    }
    /**
     * <code>repeated string shared_with_team_ids = 17;</code>
     * @param values The sharedWithTeamIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllSharedWithTeamIds")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, SharedWithTeamIdsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * <code>repeated string shared_with_team_ids = 17;</code>
     * @param index The index to set the value at.
     * @param value The sharedWithTeamIds to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setSharedWithTeamIds")
    operator fun com.google.protobuf.kotlin.DslList<kotlin.String, SharedWithTeamIdsProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Index must lie within 0 until the current size, else IndexOutOfBoundsException; this never
      // appends.
      _builder.setSharedWithTeamIds(index, value)
    }
    /**
     * <code>repeated string shared_with_team_ids = 17;</code>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setSharedWithTeamIds")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, SharedWithTeamIdsProxy>.clear() {
      // Removes every team id.
      _builder.clearSharedWithTeamIds()
    }

    /**
     * <pre>
     * Target number of kart crossings per lap for tracking
     * </pre>
     *
     * <code>int32 crossings_per_lap = 18;</code>
     */
    var crossingsPerLap: kotlin.Int
      /**
       * Zero is the default, so 0 cannot be told apart from unset.
       */
      @JvmName("getCrossingsPerLap")
      get() = _builder.getCrossingsPerLap()
      @JvmName("setCrossingsPerLap")
      set(value) {
        _builder.setCrossingsPerLap(value)
      }
    /**
     * <pre>
     * Target number of kart crossings per lap for tracking
     * </pre>
     *
     * <code>int32 crossings_per_lap = 18;</code>
     */
    fun clearCrossingsPerLap() {
      _builder.clearCrossingsPerLap()
    }
    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class PointsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class SharedWithUserIdsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class SharedWithTeamIdsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
