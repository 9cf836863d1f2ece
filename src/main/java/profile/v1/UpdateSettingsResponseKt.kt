/*
 * Kotlin DSL over the UpdateSettingsResponse builder, which holds one UserSettings field that can
 * be set, cleared, tested or read as nullable.
 */
package profile.v1

object UpdateSettingsResponseKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: profile.v1.ProfileOuterClass.UpdateSettingsResponse.Builder,
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: profile.v1.ProfileOuterClass.UpdateSettingsResponse.Builder): Dsl =
                Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): profile.v1.ProfileOuterClass.UpdateSettingsResponse = _builder.build()

        /**
         * Returns a default UserSettings when the field is unset, so a caller cannot tell absence
         * from an empty value without hasSettings.
         */
        var settings: profile.v1.ProfileOuterClass.UserSettings
            get() = _builder.getSettings()
            set(value) {
                _builder.setSettings(value)
            }

        fun clearSettings() {
            _builder.clearSettings()
        }

        fun hasSettings(): Boolean = _builder.hasSettings()

        /**
         * Forwards to the top-level settingsOrNull extension on the builder, which returns null
         * when hasSettings is false.
         */
        val UpdateSettingsResponseKt.Dsl.settingsOrNull: profile.v1.ProfileOuterClass.UserSettings?
            get() = _builder.settingsOrNull
    }
}
