/*
 * Error payload with a nullable error, a nullable message and an untyped data map.
 */
package ru.drametra.app.data.auth.model

data class ErrorResponse(
    val error: String?,
    val message: String?,
    val data: Map<String, Any>? = null
)
