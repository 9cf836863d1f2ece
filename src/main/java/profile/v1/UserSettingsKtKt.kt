/*
 * Creates a Dsl over either a new builder or a toBuilder copy of an existing message, runs the
 * block, then builds, so copy leaves the original message unchanged.
 */
@file:JvmName("UserSettingsKtKt")

package profile.v1

@kotlin.jvm.JvmName("-initializeuserSettings")
public inline fun userSettings(block: UserSettingsKt.Dsl.() -> kotlin.Unit): ProfileOuterClass.UserSettings =
  UserSettingsKt.Dsl._create(ProfileOuterClass.UserSettings.newBuilder()).apply { block() }._build()

public inline fun ProfileOuterClass.UserSettings.copy(block: UserSettingsKt.Dsl.() -> kotlin.Unit): ProfileOuterClass.UserSettings =
  UserSettingsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
