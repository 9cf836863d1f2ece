/*
 * Top-level entry points that build or copy Profile messages through ProfileKt.Dsl, plus nullable
 * readers for the two timestamp fields.
 */
@file:JvmName("ProfileKtKt")

package profile.v1

import com.google.protobuf.Timestamp

@JvmName("_initializeprofile")
inline fun profile(block: ProfileKt.Dsl.() -> Unit): ProfileOuterClass.Profile =
    ProfileKt.Dsl._create(ProfileOuterClass.Profile.newBuilder()).apply { block() }._build()

inline fun ProfileOuterClass.Profile.copy(block: ProfileKt.Dsl.() -> Unit): ProfileOuterClass.Profile =
    ProfileKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Returns null when createdAt is unset, where the plain getter would give a default Timestamp;
 * updatedAtOrNull works the same way.
 */
val ProfileOuterClass.ProfileOrBuilder.createdAtOrNull: Timestamp?
    get() = if (hasCreatedAt()) createdAt else null

val ProfileOuterClass.ProfileOrBuilder.updatedAtOrNull: Timestamp?
    get() = if (hasUpdatedAt()) updatedAt else null
