/*
 * Runs the sign-in, registration, session and email-verification calls against AuthApi and returns
 * each outcome as a Result instead of throwing. Login and registration share one path: the
 * returned identity becomes ProfileTraits, and either the full token triple or the legacy session
 * token goes into AuthStorage. Locally stored sessions and tracks are then tagged with the user
 * id, and analytics is updated. checkSession and refreshToken work together: a 401 from the
 * profile call triggers one refresh and one retry, and a refresh failure classified as TERMINAL
 * wipes storage. Most failures go through humanizeError, which turns network exceptions, HTTP
 * codes and parsed error bodies into user-facing Russian text.
 */
package ru.drametra.app.data.auth

import android.util.Log
import com.google.gson.Gson
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.firstOrNull
import retrofit2.HttpException
import ru.drametra.app.analytics.ProductAnalytics
import ru.drametra.app.data.auth.model.AuthResult
import ru.drametra.app.data.auth.model.ErrorResponse
import ru.drametra.app.data.auth.model.InitFlowResponse
import ru.drametra.app.data.auth.model.LoginSubmitRequest
import ru.drametra.app.data.auth.model.Name
import ru.drametra.app.data.auth.model.ProfileTraits
import ru.drametra.app.data.auth.model.RefreshTokenRequest
import ru.drametra.app.data.auth.model.RegistrationConflictException
import ru.drametra.app.data.auth.model.RegistrationSubmitRequest
import ru.drametra.app.data.auth.model.ResendVerificationRequest
import ru.drametra.app.data.auth.model.TokenResponse
import ru.drametra.app.data.auth.model.Traits
import ru.drametra.app.data.auth.model.VerificationRequiredException
import ru.drametra.app.data.auth.model.VerificationSubmitRequest
import ru.drametra.app.data.auth.model.VerificationSubmitResponseData
import ru.drametra.app.data.auth.remote.AuthApi
import ru.drametra.app.data.auth.storage.AuthStorage
import ru.drametra.app.data.repository.SessionRepository
import ru.drametra.app.data.repository.SubscriptionRepository
import ru.drametra.app.data.repository.TrackRepository

/**
 * Реализация репозитория авторизации
 */
class AuthRepositoryImpl(
    private val api: AuthApi,
    private val storage: AuthStorage,
    private val sessionRepository: SessionRepository,
    private val trackRepository: TrackRepository,
    private val productAnalytics: ProductAnalytics,
    private val subscriptionRepository: SubscriptionRepository
) : AuthRepository {
    
    /**
     * One Gson instance is shared by register, humanizeError and extractVerificationRequired to
     * parse HTTP error bodies into ErrorResponse.
     */
    private val gson = Gson()
    
    /**
     * Login takes two requests, and the flow id from the first is required by the second. Any
     * exception thrown in the body, including the error(...) guards, ends in the catch below, so
     * callers only ever see a Result.
     */
    override suspend fun login(email: String, password: String): Result<AuthResult> {
        return try {
            // 1) init login flow
            val initResp = api.initLogin()
            val initData = initResp.data
            // error() throws IllegalStateException, which humanizeError does not treat as network
            // or HTTP, so the caller gets the login prefix followed by "no flow id".
            val flowId = initData?.flow_id ?: error("no flow id")

            // 2) submit login
            val body = LoginSubmitRequest(identifier = email, password = password)
            val submitResp = api.submitLogin(flowId = flowId, body = body)
            val data = submitResp.data ?: error("no data")

            // Extract profile traits from identity
            val traits = ProfileTraits.fromIdentity(data.identity)

            // Определяем, используется ли новый формат с токенами
            val accessToken = data.access_token
            // The token format is used only when the response carries all three of these fields.
            val refreshToken = data.refresh_token
            val expiresIn = data.expires_in

            // Если есть новые токены - сохраняем с поддержкой refresh token
            if (accessToken != null && refreshToken != null && expiresIn != null) {
                // All three values must be non-null. If, for example, both tokens arrive but
                // expires_in is null, the else branch stores only session_token.
                storage.saveTokens(
                    accessToken = accessToken,
                    refreshToken = refreshToken,
                    expiresIn = expiresIn,
                    traits = traits
                )
            } else {
                // Используем legacy формат (backward compatibility)
                storage.saveSession(token = data.session_token, traits = traits)
            }

            // Assign userId to sessions and tracks without userId (non-blocking)
            val userId = traits.id
            // Without an id in the identity, no sessions or tracks are reassigned. Each
            // reassignment has its own try, so a failure on sessions still lets tracks run, and
            // neither failure fails the login.
            if (userId != null) {
                try {
                    sessionRepository.assignUserIdToSessionsWithoutUser(userId)
                } catch (e: Exception) {
                    // Only logged; the exception is deliberately not rethrown into the outer
                    // catch.
                    Log.e("AuthRepository", "Failed to assign userId to sessions", e)
                }
                try {
                    trackRepository.assignUserIdToTracksWithoutUser(userId)
                } catch (e: Exception) {
                    Log.e("AuthRepository", "Failed to assign userId to tracks", e)
                }
            }

            // The user id is set only when the identity provided one, matching the reassignment
            // guard above.
            productAnalytics.trackLoginSuccess()
            traits.id?.let { productAnalytics.setUserId(it) }
            // Runs after credentials were stored above. register does not make this call, only
            // login does.
            subscriptionRepository.refresh()

            // The raw nullable token fields are returned as received, whichever storage path was
            // taken above.
            Result.success(
                AuthResult(
                    sessionToken = data.session_token,
                    accessToken = data.access_token,
                    refreshToken = data.refresh_token,
                    expiresIn = data.expires_in,
                    profile = traits
                )
            )
        } catch (e: Exception) {
            // Expected for accounts that are not verified: backend says "verification required".
            val verificationRequired = extractVerificationRequired(e)
            // Checked before humanizeError, so a 400 whose body names a verification flow reaches
            // the caller as VerificationRequiredException and not as a plain message.
            if (verificationRequired != null) {
                return Result.failure(verificationRequired)
            }
            // Login never inspects is_verified; that flag only affects the registration 409 text.
            val msg = humanizeError(e, isRegistration = false, isVerified = null)
            Result.failure(Exception(msg))
        }
    }

    /**
     * Unlike login, registration does not start its own flow: the caller supplies flowId, for
     * example from initRegistration. After submission the token handling, reassignment and
     * analytics match login.
     */
    override suspend fun register(
        flowId: String, 
        email: String, 
        password: String,
        firstName: String?,
        lastName: String?,
        nickname: String?,
        consentAgreed: Boolean,
        consentTextVersion: String
    ): Result<AuthResult> {
        return try {
            // A Name object is always built, even when both firstName and lastName are null.
            val traitsObj = Traits(
                email = email,
                name = Name(
                    first = firstName,
                    last = lastName
                ),
                nickname = nickname
            )
            
            val registrationRequest = RegistrationSubmitRequest(
                password = password,
                traits = traitsObj,
                consentAgreed = consentAgreed,
                consentTextVersion = consentTextVersion
            )
            
            val submitResp = api.submitRegistration(flowId = flowId, body = registrationRequest)
            val data = submitResp.data ?: error("no data")
            
            // Extract profile traits from identity
            val traits = ProfileTraits.fromIdentity(data.identity)
            
            // Null when the response has no verification block. It is passed through in AuthResult
            // so the caller can continue to code entry.
            val verificationFlowId = data.verification?.flow_id

            // Определяем, используется ли новый формат с токенами
            val accessToken = data.access_token
            val refreshToken = data.refresh_token
            val expiresIn = data.expires_in

            // Если есть новые токены - сохраняем с поддержкой refresh token
            if (accessToken != null && refreshToken != null && expiresIn != null) {
                storage.saveTokens(
                    accessToken = accessToken,
                    refreshToken = refreshToken,
                    expiresIn = expiresIn,
                    traits = traits
                )
            } else {
                // Используем legacy формат (backward compatibility)
                storage.saveSession(token = data.session_token, traits = traits)
            }
            
            // Assign userId to sessions and tracks without userId (non-blocking)
            val userId = traits.id
            // Same non-blocking reassignment as in login: each step is caught and logged on its
            // own.
            if (userId != null) {
                try {
                    sessionRepository.assignUserIdToSessionsWithoutUser(userId)
                } catch (e: Exception) {
                    android.util.Log.e("AuthRepository", "Failed to assign userId to sessions", e)
                }
                try {
                    trackRepository.assignUserIdToTracksWithoutUser(userId)
                } catch (e: Exception) {
                    android.util.Log.e("AuthRepository", "Failed to assign userId to tracks", e)
                }
            }

            // Registration reports the same login-success event as login does.
            productAnalytics.trackLoginSuccess()
            traits.id?.let { productAnalytics.setUserId(it) }

            Result.success(
                AuthResult(
                    sessionToken = data.session_token,
                    accessToken = data.access_token,
                    refreshToken = data.refresh_token,
                    expiresIn = data.expires_in,
                    profile = traits,
                    verificationFlowId = verificationFlowId
                )
            )
        } catch (e: Exception) {
            // Обработка 409 Conflict - email уже существует
            if (e is HttpException && e.code() == 409) {
                // The body is read here to get is_verified. A missing body, unparseable JSON or a
                // missing field all leave the flag null.
                val errorBody = e.response()?.errorBody()?.string()
                var isVerifiedFromBackend: Boolean? = null

                // Пытаемся извлечь is_verified из структурированного ответа
                if (errorBody != null) {
                    try {
                        val errorResponse = gson.fromJson(errorBody, ErrorResponse::class.java)
                        val isVerified = errorResponse?.data?.get("is_verified")
                        // Only a JSON boolean counts. A string such as "true" or a number leaves
                        // isVerifiedFromBackend null.
                        if (isVerified is Boolean) {
                            isVerifiedFromBackend = isVerified
                        }
                        // Если is_verified отсутствует - fallback используется в humanizeError
                    } catch (e2: Exception) {
                        // При ошибке парсинга используем fallback (is_verified останется null)
                    }
                }

                // true, false and null each lead humanizeError to a different 409 message. The
                // exception also carries the flag so the caller can branch without parsing text.
                val errorMessage = humanizeError(e, isRegistration = true, isVerified = isVerifiedFromBackend)
                val exception = RegistrationConflictException(errorMessage, isVerified = isVerifiedFromBackend)
                return Result.failure(exception)
            }

            // All non-409 failures, network ones included, become a plain Exception with
            // registration wording; isVerified keeps its null default.
            val errorMessage = humanizeError(e, isRegistration = true)
            Result.failure(Exception(errorMessage))
        }
    }
    
    /**
     * A response without data becomes IllegalStateException("no data"), shown with the
     * registration prefix.
     */
    override suspend fun initRegistration(): Result<InitFlowResponse> {
        return try {
            val response = api.initRegistration()
            val data = response.data ?: error("no data")
            Result.success(data)
        } catch (e: Exception) {
            val errorMessage = humanizeError(e, isRegistration = true)
            Result.failure(Exception(errorMessage))
        }
    }

    /**
     * Local logout does not depend on the server. runCatching swallows any failure of the remote
     * call, and storage is cleared afterwards in every case.
     */
    override suspend fun logout(): Result<Unit> {
        return try {
            val token = storage.getToken()
            // With no stored token, both the header and sessionToken are passed as null.
            val auth = token?.let { "Bearer $it" }
            // Пытаемся обратиться к бэку, но не зависим от ответа
            runCatching { api.logout(auth = auth, sessionToken = token) }
            // Локально всегда очищаем хранилище
            storage.clear()
            // The outer catch only covers failures from storage.clear, analytics or the
            // subscription reset, not from the remote call.
            productAnalytics.clearUserId()
            subscriptionRepository.onLogout()
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    
    /**
     * The access token is preferred. The elvis falls back to the legacy token only when
     * getAccessToken returns null, not when it returns an empty string, so an empty access token
     * fails with "No token" even if a legacy token exists.
     */
    override suspend fun checkSession(): Result<Unit> {
        Log.d("AuthRepository", "checkSession() called")
        return try {
            // Проверяем access token (приоритет) или fallback на старый session cookie
            val token = storage.getAccessToken() ?: storage.getToken()
            Log.d("AuthRepository", "Token available: ${token != null && token.isNotEmpty()}")
            
            if (token == null || token.isEmpty()) {
                Log.w("AuthRepository", "No token available")
                return Result.failure(Exception("No token"))
            }
            
            // Формируем Authorization header
            val auth = "Bearer $token"
            Log.d("AuthRepository", "Calling getProfile API...")
            
            // Пытаемся получить профиль
            // Если токен невалиден, API вернет 401 и будет попытка обновить токен
            api.getProfile(auth = auth)
            Log.d("AuthRepository", "getProfile API success")
            Result.success(Unit)
        } catch (e: HttpException) {
            // This handler is reached only by the first getProfile call; the empty-token check
            // above returns before any request.
            android.util.Log.e("AuthRepository", "HttpException in checkSession: ${e.code()} - ${e.message()}")
            // 401 -> пытаемся освежить токен
            if (e.code() == 401) {
                android.util.Log.w("AuthRepository", "401 on checkSession - attempting refreshToken() before clear")
                // One refresh attempt per check. refreshToken itself clears storage when the
                // failure is classified as TERMINAL.
                val refreshResult = refreshToken()
                if (refreshResult.isFailure) {
                    val refreshError = refreshResult.exceptionOrNull()
                    // The classification is only logged; whatever it is, the caller gets the
                    // original 401 HttpException.
                    val classification = refreshError?.let { AuthErrorClassifier.classify(it) }
                        ?: AuthErrorClassifier.Classification.TERMINAL
                    android.util.Log.w("AuthRepository", "refreshToken() after 401 classified as $classification")
                    return Result.failure(e)
                }
                android.util.Log.d("AuthRepository", "refreshToken() succeeded after 401 - retrying getProfile")
                // Storage is read again because a successful refresh has just saved a new access
                // token.
                val token = storage.getAccessToken() ?: storage.getToken()
                if (token.isNullOrEmpty()) {
                    android.util.Log.w("AuthRepository", "refresh succeeded but no token in storage")
                    return Result.failure(Exception("No token after refresh"))
                }
                // This call runs inside the HttpException catch block, so the sibling catch
                // (Exception) below does not handle it. A failure of the retried request is
                // caught here and returned as a Result.failure.
                try {
                    api.getProfile(auth = "Bearer $token")
                } catch (retryError: Exception) {
                    android.util.Log.e("AuthRepository", "getProfile after refresh failed: ${retryError.message}", retryError)
                    return Result.failure(retryError)
                }
                android.util.Log.d("AuthRepository", "getProfile API success after refresh")
                Result.success(Unit)
            } else {
                // Другие HTTP ошибки -> пробрасываем ошибку
                Result.failure(e)
            }
        } catch (e: Exception) {
            // Network and other non-HTTP exceptions are returned unchanged, not turned into
            // user-facing text.
            android.util.Log.e("AuthRepository", "Exception in checkSession: ${e.message}", e)
            // Сетевые ошибки или другие исключения -> пробрасываем ошибку
            Result.failure(e)
        }
    }
    
    /**
     * Needs a stored refresh token. Without one, IllegalStateException goes through the same
     * classification as any network or HTTP failure.
     */
    override suspend fun refreshToken(): Result<TokenResponse> {
        return try {
            val currentRefreshToken = storage.getRefreshToken()
                ?: throw IllegalStateException("No refresh token")
            
            val refreshResponse = api.refreshToken(
                RefreshTokenRequest(
                    refreshToken = currentRefreshToken
                )
            )
            val tokenData = refreshResponse.data
                ?: throw IllegalStateException("No token data")
            
            // Обновляем токены в хранилище
            val currentState = storage.authState.firstOrNull()
            storage.saveTokens(
                accessToken = tokenData.access_token,
                refreshToken = tokenData.refresh_token,
                expiresIn = tokenData.expires_in,
                traits = currentState?.traits ?: ProfileTraits()
            )
            
            Result.success(tokenData)
        } catch (e: Exception) {
            val classification = AuthErrorClassifier.classify(e)
            Log.w("AuthRepository", "refreshToken() failed, classification=$classification")
            // Storage is wiped only for TERMINAL failures. Any other classification keeps the
            // existing tokens so a later attempt can refresh again.
            if (classification == AuthErrorClassifier.Classification.TERMINAL) {
                storage.clear()
            }
            Result.failure(e)
        }
    }
    
    /**
     * Missing data becomes IllegalStateException("no data"); every failure is reported with login
     * wording because isRegistration is false.
     */
    override suspend fun initVerification(): Result<InitFlowResponse> {
        return try {
            val response = api.initVerification()
            val data = response.data ?: error("no data")
            Result.success(data)
        } catch (e: Exception) {
            val errorMessage = humanizeError(e, isRegistration = false)
            Result.failure(Exception(errorMessage))
        }
    }

    /**
     * The email is trimmed before sending, so surrounding spaces from input do not reach the
     * server.
     */
    override suspend fun resendVerificationCode(email: String): Result<InitFlowResponse> {
        return try {
            val response = api.resendVerificationCode(
                ResendVerificationRequest(email = email.trim())
            )
            val data = response.data ?: error("no data")
            Result.success(data)
        } catch (e: Exception) {
            val errorMessage = humanizeError(e, isRegistration = false)
            Result.failure(Exception(errorMessage))
        }
    }
    
    /**
     * Sends the code method with trimmed email and code to the given verification flow.
     */
    override suspend fun verifyCode(
        flowId: String,
        email: String,
        code: String
    ): Result<VerificationSubmitResponseData> {
        return try {
            val body = VerificationSubmitRequest(
                method = "code",
                email = email.trim(),
                code = code.trim()
            )
            val response = api.submitVerification(flowId = flowId, body = body)
            // Верификация может вернуть null data - это нормально
            val data = if (response.data == null) {
                // Если data null, создаем объект с сообщением
                VerificationSubmitResponseData(
                    message = response.message
                )
            } else {
                response.data
            }
            Result.success(data)
        } catch (e: Exception) {
            val errorMessage = humanizeError(e, isRegistration = false)
            Result.failure(Exception(errorMessage))
        }
    }
    
    /**
     * Преобразует техническую ошибку в понятное пользователю сообщение.
     *
     * @param e исключение для обработки
     * @param isRegistration true для ошибок регистрации, false для ошибок входа
     * @param isVerified статус верификации (только для 409 ошибок при регистрации)
     * @return понятное пользователю сообщение об ошибке
     */
    private fun humanizeError(
        e: Exception,
        isRegistration: Boolean,
        isVerified: Boolean? = null
    ): String {
        // Every exception that passes through here is logged before it is mapped to a message.
        Log.e("AuthRepository", "Auth error", e)
        
        // Обработка сетевых ошибок (одинакова для login и register)
        when (e) {
            is UnknownHostException -> return "Не удается подключиться к серверу. Проверьте интернет-соединение"
            is ConnectException -> return "Не удается подключиться к серверу. Проверьте, что сервер запущен"
            is SocketTimeoutException -> return "Превышено время ожидания. Проверьте подключение"
        }
        
        // Обработка HTTP ошибок
        if (e is HttpException) {
            // Both the code and the error body feed the mapping below; parsing failures leave
            // errorResponse null and fall back to fixed messages.
            val code = e.code()
            val errorBody = e.response()?.errorBody()?.string()
            
            // Пытаемся распарсить структурированный ответ
            var errorResponse: ErrorResponse? = null
            if (errorBody != null) {
                try {
                    errorResponse = gson.fromJson(errorBody, ErrorResponse::class.java)
                } catch (ex: Exception) {
                    // Если не удалось распарсить JSON, тело ответа не используется
                }
            }
            
            val backendMessage = errorResponse?.message
            // The flow id sits in a nested verification object inside data. A missing key, a
            // non-map value or a non-string flow_id all give null.
            val verificationFlowId = errorResponse?.data?.get("verification")
                ?.let { value -> (value as? Map<*, *>)?.get("flow_id") as? String }
            
            // Извлекаем бизнес-сообщение из backend ошибки
            val businessMessage = backendMessage?.let { raw ->
                val msg = raw.trim()
                // Формат: "Бизнес-сообщение: [детали]"
                // Берем только бизнес-сообщение (часть до двоеточия)
                val colonIndex = msg.indexOf(": ")
                // The cut applies only when ": " appears after position 0 and the tail starts with
                // "4". For example, "Email taken: 409 conflict" becomes "Email taken", while "Bad
                // input: field x" is kept whole.
                if (colonIndex > 0) {
                    // Берем часть до двоеточия, если после двоеточия есть technical details
                    val afterColon = msg.substring(colonIndex + 2)
                    // Если после двоеточия выглядит как технические детали (начинаются с цифры кода), берем только бизнес-сообщение
                    if (afterColon.startsWith("4")) {
                        msg.substring(0, colonIndex).trim()
                    } else {
                        msg
                    }
                } else {
                    msg
                }
            }
            
            // Обработка ошибок регистрации
            if (isRegistration) {
                // For registration a 409 ignores businessMessage and depends only on the
                // isVerified argument.
                if (code == 409) {
                    // Email уже зарегистрирован - используем is_verified из структурированного ответа или fallback
                    return if (isVerified != null) {
                        if (isVerified) {
                            "Аккаунт с таким email уже существует и подтвержден. Войдите в систему."
                        } else {
                            "Аккаунт с таким email уже существует, но email не подтвержден"
                        }
                    } else {
                        // Fallback если структурированный ответ отсутствует
                        Log.e("AuthRepository", "409 error without is_verified field in response data")
                        // В этом случае лучше показать общее сообщение и не пытаться угадать
                        "Ошибка регистрации: неверный формат ответа сервера"
                    }
                }
                // Other registration HTTP codes use the backend business message when present,
                // else a generic retry text.
                return businessMessage ?: "Ошибка регистрации. Попробуйте позже"
            }
            
            // Обработка ошибок входа
            if (code == 400 || code == 401) {
                // Проверяем, есть ли flow_id в ответе для верификации
                return if (verificationFlowId != null) {
                    "Email не подтвержден. Проверьте почту и введите код."
                } else {
                    "Неверный email или пароль"
                }
            }
            
            // Reached only for login codes other than 400 and 401. Those two return fixed text
            // above, depending on whether a verification flow id was present.
            return businessMessage ?: "Ошибка входа. Попробуйте позже"
        }
        
        // Для всех остальных ошибок возвращаем сообщение исключения
        val message = e.message
        // Covers every other exception, such as IllegalStateException("no data") from the guards.
        // A null message is interpolated as the literal text null.
        return if (isRegistration) {
            "Ошибка регистрации: $message"
        } else {
            "Ошибка входа: $message"
        }
    }

    /**
     * Builds VerificationRequiredException only from an HTTP 400 whose body has data.verification
     * with a non-blank flow_id. Anything else returns null so the caller falls back to
     * humanizeError.
     */
    private fun extractVerificationRequired(e: Exception): VerificationRequiredException? {
        if (e !is HttpException) return null
        if (e.code() != 400) return null

        val errorBody = e.response()?.errorBody()?.string()
        val errorResponse = if (errorBody != null) {
            try {
                gson.fromJson(errorBody, ErrorResponse::class.java)
            } catch (_: Exception) {
                null
            }
        } else {
            null
        }

        // The verification value must be a map; any other shape leaves flowId and email null.
        val verification = errorResponse?.data?.get("verification") as? Map<*, *>
        val flowId = verification?.get("flow_id") as? String
        val email = verification?.get("email") as? String

        // A blank flow id is treated like a missing one, since verification cannot continue
        // without it.
        if (flowId.isNullOrBlank()) {
            return null
        }

        // The email is optional and may be null. The message falls back to a fixed Russian text
        // when the body had no message.
        return VerificationRequiredException(
            message = errorResponse?.message ?: "Email не подтвержден",
            flowId = flowId,
            email = email
        )
    }

}
