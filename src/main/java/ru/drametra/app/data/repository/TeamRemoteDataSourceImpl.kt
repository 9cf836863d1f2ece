/*
 * Forwards team calls to the profile gRPC service. Each method builds the matching protobuf
 * request, suspends on the coroutine stub and returns the raw response without mapping it or
 * catching errors.
 */
package ru.drametra.app.data.repository

import javax.inject.Inject
import javax.inject.Singleton

import profile.v1.ProfileOuterClass
import profile.v1.ProfileServiceGrpcKt

@Singleton
class TeamRemoteDataSourceImpl @Inject constructor(
    private val profileStub: ProfileServiceGrpcKt.ProfileServiceCoroutineStub,
) : TeamRemoteDataSource {
    override suspend fun getMyTeams(): ProfileOuterClass.GetMyTeamsResponse {
        val request = ProfileOuterClass.GetMyTeamsRequest.newBuilder().build()
        return profileStub.getMyTeams(request)
    }

    override suspend fun joinTeamByCode(code: String): ProfileOuterClass.JoinTeamByCodeResponse {
        // The code is sent exactly as given, with no trimming or validation at this layer.
        val request = ProfileOuterClass.JoinTeamByCodeRequest.newBuilder().setCode(code).build()
        return profileStub.joinTeamByCode(request)
    }
}
