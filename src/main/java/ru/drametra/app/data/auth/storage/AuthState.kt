/*
 * Snapshot of login status, tokens, expiry and profile traits; every token field defaults to null.
 */
package ru.drametra.app.data.auth.storage

import ru.drametra.app.data.auth.model.ProfileTraits

data class AuthState(
    val isLoggedIn: Boolean,
    val token: String? = null,
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val expiresAt: Long? = null,
    val traits: ProfileTraits?
)
