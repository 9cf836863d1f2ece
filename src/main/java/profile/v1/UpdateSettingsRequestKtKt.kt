/*
 * Builds a new UpdateSettingsRequest from a DSL block, or copies one through toBuilder, so fields
 * the block leaves alone keep their values and the source message stays unchanged.
 */
@file:JvmName("UpdateSettingsRequestKtKt")

package profile.v1

@JvmName("_initializeupdateSettingsRequest")
inline fun updateSettingsRequest(
    block: UpdateSettingsRequestKt.Dsl.() -> Unit,
): ProfileOuterClass.UpdateSettingsRequest =
    UpdateSettingsRequestKt.Dsl._create(ProfileOuterClass.UpdateSettingsRequest.newBuilder()).apply { block() }._build()

inline fun ProfileOuterClass.UpdateSettingsRequest.copy(
    block: UpdateSettingsRequestKt.Dsl.() -> Unit,
): ProfileOuterClass.UpdateSettingsRequest =
    UpdateSettingsRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
