package profile.v1

object JoinTeamByCodeRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: ProfileOuterClass.JoinTeamByCodeRequest.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: ProfileOuterClass.JoinTeamByCodeRequest.Builder): Dsl = Dsl(builder)
    }

    /**
     * Proto3 has no required fields, so building never fails. A code never set goes out as an
     * empty string.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): ProfileOuterClass.JoinTeamByCodeRequest = _builder.build()

    /**
     * <pre>
     * Join team using team code
     * </pre>
     *
     * <code>string code = 1;</code>
     */
    var code: kotlin.String
      @JvmName("getCode")
      get() = _builder.getCode()
      @JvmName("setCode")
      set(value) {
        _builder.setCode(value)
      }
    /**
     * <pre>
     * Join team using team code
     * </pre>
     *
     * <code>string code = 1;</code>
     */
    fun clearCode() {
      // Resets code to empty, the same as never having set it.
      _builder.clearCode()
    }
  }
}
