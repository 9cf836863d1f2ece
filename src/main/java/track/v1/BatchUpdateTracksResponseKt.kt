@file:kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
package track.v1

/**
 * Protobuf type `BatchUpdateTracksResponse`
 */
@com.google.protobuf.kotlin.ProtoDslMarker
object BatchUpdateTracksResponseKt {
  /**
   * Wraps one response builder. Every property and list operation writes into it, and _build turns
   * the accumulated state into an immutable message.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: TrackOuterClass.BatchUpdateTracksResponse.Builder
  ) {
    /**
     * The constructor is private, so a Dsl only comes from _create, which the inline entry points
     * call with a new or copied builder.
     */
    companion object {
      /**
       * PublishedApi lets public inline builders call this internal function from their call
       * sites. JvmSynthetic hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: TrackOuterClass.BatchUpdateTracksResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): TrackOuterClass.BatchUpdateTracksResponse = _builder.build()

    /**
     * `repeated Track updated_tracks;`
     */
     val updatedTracks: com.google.protobuf.kotlin.DslList<TrackOuterClass.Track, UpdatedTracksProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getUpdatedTracksList()
      )
    /**
     * `repeated Track updated_tracks;`
     * @param value The updatedTracks to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addUpdatedTracks")
    fun com.google.protobuf.kotlin.DslList<TrackOuterClass.Track, UpdatedTracksProxy>.add(value: TrackOuterClass.Track) {
      // Appends in order and keeps duplicates. The JvmName on these extensions matters: add, set
      // and clear on DslList erase to one JVM signature for every field, so each field's versions
      // need distinct names.
      _builder.addUpdatedTracks(value)
    }
    /**
     * `repeated Track updated_tracks;`
     * @param value The updatedTracks to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignUpdatedTracks")
    inline operator fun com.google.protobuf.kotlin.DslList<TrackOuterClass.Track, UpdatedTracksProxy>.plusAssign(value: TrackOuterClass.Track) {
      // Same effect as add. It lets callers write updatedTracks += track.
      add(value)
    }
    /**
     * `repeated Track updated_tracks;`
     * @param values The updatedTracks to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllUpdatedTracks")
    fun com.google.protobuf.kotlin.DslList<TrackOuterClass.Track, UpdatedTracksProxy>.addAll(values: kotlin.collections.Iterable<TrackOuterClass.Track>) {
      // Appends every element in iteration order. An empty iterable leaves the list unchanged.
      _builder.addAllUpdatedTracks(values)
    }
    /**
     * `repeated Track updated_tracks;`
     * @param values The updatedTracks to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllUpdatedTracks")
    inline operator fun com.google.protobuf.kotlin.DslList<TrackOuterClass.Track, UpdatedTracksProxy>.plusAssign(values: kotlin.collections.Iterable<TrackOuterClass.Track>) {
      addAll(values)
    }
    /**
     * `repeated Track updated_tracks;`
     * @param index The index to set the value at.
     * @param value The updatedTracks to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setUpdatedTracks")
    operator fun com.google.protobuf.kotlin.DslList<TrackOuterClass.Track, UpdatedTracksProxy>.set(index: kotlin.Int, value: TrackOuterClass.Track) {
      // Replaces an existing entry. An index outside 0 until size throws rather than growing the
      // list.
      _builder.setUpdatedTracks(index, value)
    }
    /**
     * `repeated Track updated_tracks;`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearUpdatedTracks")
    fun com.google.protobuf.kotlin.DslList<TrackOuterClass.Track, UpdatedTracksProxy>.clear() {
      // Leaves an empty list. A repeated field has no separate unset state, so clearing and never
      // adding look the same.
      _builder.clearUpdatedTracks()
    }


    /**
     * `repeated TrackConflict conflicts;`
     */
     val conflicts: com.google.protobuf.kotlin.DslList<TrackOuterClass.TrackConflict, ConflictsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getConflictsList()
      )
    /**
     * `repeated TrackConflict conflicts;`
     * @param value The conflicts to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addConflicts")
    fun com.google.protobuf.kotlin.DslList<TrackOuterClass.TrackConflict, ConflictsProxy>.add(value: TrackOuterClass.TrackConflict) {
      _builder.addConflicts(value)
    }
    /**
     * `repeated TrackConflict conflicts;`
     * @param value The conflicts to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignConflicts")
    inline operator fun com.google.protobuf.kotlin.DslList<TrackOuterClass.TrackConflict, ConflictsProxy>.plusAssign(value: TrackOuterClass.TrackConflict) {
      add(value)
    }
    /**
     * `repeated TrackConflict conflicts;`
     * @param values The conflicts to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllConflicts")
    fun com.google.protobuf.kotlin.DslList<TrackOuterClass.TrackConflict, ConflictsProxy>.addAll(values: kotlin.collections.Iterable<TrackOuterClass.TrackConflict>) {
      _builder.addAllConflicts(values)
    }
    /**
     * `repeated TrackConflict conflicts;`
     * @param values The conflicts to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllConflicts")
    inline operator fun com.google.protobuf.kotlin.DslList<TrackOuterClass.TrackConflict, ConflictsProxy>.plusAssign(values: kotlin.collections.Iterable<TrackOuterClass.TrackConflict>) {
      addAll(values)
    }
    /**
     * `repeated TrackConflict conflicts;`
     * @param index The index to set the value at.
     * @param value The conflicts to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setConflicts")
    operator fun com.google.protobuf.kotlin.DslList<TrackOuterClass.TrackConflict, ConflictsProxy>.set(index: kotlin.Int, value: TrackOuterClass.TrackConflict) {
      _builder.setConflicts(index, value)
    }
    /**
     * `repeated TrackConflict conflicts;`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearConflicts")
    fun com.google.protobuf.kotlin.DslList<TrackOuterClass.TrackConflict, ConflictsProxy>.clear() {
      _builder.clearConflicts()
    }


    /**
     * `repeated string failed_track_ids;`
     */
     val failedTrackIds: com.google.protobuf.kotlin.DslList<kotlin.String, FailedTrackIdsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getFailedTrackIdsList()
      )
    /**
     * `repeated string failed_track_ids;`
     * @param value The failedTrackIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addFailedTrackIds")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, FailedTrackIdsProxy>.add(value: kotlin.String) {
      _builder.addFailedTrackIds(value)
    }
    /**
     * `repeated string failed_track_ids;`
     * @param value The failedTrackIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignFailedTrackIds")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, FailedTrackIdsProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * `repeated string failed_track_ids;`
     * @param values The failedTrackIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllFailedTrackIds")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, FailedTrackIdsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllFailedTrackIds(values)
    }
    /**
     * `repeated string failed_track_ids;`
     * @param values The failedTrackIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllFailedTrackIds")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, FailedTrackIdsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * `repeated string failed_track_ids;`
     * @param index The index to set the value at.
     * @param value The failedTrackIds to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setFailedTrackIds")
    operator fun com.google.protobuf.kotlin.DslList<kotlin.String, FailedTrackIdsProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Writes the string at an existing position. Out-of-range indexes throw.
      _builder.setFailedTrackIds(index, value)
    }
    /**
     * `repeated string failed_track_ids;`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearFailedTrackIds")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, FailedTrackIdsProxy>.clear() {
      _builder.clearFailedTrackIds()
    }


    /**
     * `.google.protobuf.Timestamp sync_timestamp;`
     */
    var syncTimestamp: com.google.protobuf.Timestamp
      /**
       * Unset reads back as the default Timestamp, with zero seconds and nanos, never null. Use
       * hasSyncTimestamp or syncTimestampOrNull to detect absence.
       */
      @JvmName("getSyncTimestamp")
      get() = _builder.getSyncTimestamp()
      @JvmName("setSyncTimestamp")
      set(value) {
        // Any assigned value marks the field present, even one equal to the default.
        _builder.setSyncTimestamp(value)
      }
    /**
     * `.google.protobuf.Timestamp sync_timestamp;`
     */
    fun clearSyncTimestamp() {
      _builder.clearSyncTimestamp()
    }
    /**
     * `.google.protobuf.Timestamp sync_timestamp;`
     * @return Whether the syncTimestamp field is set.
     */
    fun hasSyncTimestamp(): kotlin.Boolean {
      return _builder.hasSyncTimestamp()
    }
    /**
     * `.google.protobuf.Timestamp sync_timestamp;`
     */
    val BatchUpdateTracksResponseKt.Dsl.syncTimestampOrNull: com.google.protobuf.Timestamp?
      get() = _builder.syncTimestampOrNull

    /**
     * These proxies are never instantiated. Each only gives one field's DslList a distinct type,
     * so its extensions cannot be used on another field's list.
     */
    @com.google.protobuf.kotlin.ProtoDslMarker
    class UpdatedTracksProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    @com.google.protobuf.kotlin.ProtoDslMarker
    class ConflictsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    @com.google.protobuf.kotlin.ProtoDslMarker
    class FailedTrackIdsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
