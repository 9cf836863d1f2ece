@file:JvmName("UpdateSettingsResponseKtKt")

package profile.v1

/**
 * The block runs on a fresh builder before build, so every assignment lands in the result.
 */
@kotlin.jvm.JvmName("-initializeupdateSettingsResponse")
public inline fun updateSettingsResponse(block: UpdateSettingsResponseKt.Dsl.() -> kotlin.Unit): ProfileOuterClass.UpdateSettingsResponse =
  UpdateSettingsResponseKt.Dsl._create(ProfileOuterClass.UpdateSettingsResponse.newBuilder()).apply { block() }._build()

public inline fun ProfileOuterClass.UpdateSettingsResponse.copy(block: UpdateSettingsResponseKt.Dsl.() -> kotlin.Unit): ProfileOuterClass.UpdateSettingsResponse =
  UpdateSettingsResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * getSettings never returns null; when unset it yields a default instance, so hasSettings decides.
 */
public val ProfileOuterClass.UpdateSettingsResponseOrBuilder.settingsOrNull: ProfileOuterClass.UserSettings?
  get() = if (hasSettings()) getSettings() else null
