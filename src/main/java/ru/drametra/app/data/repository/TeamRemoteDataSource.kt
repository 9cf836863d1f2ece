package ru.drametra.app.data.repository

import profile.v1.ProfileOuterClass

/**
 * Remote team operations used by [TeamRepository].
 */
interface TeamRemoteDataSource {
    /** GetMyTeams RPC. */
    suspend fun getMyTeams(): ProfileOuterClass.GetMyTeamsResponse

    /** JoinTeamByCode RPC for the given invite [code]. */
    suspend fun joinTeamByCode(code: String): ProfileOuterClass.JoinTeamByCodeResponse
}
