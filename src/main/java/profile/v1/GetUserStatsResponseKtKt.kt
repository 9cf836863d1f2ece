/*
 * Entry points that build a new GetUserStatsResponse, or an edited copy of one, through the Dsl,
 * plus a read of stats that reports when it is absent.
 */
@file:JvmName("GetUserStatsResponseKtKt")

package profile.v1

@kotlin.jvm.JvmName("-initializegetUserStatsResponse")
inline fun getUserStatsResponse(block: GetUserStatsResponseKt.Dsl.() -> Unit): ProfileOuterClass.GetUserStatsResponse =
  GetUserStatsResponseKt.Dsl._create(ProfileOuterClass.GetUserStatsResponse.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
inline fun ProfileOuterClass.GetUserStatsResponse.copy(block: GetUserStatsResponseKt.Dsl.() -> Unit): ProfileOuterClass.GetUserStatsResponse =
  GetUserStatsResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * hasStats decides the result: an unset stats field yields null rather than the default UserStats
 * instance.
 */
val ProfileOuterClass.GetUserStatsResponseOrBuilder.statsOrNull: ProfileOuterClass.UserStats?
  get() = if (hasStats()) getStats() else null
