/*
 * Kotlin DSL over the UpdateProfileResponse builder, whose single Profile field can be read,
 * replaced, cleared or tested for presence.
 */
package profile.v1

object UpdateProfileResponseKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: profile.v1.ProfileOuterClass.UpdateProfileResponse.Builder,
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: profile.v1.ProfileOuterClass.UpdateProfileResponse.Builder): Dsl =
                Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): profile.v1.ProfileOuterClass.UpdateProfileResponse = _builder.build()

        /**
         * The getter returns a default Profile when none is set, so use hasProfile or
         * profileOrNull to tell absence from an empty profile.
         */
        var profile: profile.v1.ProfileOuterClass.Profile
            get() = _builder.getProfile()
            set(value) {
                _builder.setProfile(value)
            }

        fun clearProfile() {
            _builder.clearProfile()
        }

        fun hasProfile(): Boolean = _builder.hasProfile()

        /**
         * Delegates to the top-level profileOrNull extension on the builder, giving null instead
         * of the default instance.
         */
        val UpdateProfileResponseKt.Dsl.profileOrNull: profile.v1.ProfileOuterClass.Profile?
            get() = _builder.profileOrNull
    }
}
