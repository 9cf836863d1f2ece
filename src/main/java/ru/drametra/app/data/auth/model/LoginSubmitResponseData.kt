/*
 * Login result where the tokens and expiry are optional but the identity must be present.
 */
package ru.drametra.app.data.auth.model

data class LoginSubmitResponseData(
    val session_token: String? = null,
    val access_token: String? = null,
    val refresh_token: String? = null,
    val expires_in: Long? = null,
    val token_type: String? = null,
    val identity: Identity
)
