/*
 * Wraps a SyncTracksRequest.Builder so a Kotlin block can set the lastSync timestamp and edit the
 * repeated track ID list. syncTracksRequest and copy create the Dsl through _create, run the
 * block, and finish with _build, and every property and list operation writes straight to that one
 * builder. The list is exposed as a DslList tagged with TrackIdsProxy, so the add, addAll, set and
 * clear extensions resolve only for this field's list.
 */
package track.v1

import com.google.protobuf.Timestamp

public object SyncTracksRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: TrackOuterClass.SyncTracksRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: TrackOuterClass.SyncTracksRequest.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds the message from the builder's state at the moment it is called.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): TrackOuterClass.SyncTracksRequest = _builder.build()

    /**
     * ```
     * Last sync timestamp
     * ```
     */
    public var lastSync: Timestamp
      /**
       * When lastSync was never set, this returns the default Timestamp, not null, so use
       * hasLastSync or lastSyncOrNull to tell the cases apart.
       */
      @JvmName("getLastSync")
      get() = _builder.lastSync
      @JvmName("setLastSync")
      set(value) {
        _builder.lastSync = value
      }
    /**
     * ```
     * Last sync timestamp
     * ```
     */
    public fun clearLastSync() {
      _builder.clearLastSync()
    }
    /**
     * ```
     * Last sync timestamp
     * ```
     *
     * @return Whether the lastSync field is set.
     */
    public fun hasLastSync(): kotlin.Boolean {
      return _builder.hasLastSync()
    }

    /**
     * Delegates to the top-level SyncTracksRequestOrBuilder extension, which the builder
     * satisfies, giving null rather than a default Timestamp when the field is unset.
     */
    public val SyncTracksRequestKt.Dsl.lastSyncOrNull: com.google.protobuf.Timestamp?
      get() = _builder.lastSyncOrNull

    /**
     * Each read wraps the builder's current ID list in a new DslList, and changes go through the
     * extensions below, which call the builder.
     */
    public val trackIds: com.google.protobuf.kotlin.DslList<kotlin.String, TrackIdsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getTrackIdsList()
      )
    /**
     * ```
     * Track IDs
     * ```
     *
     * @param value The trackIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addTrackIds")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, TrackIdsProxy>.add(value: kotlin.String) {
      _builder.addTrackIds(value)
    }
    /**
     * ```
     * Track IDs
     * ```
     *
     * @param value The trackIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignTrackIds")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, TrackIdsProxy>.plusAssign(value: kotlin.String) {
      // Supports trackIds += "a", while the Iterable overload below takes trackIds += listOf("a",
      // "b") and appends both in order.
      add(value)
    }
    /**
     * ```
     * Track IDs
     * ```
     *
     * @param values The trackIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllTrackIds")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, TrackIdsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllTrackIds(values)
    }
    /**
     * ```
     * Track IDs
     * ```
     *
     * @param values The trackIds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllTrackIds")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, TrackIdsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * ```
     * Track IDs
     * ```
     *
     * @param index The index to set the value at.
     * @param value The trackIds to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setTrackIds")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, TrackIdsProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Replaces an existing position only: with two IDs stored, index 2 is out of range rather
      // than an append.
      _builder.setTrackIds(index, value)
    }
    /**
     * ```
     * Track IDs
     * ```
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setTrackIds")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, TrackIdsProxy>.clear() {
      _builder.clearTrackIds()
    }

    public class TrackIdsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
