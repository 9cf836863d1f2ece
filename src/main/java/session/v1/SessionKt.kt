/*
 * Builds session.v1.Session messages through a Kotlin DSL: session() makes a fresh protobuf
 * builder, wraps it in SessionKt.Dsl, runs the caller's block against that wrapper and then builds
 * the immutable message. Dsl keeps no state of its own. Every property, has, clear and list
 * operation reads or writes the one wrapped builder, so edits made in the block reach the built
 * message in the order they were made. The file annotations merge this file with SessionKtKt.kt
 * into one JVM facade class named SessionKtKt, which is where the OrNull readers used by Dsl are
 * defined.
 */
@file:kotlin.jvm.JvmName("SessionKtKt")
@file:kotlin.jvm.JvmMultifileClass

package session.v1

/**
 * The hyphen in the JVM name lets Kotlin call this function but not Java source. The steps run in
 * a fixed order: wrap, apply the block, build. A block that sets nothing yields a Session with
 * every field at its default.
 */
@kotlin.jvm.JvmName("-initializesession")
public inline fun session(block: SessionKt.Dsl.() -> kotlin.Unit): SessionOuterClass.Session =
  SessionKt.Dsl._create(SessionOuterClass.Session.newBuilder()).apply { block() }._build()
/**
 * Protobuf type `session.v1.Session`
 */
public object SessionKt {
  // Thin receiver for the DSL block. The DSL marker stops a nested DSL block from silently calling
  // this outer receiver's members. The private constructor leaves _create as the only way to
  // obtain an instance.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: SessionOuterClass.Session.Builder
  ) {
    public companion object {
      /**
       * _create and _build are internal but published, so that the public inline session and copy
       * functions, which are expanded into caller code, may still call them.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: SessionOuterClass.Session.Builder): Dsl = Dsl(builder)
    }

    /**
     * Turns the wrapped builder into an immutable message. Later edits through this Dsl change the
     * builder, not a message that was already returned.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): SessionOuterClass.Session = _builder.build()

    /**
     * String properties map one to one onto the builder. Each clear resets the field to its empty
     * default.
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

    public var trackId: kotlin.String
      @JvmName("getTrackId")
      get() = _builder.getTrackId()
      @JvmName("setTrackId")
      set(value) {
        _builder.setTrackId(value)
      }
    public fun clearTrackId() {
      _builder.clearTrackId()
    }

    public var userId: kotlin.String
      @JvmName("getUserId")
      get() = _builder.getUserId()
      @JvmName("setUserId")
      set(value) {
        _builder.setUserId(value)
      }
    public fun clearUserId() {
      _builder.clearUserId()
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

    /**
     * status and statusValue are two views of one enum field. The enum view takes known constants,
     * and the Int view takes raw numbers, including numbers with no constant. clearStatus resets
     * both views. Reading status after an unknown number was set gives UNRECOGNIZED rather than
     * failing.
     */
    public var status: SessionOuterClass.SessionStatus
      @JvmName("getStatus")
      get() = _builder.getStatus()
      @JvmName("setStatus")
      set(value) {
        _builder.setStatus(value)
      }
    public var statusValue: kotlin.Int
      @JvmName("getStatusValue")
      get() = _builder.getStatusValue()
      @JvmName("setStatusValue")
      set(value) {
        _builder.setStatusValue(value)
      }
    public fun clearStatus() {
      _builder.clearStatus()
    }

    /**
     * For message fields the getter never returns null. When the field is unset it yields the
     * default Timestamp, so use hasStartedAt or startedAtOrNull to tell an unset time from a time
     * at zero.
     */
    public var startedAt: com.google.protobuf.Timestamp
      @JvmName("getStartedAt")
      get() = _builder.getStartedAt()
      @JvmName("setStartedAt")
      set(value) {
        _builder.setStartedAt(value)
      }
    public fun clearStartedAt() {
      _builder.clearStartedAt()
    }
    /**
     * @return Whether the startedAt field is set.
     */
    public fun hasStartedAt(): kotlin.Boolean {
      return _builder.hasStartedAt()
    }
    /**
     * Declared as an extension on Dsl inside Dsl, so it can only be reached within a DSL block. It
     * goes through getStartedAtOrNull from SessionKtKt.kt, which accepts the builder because the
     * builder is a SessionOrBuilder.
     */
    public val Dsl.startedAtOrNull: com.google.protobuf.Timestamp?
      get() = this._builder.getStartedAtOrNull()

    public var finishedAt: com.google.protobuf.Timestamp
      @JvmName("getFinishedAt")
      get() = _builder.getFinishedAt()
      @JvmName("setFinishedAt")
      set(value) {
        _builder.setFinishedAt(value)
      }
    public fun clearFinishedAt() {
      _builder.clearFinishedAt()
    }
    /**
     * @return Whether the finishedAt field is set.
     */
    public fun hasFinishedAt(): kotlin.Boolean {
      return _builder.hasFinishedAt()
    }
    /**
     * Same null-when-unset view as startedAtOrNull, here for finishedAt.
     */
    public val Dsl.finishedAtOrNull: com.google.protobuf.Timestamp?
      get() = this._builder.getFinishedAtOrNull()

    public var createdAt: com.google.protobuf.Timestamp
      @JvmName("getCreatedAt")
      get() = _builder.getCreatedAt()
      @JvmName("setCreatedAt")
      set(value) {
        _builder.setCreatedAt(value)
      }
    public fun clearCreatedAt() {
      _builder.clearCreatedAt()
    }
    /**
     * @return Whether the createdAt field is set.
     */
    public fun hasCreatedAt(): kotlin.Boolean {
      return _builder.hasCreatedAt()
    }
    public val Dsl.createdAtOrNull: com.google.protobuf.Timestamp?
      get() = this._builder.getCreatedAtOrNull()

    /**
     * stats is a nested SessionStats message, so assigning it replaces the whole value. To change
     * one statistic, write stats = stats.copy { lapCount = 5 } using copy from
     * SessionStatsKtKt.kt, and the other five statistics are kept.
     */
    public var stats: SessionOuterClass.SessionStats
      @JvmName("getStats")
      get() = _builder.getStats()
      @JvmName("setStats")
      set(value) {
        _builder.setStats(value)
      }
    public fun clearStats() {
      _builder.clearStats()
    }
    /**
     * @return Whether the stats field is set.
     */
    public fun hasStats(): kotlin.Boolean {
      return _builder.hasStats()
    }
    /**
     * Null when stats is unset, whereas the stats getter would give an all-zero SessionStats
     * instead.
     */
    public val Dsl.statsOrNull: SessionOuterClass.SessionStats?
      get() = this._builder.getStatsOrNull()

    /**
     * Each read wraps the builder's current lap list in a fresh read-only DslList, and changes go
     * only through the extensions below. LapsProxy exists only as a type tag, so these add, set
     * and clear extensions attach to this list and not to the gpsPoints or sharedWithTeamIds lists
     * of the same shape.
     */
    public val laps: com.google.protobuf.kotlin.DslList<SessionOuterClass.Lap, LapsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getLapsList()
      )
    /**
     * @param value The laps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addLaps")
    public fun com.google.protobuf.kotlin.DslList<SessionOuterClass.Lap, LapsProxy>.add(value: SessionOuterClass.Lap) {
      // Appends after any laps already in the builder, including those taken over from the source
      // message when called inside copy.
      _builder.addLaps(value)
    }
    /**
     * @param value The laps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignLaps")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<SessionOuterClass.Lap, LapsProxy>.plusAssign(value: SessionOuterClass.Lap) {
      // laps += lap compiles to this inline call, so it behaves exactly like add.
      add(value)
    }
    /**
     * @param values The laps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllLaps")
    public fun com.google.protobuf.kotlin.DslList<SessionOuterClass.Lap, LapsProxy>.addAll(values: kotlin.collections.Iterable<SessionOuterClass.Lap>) {
      // Appends every lap from the Iterable in its iteration order. An empty Iterable changes
      // nothing.
      _builder.addAllLaps(values)
    }
    /**
     * @param values The laps to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllLaps")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<SessionOuterClass.Lap, LapsProxy>.plusAssign(values: kotlin.collections.Iterable<SessionOuterClass.Lap>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The laps to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setLaps")
    public operator fun com.google.protobuf.kotlin.DslList<SessionOuterClass.Lap, LapsProxy>.set(index: kotlin.Int, value: SessionOuterClass.Lap) {
      // Replaces a lap at an existing position and never grows the list. With 3 laps, index 2
      // replaces the last lap, while index 3 is out of range and add must be used instead.
      _builder.setLaps(index, value)
    }
    /**
     * The distinct JVM names keep these extensions apart. After generic erasure the three clear()
     * extensions would otherwise share one JVM signature.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearLaps")
    public fun com.google.protobuf.kotlin.DslList<SessionOuterClass.Lap, LapsProxy>.clear() {
      // Empties only the laps list and leaves the other repeated fields alone.
      _builder.clearLaps()
    }

    /**
     * Same pattern as laps, with GpsPointsProxy as the type tag.
     */
    public val gpsPoints: com.google.protobuf.kotlin.DslList<SessionOuterClass.GPSPoint, GpsPointsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getGpsPointsList()
      )
    /**
     * @param value The gpsPoints to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addGpsPoints")
    public fun com.google.protobuf.kotlin.DslList<SessionOuterClass.GPSPoint, GpsPointsProxy>.add(value: SessionOuterClass.GPSPoint) {
      _builder.addGpsPoints(value)
    }
    /**
     * @param value The gpsPoints to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignGpsPoints")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<SessionOuterClass.GPSPoint, GpsPointsProxy>.plusAssign(value: SessionOuterClass.GPSPoint) {
      add(value)
    }
    /**
     * @param values The gpsPoints to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllGpsPoints")
    public fun com.google.protobuf.kotlin.DslList<SessionOuterClass.GPSPoint, GpsPointsProxy>.addAll(values: kotlin.collections.Iterable<SessionOuterClass.GPSPoint>) {
      _builder.addAllGpsPoints(values)
    }
    /**
     * @param values The gpsPoints to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllGpsPoints")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<SessionOuterClass.GPSPoint, GpsPointsProxy>.plusAssign(values: kotlin.collections.Iterable<SessionOuterClass.GPSPoint>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The gpsPoints to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setGpsPoints")
    public operator fun com.google.protobuf.kotlin.DslList<SessionOuterClass.GPSPoint, GpsPointsProxy>.set(index: kotlin.Int, value: SessionOuterClass.GPSPoint) {
      _builder.setGpsPoints(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearGpsPoints")
    public fun com.google.protobuf.kotlin.DslList<SessionOuterClass.GPSPoint, GpsPointsProxy>.clear() {
      _builder.clearGpsPoints()
    }


    /**
     * version and isDeleted are plain scalars with no presence check here, so clearing them resets
     * them to 0 and false.
     */
    public var version: kotlin.Int
      @JvmName("getVersion")
      get() = _builder.getVersion()
      @JvmName("setVersion")
      set(value) {
        _builder.setVersion(value)
      }
    public fun clearVersion() {
      _builder.clearVersion()
    }

    public var updatedAt: com.google.protobuf.Timestamp
      @JvmName("getUpdatedAt")
      get() = _builder.getUpdatedAt()
      @JvmName("setUpdatedAt")
      set(value) {
        _builder.setUpdatedAt(value)
      }
    public fun clearUpdatedAt() {
      _builder.clearUpdatedAt()
    }
    /**
     * @return Whether the updatedAt field is set.
     */
    public fun hasUpdatedAt(): kotlin.Boolean {
      return _builder.hasUpdatedAt()
    }
    public val Dsl.updatedAtOrNull: com.google.protobuf.Timestamp?
      get() = this._builder.getUpdatedAtOrNull()

    public var isDeleted: kotlin.Boolean
      @JvmName("getIsDeleted")
      get() = _builder.getIsDeleted()
      @JvmName("setIsDeleted")
      set(value) {
        _builder.setIsDeleted(value)
      }
    public fun clearIsDeleted() {
      _builder.clearIsDeleted()
    }

    /**
     * Unlike the other string fields, teamId has a has method, so a team id set to the empty
     * string differs from an unset one. After clearTeamId, hasTeamId is false and getTeamIdOrNull
     * returns null.
     */
    public var teamId: kotlin.String
      @JvmName("getTeamId")
      get() = _builder.getTeamId()
      @JvmName("setTeamId")
      set(value) {
        _builder.setTeamId(value)
      }
    public fun clearTeamId() {
      _builder.clearTeamId()
    }
    /**
     * @return Whether the teamId field is set.
     */
    public fun hasTeamId(): kotlin.Boolean {
      return _builder.hasTeamId()
    }

    /**
     * A repeated string list wrapped the same way as laps. Duplicates are kept, because add
     * appends without checking what the list already holds.
     */
    public val sharedWithTeamIds: com.google.protobuf.kotlin.DslList<kotlin.String, SharedWithTeamIdsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getSharedWithTeamIdsList()
      )
    /**
     * @param value The sharedWithTeamIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addSharedWithTeamIds")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, SharedWithTeamIdsProxy>.add(value: kotlin.String) {
      _builder.addSharedWithTeamIds(value)
    }
    /**
     * @param value The sharedWithTeamIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignSharedWithTeamIds")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, SharedWithTeamIdsProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * @param values The sharedWithTeamIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllSharedWithTeamIds")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, SharedWithTeamIdsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllSharedWithTeamIds(values)
    }
    /**
     * @param values The sharedWithTeamIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllSharedWithTeamIds")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, SharedWithTeamIdsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The sharedWithTeamIds to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setSharedWithTeamIds")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, SharedWithTeamIdsProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Like the laps setter, the index must already exist in the list.
      _builder.setSharedWithTeamIds(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setSharedWithTeamIds")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, SharedWithTeamIdsProxy>.clear() {
      _builder.clearSharedWithTeamIds()
    }
    /**
     * The three proxy classes have private constructors and are never instantiated here. They
     * serve only as type tags in the DslList type arguments above.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class LapsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class GpsPointsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class SharedWithTeamIdsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
