/*
 * Builds GetSystemTracksRequest messages through a scoped block: getSystemTracksRequest wraps a
 * fresh builder in Dsl, runs the block, then calls _build. Its only field, lastSync, is a message
 * with presence, so the Dsl offers set, clear, hasLastSync and lastSyncOrNull, all acting on the
 * one wrapped builder.
 */
@file:kotlin.jvm.JvmName("GetSystemTracksRequestKtKt")
@file:kotlin.jvm.JvmMultifileClass
package track.v1

/**
 * The hyphenated JvmName is not a valid Java identifier, so this entry point can be called only
 * from Kotlin.
 */
@kotlin.jvm.JvmName("-initializegetSystemTracksRequest")
public inline fun getSystemTracksRequest(block: GetSystemTracksRequestKt.Dsl.() -> kotlin.Unit): track.v1.TrackOuterClass.GetSystemTracksRequest =
  GetSystemTracksRequestKt.Dsl._create(track.v1.TrackOuterClass.GetSystemTracksRequest.newBuilder()).apply { block() }._build()
/**
 * ```
 * Request for getting system tracks
 * ```
 *
 * Protobuf type `track.v1.GetSystemTracksRequest`
 */
public object GetSystemTracksRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: track.v1.TrackOuterClass.GetSystemTracksRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: track.v1.TrackOuterClass.GetSystemTracksRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): track.v1.TrackOuterClass.GetSystemTracksRequest = _builder.build()

    /**
     * ```
     * Optional last sync timestamp
     * ```
     *
     * `.google.protobuf.Timestamp last_sync`
     */
    public var lastSync: com.google.protobuf.Timestamp
      /**
       * Returns the default Timestamp, not null, when the field is unset.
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
      // After clearing, hasLastSync is false and lastSyncOrNull gives null.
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
     * Reads through the wrapped builder using the top-level lastSyncOrNull, so it reflects
     * whatever the block has set or cleared so far.
     */
    public val track.v1.GetSystemTracksRequestKt.Dsl.lastSyncOrNull: com.google.protobuf.Timestamp?
      get() = this@lastSyncOrNull._builder.lastSyncOrNull
  }
}
