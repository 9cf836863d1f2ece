/*
 * Builds a JoinTeamByCodeRequest from a new builder, or edits a copy of an existing message via
 * toBuilder. In both cases the caller's Dsl block runs before build is called.
 */
@file:JvmName("JoinTeamByCodeRequestKtKt")

package profile.v1

@kotlin.jvm.JvmName("-initializejoinTeamByCodeRequest")
inline fun joinTeamByCodeRequest(block: JoinTeamByCodeRequestKt.Dsl.() -> Unit): ProfileOuterClass.JoinTeamByCodeRequest =
  JoinTeamByCodeRequestKt.Dsl._create(ProfileOuterClass.JoinTeamByCodeRequest.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
inline fun ProfileOuterClass.JoinTeamByCodeRequest.copy(block: JoinTeamByCodeRequestKt.Dsl.() -> Unit): ProfileOuterClass.JoinTeamByCodeRequest =
  JoinTeamByCodeRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
