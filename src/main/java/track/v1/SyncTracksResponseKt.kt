package track.v1

import com.google.protobuf.Timestamp

public object SyncTracksResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: TrackOuterClass.SyncTracksResponse.Builder
  ) {
    /**
     * The private constructor means a Dsl only wraps a builder given here; PublishedApi lets the
     * inline syncTracksResponse() and copy() call it from outside the class.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: TrackOuterClass.SyncTracksResponse.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds from the wrapped builder, so fields the block never touched keep the builder's
     * values: defaults for a new message, the original's for copy().
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): TrackOuterClass.SyncTracksResponse = _builder.build()

    /**
     * ```
     * Updated tracks
     * ```
     */
     public val updatedTracks: com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Track, UpdatedTracksProxy>
      /**
       * Each read wraps the builder's current list in a fresh DslList; mutation happens only
       * through the extensions below, which write to the builder.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getUpdatedTracksList()
      )
    /**
     * ```
     * Updated tracks
     * ```
     *
     * @param value The updatedTracks to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addUpdatedTracks")
    public fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Track, UpdatedTracksProxy>.add(value: track.v1.TrackOuterClass.Track) {
      // Appends to the end, so the order of adds is the order of updatedTracks in the message.
      _builder.addUpdatedTracks(value)
    }
    /**
     * ```
     * Updated tracks
     * ```
     *
     * @param value The updatedTracks to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignUpdatedTracks")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Track, UpdatedTracksProxy>.plusAssign(value: track.v1.TrackOuterClass.Track) {
      // Inline sugar for add, so updatedTracks += track inside the block appends one element.
      add(value)
    }
    /**
     * ```
     * Updated tracks
     * ```
     *
     * @param values The updatedTracks to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllUpdatedTracks")
    public fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Track, UpdatedTracksProxy>.addAll(values: kotlin.collections.Iterable<track.v1.TrackOuterClass.Track>) {
      // Appends every element in iteration order; an empty Iterable leaves the list unchanged.
      _builder.addAllUpdatedTracks(values)
    }
    /**
     * ```
     * Updated tracks
     * ```
     *
     * @param values The updatedTracks to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllUpdatedTracks")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Track, UpdatedTracksProxy>.plusAssign(values: kotlin.collections.Iterable<track.v1.TrackOuterClass.Track>) {
      addAll(values)
    }
    /**
     * ```
     * Updated tracks
     * ```
     *
     * @param index The index to set the value at.
     * @param value The updatedTracks to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setUpdatedTracks")
    public operator fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Track, UpdatedTracksProxy>.set(index: kotlin.Int, value: track.v1.TrackOuterClass.Track) {
      // index must be an existing position in updatedTracks; this replaces that element and cannot
      // grow the list.
      _builder.setUpdatedTracks(index, value)
    }
    /**
     * ```
     * Updated tracks
     * ```
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearUpdatedTracks")
    public fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.Track, UpdatedTracksProxy>.clear() {
      _builder.clearUpdatedTracks()
    }

     /**
      * Reads the builder's current list on each access; DeletedTrackIdsProxy keeps its extensions
      * apart from other String lists.
      */
     public val deletedTrackIds: com.google.protobuf.kotlin.DslList<kotlin.String, DeletedTrackIdsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getDeletedTrackIdsList()
      )
    /**
     * ```
     * Track IDs that were deleted
     * ```
     *
     * @param value The deletedTrackIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addDeletedTrackIds")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, DeletedTrackIdsProxy>.add(value: kotlin.String) {
      _builder.addDeletedTrackIds(value)
    }
    /**
     * ```
     * Track IDs that were deleted
     * ```
     *
     * @param value The deletedTrackIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignDeletedTrackIds")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, DeletedTrackIdsProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * ```
     * Track IDs that were deleted
     * ```
     *
     * @param values The deletedTrackIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllDeletedTrackIds")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, DeletedTrackIdsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllDeletedTrackIds(values)
    }
    /**
     * ```
     * Track IDs that were deleted
     * ```
     *
     * @param values The deletedTrackIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllDeletedTrackIds")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, DeletedTrackIdsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * ```
     * Track IDs that were deleted
     * ```
     *
     * @param index The index to set the value at.
     * @param value The deletedTrackIds to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setDeletedTrackIds")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, DeletedTrackIdsProxy>.set(index: kotlin.Int, value: kotlin.String) {
      _builder.setDeletedTrackIds(index, value)
    }
    /**
     * ```
     * Track IDs that were deleted
     * ```
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setDeletedTrackIds")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, DeletedTrackIdsProxy>.clear() {
      _builder.clearDeletedTrackIds()
    }

     public val conflicts: com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.TrackConflict, ConflictsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getConflictsList()
      )
    /**
     * ```
     * Conflicts
     * ```
     *
     * @param value The conflicts to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addConflicts")
    public fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.TrackConflict, ConflictsProxy>.add(value: track.v1.TrackOuterClass.TrackConflict) {
      _builder.addConflicts(value)
    }
    /**
     * ```
     * Conflicts
     * ```
     *
     * @param value The conflicts to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignConflicts")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.TrackConflict, ConflictsProxy>.plusAssign(value: track.v1.TrackOuterClass.TrackConflict) {
      add(value)
    }
    /**
     * ```
     * Conflicts
     * ```
     *
     * @param values The conflicts to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllConflicts")
    public fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.TrackConflict, ConflictsProxy>.addAll(values: kotlin.collections.Iterable<track.v1.TrackOuterClass.TrackConflict>) {
      _builder.addAllConflicts(values)
    }
    /**
     * ```
     * Conflicts
     * ```
     *
     * @param values The conflicts to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllConflicts")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.TrackConflict, ConflictsProxy>.plusAssign(values: kotlin.collections.Iterable<track.v1.TrackOuterClass.TrackConflict>) {
      addAll(values)
    }
    /**
     * ```
     * Conflicts
     * ```
     *
     * @param index The index to set the value at.
     * @param value The conflicts to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setConflicts")
    public operator fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.TrackConflict, ConflictsProxy>.set(index: kotlin.Int, value: track.v1.TrackOuterClass.TrackConflict) {
      _builder.setConflicts(index, value)
    }
    /**
     * ```
     * Conflicts
     * ```
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearConflicts")
    public fun com.google.protobuf.kotlin.DslList<track.v1.TrackOuterClass.TrackConflict, ConflictsProxy>.clear() {
      // Empties only conflicts; updatedTracks and deletedTrackIds keep their contents.
      _builder.clearConflicts()
    }


    /**
     * ```
     * Sync timestamp
     * ```
     */
    public var syncTimestamp: Timestamp
      /**
       * When unset this returns the default Timestamp rather than null; check hasSyncTimestamp()
       * or syncTimestampOrNull to tell unset from a zero time.
       */
      @JvmName("getSyncTimestamp")
      get() = _builder.syncTimestamp
      @JvmName("setSyncTimestamp")
      set(value) {
        _builder.syncTimestamp = value
      }
    /**
     * ```
     * Sync timestamp
     * ```
     */
    public fun clearSyncTimestamp() {
      // Removes presence, so hasSyncTimestamp() is false afterwards and the getter falls back to
      // the default Timestamp.
      _builder.clearSyncTimestamp()
    }
    /**
     * ```
     * Sync timestamp
     * ```
     *
     * @return Whether the syncTimestamp field is set.
     */
    public fun hasSyncTimestamp(): kotlin.Boolean {
      return _builder.hasSyncTimestamp()
    }

    /**
     * Declared as an extension on Dsl so it resolves only inside a DSL block; it goes through the
     * builder's OrBuilder extension and yields null when unset.
     */
    public val SyncTracksResponseKt.Dsl.syncTimestampOrNull: com.google.protobuf.Timestamp?
      get() = _builder.syncTimestampOrNull

    /**
     * Never instantiated; these proxies only tag each DslList so the same-named add, set and clear
     * extensions pick the right field, even for two String lists.
     */
    public class ConflictsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    public class DeletedTrackIdsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    public class UpdatedTracksProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
