/*
 * Result of login or register: only profile is required, and the tokens and verificationFlowId are
 * optional.
 */
package ru.drametra.app.data.auth.model

data class AuthResult(
    val sessionToken: String? = null,
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val expiresIn: Long? = null,
    val profile: ProfileTraits,
    val verificationFlowId: String? = null,
)
