/*
 * Declares the Retrofit endpoints for the login, registration and verification flows, token
 * refresh, revocation, logout, profile lookup and user search. The flows are stateful across
 * calls: an init call returns an InitFlowResponse, and its flow id is passed to the matching
 * submit call as the flow query parameter. Every reply is unwrapped from SuccessResponse. Because
 * these are suspend functions returning body types, Retrofit throws HttpException on non-2xx
 * replies instead of returning a value.
 */
package ru.drametra.app.data.auth.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import ru.drametra.app.data.auth.model.InitFlowResponse
import ru.drametra.app.data.auth.model.LoginSubmitRequest
import ru.drametra.app.data.auth.model.LoginSubmitResponseData
import ru.drametra.app.data.auth.model.ProfileResponseData
import ru.drametra.app.data.auth.model.RefreshTokenRequest
import ru.drametra.app.data.auth.model.RegistrationSubmitRequest
import ru.drametra.app.data.auth.model.RegistrationSubmitResponseData
import ru.drametra.app.data.auth.model.ResendVerificationRequest
import ru.drametra.app.data.auth.model.RevokeTokenRequest
import ru.drametra.app.data.auth.model.SuccessResponse
import ru.drametra.app.data.auth.model.TokenResponse
import ru.drametra.app.data.auth.model.UserSearchResult
import ru.drametra.app.data.auth.model.VerificationSubmitRequest
import ru.drametra.app.data.auth.model.VerificationSubmitResponseData

interface AuthApi {
    @GET("auth/login/init")
    suspend fun initLogin(): SuccessResponse<InitFlowResponse>

    @GET("auth/registration/init")
    suspend fun initRegistration(): SuccessResponse<InitFlowResponse>

    @GET("auth/verification/init")
    suspend fun initVerification(): SuccessResponse<InitFlowResponse>

    /**
     * The flowId is sent as the flow query parameter, so it must come from an earlier init call.
     */
    @POST("auth/login/submit")
    suspend fun submitLogin(
        @Query("flow") flowId: String,
        @Body body: LoginSubmitRequest
    ): SuccessResponse<LoginSubmitResponseData>

    @POST("auth/registration/submit")
    suspend fun submitRegistration(
        @Query("flow") flowId: String,
        @Body body: RegistrationSubmitRequest
    ): SuccessResponse<RegistrationSubmitResponseData>

    @POST("auth/verification/submit")
    suspend fun submitVerification(
        @Query("flow") flowId: String,
        @Body body: VerificationSubmitRequest
    ): SuccessResponse<VerificationSubmitResponseData>

    /**
     * There is no flow parameter here, so the returned InitFlowResponse may carry the flow id for
     * the next submit.
     */
    @POST("auth/verification/resend")
    suspend fun resendVerificationCode(
        @Body body: ResendVerificationRequest
    ): SuccessResponse<InitFlowResponse>

    @POST("auth/refresh")
    suspend fun refreshToken(
        @Body body: RefreshTokenRequest
    ): SuccessResponse<TokenResponse>

    /**
     * Both headers are nullable, and Retrofit omits a header whose value is null, so either token
     * can be left out.
     */
    @POST("auth/logout")
    suspend fun logout(
        @Header("Authorization") auth: String?,
        @Header("X-Session-Token") sessionToken: String?
    ): SuccessResponse<Map<String, Any>>

    /**
     * The auth value is sent verbatim, so the caller must include any scheme prefix.
     */
    @GET("api/v1/profile")
    suspend fun getProfile(
        @Header("Authorization") auth: String
    ): SuccessResponse<ProfileResponseData>

    @POST("auth/revoke")
    suspend fun revokeToken(
        @Header("Authorization") accessToken: String,
        @Body body: RevokeTokenRequest
    ): SuccessResponse<Map<String, Any>>

    /**
     * Retrofit URL-encodes the email, so characters such as + survive the query string.
     */
    @GET("api/v1/users/search")
    suspend fun searchUserByEmail(
        @Query("email") email: String,
        @Header("Authorization") authorization: String
    ): SuccessResponse<UserSearchResult>
}
