@file:kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
package track.v1

/**
 * Protobuf type `BatchUpdateTracksRequest`
 */
@com.google.protobuf.kotlin.ProtoDslMarker
object BatchUpdateTracksRequestKt {
  /**
   * Wraps one builder. Every property and list operation writes into it, and _build turns the
   * accumulated state into an immutable message.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: TrackOuterClass.BatchUpdateTracksRequest.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the public inline builders call this internal function. JvmSynthetic
       * hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: TrackOuterClass.BatchUpdateTracksRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): TrackOuterClass.BatchUpdateTracksRequest = _builder.build()

    /**
     * `repeated TrackUpdate updates;`
     */
     val updates: com.google.protobuf.kotlin.DslList<TrackOuterClass.TrackUpdate, UpdatesProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getUpdatesList()
      )
    /**
     * `repeated TrackUpdate updates;`
     * @param value The updates to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addUpdates")
    fun com.google.protobuf.kotlin.DslList<TrackOuterClass.TrackUpdate, UpdatesProxy>.add(value: TrackOuterClass.TrackUpdate) {
      // Appends in order and keeps duplicates. Each extension needs its own JvmName because
      // DslList extensions for every field erase to the same JVM signature.
      _builder.addUpdates(value)
    }
    /**
     * `repeated TrackUpdate updates;`
     * @param value The updates to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignUpdates")
    inline operator fun com.google.protobuf.kotlin.DslList<TrackOuterClass.TrackUpdate, UpdatesProxy>.plusAssign(value: TrackOuterClass.TrackUpdate) {
      add(value)
    }
    /**
     * `repeated TrackUpdate updates;`
     * @param values The updates to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllUpdates")
    fun com.google.protobuf.kotlin.DslList<TrackOuterClass.TrackUpdate, UpdatesProxy>.addAll(values: kotlin.collections.Iterable<TrackOuterClass.TrackUpdate>) {
      _builder.addAllUpdates(values)
    }
    /**
     * `repeated TrackUpdate updates;`
     * @param values The updates to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllUpdates")
    inline operator fun com.google.protobuf.kotlin.DslList<TrackOuterClass.TrackUpdate, UpdatesProxy>.plusAssign(values: kotlin.collections.Iterable<TrackOuterClass.TrackUpdate>) {
      addAll(values)
    }
    /**
     * `repeated TrackUpdate updates;`
     * @param index The index to set the value at.
     * @param value The updates to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setUpdates")
    operator fun com.google.protobuf.kotlin.DslList<TrackOuterClass.TrackUpdate, UpdatesProxy>.set(index: kotlin.Int, value: TrackOuterClass.TrackUpdate) {
      // Replaces an existing entry. An index outside 0 until size throws.
      _builder.setUpdates(index, value)
    }
    /**
     * `repeated TrackUpdate updates;`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearUpdates")
    fun com.google.protobuf.kotlin.DslList<TrackOuterClass.TrackUpdate, UpdatesProxy>.clear() {
      _builder.clearUpdates()
    }


    /**
     * `.google.protobuf.Timestamp client_timestamp;`
     */
    var clientTimestamp: com.google.protobuf.Timestamp
      /**
       * Unset reads back as the default Timestamp, with zero seconds and nanos, not null. Check
       * hasClientTimestamp or clientTimestampOrNull instead.
       */
      @JvmName("getClientTimestamp")
      get() = _builder.getClientTimestamp()
      @JvmName("setClientTimestamp")
      set(value) {
        _builder.setClientTimestamp(value)
      }
    /**
     * `.google.protobuf.Timestamp client_timestamp;`
     */
    fun clearClientTimestamp() {
      _builder.clearClientTimestamp()
    }
    /**
     * `.google.protobuf.Timestamp client_timestamp;`
     * @return Whether the clientTimestamp field is set.
     */
    fun hasClientTimestamp(): kotlin.Boolean {
      return _builder.hasClientTimestamp()
    }
    /**
     * `.google.protobuf.Timestamp client_timestamp;`
     */
    val BatchUpdateTracksRequestKt.Dsl.clientTimestampOrNull: com.google.protobuf.Timestamp?
      get() = _builder.clientTimestampOrNull

    /**
     * Never instantiated. It only gives updates its own list type, so these extensions don't apply
     * to other fields' lists.
     */
    @com.google.protobuf.kotlin.ProtoDslMarker
    class UpdatesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
