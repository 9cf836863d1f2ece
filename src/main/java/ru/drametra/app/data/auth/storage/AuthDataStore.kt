/*
 * Persists the login session in a Preferences DataStore and exposes it as a reactive AuthState
 * stream. Writes go through saveSession, saveTokens or clear, each as one atomic edit. Every
 * getter reads the first emission of authState, so getters and observers see the same mapping.
 * Profile traits are kept as Gson JSON and parsed on each emission.
 */
package ru.drametra.app.data.auth.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import ru.drametra.app.data.auth.model.ProfileTraits

/**
 * The delegate yields one DataStore backed by the "auth_prefs" file; every read and write in this
 * class goes through it.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "auth_prefs")

class AuthDataStore(
    private val context: Context,
    private val gson: Gson
) : AuthStorage {
    private object Keys {
        val TOKEN = stringPreferencesKey("session_token")
        val ACCESS_TOKEN = stringPreferencesKey("access_token")
        val REFRESH_TOKEN = stringPreferencesKey("refresh_token")
        val EXPIRES_AT = longPreferencesKey("expires_at")
        val TRAITS = stringPreferencesKey("profile_traits_json")
    }

    // Emits again on every edit. The user counts as logged in when either the access or the legacy
    // token is non-empty. Malformed traits JSON makes Gson throw inside the flow, which reaches
    // every collector and getter.
    override val authState: Flow<AuthState> = context.dataStore.data.map { preferences ->
        val legacyToken = preferences[Keys.TOKEN]
        val accessToken = preferences[Keys.ACCESS_TOKEN]
        val refreshToken = preferences[Keys.REFRESH_TOKEN]
        val expiresAt = preferences[Keys.EXPIRES_AT]
        val traitsJson = preferences[Keys.TRAITS]
        
        val traits = if (traitsJson != null) {
            gson.fromJson(traitsJson, ProfileTraits::class.java)
        } else null
        
        AuthState(
            isLoggedIn = !accessToken.isNullOrEmpty() || !legacyToken.isNullOrEmpty(),
            token = legacyToken,
            accessToken = accessToken,
            refreshToken = refreshToken,
            expiresAt = expiresAt,
            traits = traits,
        )
    }

    // One token fills both the legacy and access keys, while a null token removes both. Refresh
    // token and expiry are left as they were, so stale values from an earlier saveTokens can
    // remain.
    override suspend fun saveSession(token: String?, traits: ProfileTraits) {
        context.dataStore.edit { preferences ->
            if (token != null) {
                preferences[Keys.TOKEN] = token
                preferences[Keys.ACCESS_TOKEN] = token
            } else {
                preferences.remove(Keys.TOKEN)
                preferences.remove(Keys.ACCESS_TOKEN)
            }
            preferences[Keys.TRAITS] = gson.toJson(traits)
        }
    }

    override suspend fun saveTokens(accessToken: String, refreshToken: String, expiresIn: Long, traits: ProfileTraits) {
        // expiresIn is taken as seconds and converted to milliseconds; for example, 3600 gives now
        // plus 3,600,000 ms.
        val expiresAt = System.currentTimeMillis() + (expiresIn * 1000L)
        context.dataStore.edit { preferences ->
            preferences[Keys.ACCESS_TOKEN] = accessToken
            preferences[Keys.REFRESH_TOKEN] = refreshToken
            preferences[Keys.EXPIRES_AT] = expiresAt
            preferences[Keys.TRAITS] = gson.toJson(traits)
            // Сохраняем и legacy-токен
            preferences[Keys.TOKEN] = accessToken
        }
    }

    // All five keys are removed in one edit, so observers never see a half-cleared session.
    override suspend fun clear() {
        context.dataStore.edit { preferences ->
            preferences.remove(Keys.TOKEN)
            preferences.remove(Keys.ACCESS_TOKEN)
            preferences.remove(Keys.REFRESH_TOKEN)
            preferences.remove(Keys.EXPIRES_AT)
            preferences.remove(Keys.TRAITS)
        }
    }

    // An empty but non-null access token still wins over the legacy token.
    override suspend fun getToken(): String? {
        val currentState = authState.first()
        // Предпочитаем accessToken, если есть, иначе используем legacy token
        return currentState.accessToken ?: currentState.token
    }
    
    override suspend fun getAccessToken(): String? = authState.first().accessToken
    
    override suspend fun getRefreshToken(): String? = authState.first().refreshToken
    
    // For example, with expiry 30,000 ms away, expiresAt minus 60,000 is already in the past, so
    // this returns true.
    override suspend fun isTokenExpired(): Boolean {
        val expiresAt = authState.first().expiresAt
        return if (expiresAt != null) {
            // Считаем токен истекшим, если осталось меньше 60 секунд
            (expiresAt - 60_000L) <= System.currentTimeMillis()
        } else {
            true // Если нет expiresAt, считаем истекшим
        }
    }

}
