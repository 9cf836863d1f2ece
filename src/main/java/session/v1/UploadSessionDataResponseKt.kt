package session.v1

public object UploadSessionDataResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: session.v1.SessionOuterClass.UploadSessionDataResponse.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: session.v1.SessionOuterClass.UploadSessionDataResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): session.v1.SessionOuterClass.UploadSessionDataResponse = _builder.build()

    /**
     * <code>bool success = 1;</code>
     */
    public var success: kotlin.Boolean
      @JvmName("getSuccess")
      get() = _builder.getSuccess()
      @JvmName("setSuccess")
      set(value) {
        // Unset reads false, the same as an explicit false, so a reader cannot tell a failure from
        // an unset field.
        _builder.setSuccess(value)
      }
    /**
     * <code>bool success = 1;</code>
     */
    public fun clearSuccess() {
      _builder.clearSuccess()
    }

    /**
     * <code>string message = 2;</code>
     */
    public var message: kotlin.String
      @JvmName("getMessage")
      get() = _builder.getMessage()
      @JvmName("setMessage")
      set(value) {
        _builder.setMessage(value)
      }
    /**
     * <code>string message = 2;</code>
     */
    public fun clearMessage() {
      // This clears only the string message field. Unlike the request type, there is no oneof
      // named message here.
      _builder.clearMessage()
    }

    /**
     * <code>.session.v1.DataStats received_stats = 3;</code>
     */
    public var receivedStats: session.v1.SessionOuterClass.DataStats
      /**
       * Reads a default instance when unset. Check hasReceivedStats to tell that from all-default
       * stats.
       */
      @JvmName("getReceivedStats")
      get() = _builder.getReceivedStats()
      @JvmName("setReceivedStats")
      set(value) {
        _builder.setReceivedStats(value)
      }
    /**
     * <code>.session.v1.DataStats received_stats = 3;</code>
     */
    public fun clearReceivedStats() {
      _builder.clearReceivedStats()
    }
    /**
     * <code>.session.v1.DataStats received_stats = 3;</code>
     * @return Whether the receivedStats field is set.
     */
    public fun hasReceivedStats(): kotlin.Boolean {
      return _builder.hasReceivedStats()
    }

    /**
     * The receivedStats field, or null if it is not set.
     */
    public val session.v1.UploadSessionDataResponseKt.Dsl.receivedStatsOrNull: session.v1.SessionOuterClass.DataStats?
      get() = _builder.receivedStatsOrNull

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class ErrorsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * <pre>
     * Error details if success is false
     * </pre>
     *
     * <code>repeated string errors = 4;</code>
     */
     public val errors: com.google.protobuf.kotlin.DslList<kotlin.String, ErrorsProxy>
      /**
       * Each read wraps the builder's current list as a read-only List. Changes go through the
       * extension functions below, which write to the builder.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getErrorsList()
      )
    /**
     * <pre>
     * Error details if success is false
     * </pre>
     *
     * <code>repeated string errors = 4;</code>
     * @param value The errors to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addErrors")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, ErrorsProxy>.add(value: kotlin.String) {
      /**
       * Appends at the end and keeps existing entries, including duplicates.
       */
      _builder.addErrors(value)
    }
    /**
     * <pre>
     * Error details if success is false
     * </pre>
     *
     * <code>repeated string errors = 4;</code>
     * @param value The errors to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignErrors")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ErrorsProxy>.plusAssign(value: kotlin.String) {
      // Lets callers write errors += value, with the same effect as add.
      add(value)
    }
    /**
     * <pre>
     * Error details if success is false
     * </pre>
     *
     * <code>repeated string errors = 4;</code>
     * @param values The errors to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllErrors")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, ErrorsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      // Appends each item after the current entries in iteration order. An empty iterable changes
      // nothing.
      _builder.addAllErrors(values)
    }
    /**
     * <pre>
     * Error details if success is false
     * </pre>
     *
     * <code>repeated string errors = 4;</code>
     * @param values The errors to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllErrors")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ErrorsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      // errors += listOf(a, b) appends both, the same as addAll.
      addAll(values)
    }
    /**
     * <pre>
     * Error details if success is false
     * </pre>
     *
     * <code>repeated string errors = 4;</code>
     * @param index The index to set the value at.
     * @param value The errors to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setErrors")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ErrorsProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Replaces an existing entry. index must be below the current size, so this cannot grow the
      // list.
      _builder.setErrors(index, value)
    }    /**
     * <pre>
     * Error details if success is false
     * </pre>
     *
     * <code>repeated string errors = 4;</code>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setErrors")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, ErrorsProxy>.clear() {
      // Removes every entry, after which errors reads as empty.
      _builder.clearErrors()
    }  }
}
