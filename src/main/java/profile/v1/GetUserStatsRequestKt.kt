/*
 * Wraps a GetUserStatsRequest builder in a DSL scope whose userId property and clearUserId read
 * and write one shared builder. The inline functions in GetUserStatsRequestKtKt create the Dsl,
 * run the caller's block and then call _build, so every edit must happen inside that block before
 * the message is built.
 */
package profile.v1

object GetUserStatsRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: ProfileOuterClass.GetUserStatsRequest.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: ProfileOuterClass.GetUserStatsRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): ProfileOuterClass.GetUserStatsRequest = _builder.build()

    /**
     * <code>string user_id = 1;</code>
     */
    var userId: kotlin.String
      @JvmName("getUserId")
      get() = _builder.getUserId()
      @JvmName("setUserId")
      set(value) {
        _builder.setUserId(value)
      }
    /**
     * <code>string user_id = 1;</code>
     */
    fun clearUserId() {
      _builder.clearUserId()
    }
  }
}
