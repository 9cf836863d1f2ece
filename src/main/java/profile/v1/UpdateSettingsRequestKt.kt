/*
 * Kotlin DSL over the UpdateSettingsRequest builder: the creation functions call _create with a
 * builder, run the caller's block, then call _build. Each property forwards to one builder field,
 * covering string identifiers and locale values, boolean notification and privacy flags, and two
 * MeasurementUnit enums. Each enum field is exposed twice, as a typed value and as its raw number.
 * Both views share one stored field, so a write through either is seen by the other, and one clear
 * method resets both.
 */
package profile.v1

object UpdateSettingsRequestKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: profile.v1.ProfileOuterClass.UpdateSettingsRequest.Builder,
    ) {
        companion object {
            /**
             * PublishedApi makes this internal factory callable from the public inline builder
             * functions after they are inlined into caller code; JvmSynthetic keeps it out of the
             * Java API.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: profile.v1.ProfileOuterClass.UpdateSettingsRequest.Builder): Dsl =
                Dsl(builder)
        }

        /**
         * Runs after the block; the built message is immutable and is not affected by later writes
         * to this builder.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): profile.v1.ProfileOuterClass.UpdateSettingsRequest = _builder.build()

        var userId: kotlin.String
            @JvmName("getUserId")
            get() = _builder.getUserId()
            @JvmName("setUserId")
            set(value) {
                _builder.setUserId(value)
            }

        fun clearUserId() {
            _builder.clearUserId()
        }

        var preferredLanguage: kotlin.String
            @JvmName("getPreferredLanguage")
            get() = _builder.getPreferredLanguage()
            @JvmName("setPreferredLanguage")
            set(value) {
                _builder.setPreferredLanguage(value)
            }

        fun clearPreferredLanguage() {
            _builder.clearPreferredLanguage()
        }

        var timezone: kotlin.String
            @JvmName("getTimezone")
            get() = _builder.getTimezone()
            @JvmName("setTimezone")
            set(value) {
                _builder.setTimezone(value)
            }

        fun clearTimezone() {
            _builder.clearTimezone()
        }

        /**
         * Boolean fields read as false until they are set, and their clear methods put them back
         * to false.
         */
        var notificationsEnabled: kotlin.Boolean
            @JvmName("getNotificationsEnabled")
            get() = _builder.getNotificationsEnabled()
            @JvmName("setNotificationsEnabled")
            set(value) {
                _builder.setNotificationsEnabled(value)
            }

        fun clearNotificationsEnabled() {
            _builder.clearNotificationsEnabled()
        }

        var emailNotifications: kotlin.Boolean
            @JvmName("getEmailNotifications")
            get() = _builder.getEmailNotifications()
            @JvmName("setEmailNotifications")
            set(value) {
                _builder.setEmailNotifications(value)
            }

        fun clearEmailNotifications() {
            _builder.clearEmailNotifications()
        }

        var pushNotifications: kotlin.Boolean
            @JvmName("getPushNotifications")
            get() = _builder.getPushNotifications()
            @JvmName("setPushNotifications")
            set(value) {
                _builder.setPushNotifications(value)
            }

        fun clearPushNotifications() {
            _builder.clearPushNotifications()
        }

        /**
         * Reads the stored number as an enum; a number with no matching constant reads back as
         * UNRECOGNIZED, and passing UNRECOGNIZED to the setter throws IllegalArgumentException.
         */
        var distanceUnit: profile.v1.ProfileOuterClass.MeasurementUnit
            @JvmName("getDistanceUnit")
            get() = _builder.getDistanceUnit()
            @JvmName("setDistanceUnit")
            set(value) {
                _builder.setDistanceUnit(value)
            }

        /**
         * Raw number behind distanceUnit; a number not defined in MeasurementUnit is stored as it
         * is and makes distanceUnit return UNRECOGNIZED.
         */
        var distanceUnitValue: kotlin.Int
            @JvmName("getDistanceUnitValue")
            get() = _builder.getDistanceUnitValue()
            @JvmName("setDistanceUnitValue")
            set(value) {
                _builder.setDistanceUnitValue(value)
            }

        /**
         * Resets the shared field, so distanceUnitValue reads 0 and distanceUnit reads the
         * constant numbered 0.
         */
        fun clearDistanceUnit() {
            _builder.clearDistanceUnit()
        }

        var speedUnit: profile.v1.ProfileOuterClass.MeasurementUnit
            @JvmName("getSpeedUnit")
            get() = _builder.getSpeedUnit()
            @JvmName("setSpeedUnit")
            set(value) {
                _builder.setSpeedUnit(value)
            }

        /**
         * Same raw-number view as distanceUnitValue, but for speedUnit, and it follows the same
         * rules for unknown numbers.
         */
        var speedUnitValue: kotlin.Int
            @JvmName("getSpeedUnitValue")
            get() = _builder.getSpeedUnitValue()
            @JvmName("setSpeedUnitValue")
            set(value) {
                _builder.setSpeedUnitValue(value)
            }

        fun clearSpeedUnit() {
            _builder.clearSpeedUnit()
        }

        var privacyPublicProfile: kotlin.Boolean
            @JvmName("getPrivacyPublicProfile")
            get() = _builder.getPrivacyPublicProfile()
            @JvmName("setPrivacyPublicProfile")
            set(value) {
                _builder.setPrivacyPublicProfile(value)
            }

        fun clearPrivacyPublicProfile() {
            _builder.clearPrivacyPublicProfile()
        }

        var privacyPublicSessions: kotlin.Boolean
            @JvmName("getPrivacyPublicSessions")
            get() = _builder.getPrivacyPublicSessions()
            @JvmName("setPrivacyPublicSessions")
            set(value) {
                _builder.setPrivacyPublicSessions(value)
            }

        fun clearPrivacyPublicSessions() {
            _builder.clearPrivacyPublicSessions()
        }
    }
}
