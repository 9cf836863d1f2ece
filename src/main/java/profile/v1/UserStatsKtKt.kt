/*
 * Builds or copies UserStats messages through the Dsl. It also adds lastSessionAtOrNull for both
 * messages and builders, which returns null instead of a default Timestamp when the field is
 * unset.
 */
@file:JvmName("UserStatsKtKt")

package profile.v1

import com.google.protobuf.Timestamp

@kotlin.jvm.JvmName("-initializeuserStats")
public inline fun userStats(block: UserStatsKt.Dsl.() -> kotlin.Unit): ProfileOuterClass.UserStats =
  UserStatsKt.Dsl._create(ProfileOuterClass.UserStats.newBuilder()).apply { block() }._build()

public inline fun ProfileOuterClass.UserStats.copy(block: UserStatsKt.Dsl.() -> kotlin.Unit): ProfileOuterClass.UserStats =
  UserStatsKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public val ProfileOuterClass.UserStatsOrBuilder.lastSessionAtOrNull: Timestamp?
  get() = if (hasLastSessionAt()) getLastSessionAt() else null
