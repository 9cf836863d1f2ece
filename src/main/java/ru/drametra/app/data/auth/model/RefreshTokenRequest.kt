/*
 * Request body carrying one non-null refresh token string, nothing else.
 */
package ru.drametra.app.data.auth.model

data class RefreshTokenRequest(
    val refreshToken: String
)
