/*
 * Unwraps the remote data source's protobuf responses so callers get the team list or the joined
 * team directly; failures from the call propagate uncaught.
 */
package ru.drametra.app.data.repository

import javax.inject.Inject
import javax.inject.Singleton

import profile.v1.ProfileOuterClass

@Singleton
class TeamRepository @Inject constructor(
    private val remoteDataSource: TeamRemoteDataSource,
) {
    suspend fun getMyTeams(): List<ProfileOuterClass.TeamInfo> {
        val response = remoteDataSource.getMyTeams()
        return response.teamsList
    }

    suspend fun joinTeamByCode(code: String): ProfileOuterClass.TeamInfo {
        val response = remoteDataSource.joinTeamByCode(code)
        // If the response has no team set, the protobuf getter returns a default empty TeamInfo,
        // not null.
        return response.team
    }
}
