package session.v1

/**
 * Scope for building a SyncSessionsResponse. syncSessionsResponse starts it from an empty builder
 * and copy starts it from toBuilder, so fields the block leaves alone keep their earlier values.
 */
object SyncSessionsResponseKt {
  /**
   * ProtoDslMarker stops a nested message block from silently calling members of this outer scope.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: session.v1.SessionOuterClass.SyncSessionsResponse.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the public inline syncSessionsResponse and copy call this after
       * inlining, while JvmSynthetic keeps it hidden from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: session.v1.SessionOuterClass.SyncSessionsResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): session.v1.SessionOuterClass.SyncSessionsResponse = _builder.build()

    /**
     * <pre>
     * Remote session changes
     * </pre>
     */
     val remoteChanges: com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.Session, RemoteChangesProxy>
      /**
       * The list itself is read-only. Every change goes through the extension functions below,
       * which write straight to the builder.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getRemoteChangesList()
      )
    /**
     * <pre>
     * Remote session changes
     * </pre>
     *
     * @param value The remoteChanges to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addRemoteChanges")
    fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.Session, RemoteChangesProxy>.add(value: session.v1.SessionOuterClass.Session) {
      // These extensions are members of Dsl, so they only work inside a builder block. The proxy
      // type argument picks which list they apply to. Each one has its own JvmName so that
      // functions with matching erased signatures, such as the two clear extensions, do not clash.
      _builder.addRemoteChanges(value)
    }
    /**
     * <pre>
     * Remote session changes
     * </pre>
     *
     * @param value The remoteChanges to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignRemoteChanges")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.Session, RemoteChangesProxy>.plusAssign(value: session.v1.SessionOuterClass.Session) {
      // Because remoteChanges is a val, "remoteChanges += s" resolves to this operator and appends
      // one element.
      add(value)
    }
    /**
     * <pre>
     * Remote session changes
     * </pre>
     *
     * @param values The remoteChanges to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllRemoteChanges")
    fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.Session, RemoteChangesProxy>.addAll(values: kotlin.collections.Iterable<session.v1.SessionOuterClass.Session>) {
      _builder.addAllRemoteChanges(values)
    }
    /**
     * <pre>
     * Remote session changes
     * </pre>
     *
     * @param values The remoteChanges to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllRemoteChanges")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.Session, RemoteChangesProxy>.plusAssign(values: kotlin.collections.Iterable<session.v1.SessionOuterClass.Session>) {
      addAll(values)
    }
    /**
     * <pre>
     * Remote session changes
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The remoteChanges to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setRemoteChanges")
    operator fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.Session, RemoteChangesProxy>.set(index: kotlin.Int, value: session.v1.SessionOuterClass.Session) {
      // The index must already exist, in 0 until size. This never grows the list, and an index
      // outside that range throws IndexOutOfBoundsException.
      _builder.setRemoteChanges(index, value)
    }
    /**
     * <pre>
     * Remote session changes
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearRemoteChanges")
    fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.Session, RemoteChangesProxy>.clear() {
      // Empties only remoteChanges. The conflicts, syncTimestamp and stats fields are left as they
      // are.
      _builder.clearRemoteChanges()
    }


    /**
     * <pre>
     * Conflicts detected during sync
     * </pre>
     */
     val conflicts: com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.SessionConflict, ConflictsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getConflictsList()
      )
    /**
     * <pre>
     * Conflicts detected during sync
     * </pre>
     *
     * @param value The conflicts to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addConflicts")
    fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.SessionConflict, ConflictsProxy>.add(value: session.v1.SessionOuterClass.SessionConflict) {
      // Appends in call order. Duplicates are kept.
      _builder.addConflicts(value)
    }
    /**
     * <pre>
     * Conflicts detected during sync
     * </pre>
     *
     * @param value The conflicts to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignConflicts")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.SessionConflict, ConflictsProxy>.plusAssign(value: session.v1.SessionOuterClass.SessionConflict) {
      add(value)
    }
    /**
     * <pre>
     * Conflicts detected during sync
     * </pre>
     *
     * @param values The conflicts to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllConflicts")
    fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.SessionConflict, ConflictsProxy>.addAll(values: kotlin.collections.Iterable<session.v1.SessionOuterClass.SessionConflict>) {
      _builder.addAllConflicts(values)
    }
    /**
     * <pre>
     * Conflicts detected during sync
     * </pre>
     *
     * @param values The conflicts to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllConflicts")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.SessionConflict, ConflictsProxy>.plusAssign(values: kotlin.collections.Iterable<session.v1.SessionOuterClass.SessionConflict>) {
      addAll(values)
    }
    /**
     * <pre>
     * Conflicts detected during sync
     * </pre>
     *
     * @param index The index to set the value at.
     * @param value The conflicts to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setConflicts")
    operator fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.SessionConflict, ConflictsProxy>.set(index: kotlin.Int, value: session.v1.SessionOuterClass.SessionConflict) {
      // Same bounds as the remoteChanges set: an index outside 0 until size throws.
      _builder.setConflicts(index, value)
    }
    /**
     * <pre>
     * Conflicts detected during sync
     * </pre>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearConflicts")
    fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.SessionConflict, ConflictsProxy>.clear() {
      _builder.clearConflicts()
    }


    /**
     * <pre>
     * Server timestamp of the sync
     * </pre>
     */
    var syncTimestamp: com.google.protobuf.Timestamp
      /**
       * When unset, this reads as the default Timestamp instance, never null. Use hasSyncTimestamp
       * or syncTimestampOrNull to tell unset from set.
       */
      @JvmName("getSyncTimestamp")
      get() = _builder.getSyncTimestamp()
      @JvmName("setSyncTimestamp")
      set(value) {
        _builder.setSyncTimestamp(value)
      }
    /**
     * <pre>
     * Server timestamp of the sync
     * </pre>
     */
    fun clearSyncTimestamp() {
      // After this, hasSyncTimestamp returns false.
      _builder.clearSyncTimestamp()
    }
    /**
     * <pre>
     * Server timestamp of the sync
     * </pre>
     *
     * @return Whether the syncTimestamp field is set.
     */
    fun hasSyncTimestamp(): kotlin.Boolean {
      return _builder.hasSyncTimestamp()
    }
    /**
     * <pre>
     * Server timestamp of the sync
     * </pre>
     */
    val SyncSessionsResponseKt.Dsl.syncTimestampOrNull: com.google.protobuf.Timestamp?
      get() = _builder.syncTimestampOrNull

    /**
     * <pre>
     * Sync operation statistics
     * </pre>
     */
    var stats: session.v1.SessionOuterClass.SyncStats
      /**
       * Same rule as syncTimestamp: an unset stats reads as the default instance, so check
       * hasStats or statsOrNull.
       */
      @JvmName("getStats")
      get() = _builder.getStats()
      @JvmName("setStats")
      set(value) {
        _builder.setStats(value)
      }
    /**
     * <pre>
     * Sync operation statistics
     * </pre>
     */
    fun clearStats() {
      _builder.clearStats()
    }
    /**
     * <pre>
     * Sync operation statistics
     * </pre>
     *
     * @return Whether the stats field is set.
     */
    fun hasStats(): kotlin.Boolean {
      return _builder.hasStats()
    }
    /**
     * <pre>
     * Sync operation statistics
     * </pre>
     */
    val SyncSessionsResponseKt.Dsl.statsOrNull: session.v1.SessionOuterClass.SyncStats?
      get() = _builder.statsOrNull
    /**
     * These are marker types only. They keep the remoteChanges and conflicts extensions from
     * applying to each other's list, and the private constructor means no instance is ever made.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class RemoteChangesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class ConflictsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
