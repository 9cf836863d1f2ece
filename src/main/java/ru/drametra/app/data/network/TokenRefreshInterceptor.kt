package ru.drametra.app.data.network

import android.util.Log

import javax.inject.Provider

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import okhttp3.Interceptor
import okhttp3.Response

import ru.drametra.app.data.auth.AuthErrorClassifier
import ru.drametra.app.data.auth.AuthRepository
import ru.drametra.app.data.auth.storage.AuthStorage

class TokenRefreshInterceptor(
    private val authStorage: AuthStorage,
    private val authRepositoryProvider: Provider<AuthRepository>
) : Interceptor {
    // Лениво получаем AuthRepository только когда нужно
    private val authRepository: AuthRepository by lazy {
        // The repository is resolved on first refresh, not when the interceptor is built.
        authRepositoryProvider.get()
    }
    
    // Мьютекс для предотвращения параллельных запросов на обновление токена
    private val mutex = Mutex()
    
    companion object {
        private const val TAG = "TokenRefreshInterceptor"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestUrl = request.url.toString()
        Log.d(TAG, "Intercepting request: $requestUrl")
        
        // Запросы к /auth/refresh, /auth/login, /auth/registration не проверяют и не обновляют токен
        val isAuthEndpoint = requestUrl.contains("/auth/refresh") || 
                            requestUrl.contains("/auth/login") || 
                            requestUrl.contains("/auth/registration")
        
        // Проверяем, не истек ли токен, и обновляем если нужно (но не для /auth/refresh, /auth/login или /auth/registration)
        if (!isAuthEndpoint) {
            // This blocks the OkHttp calling thread until the expiry check and any refresh finish.
            runBlocking {
                // Проверяем, не истек ли токен
                val tokenExpired = authStorage.isTokenExpired()
                Log.d(TAG, "Token expired: $tokenExpired")
                if (tokenExpired) {
                    Log.d(TAG, "Attempting to refresh token...")
                    // Токен истек, пытаемся обновить
                    mutex.withLock {
                        // Проверяем еще раз после получения мьютекса (другой поток мог уже обновить)
                        if (authStorage.isTokenExpired()) {
                            refreshTokenSuspend()
                        }
                    }
                    Log.d(TAG, "Token refresh completed")
                }
            }
        } else {
            Log.d(TAG, "Skipping token refresh check for auth endpoint")
        }
        
        // Добавляем токен к запросу
        val token = runBlocking {
            authStorage.getAccessToken() ?: authStorage.getToken()
        }
        Log.d(TAG, "Using token: ${if (token != null) "present" else "null"}")
        
        // Without any token, the request goes out with no Authorization header.
        val authenticatedRequest = if (token != null) {
            request.newBuilder()
                .header("Authorization", "Bearer $token")
                .build()
        } else {
            request
        }
        
        Log.d(TAG, "Proceeding with request...")
        val response = chain.proceed(authenticatedRequest)
        Log.d(TAG, "Response received: ${response.code}")
        
        // Если получили 401, пытаемся обновить токен и повторить запрос
        if (response.code == 401 && !isAuthEndpoint) {
            
            runBlocking {
                // Unlike the expiry path, this refresh has no re-check, so concurrent 401s each
                // refresh in turn while holding the mutex.
                mutex.withLock {
                    refreshTokenSuspend()
                }
            }
            
            // Повторяем запрос с новым токеном
            val newToken = runBlocking {
                authStorage.getAccessToken() ?: authStorage.getToken()
            }
            if (newToken != null) {
                response.close()
                val retryRequest = request.newBuilder()
                    .header("Authorization", "Bearer $newToken")
                    .build()
                // The retry's response is returned as is; a second 401 is not refreshed again.
                return chain.proceed(retryRequest)
            }
        }
        
        return response
    }

    private suspend fun refreshTokenSuspend() {
        // Without a refresh token, nothing is attempted and no exception is raised.
        val refreshToken = authStorage.getRefreshToken() ?: return
        try {
            authRepository.refreshToken()
        } catch (e: Exception) {
            val classification = AuthErrorClassifier.classify(e)
            Log.w(TAG, "refreshTokenSuspend() failed, classification=$classification")
            // Only TERMINAL failures clear the session; any other failure keeps the stored tokens,
            // and the request proceeds with them.
            if (classification == AuthErrorClassifier.Classification.TERMINAL) {
                // Терминальная ошибка — очищаем локальную auth-сессию.
                authStorage.clear()
            }
        }
    }
}
