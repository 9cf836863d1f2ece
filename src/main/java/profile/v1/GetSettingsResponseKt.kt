/*
 * Wraps a GetSettingsResponse builder in a DSL scope. The top-level builder functions create a Dsl
 * around a builder, run the caller's block against it, then call _build. The settings property,
 * clearSettings, hasSettings and settingsOrNull all read or write that one shared builder, so
 * changes made in the block end up in the built message.
 */
package profile.v1

object GetSettingsResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: ProfileOuterClass.GetSettingsResponse.Builder
  ) {
    companion object {
      /**
       * This is kept internal but published so that the inline builder functions in other files
       * can reach the private constructor.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: ProfileOuterClass.GetSettingsResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): ProfileOuterClass.GetSettingsResponse = _builder.build()

    /**
     * <code>.profile.v1.UserSettings settings = 1;</code>
     */
    var settings: ProfileOuterClass.UserSettings
      @JvmName("getSettings")
      get() = _builder.getSettings()
      @JvmName("setSettings")
      set(value) {
        _builder.setSettings(value)
      }
    /**
     * <code>.profile.v1.UserSettings settings = 1;</code>
     */
    fun clearSettings() {
      _builder.clearSettings()
    }
    /**
     * <code>.profile.v1.UserSettings settings = 1;</code>
     * @return Whether the settings field is set.
     */
    fun hasSettings(): Boolean {
      return _builder.hasSettings()
    }
    /**
     * <code>.profile.v1.UserSettings settings = 1;</code>
     */
    val GetSettingsResponseKt.Dsl.settingsOrNull: ProfileOuterClass.UserSettings?
      get() = _builder.settingsOrNull
  }
}
