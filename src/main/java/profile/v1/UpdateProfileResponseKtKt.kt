/*
 * Creates or copies UpdateProfileResponse messages through the DSL and gives a nullable view of
 * their profile field.
 */
@file:JvmName("UpdateProfileResponseKtKt")

package profile.v1

@JvmName("_initializeupdateProfileResponse")
inline fun updateProfileResponse(
    block: UpdateProfileResponseKt.Dsl.() -> Unit,
): ProfileOuterClass.UpdateProfileResponse =
    UpdateProfileResponseKt.Dsl._create(ProfileOuterClass.UpdateProfileResponse.newBuilder()).apply { block() }._build()

inline fun ProfileOuterClass.UpdateProfileResponse.copy(
    block: UpdateProfileResponseKt.Dsl.() -> Unit,
): ProfileOuterClass.UpdateProfileResponse =
    UpdateProfileResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Works on messages and builders alike; for example, a response built without setting profile
 * gives null here but a default Profile from the getter.
 */
val ProfileOuterClass.UpdateProfileResponseOrBuilder.profileOrNull: profile.v1.ProfileOuterClass.Profile?
    get() = if (hasProfile()) profile else null
