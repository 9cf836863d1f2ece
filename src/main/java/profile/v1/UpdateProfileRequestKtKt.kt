/*
 * Builds an UpdateProfileRequest from a DSL block on a new builder, or copies an existing one by
 * seeding the builder with its fields, so fields the block leaves alone keep their old values.
 */
@file:JvmName("UpdateProfileRequestKtKt")

package profile.v1

@JvmName("_initializeupdateProfileRequest")
inline fun updateProfileRequest(
    block: UpdateProfileRequestKt.Dsl.() -> Unit,
): ProfileOuterClass.UpdateProfileRequest =
    UpdateProfileRequestKt.Dsl._create(ProfileOuterClass.UpdateProfileRequest.newBuilder()).apply { block() }._build()

inline fun ProfileOuterClass.UpdateProfileRequest.copy(
    block: UpdateProfileRequestKt.Dsl.() -> Unit,
): ProfileOuterClass.UpdateProfileRequest =
    UpdateProfileRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
