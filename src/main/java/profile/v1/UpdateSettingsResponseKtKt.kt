/*
 * Creates or copies UpdateSettingsResponse messages through the DSL and offers a nullable read of
 * their settings.
 */
@file:JvmName("UpdateSettingsResponseKtKt")

package profile.v1

@JvmName("_initializeupdateSettingsResponse")
inline fun updateSettingsResponse(
    block: UpdateSettingsResponseKt.Dsl.() -> Unit,
): ProfileOuterClass.UpdateSettingsResponse =
    UpdateSettingsResponseKt.Dsl._create(ProfileOuterClass.UpdateSettingsResponse.newBuilder()).apply { block() }._build()

inline fun ProfileOuterClass.UpdateSettingsResponse.copy(
    block: UpdateSettingsResponseKt.Dsl.() -> Unit,
): ProfileOuterClass.UpdateSettingsResponse =
    UpdateSettingsResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Defined on the OrBuilder type, so it works for messages and builders alike; an unset field gives
 * null rather than the default instance.
 */
val ProfileOuterClass.UpdateSettingsResponseOrBuilder.settingsOrNull: profile.v1.ProfileOuterClass.UserSettings?
    get() = if (hasSettings()) settings else null
