/*
 * Contract for the auth store: authState streams login snapshots, while the suspend methods read
 * tokens, save a session or token pair, clear it and check expiry.
 */
package ru.drametra.app.data.auth.storage

import kotlinx.coroutines.flow.Flow
import ru.drametra.app.data.auth.model.ProfileTraits

interface AuthStorage {
    val authState: Flow<AuthState>
    suspend fun getToken(): String?
    suspend fun getAccessToken(): String?
    suspend fun getRefreshToken(): String?
    suspend fun saveSession(token: String?, traits: ProfileTraits)
    suspend fun saveTokens(accessToken: String, refreshToken: String, expiresIn: Long, traits: ProfileTraits)
    suspend fun clear()
    suspend fun isTokenExpired(): Boolean
}
