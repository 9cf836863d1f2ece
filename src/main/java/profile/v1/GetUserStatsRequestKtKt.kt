/*
 * Builds a GetUserStatsRequest from a fresh builder, or copies an existing one via toBuilder, and
 * applies the caller's Dsl block before calling build. The copy leaves the source message
 * unchanged.
 */
@file:JvmName("GetUserStatsRequestKtKt")

package profile.v1

@kotlin.jvm.JvmName("-initializegetUserStatsRequest")
inline fun getUserStatsRequest(block: GetUserStatsRequestKt.Dsl.() -> Unit): ProfileOuterClass.GetUserStatsRequest =
  GetUserStatsRequestKt.Dsl._create(ProfileOuterClass.GetUserStatsRequest.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
inline fun ProfileOuterClass.GetUserStatsRequest.copy(block: GetUserStatsRequestKt.Dsl.() -> Unit): ProfileOuterClass.GetUserStatsRequest =
  GetUserStatsRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
