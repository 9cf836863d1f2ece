/*
 * Builds GetPublicTracksRequest messages through a scoped block: getPublicTracksRequest wraps a
 * fresh builder in Dsl, runs the caller's block, then calls _build. Every Dsl property and clear
 * or has method reads or writes that one wrapped builder. Only lastSync tracks presence; for
 * limit, offset and search an unset value and a cleared one read the same.
 */
@file:kotlin.jvm.JvmName("GetPublicTracksRequestKtKt")
@file:kotlin.jvm.JvmMultifileClass
package track.v1

/**
 * The JvmName starts with a hyphen, which Java cannot use in an identifier, so this entry point
 * can be called only from Kotlin.
 */
@kotlin.jvm.JvmName("-initializegetPublicTracksRequest")
public inline fun getPublicTracksRequest(block: GetPublicTracksRequestKt.Dsl.() -> kotlin.Unit): track.v1.TrackOuterClass.GetPublicTracksRequest =
  GetPublicTracksRequestKt.Dsl._create(track.v1.TrackOuterClass.GetPublicTracksRequest.newBuilder()).apply { block() }._build()
/**
 * ```
 * Request for getting public tracks
 * ```
 *
 * Protobuf type `track.v1.GetPublicTracksRequest`
 */
public object GetPublicTracksRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: track.v1.TrackOuterClass.GetPublicTracksRequest.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline builder and copy functions call this internal factory,
       * and JvmSynthetic hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: track.v1.TrackOuterClass.GetPublicTracksRequest.Builder): Dsl = Dsl(builder)
    }

    /**
     * Turns the builder's current state into an immutable message; it runs after the block, so
     * every setter called in the block is included.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): track.v1.TrackOuterClass.GetPublicTracksRequest = _builder.build()

    /**
     * ```
     * Pagination limit
     * ```
     *
     * `int32 limit`
     */
    public var limit: kotlin.Int
      @JvmName("getLimit")
      get() = _builder.getLimit()
      @JvmName("setLimit")
      set(value) {
        _builder.setLimit(value)
      }
    /**
     * ```
     * Pagination limit
     * ```
     *
     * `int32 limit`
     */
    public fun clearLimit() {
      // Resets limit to 0, the same value an untouched field reads as.
      _builder.clearLimit()
    }

    /**
     * ```
     * Pagination offset
     * ```
     *
     * `int32 offset`
     */
    public var offset: kotlin.Int
      @JvmName("getOffset")
      get() = _builder.getOffset()
      @JvmName("setOffset")
      set(value) {
        _builder.setOffset(value)
      }
    /**
     * ```
     * Pagination offset
     * ```
     *
     * `int32 offset`
     */
    public fun clearOffset() {
      _builder.clearOffset()
    }

    /**
     * ```
     * Search query
     * ```
     *
     * `string search`
     */
    public var search: kotlin.String
      @JvmName("getSearch")
      get() = _builder.getSearch()
      @JvmName("setSearch")
      set(value) {
        _builder.setSearch(value)
      }
    /**
     * ```
     * Search query
     * ```
     *
     * `string search`
     */
    public fun clearSearch() {
      _builder.clearSearch()
    }

    /**
     * ```
     * Optional last sync timestamp
     * ```
     *
     * `.google.protobuf.Timestamp last_sync`
     */
    public var lastSync: com.google.protobuf.Timestamp
      /**
       * When last_sync is unset this returns the default Timestamp rather than null; check
       * hasLastSync or use lastSyncOrNull to tell the two cases apart.
       */
      @JvmName("getLastSync")
      get() = _builder.getLastSync()
      @JvmName("setLastSync")
      set(value) {
        _builder.setLastSync(value)
      }
    /**
     * ```
     * Optional last sync timestamp
     * ```
     *
     * `.google.protobuf.Timestamp last_sync`
     */
    public fun clearLastSync() {
      _builder.clearLastSync()
    }
    /**
     * ```
     * Optional last sync timestamp
     * ```
     *
     * `.google.protobuf.Timestamp last_sync`
     * @return Whether the lastSync field is set.
     */
    public fun hasLastSync(): kotlin.Boolean {
      return _builder.hasLastSync()
    }
    /**
     * Delegates to the top-level lastSyncOrNull on the wrapped builder, giving null when
     * hasLastSync is false.
     */
    public val track.v1.GetPublicTracksRequestKt.Dsl.lastSyncOrNull: com.google.protobuf.Timestamp?
      get() = this@lastSyncOrNull._builder.lastSyncOrNull
  }
}
