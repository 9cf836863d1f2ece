/*
 * Builds CompareSessionsResponse messages from a Kotlin block, both for a new message and for a
 * copy of an existing one. It also adds a null-returning read of the message-typed comparison
 * field. Dsl wraps one builder, the block's assignments go into it, and _build produces the
 * message. hasComparison and comparisonOrNull both rest on the field's presence, which
 * getComparison alone cannot show.
 */
package analytics.v1

@kotlin.jvm.JvmName("-initializecompareSessionsResponse")
public inline fun compareSessionsResponse(block: analytics.v1.CompareSessionsResponseKt.Dsl.() -> kotlin.Unit): analytics.v1.Analytics.CompareSessionsResponse =
  analytics.v1.CompareSessionsResponseKt.Dsl._create(analytics.v1.Analytics.CompareSessionsResponse.newBuilder()).apply { block() }._build()
public object CompareSessionsResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: analytics.v1.Analytics.CompareSessionsResponse.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: analytics.v1.Analytics.CompareSessionsResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): analytics.v1.Analytics.CompareSessionsResponse = _builder.build()

    /**
     * <pre>
     * Comparison result
     * </pre>
     */
    public var comparison: analytics.v1.Analytics.SessionComparison
      @JvmName("getComparison")
      get() = _builder.getComparison()
      @JvmName("setComparison")
      set(value) {
        // Stores the given SessionComparison and marks the field as present, so hasComparison then
        // returns true.
        _builder.setComparison(value)
      }
    /**
     * <pre>
     * Comparison result
     * </pre>
     */
    public fun clearComparison() {
      _builder.clearComparison()
    }
    /**
     * <pre>
     * Comparison result
     * </pre>
     *
     * @return Whether the comparison field is set.
     */
    public fun hasComparison(): kotlin.Boolean {
      return _builder.hasComparison()
    }
    /**
     * This is declared as an extension on Dsl inside Dsl, so it can be used only within a builder
     * block. It forwards to the top-level comparisonOrNull below, which works on the builder
     * because the builder implements CompareSessionsResponseOrBuilder.
     */
    public val CompareSessionsResponseKt.Dsl.comparisonOrNull: analytics.v1.Analytics.SessionComparison?
      get() = _builder.comparisonOrNull
  }
}
@kotlin.jvm.JvmSynthetic
public inline fun analytics.v1.Analytics.CompareSessionsResponse.copy(block: analytics.v1.CompareSessionsResponseKt.Dsl.() -> kotlin.Unit): analytics.v1.Analytics.CompareSessionsResponse =
  analytics.v1.CompareSessionsResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * On a message where comparison was never set, getComparison returns the default SessionComparison
 * instance while this returns null. After the field is set, both return the stored value.
 */
public val analytics.v1.Analytics.CompareSessionsResponseOrBuilder.comparisonOrNull: analytics.v1.Analytics.SessionComparison?
  get() = if (hasComparison()) getComparison() else null
