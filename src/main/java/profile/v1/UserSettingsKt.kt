/*
 * Wraps a UserSettings protobuf builder in a Kotlin DSL receiver so settings fields can be written
 * as plain properties inside a lambda. Every getter, setter and clear call forwards straight to
 * the wrapped builder, so the Dsl keeps no state of its own. Instances come only from the
 * companion's _create, and _build turns the builder's current state into an immutable
 * UserSettings. The functions userSettings and copy call these two around the caller's block.
 */
package profile.v1

/**
 * ```
 * User settings
 * ```
 */
public object UserSettingsKt {
  /**
   * The DSL marker stops a nested DSL lambda from implicitly writing to this outer receiver, so
   * reaching it from inside needs an explicit this@ label.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: profile.v1.ProfileOuterClass.UserSettings.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline functions userSettings and copy reach this internal
       * factory from callers' code, while JvmSynthetic hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: profile.v1.ProfileOuterClass.UserSettings.Builder): Dsl = Dsl(builder)
    }

    /**
     * Returns a message built from the builder's state at this moment; property writes made after
     * this call change the builder only, not the returned message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): profile.v1.ProfileOuterClass.UserSettings = _builder.build()

    /**
     * ```
     * User identification
     * ```
     */
    public var userId: kotlin.String
      /**
       * JvmName pins the JVM accessor names to getUserId and setUserId, and every property below
       * follows the same pattern.
       */
      @JvmName("getUserId")
      get() = _builder.getUserId()
      @JvmName("setUserId")
      set(value) {
        _builder.setUserId(value)
      }
    public fun clearUserId() {
      _builder.clearUserId()
    }

    /**
     * ```
     * Localization
     * ```
     */
    public var preferredLanguage: kotlin.String
      @JvmName("getPreferredLanguage")
      get() = _builder.getPreferredLanguage()
      @JvmName("setPreferredLanguage")
      set(value) {
        _builder.setPreferredLanguage(value)
      }
    public fun clearPreferredLanguage() {
      _builder.clearPreferredLanguage()
    }

    public var timezone: kotlin.String
      @JvmName("getTimezone")
      get() = _builder.getTimezone()
      @JvmName("setTimezone")
      set(value) {
        _builder.setTimezone(value)
      }
    public fun clearTimezone() {
      _builder.clearTimezone()
    }

    /**
     * ```
     * Notifications
     * ```
     */
    public var notificationsEnabled: kotlin.Boolean
      @JvmName("getNotificationsEnabled")
      get() = _builder.getNotificationsEnabled()
      @JvmName("setNotificationsEnabled")
      set(value) {
        _builder.setNotificationsEnabled(value)
      }
    public fun clearNotificationsEnabled() {
      _builder.clearNotificationsEnabled()
    }

    public var emailNotifications: kotlin.Boolean
      @JvmName("getEmailNotifications")
      get() = _builder.getEmailNotifications()
      @JvmName("setEmailNotifications")
      set(value) {
        _builder.setEmailNotifications(value)
      }
    public fun clearEmailNotifications() {
      _builder.clearEmailNotifications()
    }

    public var pushNotifications: kotlin.Boolean
      @JvmName("getPushNotifications")
      get() = _builder.getPushNotifications()
      @JvmName("setPushNotifications")
      set(value) {
        _builder.setPushNotifications(value)
      }
    public fun clearPushNotifications() {
      _builder.clearPushNotifications()
    }

    /**
     * ```
     * Preferences
     * ```
     */
    public var distanceUnit: profile.v1.ProfileOuterClass.MeasurementUnit
      @JvmName("getDistanceUnit")
      get() = _builder.getDistanceUnit()
      @JvmName("setDistanceUnit")
      set(value) {
        _builder.setDistanceUnit(value)
      }
    /**
     * Reads and writes the same builder field as distanceUnit, but as its raw number. A number
     * that MeasurementUnit does not list can be stored this way, and distanceUnit then reads back
     * as UNRECOGNIZED.
     */
    public var distanceUnitValue: kotlin.Int
      @JvmName("getDistanceUnitValue")
      get() = _builder.getDistanceUnitValue()
      @JvmName("setDistanceUnitValue")
      set(value) {
        _builder.setDistanceUnitValue(value)
      }
    /**
     * Resets the one stored field, so distanceUnit and distanceUnitValue both read back as the
     * enum's zero-numbered entry afterwards.
     */
    public fun clearDistanceUnit() {
      _builder.clearDistanceUnit()
    }

    /**
     * Passing UNRECOGNIZED to this setter throws; speedUnitValue is the way to store a number the
     * enum does not list.
     */
    public var speedUnit: profile.v1.ProfileOuterClass.MeasurementUnit
      @JvmName("getSpeedUnit")
      get() = _builder.getSpeedUnit()
      @JvmName("setSpeedUnit")
      set(value) {
        _builder.setSpeedUnit(value)
      }
    public var speedUnitValue: kotlin.Int
      @JvmName("getSpeedUnitValue")
      get() = _builder.getSpeedUnitValue()
      @JvmName("setSpeedUnitValue")
      set(value) {
        _builder.setSpeedUnitValue(value)
      }
    public fun clearSpeedUnit() {
      _builder.clearSpeedUnit()
    }

    /**
     * ```
     * Privacy
     * ```
     */
    public var privacyPublicProfile: kotlin.Boolean
      @JvmName("getPrivacyPublicProfile")
      get() = _builder.getPrivacyPublicProfile()
      @JvmName("setPrivacyPublicProfile")
      set(value) {
        _builder.setPrivacyPublicProfile(value)
      }
    public fun clearPrivacyPublicProfile() {
      _builder.clearPrivacyPublicProfile()
    }

    public var privacyPublicSessions: kotlin.Boolean
      @JvmName("getPrivacyPublicSessions")
      get() = _builder.getPrivacyPublicSessions()
      @JvmName("setPrivacyPublicSessions")
      set(value) {
        _builder.setPrivacyPublicSessions(value)
      }
    public fun clearPrivacyPublicSessions() {
      _builder.clearPrivacyPublicSessions()
    }
  }
}
