/*
 * Top-level entry points that build a new GetSettingsResponse, or a modified copy of one, through
 * the Dsl, plus a read of settings that can return null.
 */
@file:JvmName("GetSettingsResponseKtKt")

package profile.v1

@kotlin.jvm.JvmName("-initializegetSettingsResponse")
inline fun getSettingsResponse(block: GetSettingsResponseKt.Dsl.() -> Unit): ProfileOuterClass.GetSettingsResponse =
  GetSettingsResponseKt.Dsl._create(ProfileOuterClass.GetSettingsResponse.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
inline fun ProfileOuterClass.GetSettingsResponse.copy(block: GetSettingsResponseKt.Dsl.() -> Unit): ProfileOuterClass.GetSettingsResponse =
  GetSettingsResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Returns null when settings was never set, rather than the default instance that the plain getter
 * returns.
 */
val ProfileOuterClass.GetSettingsResponseOrBuilder.settingsOrNull: ProfileOuterClass.UserSettings?
  get() = if (hasSettings()) getSettings() else null
