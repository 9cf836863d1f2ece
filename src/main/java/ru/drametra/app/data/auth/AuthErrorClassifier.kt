package ru.drametra.app.data.auth

import android.util.Log
import io.grpc.StatusException
import io.grpc.StatusRuntimeException
import java.io.IOException
import retrofit2.HttpException

/**
 * Определяет, является ли ошибка аутентификации терминальной (нужен logout)
 * или транзиентной (не разлогинивать).
 *
 * Логика классификации:
 *  - [HttpException] с кодом 401/403 → терминал.
 *  - [HttpException] с кодом 5xx → транзиент (сервис временно упал, не разлогинивать).
 *  - Тело [HttpException] содержит `invalid_grant` → терминал.
 *  - [IOException] и любое другое [Throwable] → транзиент.
 *
 * gRPC-ошибки ([StatusException], [StatusRuntimeException]):
 *  - `UNAUTHENTICATED`, `PERMISSION_DENIED` → терминал.
 *  - `UNAVAILABLE`, `DEADLINE_EXCEEDED` и остальные коды → транзиент.
 */
object AuthErrorClassifier {

    private const val TAG = "AuthErrorClassifier"

    enum class Classification {
        /** Сессия невосстановима — нужен выход. */
        TERMINAL,
        /** Временный сбой — не разлогинивать, повторить позже. */
        TRANSIENT,
    }

    fun classify(e: Throwable): Classification {
        // Anything not matched below is TRANSIENT, so an unknown error type never forces logout.
        val classification = when (e) {
            is HttpException -> classifyHttp(e)
            is IOException -> Classification.TRANSIENT  // IO: нет сети, сбой DNS
            is StatusException -> classifyGrpc(e.status)
            is StatusRuntimeException -> classifyGrpc(e.status)
            else -> Classification.TRANSIENT
        }
        Log.d(TAG, "classify(${e::class.simpleName}) -> $classification")
        return classification
    }

    private fun classifyHttp(e: HttpException): Classification {
        return when {
            // 401/403 are checked first, so their error body is never read.
            e.code() == 401 || e.code() == 403 -> Classification.TERMINAL
            // 5xx is checked before the body, so a 5xx whose body mentions invalid_grant still
            // stays TRANSIENT.
            e.code() in 500..599 -> Classification.TRANSIENT
            containsInvalidGrant(e) -> Classification.TERMINAL
            else -> Classification.TRANSIENT
        }
    }

    /** Пытается найти `invalid_grant` в теле ошибки [HttpException]. */
    private fun containsInvalidGrant(e: HttpException): Boolean {
        return try {
            // The OkHttp error body can be read only once, so it is consumed here. Any read
            // failure counts as false, which gives TRANSIENT.
            val body = e.response()?.errorBody()?.string()
            body?.contains("invalid_grant", ignoreCase = true) == true
        } catch (_: Exception) {
            false
        }
    }

    private fun classifyGrpc(status: io.grpc.Status): Classification {
        return when (status.code) {
            // Only UNAUTHENTICATED and PERMISSION_DENIED log out. This explicit TRANSIENT list
            // gives the same result as the else branch.
            io.grpc.Status.Code.UNAVAILABLE,
            io.grpc.Status.Code.DEADLINE_EXCEEDED,
            -> Classification.TRANSIENT
            io.grpc.Status.Code.UNAUTHENTICATED,
            io.grpc.Status.Code.PERMISSION_DENIED,
            -> Classification.TERMINAL
            else -> Classification.TRANSIENT
        }
    }
}
