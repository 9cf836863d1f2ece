package ru.drametra.app.data.auth.model

/** Result of `POST auth/refresh`; expires_in is in seconds. */
data class TokenResponse(
    val access_token: String,
    val refresh_token: String,
    val expires_in: Long
)
