/*
 * Builds session.v1.SyncSessionsRequest messages, which pair a last_sync Timestamp with a repeated
 * list of Session messages, through a Dsl that forwards every read and write to one builder.
 * syncSessionsRequest starts that builder empty and copy starts it from an existing message's
 * toBuilder(). The localChanges getter returns a DslList over the builder's current list. The add,
 * addAll, set, clear and plusAssign extensions on that list type write back through the builder,
 * so they can be called only with a Dsl receiver in scope.
 */
package session.v1

@kotlin.jvm.JvmName("-initializesyncSessionsRequest")
public inline fun syncSessionsRequest(block: SyncSessionsRequestKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.SyncSessionsRequest =
  SyncSessionsRequestKt.Dsl._create(session.v1.SessionOuterClass.SyncSessionsRequest.newBuilder()).apply { block() }._build()
/**
 * ```
 * 同步記錄
 * ```
 *
 * Protobuf type `session.v1.SyncSessionsRequest`
 */
public object SyncSessionsRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: session.v1.SessionOuterClass.SyncSessionsRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: session.v1.SessionOuterClass.SyncSessionsRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): session.v1.SessionOuterClass.SyncSessionsRequest = _builder.build()

    /**
     * `.google.protobuf.Timestamp last_sync`
     */
    public var lastSync: com.google.protobuf.Timestamp
      @JvmName("getLastSync")
      get() = _builder.getLastSync()
      @JvmName("setLastSync")
      set(value) {
        _builder.setLastSync(value)
      }
    /**
     * `.google.protobuf.Timestamp last_sync`
     */
    public fun clearLastSync() {
      _builder.clearLastSync()
    }
    /**
     * `.google.protobuf.Timestamp last_sync`
     * @return Whether the lastSync field is set.
     */
    public fun hasLastSync(): kotlin.Boolean {
      return _builder.hasLastSync()
    }
    /**
     * `.google.protobuf.Timestamp last_sync`, or null when it is not set.
     */
    public val SyncSessionsRequestKt.Dsl.lastSyncOrNull: com.google.protobuf.Timestamp?
      get() = _builder.lastSyncOrNull

    /**
     * ```
     * 從上次同步到現在的變更
     * ```
     *
     * `repeated .session.v1.Session local_changes`
     */
     public val localChanges: com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.Session, LocalChangesProxy>
      /**
       * This wraps whatever list the builder holds at the moment of the call. The wrapper is a
       * read-only List, so changes go through the extensions below, and reading localChanges again
       * after an add shows the new element.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getLocalChangesList()
      )
    /**
     * ```
     * 從上次同步到現在的變更
     * ```
     *
     * `repeated .session.v1.Session local_changes`
     * @param value The localChanges to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addLocalChanges")
    public fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.Session, LocalChangesProxy>.add(value: session.v1.SessionOuterClass.Session) {
      // Appends at the end, so localChanges.add(a) followed by add(b) leaves a at index 0 and b at
      // index 1.
      _builder.addLocalChanges(value)
    }
    /**
     * ```
     * 從上次同步到現在的變更
     * ```
     *
     * `repeated .session.v1.Session local_changes`
     * @param value The localChanges to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignLocalChanges")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.Session, LocalChangesProxy>.plusAssign(value: session.v1.SessionOuterClass.Session) {
      // Lets callers write localChanges += session; being inline, it does exactly what add does.
      add(value)
    }
    /**
     * ```
     * 從上次同步到現在的變更
     * ```
     *
     * `repeated .session.v1.Session local_changes`
     * @param values The localChanges to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllLocalChanges")
    public fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.Session, LocalChangesProxy>.addAll(values: kotlin.collections.Iterable<session.v1.SessionOuterClass.Session>) {
      // Appends every element of values in iteration order after the existing ones; for example,
      // two entries already present plus three added gives five.
      _builder.addAllLocalChanges(values)
    }
    /**
     * ```
     * 從上次同步到現在的變更
     * ```
     *
     * `repeated .session.v1.Session local_changes`
     * @param values The localChanges to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllLocalChanges")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.Session, LocalChangesProxy>.plusAssign(values: kotlin.collections.Iterable<session.v1.SessionOuterClass.Session>) {
      // This overload is chosen when the right-hand side is an Iterable, so localChanges +=
      // listOf(a, b) appends both.
      addAll(values)
    }
    /**
     * ```
     * 從上次同步到現在的變更
     * ```
     *
     * `repeated .session.v1.Session local_changes`
     * @param index The index to set the value at.
     * @param value The localChanges to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setLocalChanges")
    public operator fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.Session, LocalChangesProxy>.set(index: kotlin.Int, value: session.v1.SessionOuterClass.Session) {
      // Replaces the element at index without changing the size. The index must be an existing
      // position, from 0 up to size minus one.
      _builder.setLocalChanges(index, value)
    }
    /**
     * ```
     * 從上次同步到現在的變更
     * ```
     *
     * `repeated .session.v1.Session local_changes`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearLocalChanges")
    public fun com.google.protobuf.kotlin.DslList<session.v1.SessionOuterClass.Session, LocalChangesProxy>.clear() {
      // Removes every entry, so localChanges has size 0 afterwards; last_sync is not affected.
      _builder.clearLocalChanges()
    }
    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class LocalChangesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
/**
 * Because it starts from toBuilder, the receiver's local changes are kept, so localChanges += s
 * inside the block appends after them rather than replacing the list.
 */
public inline fun session.v1.SessionOuterClass.SyncSessionsRequest.copy(block: session.v1.SyncSessionsRequestKt.Dsl.() -> kotlin.Unit): session.v1.SessionOuterClass.SyncSessionsRequest =
  session.v1.SyncSessionsRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * `.google.protobuf.Timestamp last_sync`
 */
public val session.v1.SessionOuterClass.SyncSessionsRequestOrBuilder.lastSyncOrNull: com.google.protobuf.Timestamp?
  get() = if (hasLastSync()) getLastSync() else null
