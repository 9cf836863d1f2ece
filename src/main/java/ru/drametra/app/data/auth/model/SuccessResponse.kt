package ru.drametra.app.data.auth.model

/** JSON envelope of every sign-in API answer: `{ data, message }`. */
data class SuccessResponse<T>(
    val data: T? = null,
    val message: String? = null
)
