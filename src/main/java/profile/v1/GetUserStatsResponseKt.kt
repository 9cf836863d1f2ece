/*
 * Wraps a GetUserStatsResponse builder in a DSL scope, and the inline functions in
 * GetUserStatsResponseKtKt create a Dsl, run the caller's block and call _build. The stats
 * property, clearStats, hasStats and statsOrNull all act on that one builder. statsOrNull lets a
 * block tell an unset stats field apart from the default value.
 */
package profile.v1

object GetUserStatsResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: ProfileOuterClass.GetUserStatsResponse.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: ProfileOuterClass.GetUserStatsResponse.Builder): Dsl = Dsl(builder)
    }

    /**
     * This runs after the caller's block and produces the message from the builder's current
     * state.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): ProfileOuterClass.GetUserStatsResponse = _builder.build()

    /**
     * <code>.profile.v1.UserStats stats = 1;</code>
     */
    var stats: ProfileOuterClass.UserStats
      @JvmName("getStats")
      get() = _builder.getStats()
      @JvmName("setStats")
      set(value) {
        _builder.setStats(value)
      }
    /**
     * <code>.profile.v1.UserStats stats = 1;</code>
     */
    fun clearStats() {
      _builder.clearStats()
    }
    /**
     * <code>.profile.v1.UserStats stats = 1;</code>
     * @return Whether the stats field is set.
     */
    fun hasStats(): Boolean {
      return _builder.hasStats()
    }
    /**
     * <code>.profile.v1.UserStats stats = 1;</code>
     */
    val GetUserStatsResponseKt.Dsl.statsOrNull: ProfileOuterClass.UserStats?
      get() = _builder.statsOrNull
  }
}
