/*
 * Declares the suspend authentication operations, and each one reports its outcome as a Kotlin
 * Result. Registration and verification work in two steps: initRegistration or initVerification
 * returns an InitFlowResponse carrying flow_id, and register or verifyCode then takes a flowId.
 * resendVerificationCode needs only the email.
 */
package ru.drametra.app.data.auth

import ru.drametra.app.data.auth.model.AuthResult
import ru.drametra.app.data.auth.model.InitFlowResponse
import ru.drametra.app.data.auth.model.TokenResponse
import ru.drametra.app.data.auth.model.VerificationSubmitResponseData

/**
 * Repository interface for authentication operations.
 */
interface AuthRepository {
    /**
     * Проверить наличие валидной сессии на бэке.
     */
    suspend fun checkSession(): Result<Unit>

    suspend fun refreshToken(): Result<TokenResponse>

    suspend fun login(email: String, password: String): Result<AuthResult>

    suspend fun initRegistration(): Result<InitFlowResponse>
    suspend fun register(
        flowId: String,
        email: String,
        password: String,
        firstName: String?,
        lastName: String?,
        nickname: String?,
        consentAgreed: Boolean,
        consentTextVersion: String,
    ): Result<AuthResult>

    suspend fun initVerification(): Result<InitFlowResponse>

    /**
     * Besides the flowId, takes the email and the code the user entered.
     */
    suspend fun verifyCode(flowId: String, email: String, code: String): Result<VerificationSubmitResponseData>

    suspend fun resendVerificationCode(email: String): Result<InitFlowResponse>

    suspend fun logout(): Result<Unit>
}
